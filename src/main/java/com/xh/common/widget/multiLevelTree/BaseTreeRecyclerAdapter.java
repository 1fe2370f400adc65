/*
 * Shows a tree of Node objects as a flat RecyclerView list and keeps one checked path from a root
 * down to a single node. fillNodes relinks the given nodes through TreeHelper into depth-first
 * order in mAllNodes, and mNodes keeps only the rows whose parent is expanded. A row click toggles
 * the node's checked and expanded state, trims checkNodes to match, refilters mNodes and redraws,
 * and showCatalogById selects a node by id the same way. Subclasses draw each row through the
 * abstract onBindViewHolder.
 */
package com.xh.common.widget.multiLevelTree;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.common.interfaces.OnCatalogSwitchItemClickListener;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTreeRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 需要展示的节点
     */
    protected List<Node<T>> mNodes = new ArrayList<>();
    /**
     * Every node in depth-first order, hidden ones included; mNodes is rebuilt from this list
     * after each change.
     */
    protected List<Node<T>> mAllNodes = new ArrayList<>();

    /**
     * 默认展开层级
     */
    protected int defaultExpandLevel = 0;
    protected OnCatalogSwitchItemClickListener onSwitchItemClickListener;
    /**
     * Stays -1 when the shorter constructor is used.
     */
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    private OnTreeNodeClickListener onTreeNodeClickListener;
    /**
     * The current checked path, ordered from the root down to the deepest checked node; clicks and
     * showCatalogById trim or rebuild it so earlier selections get unchecked and collapsed.
     */
    private List<Node<T>> checkNodes = new ArrayList<>();

    public int getIconExpand() {
        return iconExpand;
    }
    public int getIconNoExpand() {
        return iconNoExpand;
    }

    public BaseTreeRecyclerAdapter<T> setOnSwitchItemClickListener(OnCatalogSwitchItemClickListener onSwitchItemClickListener) {
        this.onSwitchItemClickListener = onSwitchItemClickListener;
        return this;
    }

    public BaseTreeRecyclerAdapter(RecyclerView mTree, Context context,
                                   List<Node<T>> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public BaseTreeRecyclerAdapter(RecyclerView mTree, Context context,
                                   List<Node<T>> datas, int defaultExpandLevel, int iconExpand,
                                   int iconNoExpand) {
        // 图标
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        this.defaultExpandLevel = defaultExpandLevel;
        fillNodes(datas);
    }

    /**
     * 填充展示节点数组
     */
    private void fillNodes(List<Node<T>> datas) {
        if(datas != null){
            for(Node<T> node : datas){
                if (node != null) {
                    // Children are cleared first because convertData2Node appends to each children
                    // list, so refilling with the same nodes would otherwise list every child
                    // twice.
                    node.getChildren().clear();
                }
            }
            mAllNodes.clear();
            mNodes.clear();
            mAllNodes.addAll(TreeHelper.getSortedNodes(datas, defaultExpandLevel));
            // Only roots and children of expanded nodes become rows; with default level 1, for
            // example, the roots and their direct children are shown.
            mNodes.addAll(TreeHelper.filterVisibleNode(mAllNodes));
        }else{
            mAllNodes.clear();
            mNodes.clear();
        }
    }

    protected Node getNode(int position) {
        // Returns null for an empty list or an out-of-range position, so the subclass binding must
        // accept a null node.
        if (Utils.isListEmpty(mNodes) || position <0 || position >= mNodes.size()) {
            return null;
        }
        return mNodes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Node node = getNode(position);
        // The position is stored at bind time and read back on click; notifyDataSetChanged rebinds
        // every row after each change, which keeps the tags current.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped here.
                if(Utils.isFastDoubleClickForStartActivity())
                    return ;
                int positon = (int) v.getTag();
                Node n = expandOrCollapseOrChecked(positon);
                if (BaseTreeRecyclerAdapter.this.onTreeNodeClickListener != null) {
                    // The listener gets null when the stored position no longer exists in mNodes.
                    BaseTreeRecyclerAdapter.this.onTreeNodeClickListener.onClick(n, positon);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void addDataAll(List<Node<T>> source, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        fillNodes(source);
        notifyDataSetChanged();
    }

    /**
     * 选中目录对应条目
     */
    public void showCatalogById(String id) {
        Node<T> result = null;
        List<Node<T>> allNodes = getAllNodes();
        for (Node<T> cloneTemp : allNodes) {
            // Each node id is compared with the string through equals, and the first match wins;
            // with no match nothing changes.
            if(cloneTemp.getId().equals(id)) {
                result = cloneTemp;
                break;
            }
        }

        if (result == null)
            return ;
        // The previous path is unchecked and collapsed, and collapsing also unchecks and collapses
        // each child below it.
        for (int i = 0; i < checkNodes.size(); i++) {
            checkNodes.get(i).setChecked(false);
            checkNodes.get(i).setExpand(false);
        }
        checkNodes.clear();

        List<Node<T>> checkedParentList = new ArrayList<>();
        result.setChecked(true);

        if(!result.isLeaf()) {
            result.setExpand(true);
        }

        checkedParentList.add(result);
        while (result.getParent() != null) {
            Node<T> parent = result.getParent();
            parent.setChecked(true);
            parent.setExpand(true);
            checkedParentList.add(parent);
            result = parent;
        }
        if(!Utils.isListEmpty(checkedParentList)) {
            // For a path A > B > C the climb gathers [C, B, A]; reversing gives [A, B, C], root
            // first, the order expandOrCollapseOrChecked walks from its end.
            for (int i = checkedParentList.size() - 1; i >= 0; i--) {
                checkNodes.add(checkedParentList.get(i));
            }
        }

        mNodes.clear();
        // Here mNodes is cleared and refilled in place, while the click path assigns a new list
        // instead.
        mNodes.addAll(TreeHelper.filterVisibleNode(mAllNodes));
        notifyDataSetChanged();
    }

    /**
     * 点击时展开或收起、切换选中状态并返回节点
     */
    public Node<T> expandOrCollapseOrChecked(int position) {
        Node<T> result = null;
        try {
            result = mNodes.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null)
            return null;

        // Expansion toggles only for non-leaves, and isLeaf is false for every root, so a root
        // always toggles expansion even when it has no children.
        result.setChecked(!result.isChecked());

        if (!result.isLeaf()) {
            result.setExpand(!result.isExpand());
        }

        if (result.isChecked()) {
            if (!result.isRoot()) {
                // Walks back from the deepest entry, unchecking, collapsing and removing entries
                // until it meets the clicked node's parent, then appends the node. Example: path
                // [A, B, C] and a click on D, a child of A: C and B are removed, A matches, giving
                // [A, D].
                for (int i = checkNodes.size() - 1; i >= 0; i--) {
                    if (checkNodes.get(i).getId().equals(result.getpId())) {
                        checkNodes.add(result);
                        break;
                    } else {
                        checkNodes.get(i).setChecked(false);
                        checkNodes.get(i).setExpand(false);
                        checkNodes.remove(i);
                    }
                }
            } else {
                // Clicking a root unchecks and collapses earlier path entries until one with the
                // same id, then resets the path to just that root.
                for (int i = 0; i < checkNodes.size(); i++) {
                    if (checkNodes.get(i).getId().equals(result.getId())) {
                        break;
                    } else {
                        checkNodes.get(i).setChecked(false);
                        checkNodes.get(i).setExpand(false);
                    }
                }
                checkNodes.clear();
                checkNodes.add(result);
            }
        } else {
            if (result.isRoot()) {
                for (int i = 0; i < checkNodes.size(); i++) {
                    checkNodes.get(i).setChecked(false);
                    checkNodes.get(i).setExpand(false);
                }
                checkNodes.clear();
            } else {
                // Unchecking a non-root pops entries back to its parent, the node itself included,
                // so the path ends at the parent; collapsing the node already unchecked its
                // children.
                for (int i = checkNodes.size() - 1; i >= 0; i--) {
                    if (checkNodes.get(i).getId().equals(result.getpId())) {
                        break;
                    } else {
                        checkNodes.get(i).setChecked(false);
                        checkNodes.get(i).setExpand(false);
                        checkNodes.remove(i);
                    }
                }
            }

        }

        // A new list is assigned, so a list obtained earlier from getNodeForShow keeps the old
        // rows.
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
        return result;
    }

    /**
     * 设置是否选中
     */
    protected void setChecked(Node<T> node, boolean checked) {
        // 设置节点是否选中
        node.setChecked(checked);
        // 级联处理子节点状态
        setChildChecked(node, checked);
        // 级联处理父节点状态
        if(node.getParent() != null) {
            // Checks descendants and then ancestors; checkNodes and the visible rows in mNodes are
            // left as they are.
            setNodeParentChecked(node.getParent(), checked);
        }

        notifyDataSetChanged();
    }

    /**
     * 设置child状态
     */
    public void setChildChecked(Node<T> node, boolean checked) {
        // Sets the flag on the node and, by recursion, on every descendant; both branches set the
        // same flag.
        if(!node.isLeaf()) {
            node.setChecked(checked);
            for (Node<T> child : node.getChildren()) {
                setChildChecked(child, checked);
            }
        } else {
            node.setChecked(checked);
        }
    }

    /***
     * 级联处理parent状态
     */
    private void setNodeParentChecked(Node<T> node, boolean checked) {
        // Checking marks every ancestor up to the root. Unchecking clears a parent only when none
        // of its children is still checked, yet still climbs to the root, so an ancestor with
        // another checked child stays checked.
        if(checked) {
            node.setChecked(checked);
            if(node.getParent() != null) {
                setNodeParentChecked(node.getParent(), checked);
            }
        } else {
            List<Node<T>> childrenNodes = node.getChildren();
            boolean tag = false;
            for (Node<T> nodeChild: childrenNodes) {
                if(nodeChild.isChecked()) {
                    tag = true;
                }
            }
            // 如果所有子节点都是未选中，则父节点状态也是未选中
            if(!tag) {
                node.setChecked(checked);
            }

            if(node.getParent() != null) {
                setNodeParentChecked(node.getParent(), checked);
            }
        }
    }

    /**
     * 获取显示的节点
     */
    public List<Node<T>> getNodeForShow() {
        // Returns the live list, not a copy.
        return mNodes;
    }

    /**
     * 获取所有节点
     */
    public List<Node<T>> getAllNodes() {
        return mAllNodes;
    }
}
