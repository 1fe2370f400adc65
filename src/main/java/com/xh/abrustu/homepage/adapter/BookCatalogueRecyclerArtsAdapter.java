/*
 * Shows a multi-level book catalogue as an indented tree of rows and lets the user switch sections
 * on or off, spreading each change up and down the tree. refresh turns flat catalogue beans into
 * tree nodes for the base tree adapter. Each bind styles a row from its node and the
 * WordsCatalogListBean stored as the node's tag. A click on a row's switch rewrites the switch
 * value in those tag beans, collects the nodes it touched and hands that list to the switch
 * listener, which is left to redraw. The teacher flag swaps the clickable switch for a marker that
 * cannot be clicked.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.interfaces.OnCatalogSwitchItemClickListener;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.BaseTreeRecyclerAdapter;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * book目录adapter（给美术教材使用的）
 */
public class BookCatalogueRecyclerArtsAdapter extends BaseTreeRecyclerAdapter<String> {
    /**
     * Read on each bind, so a change shows only on rows bound after it.
     */
    boolean isForTeacher=false;

    public boolean isForTeacher() {
        return isForTeacher;
    }

    public void setForTeacher(boolean forTeacher) {
        isForTeacher = forTeacher;
    }

    public BookCatalogueRecyclerArtsAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context, null, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalogue_child_arts, parent, false);
        return new BookCatalogueRecyclerArtsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is filled; any other holder is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The listener comes from the base adapter and is copied into the holder on each bind,
            // so a click reports to the listener current at that bind.
            viewHolder.init(node, onSwitchItemClickListener);
        }
    }

    /**
     * Binds one tree node to a recycled row. Most checks below set visibility in both branches so
     * that values left by a node shown earlier do not linger.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_arrow)
        ImageView mItemArrow;
        @BindView(R.id.item_catalogue_name)
        TextView mItemCatalogueName;
        @BindView(R.id.item_catalogue_level)
        TextView mItemCatalogueLevel;
        @BindView(R.id.item_catalogue_done_topic)
        TextView mItemCatalogueDoneTopic;
        @BindView(R.id.item_catalogue_accuracy)
        TextView mItemCatalogueAccuracy;
        @BindView(R.id.item_catalogue_switch)
        ImageView mItemCatalogueSwitch;

        @BindView(R.id.item_catalogue_num)
        TextView mItemCatalogueNum;
        @BindView(R.id.item_catalogue_switch_for_teacher)
        ImageView mItemCatalogueSwitchForTea;

        /**
         * Listener from the last bind; the switch click reports the changed nodes to it.
         */
        private OnCatalogSwitchItemClickListener onSwitchItemClickListener;
        /**
         * Nodes whose switch value was written during the current click. It is rebuilt on each
         * click and handed to the listener.
         */
        private ArrayList<Node> modifyNodeList;

        /**
         * Direction a propagation step came from: DEFAULT for the clicked node, UP when reached
         * from a child, DOWN when reached from a parent. The routing methods use it to keep a walk
         * from turning back the way it came.
         */
        private final int TYPE_DEFAULT = 0;
        private final int TYPE_UP = 1;
        private final int TYPE_DOWN = 2;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(Node node, OnCatalogSwitchItemClickListener onSwitchItemClickListener) {
            this.onSwitchItemClickListener = onSwitchItemClickListener;
            // Text is set before style, so initForStyle has the final say on the level label's
            // visibility for root rows.
            initForTxtShow(node);
            initForStyle(node);
        }

        private void initForStyle(Node node) {
            XHLog.i("TAG", node.getLevel() + "");
            leftShift(node);
            // Root rows get the larger grey text. The arrow is shown only when there are children;
            // otherwise it is made INVISIBLE, which keeps its space in the layout.
            if (node.isRoot()) {
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_24));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_666666));
                if (node.getChildren().size() != 0) {
                    mItemArrow.setVisibility(View.VISIBLE);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey : R.mipmap.homepage_btn_triangle_grey_two);
                boolean hasBean = node.getTag() instanceof WordsCatalogListBean;
                boolean isArtsSeries = hasBean && BookUtil.isArtSeries((((WordsCatalogListBean) node.getTag()).getBookId()));
                // On a root row the level label shows only for a catalogue bean of a book that is
                // not in the arts series. This replaces the visibility set in
                // initForTxtShowStudent.
                mItemCatalogueLevel.setVisibility(hasBean && !isArtsSeries ? View.VISIBLE : View.INVISIBLE);
            } else {
                // Child rows show an arrow only for branches that have children; leaves and empty
                // branches keep the arrow's space but hide it.
                if (node.isBranch() && node.getChildren().size() != 0) {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey_one_little : R.mipmap.homepage_btn_triangle_grey_two_big);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_20));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_888888));

                mItemCatalogueLevel.setVisibility(View.GONE);
            }
        }

        private void initForTxtShow(Node node) {
            mItemCatalogueName.setText(node.getName());
            // A node without a tag gets only its name. The switch is hidden and nothing else is
            // filled.
            if (node.getTag() == null) {
                mItemCatalogueSwitch.setVisibility(View.GONE);
                return;
            }
            // Tags of any other type get no counts, accuracy or switch setup.
            if (node.getTag() instanceof WordsCatalogListBean) {
                initForTxtShowStudent(node, (WordsCatalogListBean) node.getTag());
            }
        }

        private void initForTxtShowStudent(Node node, WordsCatalogListBean bean) {
            int questionCount = bean.getQuestionCount();
            int questionRight = bean.getQuestionRight();

            // Branch rows show how many tagged direct children are switched on, as worked out by
            // calculateTmpBean.
            if (!node.isLeaf()) {
                mItemCatalogueNum.setVisibility(View.VISIBLE);
                TmpBean tmpBean = calculateTmpBean(node);
                // With the branch switched on, the label reads 全选 only when no tagged descendant
                // is off. A switched-off branch always shows the count. Example: three children
                // with two on gives "2小节" either way.
                if (bean.getCatalogSwitch() == 1) {
                    if (tmpBean.isNotSelectAll()) {
                        mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                    } else {
                        mItemCatalogueNum.setText("全选");
                    }
                } else {
                    mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                }
                // A count of zero hides the label whatever text was chosen above, including 全选.
                if (tmpBean.getTmpCount() == 0) {
                    mItemCatalogueNum.setVisibility(View.GONE);
                } else {
                    mItemCatalogueNum.setVisibility(View.VISIBLE);
                }
            } else {
                mItemCatalogueNum.setVisibility(View.GONE);
            }

            if (node.isRoot()) {
                mItemCatalogueLevel.setVisibility(View.VISIBLE);
                // The text is set for every root, but initForStyle later decides whether the label
                // is shown.
                mItemCatalogueLevel.setText(String.format(Locale.getDefault(), "LV %d", bean.getLevel()));
            }else {
                mItemCatalogueLevel.setVisibility(View.GONE);
            }
            mItemCatalogueDoneTopic.setText(String.valueOf(questionCount));
            // The bean's own accuracy string is used when present; only when it is null or empty
            // is one computed from the right and total question counts.
            String accuracy = TextUtils.isEmpty(bean.getShowAccuracy()) ? Utils.calculateArtsAccuracy(questionRight, questionCount) : bean.getShowAccuracy();
            mItemCatalogueAccuracy.setText(accuracy);
            boolean isArtsSeries = BookUtil.isArtSeries(bean.getBookId());
            if (!isForTeacher()) {
                if (!isArtsSeries) {
                    if (node.isRoot()) {
                        // In student mode, for books outside the arts series, the clickable switch
                        // is shown on root rows and hidden on child rows.
                        mItemCatalogueSwitch.setVisibility(View.VISIBLE);
                    } else {
                        mItemCatalogueSwitch.setVisibility(View.GONE);
                    }
                }
                // Image and word follow the bean's switch value: 1 means on, any other value means
                // off.
                mItemCatalogueSwitch.setImageResource(bean.getCatalogSwitch() == 1 ? R.mipmap.homepage_switch_on : R.mipmap.homepage_switch_off);
                // the switch's word goes with its picture
                ((TextView) itemView.findViewById(R.id.item_catalogue_switch_word)).setText(bean.getCatalogSwitch() == 1 ? "已选" : "未选");
                mItemCatalogueSwitchForTea.setVisibility(View.GONE);

                // The pre-click switch value and the node are stored on the view itself. The
                // shared click listener therefore acts on the node this holder shows now, not one
                // from an earlier bind.
                mItemCatalogueSwitch.setTag(R.id.tag_first, bean.getCatalogSwitch());
                mItemCatalogueSwitch.setTag(R.id.tag_second, node);
                mItemCatalogueSwitch.setOnClickListener(mItemCatalogueSwitchClickListener);
            } else {
                // In teacher mode there is no clickable switch. The marker appears only for a
                // switched-on bean, and then only on a root row or for an arts-series book.
                mItemCatalogueSwitch.setVisibility(View.GONE);
                if (bean.getCatalogSwitch() == 1) {
                    mItemCatalogueSwitchForTea.setVisibility(View.VISIBLE);
                } else {
                    mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                }
                if (!node.isRoot()&&!isArtsSeries) {
                    mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 统计某个目录下开启的小节数及题目数
         * refer:calculateTmpBeanImp()
         */
        private TmpBean calculateTmpBean(Node node) {
            // Fresh counters on each call, so totals from another row never carry over.
            TmpBean bean = new TmpBean();
            calculateTmpBeanImp(bean, node, 1);//note:direct children are level "1"
            return bean;
        }

        /**
         * Walks the subtree depth first. Question totals and the not-all-selected flag gather from
         * every tagged descendant, but the on-count comes only from tagged direct children. An
         * untagged child adds nothing itself, yet its children are still visited one level deeper,
         * so they never reach the on-count. Example: child A on (its two leaves, one off) and
         * child B off give tmpCount 1 and isNotSelectAll true.
         */
        private void calculateTmpBeanImp(TmpBean bean, Node node, int level) {
            // A leaf has no children to add, which ends the recursion.
            if (node.isLeaf()) {
                return;
            }
            List<Node> nodeList = node.getChildren();
            WordsCatalogListBean catalogBean;
            for (Node nodeTmp : nodeList) {
                catalogBean = (WordsCatalogListBean) nodeTmp.getTag();
                if (catalogBean == null) {
                    calculateTmpBeanImp(bean, nodeTmp, level + 1);
                    continue;
                }
                bean.setTmpQuestionCount(bean.getTmpQuestionCount() + catalogBean.getQuestionCount());
                bean.setTmpQuestionRight(bean.getTmpQuestionRight() + catalogBean.getQuestionRight());
                if (level == 1) {
                    if (catalogBean.getCatalogSwitch() == 1) {
                        bean.setTmpCount(bean.getTmpCount() + 1);
                    }
                }
                // One switched-off bean anywhere below is enough to rule out 全选; nothing sets the
                // flag back to false.
                if (catalogBean.getCatalogSwitch() != 1) {
                    bean.setNotSelectAll(true);
                }
                calculateTmpBeanImp(bean, nodeTmp, level + 1);
            }
        }

        /**
         * One listener per holder, shared by every node the holder is bound to over time.
         */
        private View.OnClickListener mItemCatalogueSwitchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this check reports true the tap is ignored and no switch changes.
                if (Utils.isFastDoubleClickForStartActivity()) {
                    return;
                }
                if (v instanceof ImageView) {
                    // The value stored at bind time, which is the state before this click.
                    int catalogSwitch = (int) v.getTag(R.id.tag_first);

                    Node node = (Node) v.getTag(R.id.tag_second);
                    //一次点击，所有影响图标都刷新，此时要记录影响过的node
                    modifyNodeList = new ArrayList<>();
                    operateOnCatalogueClick(catalogSwitch, node);
                    //刷新
                    if (onSwitchItemClickListener != null) {
                        // The listener gets the changed nodes; the holder itself redraws nothing.
                        onSwitchItemClickListener.onClick(modifyNodeList);
                    }
                }
            }
        };

        /**
         * 【操作关联小节->开始】
         * 打开/关闭
         *  1 若有一个小节开启，则其所在上级目录开启【 若所有小节关闭，则其所在上级目录关闭 】
         *  2 目录开启/关闭 将所有小节开启/关闭
         *
         */
        /*
        【打开/关闭】
        功能：逻辑中心，该类中任何该功能的入口都要从这里走
         */
        private void operateOnCatalogueClick(int catalogSwitch, Node node) {
            // Flips the clicked node's bean, records it, then spreads the new value. Example:
            // opening a leaf turns its parent on and keeps climbing to the root, while closing it
            // closes the parent only once no tagged sibling is still on.
            if (catalogSwitch == 0) {//点击图标前状态为关闭, open it
                if (node.getTag() != null && node.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) node.getTag()).setCatalogSwitch(1);
                    modifyNodeList.add(node);
                }
                operateWhenCatalogueOpen(1, node, TYPE_DEFAULT);
            } else {//point to open->(after click)close
                if (node.getTag() != null && node.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) node.getTag()).setCatalogSwitch(0);
                    modifyNodeList.add(node);
                }
                operateWhenCatalogueClose(0, node, TYPE_DEFAULT);
            }
        }

        /**
         * Routes an open step by node kind and direction. Roots push only down and leaves push
         * only up. A clicked branch pushes both ways, but a branch reached during a walk keeps
         * going in the direction it was reached from, so the walk never loops back.
         */
        private void operateWhenCatalogueOpen(int catalogSwitch, Node node, int fromType/*{0 default,1 up,2 down}*/) {
            if (node.isRoot()) {
                // Reached from below: the caller has already set this root, and it has no parent,
                // so the upward walk ends here.
                if (fromType == TYPE_UP) {
                    return;
                }
                operateWhenCatalogueOpenForChild(catalogSwitch, node);
            } else if (node.isLeaf()) {
                // Reached from above: the caller has already set this leaf, and it has no
                // children, so the downward walk ends here.
                if (fromType == TYPE_DOWN) {
                    return;
                }
                operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
            } else {
                if (fromType == TYPE_UP) {
                    operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
                } else if (fromType == TYPE_DOWN) {
                    operateWhenCatalogueOpenForChild(catalogSwitch, node);
                } else {//3 branch and default from
                    operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
                    operateWhenCatalogueOpenForChild(catalogSwitch, node);
                }
            }
        }

        /**
         * Sets each tagged child to the new value and recurses down. Untagged children and their
         * subtrees are skipped.
         */
        private void operateWhenCatalogueOpenForChild(int catalogSwitch, Node node) {
            for (Node nodeTmp : (List<Node>) node.getChildren()) {
                if (nodeTmp.getTag() != null && nodeTmp.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) nodeTmp.getTag()).setCatalogSwitch(catalogSwitch);
                    modifyNodeList.add(nodeTmp);
                    operateWhenCatalogueOpen(catalogSwitch, nodeTmp, TYPE_DOWN);
                }
            }
        }

        /*
        至少一个兄弟节点开启
         */
        private void operateWhenCatalogueOpenForParentChild(int catalogSwitch, Node node) {
            // Counts tagged siblings that are on, the node itself included. When the node carries
            // a bean it was set to 1 just before, so the count is at least one and the parent is
            // opened as well.
            List<Node> children = node.getParent().getChildren();
            int countTmp = 0;
            for (Node nodeTmp : children) {
                if (nodeTmp.getTag() != null && nodeTmp.getTag() instanceof WordsCatalogListBean) {
                    if (((WordsCatalogListBean) nodeTmp.getTag()).getCatalogSwitch() == 1) {
                        countTmp++;
                    }
                }
            }
            if (countTmp >= 1) {
                Node parent = node.getParent();
                if (parent.getTag() != null && parent.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) parent.getTag()).setCatalogSwitch(catalogSwitch);
                    // The parent is recorded even when it was already on.
                    modifyNodeList.add(parent);
                    operateWhenCatalogueOpen(catalogSwitch, parent, TYPE_UP);
                }
            }
        }

        /**
         * Mirrors the open routing, with the same stopping rules for roots, leaves and branches.
         */
        private void operateWhenCatalogueClose(int catalogSwitch, Node node, int from/*{0 default,1 up,2 down}*/) {
            if (node.isRoot()) {
                if (from == TYPE_UP) {
                    return;
                }
                operateWhenCatalogueCloseForChild(catalogSwitch, node);
            } else if (node.isLeaf()) {
                if (from == TYPE_DOWN) {
                    return;
                }
                operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
            } else {
                if (from == TYPE_UP) {
                    operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
                } else if (from == TYPE_DOWN) {
                    operateWhenCatalogueCloseForChild(catalogSwitch, node);
                } else {//3 branch and default from
                    operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
                    operateWhenCatalogueCloseForChild(catalogSwitch, node);
                }
            }
        }

        /**
         * Writes the closed value to each tagged child and, through recursion, to their tagged
         * descendants.
         */
        private void operateWhenCatalogueCloseForChild(int catalogSwitch, Node node) {
            for (Node nodeTmp : (List<Node>) node.getChildren()) {
                if (nodeTmp.getTag() != null && nodeTmp.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) nodeTmp.getTag()).setCatalogSwitch(catalogSwitch);
                    modifyNodeList.add(nodeTmp);
                    operateWhenCatalogueClose(catalogSwitch, nodeTmp, TYPE_DOWN);
                }
            }
        }

        private void operateWhenCatalogueCloseForParentChild(int catalogSwitch, Node node) {
            // Counts tagged siblings that are off, the node itself included.
            List<Node> children = node.getParent().getChildren();
            int countTmp = 0;
            for (Node nodeTmp : children) {
                if (nodeTmp.getTag() != null && nodeTmp.getTag() instanceof WordsCatalogListBean) {
                    if (((WordsCatalogListBean) nodeTmp.getTag()).getCatalogSwitch() == 0) {
                        countTmp++;
                    }
                }
            }
            // Only tagged children are counted, so a parent with any untagged child is not closed
            // from below. Example: three tagged children with two off gives 2 < 3, and the parent
            // stays on.
            if (countTmp >= children.size()) {//所有兄弟节点关闭
                Node parent = node.getParent();
                if (parent.getTag() != null && parent.getTag() instanceof WordsCatalogListBean) {
                    ((WordsCatalogListBean) parent.getTag()).setCatalogSwitch(catalogSwitch);
                    modifyNodeList.add(parent);
                    operateWhenCatalogueClose(catalogSwitch, parent, TYPE_UP);
                }
            }
        }
        /**
         * 【操作关联小节->结束】
         */

        private void fixWidth() {
            // Sets the row width to dp_460, creating layout params if the row has none yet.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_460 ), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_460 );
            }
            itemView.setLayoutParams(layoutParams);
        }

        private void leftShift(Node node) {
            // The indent grows with depth: a level-2 node gets a left margin of 2 × dp_20 pixels
            // on its arrow.
            int marginLeft = node.getLevel() * XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_20 );
            // The cast expects the arrow's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemArrow.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            mItemArrow.setLayoutParams(layoutParams);
        }

    }

    /**
     * Rebuilds the tree from a flat list. Each kept bean becomes a node keyed by its catalogue id
     * and parent id, carrying its student catalogue bean as its tag. The base adapter then links
     * the nodes and expands them to defaultExpandLevel. A null or empty list passes an empty list
     * on.
     */
    public void refresh(List<BookCatalogueBean> beanList) {
        List<Node<String>> list = new ArrayList<>();
        if (!Utils.isListEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                BookCatalogueBean bean = beanList.get(i);
                // Beans with a count of zero or less are dropped before the tree is built.
                if (bean.getCount() > 0) {
                    Node node = new Node<>(bean.getCatalogId(), bean.getParentCatalogId(), bean.getCatalogName());
                    node.setTag(bean.getStudentCatalogBean());
                    list.add(node);
                }
            }
        }
        super.addDataAll(list, defaultExpandLevel);
    }

    /**
     * 统计某个目录下的可操作小节数
     * 该目录下小节全部开启，则该目录下为全选
     */
    private static class TmpBean {
        /**
         * Sum of question totals over all tagged descendants.
         */
        private int tmpQuestionCount;
        /**
         * Sum of right answers over all tagged descendants.
         */
        private int tmpQuestionRight;
        /**
         * Tagged direct children that are switched on.
         */
        private int tmpCount;
        /**
         * True once any tagged descendant is found switched off.
         */
        private boolean isNotSelectAll;

        public int getTmpCount() {
            return tmpCount;
        }

        /**
         * Setters return this so calls can be chained.
         */
        public TmpBean setTmpCount(int tmpCount) {
            this.tmpCount = tmpCount;
            return this;
        }

        public int getTmpQuestionCount() {
            return tmpQuestionCount;
        }

        public TmpBean setTmpQuestionCount(int tmpQuestionCount) {
            this.tmpQuestionCount = tmpQuestionCount;
            return this;
        }

        public int getTmpQuestionRight() {
            return tmpQuestionRight;
        }

        public TmpBean setTmpQuestionRight(int tmpQuestionRight) {
            this.tmpQuestionRight = tmpQuestionRight;
            return this;
        }

        public boolean isNotSelectAll() {
            return isNotSelectAll;
        }

        public TmpBean setNotSelectAll(boolean notSelectAll) {
            isNotSelectAll = notSelectAll;
            return this;
        }
    }
}
