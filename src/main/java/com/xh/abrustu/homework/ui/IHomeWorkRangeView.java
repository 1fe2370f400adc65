/*
 * View contract for a homework-range screen that receives a replacement list of book catalogue
 * entries.
 */
package com.xh.abrustu.homework.ui;

import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IHomeWorkRangeView extends IBasicView {

    void setNewBookCatalogList(List<BookCatalogueBean> list);
}
