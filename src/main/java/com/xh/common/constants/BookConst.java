package com.xh.common.constants;

/**
 * 著作常量类
 */

public class BookConst {
    /**
     * 已阅读的历史升级教材
     */
    public static final int BOOK_TYPE_HISTORY_BOOK = 1;
    /**
     * 常用教辅
     */
    public static final int BOOK_TYPE_FREQUENTLY_USE = 2;
    /**
     * 非常用教辅
     */
    public static final int BOOK_TYPE_NOT_FREQUENTLY_USE = 3;

    /**
     * 教辅书版本更新
     */
    public static final int BOOK_UPDATE_CODE = 106;

}
