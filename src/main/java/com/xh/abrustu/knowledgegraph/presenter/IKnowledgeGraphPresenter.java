/*
 * Contract for the knowledge-tree screen's presenter. It is set up from the launching Intent,
 * refreshes the tree and records click statistics for a tree Node. It also opens the detail page
 * for a stored graph node from the given KnowledgeGraphActivity and is released through onDestroy.
 */
package com.xh.abrustu.knowledgegraph.presenter;

import android.content.Intent;

import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IKnowledgeGraphPresenter extends IBasePresenter {

    /**
     * 刷新知识树
     */
    void refreshKnowledgeTree();

    /**
     * 初始化
     */
    void init(Intent intent);

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 知识体系节点点击数据统计
     *
     * @param node node
     */
    void nodeClickStatistics(Node node);

    /**
     * 知识体系详情
     *
     * @param activity activity
     * @param node     node
     */
    void startKnowledgeDetailWebActivity(KnowledgeGraphActivity activity, KnowledgeGraphNodeBeanN node);
}
