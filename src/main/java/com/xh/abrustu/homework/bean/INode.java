/*
 * Contract for a selectable, orderable, expandable tree node. A child points to its parent through
 * parentNodeId and holds its own children in a list.
 */
package com.xh.abrustu.homework.bean;

import java.util.List;

public interface INode {
    String getNodeId();
    void setNodeId(String nodeId);

    String getParentNodeId();
    void setParentNodeId(String parentNodeId);

    boolean isOnSelect();
    void setOnSelect(boolean onSelect);

    int getOrderIndex();
    void setOrderIndex(int orderIndex);

    List<INode> getChildNodeList();
    void setExpandChildren(boolean childrenExpand);

    boolean getChildExpand();
    void setChildNodeList(List<INode> list);
}
