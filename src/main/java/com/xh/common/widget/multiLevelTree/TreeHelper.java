/*
 * Turns a flat list of nodes that name their parents by id into a linked tree in depth-first
 * order, and picks out the rows that should be visible. getSortedNodes links parents and children
 * through convertData2Node, takes the nodes without a parent as roots, and walks each root
 * depth-first through addNode, expanding nodes up to the requested level. filterVisibleNode then
 * filters that ordered list, and the adapter calls it again after each expand or collapse.
 */
package com.xh.common.widget.multiLevelTree;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转化
 */
public class TreeHelper {
    /**
     * Upper bound on how many nodes getSortedNodes returns.
     */
    private static final int MAX_NODE_SIZE = 10000;

    /**
     * 根据id，pid转化为TreeNode
     * 
     * @param nodes
     *            待转化的数据
     * @param defaultExpandLevel
     *            默认展开层级
     */
    public static <T> List<Node<T>> getSortedNodes(List<Node<T>> nodes, int defaultExpandLevel) {
        if (nodes == null) {
            return null;
        }
        List<Node<T>> result = new ArrayList<>();
        // A node whose pId matches no other node's id has no parent and so becomes a root.
        List<Node<T>> rootNodes = getRootNodes(convertData2Node(nodes));
        for (Node<T> node : rootNodes) {
            // Roots start at level 1.
            addNode(result, node, defaultExpandLevel, 1);
        }
        return result;
    }

    /**
     * 转化pId
     */
    private static <T> List<Node<T>> convertData2Node(List<Node<T>> source) {
        if (source == null) {
            return null;
        }
        for (int i = 0; i < source.size(); i++) {
            Node<T> node = source.get(i);
            if(node != null) {
                // 寻找子节点和父节点
                for (int j = i + 1; j < source.size(); j++) {
                    Node<T> n = source.get(j);
                    if (n == null) {
                        continue;
                    }
                    if (n.getpId() != null && n.getpId().equals(node.getId())) {
                        node.getChildren().add(n);
                        n.setParent(node);
                    } else if (n.getId().equals(node.getpId())) {
                        n.getChildren().add(node);
                        node.setParent(n);
                    }
                }
            }
        }
        return source;
    }

    /**
     * 获取所有根目录节点
     */
    private static <T> List<Node<T>> getRootNodes(List<Node<T>> source) {
        List<Node<T>> root = new ArrayList<>();
        for (Node<T> node : source) {
            if (node != null && node.isRoot()) {
                root.add(node);
            }
        }
        return root;
    }

    /**
     * recursive expand children
     * 
     * @param source 结果节点集合
     * @param root 当前节点
     * @param defaultExpandLevel 默认展开层级
     * @param level 当前层级
     */
    private static <T> void addNode(List<Node<T>> source, Node<T> root, int defaultExpandLevel, int level) {
        // Once 10000 nodes are collected, the remaining nodes are skipped and the tree is cut
        // short.
        if (source.size() >= MAX_NODE_SIZE) {
            return;
        }
        source.add(root);
        // With defaultExpandLevel 1, roots (level 1) are expanded and their children (level 2) are
        // not; with 0 no node is expanded.
        if (defaultExpandLevel  >= level) {
            root.setExpand(true);
        }

        // A root without children is not a leaf, but the loop below then runs zero times.
        if (root.isLeaf()) {
            return;
        }

        for (int i = 0; i < root.getChildren().size(); i++) {
            addNode(source, root.getChildren().get(i), defaultExpandLevel , level + 1);
        }
    }

    /**
     * 过滤出可见的节点
     */
    public static <T> List<Node<T>> filterVisibleNode(List<Node<T>> source) {
        if (source == null) {
            return null;
        }
        List<Node<T>> result = new ArrayList<>();
        for (Node<T> node : source) {
            // Keeps the depth-first order of the source list.
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }
}
