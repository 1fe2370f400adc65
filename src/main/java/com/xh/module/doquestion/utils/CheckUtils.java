/*
 * Tells whether a system question type is supported by calling ViewUtils.getSystemType and
 * treating a TypeException as unsupported.
 */
package com.xh.module.doquestion.utils;

import com.xh.module.doquestion.exception.TypeException;

public class CheckUtils {

    /**
     * 是否为支持的系统题型（见 {@link ViewUtils#getSystemType(int)}）
     */
    public static boolean isSupportSystemType(int systemType) {
        try {
            ViewUtils.getSystemType(systemType);
            return true;
        } catch (TypeException e) {
            return false;
        }
    }
}
