/*
 * View contract for a list of StudentSpellWordQuestionBean: refreshPage and refreshPageMore each
 * take a list, beside loadMoreEnd and notifyPage, a title with a count, a header message and a tip
 * dialog.
 */
package com.xh.common.spellword.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import java.util.List;

public interface ISpellWordTopicListView extends IBasicView {
    void setTitle(String name, int count);

    void refreshPage(List<StudentSpellWordQuestionBean> questionBeans);

    void refreshPageMore(List<StudentSpellWordQuestionBean> questionBeanList);

    void loadMoreEnd();

    void notifyPage();

    void showTipDialog(String tipMsg);

    void setHeadMsg(String msg);
}
