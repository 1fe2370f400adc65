/*
 * Holds one tree entry: its id, parent id and name, the parent and children references that
 * TreeHelper links, and the expanded and checked flags the adapter toggles. Level and root, leaf
 * and branch status are derived from the parent link and the children list rather than stored.
 * Collapsing a node with setExpand(false) recursively collapses and unchecks its descendants,
 * which is how hiding a branch also clears the checks below it.
 */
package com.xh.common.widget.multiLevelTree;

import java.util.ArrayList;
import java.util.List;

/**
 * treeNode
 */
public class Node<T> {

    public Object tag;
    /**
     * Written by setLevel, but getLevel computes the depth from the parent chain and never reads
     * this field.
     */
    private int level;
    private int icon = -1;
    /**
     * 节点id
     */
    private T id;

    /**
     * 父节点id
     */
    private T pId;

    /**
     * 节点名称
     */
    private String name;

    /**
     * 父节点
     */
    private Node<T> parent;

    /**
     * 子节点
     */
    private List<Node<T>> children = new ArrayList<>();

    /**
     * 展开节点标记
     */
    private boolean isExpand = false;

    /**
     * 节点被选中标记
     */
    private boolean isChecked;

    /**
     * 默认构造函数
     */
    private Node() {

    }

    /**
     * 
     * @param id
     *            节点id
     * @param pId
     *            父节点id
     * @param name
     *            节点名称
     */
    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    /**
     * 节点id
     */
    public T getId() {
        return id;
    }

    /**
     * 设置节点id
     */
    public Node<T> setId(T id) {
        this.id = id;
        return this;
    }

    /**
     * 获取父节点id
     */
    public T getpId() {
        return pId;
    }

    /**
     * 设置父节点id
     */
    public Node<T> setpId(T pId) {
        this.pId = pId;
        return this;
    }

    /**
     * 获取节点名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置节点名称
     */
    public Node<T> setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 获取标记
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 设置标记
     */
    public Node<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置结点层级
     */
    public Node<T> setLevel(int level) {
        // Has no effect on getLevel, which walks the parent links.
        this.level = level;
        return this;
    }
    
    /**
     * 获取父节点
     */
    public Node<T> getParent() {
        return parent;
    }

    /**
     * 设置父节点
     */
    public Node<T> setParent(Node<T> parent) {
        this.parent = parent;
        return this;
    }

    /**
     * 获取子节点
     */
    public List<Node<T>> getChildren() {
        // Returns the live list; TreeHelper appends to it directly when linking nodes.
        return children;
    }

    /**
     * 设置子节点
     */
    public Node setChildren(List<Node<T>> children) {
        // Replaces the list reference itself rather than copying its entries.
        this.children = children;
        return this;
    }

    /**
     * 判断节点是否展开
     */
    public boolean isExpand() {
        return isExpand;
    }
    
    /**
     * 判断节点是否选中
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置节点是否选中
     */
    public Node<T> setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    /**
     * 获取节点显示图标
     */
    public int getIcon() {
        return icon;
    }

    /**
     * 设置节点显示图标
     */
    public Node<T> setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /**
     * 判断节点是否为根节点
     */
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * 判断父节点是否展开
     */
    public boolean isParentExpand() {
        // A node is shown as a row only when it is a root or this returns true.
        return parent != null && parent.isExpand();
    }

    /**
     * 是否是叶子节点
     */
    public boolean isLeaf() {
        // A root is never a leaf or a branch, so a root without children counts as neither.
        return !isRoot() && children.size()  ==0;
    }

    /**
     * 是否是分支节点
     */
    public boolean isBranch() {
        return !isRoot() && children.size() != 0;
    }

    /**
     * 获取层级
     */
    public int getLevel() {
        // A root gives 0, its child 1 and a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * 设置展开，收起时同时收起并取消选中子节点
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            // Recurses through every descendant, collapsing and unchecking each one; the node's
            // own checked flag stays as it is.
            for (Node<T> node : children) {
                node.setExpand(false);
                node.setChecked(false);
            }
        }
    }
}
