/*
 * View contract for the question text-size setting screen, which is given an initial progress
 * value and a question to display.
 */
package com.xh.abrustu.mine.ui;

import com.xh.common.base.IBasicView;
import com.xh.questiontype.bean.QTQuestion;

public interface IQuestionViewTextSizeSettingView extends IBasicView {
    void initUI(int progress);

    void showQuestion(QTQuestion mQuestion);
}
