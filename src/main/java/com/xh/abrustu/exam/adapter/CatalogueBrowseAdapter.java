/*
 * Shows a catalogue as an indented, expandable tree in a RecyclerView. refresh turns flat
 * catalogue beans into Node objects, linked by catalog id and parent id, and hands them to the
 * base tree adapter. Binding a row first sets its name and question count, then styles it by
 * depth. Root rows get larger, darker text; deeper rows get smaller, lighter text, and the arrow
 * is indented by level. isShow, set through setShow, hides the count and passes each name through
 * SpellWordTopicUtil.replaceAllMoreAnswer.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.bean.CatalogOnLineBeanResp;
import com.xh.common.base.XHApplication;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.BaseTreeRecyclerAdapter;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录浏览列表适配器
 **/
public class CatalogueBrowseAdapter extends BaseTreeRecyclerAdapter<String> {

    /**
     * Read on every bind, so a change only affects rows bound afterwards; setShow itself does not
     * refresh the list.
     */
    private boolean isShow;

    public CatalogueBrowseAdapter(RecyclerView mTree, Context context) {
        // Starts with no data; rows appear once refresh is called.
        super(mTree, context, null, 0);
    }


    public void refresh(List<CatalogOnLineBeanResp.CatalogOnLineBean> catalogOnLineBeans) {
        AppMethodBeat.i(1916);
        // An empty input still reaches addDataAll, with an empty node list.
        List<Node<String>> mTreeDatas = new ArrayList<>();
        if (!Utils.isListEmpty(catalogOnLineBeans)) {
            for (int i = 0; i < catalogOnLineBeans.size(); i++) {
                CatalogOnLineBeanResp.CatalogOnLineBean bean = catalogOnLineBeans.get(i);
                Node<String> node = new Node(bean.getCatalogId(), bean.getParentCatalogId(), bean.getCatalogName());
                // The bean is kept as the node's tag so that bindData can later read its count.
                node.setTag(bean);
                mTreeDatas.add(node);
            }
        }
        super.addDataAll(mTreeDatas, defaultExpandLevel);
        AppMethodBeat.o(1916);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(1917);
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalogue_browse,
                parent, false);
        QuestionBrowseHolder viewHolder = new QuestionBrowseHolder(view);
        AppMethodBeat.o(1917);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int pos) {
        AppMethodBeat.i(1919);
        QuestionBrowseHolder mHolder = (QuestionBrowseHolder) holder;
        // A node without a tag returns early from bindData, skipping name and count, but
        // setUpItemUI still gives it its indent and arrow.
        bindData(node, mHolder);
        mHolder.setUpItemUI(node);
        AppMethodBeat.o(1919);
    }


    private void bindData(Node node, QuestionBrowseHolder holder) {
        AppMethodBeat.i(1921);
        if (null == node.getTag()) {
            AppMethodBeat.o(1921);
            return;
        }
        String name = node.getName();
        //isShow 时隐藏题目数量并处理名称
        if (!isShow) {
            holder.mQuestionCount.setVisibility(View.VISIBLE);
        } else {
            holder.mQuestionCount.setVisibility(View.GONE);
            name = SpellWordTopicUtil.replaceAllMoreAnswer(name);
        }
        holder.mItemCatalogueName.setText(name);
        // The count is set only when the tag is a CatalogOnLineBean, which is true of every node
        // built by refresh.
        if (node.getTag() instanceof CatalogOnLineBeanResp.CatalogOnLineBean) {
            CatalogOnLineBeanResp.CatalogOnLineBean bean = (CatalogOnLineBeanResp.CatalogOnLineBean) node
                    .getTag();
            holder.mQuestionCount.setText(String.valueOf(bean.getCount()));
        }
        AppMethodBeat.o(1921);
    }


    /**
     * 设置隐藏或显示题目数量
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }


    static class QuestionBrowseHolder extends RecyclerView.ViewHolder {

        /**
         * 伸缩图标
         */
        @BindView(R.id.item_arrow)
        ImageView mItemArrow;

        /**
         * 目录名称
         */
        @BindView(R.id.item_catalogue_name)
        TextView mItemCatalogueName;

        @BindView(R.id.item_catalogue_question_count)
        TextView mQuestionCount;

        QuestionBrowseHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(1907);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(1907);
        }


        public void setUpItemUI(Node<String> node) {
            AppMethodBeat.i(1909);
            // The indent is applied to every node, root or not, before the style branch.
            leftShift(node);
            //根节点
            if (node.isRoot()) {
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        XHApplication
                                .getXHApplication().getResources().getDimension(R.dimen.sp_24));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication
                        .getXHApplication(), R.color.color_666666));
                //没有子节点, 隐藏图标
                if (Utils.isListEmpty(node.getChildren())) {
                    mItemArrow.setVisibility(View.INVISIBLE);
                } else {
                    mItemArrow.setVisibility(View.VISIBLE);
                }
                mItemArrow.setImageResource(node.isExpand() ? R.mipmap
                        .homepage_btn_triangle_grey :
                        R.mipmap.homepage_btn_triangle_grey_two);
            } else {//子节点
                // A non-root row shows an arrow only for branch nodes, with its own pair of
                // expanded and collapsed icons.
                if (node.isBranch()) {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey_one_little
                            : R.mipmap.homepage_btn_triangle_grey_two_big);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication
                        .getXHApplication().getResources().getDimension(R.dimen.sp_20));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R
                        .color.color_888888));
            }
            AppMethodBeat.o(1909);
        }

        /**
         * 根据层级向左移动
         */
        private void leftShift(Node node) {
            AppMethodBeat.i(1910);
            // Example: at level 0 the margin is 0, and at level 2 it is twice the pixel size of
            // dp_20. The cast below requires the arrow's parent in item_catalogue_browse to be a
            // LinearLayout; otherwise it throws ClassCastException.
            int leftS = XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_20)
                    * node.getLevel();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemArrow
                    .getLayoutParams();
            layoutParams.leftMargin = leftS;
            mItemArrow.setLayoutParams(layoutParams);
            AppMethodBeat.o(1910);
        }
    }
}
