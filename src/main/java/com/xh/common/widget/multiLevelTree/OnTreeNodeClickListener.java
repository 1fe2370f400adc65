package com.xh.common.widget.multiLevelTree;

/**
 * The node is null when the clicked position no longer maps to a visible row.
 */
public interface OnTreeNodeClickListener {
    /**
     * 目录树点击事件
     * @param node 对应节点
     * @param position 显示树节点下标
     */
    void onClick(Node node, int position);
}
