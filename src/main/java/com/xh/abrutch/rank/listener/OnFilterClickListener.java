/*
 * Callback that receives the current book, class and date filter values together.
 */
package com.xh.abrutch.rank.listener;

/**
 * <p>描述：定义排行的过滤条件回调</p>
 */
public interface OnFilterClickListener {
    void onFilterClick(String bookId, String classId, String date);

}
