/*
 * View contract for the bookstore index. It builds fragments from user type beans with a starting
 * subject index and grade, then reports which subject index is current.
 */
package com.xh.abrustu.bookstore.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import java.util.List;

public interface IBookStoreIndexView extends IBasicView {

    void initFragments(List<QuestionUserTypeBean> userTypeBeans, int defaultSubjectIndex, String grade);

    /**
     * Updates only the grade passed earlier to initFragments.
     */
    void setCurrentGrade(String grade);

    int getCurrentSubjectIndex();
}
