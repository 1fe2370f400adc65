/*
 * A tree node wrapping one CatalogBean and implementing INode with plain fields. The node id,
 * parent id, selection, expansion and order are set separately after construction.
 */
package com.xh.abrustu.homework.bean;

import com.xh.common.db.questionBean.CatalogBean;

import java.util.ArrayList;
import java.util.List;

public class NodeBean implements INode {
    /**
     * Starts as an empty list, so getChildNodeList is non-null until setChildNodeList is given
     * null.
     */
    List<INode> childNodeList = new ArrayList<>();
    CatalogBean catalogBean;
    String nodeId;
    String parentNodeId;
    boolean onSelect;
    boolean childrenExpand;
    int orderIndex;

    /**
     * Stores only the catalog. The ids stay null, orderIndex stays 0 and both flags stay false
     * until their setters are called.
     */
    public NodeBean(CatalogBean catalogBean){
        this.catalogBean = catalogBean;
    }

    @Override
    public String getParentNodeId() {
        return parentNodeId;
    }

    @Override
    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public CatalogBean getCatalogBean() {
        return catalogBean;
    }

    public void setCatalogBean(CatalogBean catalogBean) {
        this.catalogBean = catalogBean;
    }

    @Override
    public boolean isOnSelect() {
        return onSelect;
    }

    @Override
    public void setOnSelect(boolean onSelect) {
        this.onSelect = onSelect;
    }

    /**
     * Reads the same field as getChildExpand; both reflect the last setExpandChildren call.
     */
    public boolean isChildrenExpand() {
        return childrenExpand;
    }

    @Override
    public int getOrderIndex() {
        return orderIndex;
    }

    @Override
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public List<INode> getChildNodeList() {
        return childNodeList;
    }

    @Override
    public void setExpandChildren(boolean childrenExpand) {
        this.childrenExpand = childrenExpand;
    }

    @Override
    public boolean getChildExpand() {
        return childrenExpand;
    }

    @Override
    public void setChildNodeList(List<INode> childNodeList) {
        // Replaces the list reference itself, so later changes to the caller's list show through
        // this node.
        this.childNodeList = childNodeList;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
