/*
 * Thin wrappers over CustomToast.show. Success, error and info toasts pass fixed first arguments
 * 0, 1 and 2, and showToast uses the one-argument overload.
 */
package com.xh.common.util;

import com.xh.common.widget.CustomToast;

public class CustomToastUtil {

    /**
     * 成功
     */
    public static void showSuccessToast(String text) {
        CustomToast.show(0, text);
    }

    /**
     * 失败
     */
    public static void showErrorToast(String text) {
        CustomToast.show(1, text);
    }

    /**
     * 提示
     */
    public static void showInfoToast(String text) {
        CustomToast.show(2, text);
    }

    /**
     * 显示普通的toast
     */
    public static void showToast(String text) {
        CustomToast.show(text);
    }
}
