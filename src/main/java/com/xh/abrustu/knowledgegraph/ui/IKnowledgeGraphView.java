/*
 * View contract for the knowledge tree: refreshPage receives the node list, and the other two
 * toggle the pull-to-refresh spinner.
 */
package com.xh.abrustu.knowledgegraph.ui;

import com.xh.common.base.IBasicView;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import java.util.List;

public interface IKnowledgeGraphView extends IBasicView {
    void refreshPage(List<KnowledgeGraphNodeBeanN> beanList);

    void showRefreshLayout();

    void hideRefreshLayout();
}
