/*
 * View contract for a paged list of StudentSpellWordQuestionBean. refreshPage and refreshPageMore
 * each take a list of questions, and loadMoreEnd ends loading more. Further calls set a title with
 * a count, set a header message, redraw the list, or show a tip dialog.
 */
package com.xh.common.chinesebasics.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import java.util.List;

public interface ISpellWordTopicListView extends IBasicView {
    void refreshPage(List<StudentSpellWordQuestionBean> questions);

    void refreshPageMore(List<StudentSpellWordQuestionBean> questions);

    void notifyPage();

    void showTipDialog(String content);

    void setTitle(String desc, int count);

    void setHeadMsg(String headMsg);

    void loadMoreEnd();
}
