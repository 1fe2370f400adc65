/*
 * View contract for viewing a book's questions: a question list with a set of type strings, player
 * display or navigation, drafts by question id, replace confirmation, tip dialogs and a title
 * built from book name and tab.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.HashSet;
import java.util.List;

public interface ILookQuestionView extends IBasicView {
    void refreshPage(List<QuestionBean> questionBeanList, HashSet<String> types);
    void showPlayer(String s);
    void jump2Player(String s, String type);
    void clickOnShowDraft(String questionId);
    void showReplaceSuccess();
    void showTipDialog(String tip);
    void initTitle(String bookName, String tab);
}
