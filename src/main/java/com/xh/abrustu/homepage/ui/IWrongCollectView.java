/*
 * View contract for a paged wrong-question collection; besides page updates and dialogs it returns
 * its adapter data so a presenter can read the questions already shown.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

public interface IWrongCollectView extends IBasicView {
    void refreshPage(List<QuestionBean> questionBeanList);
    void notifyPage();
    void refreshPageMore(List<QuestionBean> questionBeanList);
    void loadMoreEnd();
    void showQuestionChangeDialogIfNeed(List<QuestionBean> questionBeanList);
    void clickOnShowDraft(String questionId);

    List<QuestionBean> getAdapterData();
    void showTipDialog(String tip);
    void notifyAllData();
}
