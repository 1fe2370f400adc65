package com.xh.abrustu.bookstore.ui;

/**
 * 教辅明细系列教辅view
 */
public interface IBookDetailSeriesBookView {

}
