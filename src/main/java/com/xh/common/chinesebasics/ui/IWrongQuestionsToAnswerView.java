/*
 * View contract that refreshes with a list of CheckOutBean, shows an accuracy-failure dialog and a
 * wrong-question order, and sets two texts for closing re-answering.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.chinesebasics.bean.CheckOutBean;

import java.util.List;

public interface IWrongQuestionsToAnswerView extends IBasicView {
    void refreshPage(List<CheckOutBean> checkOutBeans);

    void showAccuracyFailDialog();

    void showWrongQuestionOrder();

    void setCloseWrongQuestionReAnswer(String content1, String content2);
}
