/*
 * Declares only signatures, so each implementer decides how the radar chart, node tree, titles,
 * subject selector, dialogs and messages render; the boolean isCurrentSubjectSelected lets the
 * subject label reflect whether that subject is currently chosen.
 */
package com.xh.abrustu.knowledgegraph.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import java.util.List;

public interface IMyStudyInfoView extends IBasicView {
    /**给雷达图显示数据，是否显示雷达图*/
    void showRadarChart(boolean isShowRadarChart);
    /**绑定树形结构数据*/
    void bindNodeData(List<KnowledgeGraphNodeBeanN> nodeBeanList);
    /**更新标题，我的知识掌握详情情况*/
    void setTitles(String title, String detailInfo);
    /**更新选择的科目*/
    void updateSubjectRange(String subjectName, boolean isCurrentSubjectSelected);
    /**展示选择科目弹窗*/
    void showSelectSubjectDialog();
    /**展示没有详情的弹窗*/
    void showNoDetailStudyInfoDialog();
    /**展示操作信息*/
    void showResponseMsg(String msg);
}
