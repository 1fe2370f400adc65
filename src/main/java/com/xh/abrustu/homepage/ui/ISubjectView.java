/*
 * View contract that builds its fragments from question user types and an int selection index.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import java.util.List;

public interface ISubjectView extends IBasicView {
    void initFragments(List<QuestionUserTypeBean> questionUserTypeBeans, int seletion);
}
