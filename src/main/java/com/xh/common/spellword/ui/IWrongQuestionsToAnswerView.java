/*
 * View contract that receives a list of CheckOutBean, a title and reason pair, a call to show the
 * order and a call for the accuracy failure dialog.
 */
package com.xh.common.spellword.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.spellword.bean.CheckOutBean;

import java.util.List;

public interface IWrongQuestionsToAnswerView extends IBasicView {
    void refreshPage(List<CheckOutBean> checkOutBeans);

    void setCloseWrongQuestionReAnswer(String title, String reason);

    void showWrongQuestionOrder();

    void showAccuracyFailDialog();
}
