/*
 * Shows short toast messages telling the user that a pinyin entry or a Chinese character entry is
 * not valid.
 */
package com.xh.questiontype.utils;

import com.xh.xhcore.common.util.XHToast;

/**
 * 拼音题提示语
 */
public class QTSpellToastUtils {
    /**
     * 提示拼音输入不正确
     */
    public static void showErrorSpellingToast() {
        XHToast.showShort("请输入正确的拼音!");
    }

    /**
     * 提示汉字输入不正确
     */
    public static void showErrorChineseCharacterToast() {
        XHToast.showShort("请输入正确的汉字!");
    }
}
