/*
 * View contract for a book catalogue screen that receives chapter lists, refresh requests, the
 * teacher flag and a request to hide practice statistics.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IBookCatalogueView extends IBasicView {
    void refreshPage(List<BookCatalogueBean> chapters);
    void notifyPage();

    void setIsTeacher(boolean isTeacher);

    void hidePracticeCountAndAccuracy();
}
