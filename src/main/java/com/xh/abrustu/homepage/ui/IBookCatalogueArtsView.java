/*
 * View contract for a book catalogue screen: a presenter pushes chapter lists, refresh requests,
 * the teacher flag and a teacher range hint.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IBookCatalogueArtsView extends IBasicView {
    void refreshPage(List<BookCatalogueBean> chapters);
    void notifyPage();

    void setIsTeacher(boolean isTeacher);

    void setRangeControlByTeacherHintForClassic();
}
