/*
 * View contract for a paged topic list: a first page with a set of book ids, further pages, end of
 * paging, a question-change dialog, player and draft actions and tip dialogs.
 */
package com.xh.abrustu.homepage.ui;

import androidx.fragment.app.FragmentManager;

import com.xh.abrustu.homepage.adapter.TopicAdapter;
import com.xh.common.base.IBasicView;
import com.xh.common.db.questionBean.QuestionBean;

import java.util.HashSet;
import java.util.List;

public interface ITopicListView extends IBasicView {
    void refreshPage(List<QuestionBean> questionBeanList, HashSet<String> bookIds);
    void notifyPage();
    void refreshPageMore(List<QuestionBean> questionBeanList);
    void loadMoreEnd();
    void showQuestionChangeDialogIfNeed(List<QuestionBean> questionBeanList);
    void showPlayer(String s);
    void jump2Player(String s, String type);
    void clickOnShowDraft(String questionId);
    void showTipDialog(String tip);

    /**
     * The adapter and child FragmentManager are exposed so a presenter can work on them directly
     * instead of through view callbacks.
     */
    TopicAdapter getAdapter();

    FragmentManager getChildManager();
}
