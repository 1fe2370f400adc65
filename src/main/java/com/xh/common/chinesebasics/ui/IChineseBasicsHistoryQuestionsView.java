/*
 * View contract that receives a list of QuestionBean to display, shows a tip dialog with given
 * text, and sets a summary from completed, total and correct counts.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.List;

public interface IChineseBasicsHistoryQuestionsView extends IBasicView {
    void refresh(List<QuestionBean> questionBeanList);

    void showTipDialog(String content);

    void setSummaryText(int completed, int total, int correct);

}
