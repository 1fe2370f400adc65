/*
 * View contract with a page-refresh callback and a request to show an explanation for a question
 * id.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;

public interface IChineseBasicQuestionListView extends IBasicView {
    void notifyPage();

    void clickOnShowExplain(String questionId);

}
