/*
 * Shows a book's catalog as an expandable list of nodes with three row kinds chosen by each node's
 * order index: 0 is a parent, 1 a parent that may have children, 2 a leaf. onCreateViewHolder
 * inflates a layout per kind, onBindViewHolder casts the list item to NodeBean and fills the row,
 * and both parent kinds share bindParentNode, which wires the expand click and summarizes how many
 * child sections are selected. Expand state and the node list come from BaseExpandListAdapter.
 */
package com.xh.abrustu.homework.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homework.bean.INode;
import com.xh.abrustu.homework.bean.NodeBean;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;

import java.util.Locale;

public class HomeWorkRangeListAdapter extends BaseExpandListAdapter {

    @Override
    protected ImageView getExpandStateImage(RecyclerView.ViewHolder viewHolder) {
        // Valid only for holders of types 0 and 1, the ones built as
        // HomeWorkRangeParentViewHolder.
        return ((HomeWorkRangeParentViewHolder) viewHolder).imageExpand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(3538);
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Types 0 and 1 share the parent holder but inflate different layouts; any other type
        // leaves the holder null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_book_range_list_parent, parent, false);
                viewHolder = new HomeWorkRangeParentViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_book_range_list_parent_child, parent, false);
                viewHolder = new HomeWorkRangeParentViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_book_range_list_child, parent, false);
                viewHolder = new HomeWorkRangeChildViewHolder(view);
                break;
            default:
                break;
        }
        AppMethodBeat.o(3538);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(3540);
        ViewUtils.bindDelayContinuousClick((ViewGroup) viewHolder.itemView);

        INode iNode = (INode) getList().get(position);
        // Every list item is read as both INode and NodeBean, so the list must hold NodeBean
        // items.
        final NodeBean nodeBean = (NodeBean) iNode;
        CatalogBean catalogBean = nodeBean.getCatalogBean();
        switch (getItemViewType(position)) {
            case 0:
                //父
                bindParentNode((HomeWorkRangeParentViewHolder) viewHolder, iNode, nodeBean, catalogBean);
                break;
            case 1:
                //父子节点
                HomeWorkRangeParentViewHolder parentViewHolder = (HomeWorkRangeParentViewHolder) viewHolder;
                boolean empty = nodeBean.getChildNodeList().isEmpty();
                // INVISIBLE rather than GONE keeps the row's layout space; a childless node shows
                // no arrow and no count, though bindParentNode still sets the count text
                // underneath.
                parentViewHolder.imageExpand.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                parentViewHolder.tvSectionCount.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                bindParentNode(parentViewHolder, iNode, nodeBean, catalogBean);
                break;
            case 2:
                //子
                HomeWorkRangeChildViewHolder childViewHolder = (HomeWorkRangeChildViewHolder) viewHolder;
                childViewHolder.tvTitleName.setText(catalogBean.getCatalogName());
                childViewHolder.tvTitleName.setOnSelect(nodeBean.isOnSelect());
                break;
            default:
                break;
        }
        AppMethodBeat.o(3540);
    }


    private void bindParentNode(HomeWorkRangeParentViewHolder parentViewHolder, final INode iNode, final NodeBean nodeBean, CatalogBean catalogBean) {
        AppMethodBeat.i(3541);
        //父
        switchExpandStateIcon(iNode.getChildExpand(), getExpandStateImage(parentViewHolder));
        // A new listener replaces the old one on each bind, capturing this row's node and holder;
        // the analytics call runs whether or not the click was filtered as a fast repeat.
        parentViewHolder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(3543);
            if (!Utils.isFastDoubleClickForStartActivity()){
                onParentExpand(iNode,parentViewHolder);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(3543);
        });

        parentViewHolder.tvSectionName.setText(catalogBean.getCatalogName());
        parentViewHolder.tvSelect.setOnSelect(nodeBean.isOnSelect());

        // A node without children shows "全选" only when it is selected itself, otherwise blank.
        if (Utils.isListEmpty(nodeBean.getChildNodeList())) {
            if (nodeBean.isOnSelect()) {
                parentViewHolder.tvSectionCount.setText("全选");
            } else {
                parentViewHolder.tvSectionCount.setText("");
            }
        } else {
            int count = 0;
            for (int i = 0; i < nodeBean.getChildNodeList().size(); i++) {
                if (((INode) nodeBean.getChildNodeList().get(i)).isOnSelect()) {
                    count++;
                }
            }
            // With children the label depends on the selected count, for example 5 of 5 gives
            // "全选", 0 of 5 gives blank, and 2 of 5 gives "2小节".
            if (count >= nodeBean.getChildNodeList().size()) {
                parentViewHolder.tvSectionCount.setText("全选");
            } else if (count <= 0) {
                parentViewHolder.tvSectionCount.setText("");
            } else {
                parentViewHolder.tvSectionCount.setText(String.format(Locale.getDefault(), "%d小节", count));
            }
        }
        AppMethodBeat.o(3541);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(3542);
        // The node's order index is used directly as the view type, so it must be 0, 1 or 2 to
        // match onCreateViewHolder.
        int type = ((INode) getList().get(position)).getOrderIndex();
        AppMethodBeat.o(3542);
        return type;
    }
}
