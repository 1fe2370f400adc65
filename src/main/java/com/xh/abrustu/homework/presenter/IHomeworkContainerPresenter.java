/*
 * Declares a presenter that exposes the subject list, as QuestionUserTypeBean entries, for a
 * homework container.
 */
package com.xh.abrustu.homework.presenter;

import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface IHomeworkContainerPresenter extends IBasePresenter{
    List<QuestionUserTypeBean> getSubjectList();
}
