/*
 * Shows a catalogue of knowledge graph nodes as an expandable tree in a RecyclerView.
 * updateDataList turns each KnowledgeGraphNodeBeanN into a Node keyed by id and parent id and
 * keeps the bean as the node's tag. The tree base class then decides which rows are visible. For
 * every row, bindData fills the name and mastery from the tag, and when a game is set it shows the
 * change against the student's earlier mastery. setUpItemUI then indents and styles the row by
 * depth and children. A progress animation plays once per bean, because bindData marks the bean by
 * setting its sort to -2.
 */
package com.xh.abrustu.knowledgegraph.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.model.impl.KnowledgeGraphModel;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.util.DepthStudyUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.BaseTreeRecyclerAdapter;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeGraphAdapter extends BaseTreeRecyclerAdapter<String> {

    /**
     * -1 means no game is selected, and bindData then skips the per-node student lookup entirely.
     */
    private long gameId = -1L;

    /**
     * Queried once on every bind of a row while gameId is set, to fetch the student's record for
     * that node.
     */
    private KnowledgeGraphModel knowledgeGraphModel = new KnowledgeGraphModel();

    public KnowledgeGraphAdapter(RecyclerView mTree, Context mContext, long gameId) {
        // The base class starts without data, and rows are supplied later through updateDataList.
        super(mTree, mContext, null, 0);
        this.gameId = gameId;
    }


    /**
     * A null or empty list still reaches addDataAll, as an empty node list. Each node takes the
     * bean's own id and parentId, so the tree shape depends on parentId values matching other
     * beans' ids.
     */
    public void updateDataList(List<KnowledgeGraphNodeBeanN> list) {
        List<Node<String>> nodeList = new ArrayList<>();
        if (!Utils.isListEmpty(list)) {
            for (KnowledgeGraphNodeBeanN bean : list) {
                Node<String> node = new Node<>(bean.getId(), bean.getParentId(), bean.getName());
                node.setTag(bean);
                nodeList.add(node);
            }
        }
        // defaultExpandLevel comes from the base class and controls which levels start expanded.
        super.addDataAll(nodeList, defaultExpandLevel);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_catalogue_child_knowledge_graph, parent, false);
        return new KnowledgeGraphHolder(view);
    }

    /**
     * 设置数据显示
     */
    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only KnowledgeGraphHolder instances.
        // Data is bound first, then the layout and arrows are set up.
        KnowledgeGraphHolder knowledgeGraphHolder = (KnowledgeGraphHolder) holder;
        bindData(node, knowledgeGraphHolder);
        knowledgeGraphHolder.setUpItemUI(node);
    }

    /**
     * Holders are recycled, so every branch below sets both the change label visibility and the
     * progress. Otherwise values from an earlier row would show. If the tag is null, only the name
     * is updated.
     */
    private void bindData(Node node, KnowledgeGraphHolder holder) {
        holder.mItemCatalogueName.setText(node.getName());
        KnowledgeGraphNodeBeanN currentNode = (KnowledgeGraphNodeBeanN) node.getTag();
        if (currentNode != null) {
            double masteryProgress = DepthStudyUtil.getMasteryProgress(currentNode.getMastery());
            holder.mItemCatalogueRateProgress.setMax(100);
            // Concatenating a double prints its decimal form, so a progress of 75 shows as
            // "75.0%".
            holder.mItemCatalogueRate.setText(masteryProgress + "%");
            if (gameId != -1L) {
                StudentNodeBean studentNodeBean = knowledgeGraphModel.getKnowledgePointDoingByNodeIdAndGameId(gameId, currentNode.getId());
                if ((studentNodeBean != null)) {
                    double studentNodeMastery = studentNodeBean.getMastery();
                    double studentNodeOldMastery = studentNodeBean.getOldMastery();
                    if (studentNodeMastery != studentNodeOldMastery) {
                        holder.mItemCatalogueRateChange.setVisibility(View.VISIBLE);
                        holder.mItemCatalogueRateChange.setText(DepthStudyUtil.getChangeRate(studentNodeMastery, studentNodeOldMastery));
                        // sort 为 -2 表示该节点的进度动画已播放过
                        if (currentNode.getSort() != -2) {
                            // The bar animates from the previous level up to the current one. For
                            // example, with a progress of 80 and a change value of 15, it runs
                            // from (int)(80 - 15) = 65 to 80, with 2000 passed as the duration
                            // argument. The int casts truncate, so 66.7 becomes 66.
                            DepthStudyUtil.setAnimation(holder.mItemCatalogueRateProgress, (int) (masteryProgress - DepthStudyUtil.getChangeValue(studentNodeMastery, studentNodeOldMastery)), (int) masteryProgress, 2000);
                            // Writing -2 onto the shared bean means a later rebind, for example
                            // after scrolling back, takes the else branch and sets the progress
                            // without replaying the animation.
                            currentNode.setSort(-2);
                        } else {
                            holder.mItemCatalogueRateProgress.setProgress((int) masteryProgress);
                        }
                    } else {//如果变化率为 0%
                        holder.mItemCatalogueRateChange.setVisibility(View.GONE);
                        holder.mItemCatalogueRateProgress.setProgress((int) masteryProgress);
                    }
                } else {//如果没有对应的节点信息
                    holder.mItemCatalogueRateChange.setVisibility(View.GONE);
                    holder.mItemCatalogueRateProgress.setProgress((int) masteryProgress);
                }
            } else {
                holder.mItemCatalogueRateChange.setVisibility(View.GONE);
                holder.mItemCatalogueRateProgress.setProgress((int) masteryProgress);
            }
        }
    }

    /**
     * 知识图谱目录树条目
     */
    static class KnowledgeGraphHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_arrow)
        ImageView mItemArrow;
        @BindView(R.id.item_catalogue_name)
        TextView mItemCatalogueName;
        @BindView(R.id.item_catalogue_rate_change)
        TextView mItemCatalogueRateChange;
        @BindView(R.id.item_catalogue_rate_progress)
        ProgressBar mItemCatalogueRateProgress;
        @BindView(R.id.item_catalogue_rate)
        TextView mItemCatalogueRate;
        @BindView(R.id.item_catalogue_right_arrow)
        ImageView mItemCatalogueRightArrow;

        public KnowledgeGraphHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置Item布局内容
         */
        public void setUpItemUI(Node<String> node) {
            // The indent is reset on every bind, since a recycled holder may last have shown a
            // node at another depth.
            leftShift(node);
            if (node.isRoot()) {
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_24));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_666666));
                // A root without children can't expand, so the expand triangle is hidden but keeps
                // its space (INVISIBLE), and the right arrow is shown in its place.
                if (Utils.isListEmpty(node.getChildren())) {
                    mItemArrow.setVisibility(View.INVISIBLE);
                    mItemCatalogueRightArrow.setVisibility(View.VISIBLE);
                } else {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemCatalogueRightArrow.setVisibility(View.INVISIBLE);
                }

                // The arrow image is chosen even when the arrow is hidden, so it is already
                // correct if the same holder later shows an expandable root.
                mItemArrow.setImageResource(node.isExpand() ?
                        R.mipmap.homepage_btn_triangle_grey :
                        R.mipmap.homepage_btn_triangle_grey_two);

            } else {

                // Child rows use other triangle images and a smaller, lighter name than roots.
                // Leaves show the right arrow instead of an expand triangle.
                if (node.isBranch()) {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemArrow.setImageResource(node.isExpand()
                            ? R.mipmap.homepage_btn_triangle_grey_one_little : R.mipmap.homepage_btn_triangle_grey_two_big);
                    mItemCatalogueRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                    mItemCatalogueRightArrow.setVisibility(View.VISIBLE);
                }

                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_20));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_888888));
            }
        }

        /**
         * 按节点层级向右偏移布局
         */
        private void leftShift(Node node) {
            // The indent grows linearly with depth. At level 2 with dp_20 resolving to 20px, the
            // arrow's left margin becomes 40px, and a level of 0 gives no indent.
            int itemPadding = node.getLevel() * XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_20);
            // This cast requires the arrow's parent in the row layout to be a LinearLayout.
            // Otherwise it throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mItemArrow.getLayoutParams();
            params.leftMargin = itemPadding;
            mItemArrow.setLayoutParams(params);
        }
    }
}
