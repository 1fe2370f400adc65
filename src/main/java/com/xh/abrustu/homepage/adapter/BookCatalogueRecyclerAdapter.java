/*
 * Shows a catalogue tree in a RecyclerView and lets a student switch each catalogue on or off,
 * spreading the change through the tree. refresh turns BookCatalogueBean entries into Node<String>
 * items, tags each one with its student catalogue object and hands them to the base tree adapter.
 * onBindViewHolder passes each node to ViewHolder.init, which fills the name, counts, statistics
 * and switch from a WordsCatalogListBean tag and styles the row by depth. A switch click flips the
 * node's catalogSwitch, pushes the value down to descendants and, under conditions, up to
 * ancestors, and collects every changed node for the OnCatalogSwitchItemClickListener. The teacher
 * flag and homework mode are set from outside and change which views appear.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class BookCatalogueRecyclerAdapter extends BaseTreeRecyclerAdapter<String> {
    /**
     * Null until the first bind whose node carries a WordsCatalogListBean tag, then fixed from
     * that node's book id. refresh computes its own local value and does not update this field.
     */
    private Boolean isKnowledge;
    //由于适配器的特殊性，只能从外部进行 它的设置
    boolean isForTeacher = false;
    /**
     * When true, binding skips setting the level text and the question statistics views.
     */
    private boolean mHomeWorkMode =false;

    public boolean isForTeacher() {
        return isForTeacher;
    }

    public void setForTeacher(boolean forTeacher) {
        isForTeacher = forTeacher;
    }

    public void setHomeWorkMode(boolean homeWorkMode) {
        mHomeWorkMode = homeWorkMode;
    }

    public BookCatalogueRecyclerAdapter(RecyclerView mTree, Context context) {
        super(mTree, context, null, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalogue_child, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Worked out lazily from the first bound node. If that tag is of another type, the
            // field stays null and init treats null as false.
            if (isKnowledge == null) {
                if (node.getTag() instanceof WordsCatalogListBean) {
                    WordsCatalogListBean bean = (WordsCatalogListBean) node.getTag();
                    isKnowledge = BookUtil.isKnowledge(bean.getBookId());
                }
            }
            viewHolder.init(node, isKnowledge, onSwitchItemClickListener);
        }
    }

    public void refresh(List<BookCatalogueBean> mDatas) {
        List<Node<String>> list = new ArrayList<>();
        if (!Utils.isListEmpty(mDatas)) {
            // The first entry's book id decides knowledge mode for the whole list.
            boolean isKnowledge = BookUtil.isKnowledge(mDatas.get(0).getBookId());
            for (int i = 0; i < mDatas.size(); i++) {
                BookCatalogueBean bean = mDatas.get(i);
                //知识卡包下的数据，不用考虑成果的问题，都展示
                if (isKnowledge || bean.getCount() > 0) {
                    Node<String> node = new Node<>(bean.getCatalogId(), bean.getParentCatalogId(), bean.getCatalogName());
                    node.setTag(bean.getStudentCatalogBean());
                    list.add(node);
                }
            }
        }
        // Runs even when the input list is empty, in which case an empty node list is passed to
        // addDataAll.
        super.addDataAll(list, defaultExpandLevel);
    }

    /**
     * Binds one tree row. The switch's click listener and the recursive propagation methods share
     * modifyNodeList, which is rebuilt on each click.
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
         * Per-bind copy of the adapter's flag; a null value from the adapter becomes false.
         */
        private  boolean isKnowledge; //判断是否是知识卡包
        /**
         * These constants give the direction of propagation. TYPE_DEFAULT spreads both ways from
         * the clicked node, TYPE_UP goes only toward parents and TYPE_DOWN only toward children.
         * TYPE_DEFAULT is also compared with the pre-click switch value, where 0 means off.
         */
        private final int TYPE_DEFAULT = 0;
        private final int TYPE_UP = 1;
        private final int TYPE_DOWN = 2;
        private OnCatalogSwitchItemClickListener onSwitchItemClickListener;
        /**
         * Filled by the operate methods during one click in the order nodes are changed: clicked
         * node first, then descendants and ancestors.
         */
        private ArrayList<Node> modifyNodeList;
        private View.OnClickListener mItemCatalogueSwitchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are ignored.
                if (Utils.isFastDoubleClickForStartActivity()) {
                    return;
                }
                if (view instanceof ImageView) {
                    // Both tags are written during bind, so they hold the switch value and node as
                    // of the last bind, not any later change.
                    int catalogSwitch = (int) view.getTag(R.id.tag_first);
                    Node node = (Node) view.getTag(R.id.tag_second);
                    //在视图上更改数据
                    modifyNodeList = new ArrayList<>();
                    operateOnCatalogueClick(catalogSwitch, node);
                    if (onSwitchItemClickListener != null) {
                        onSwitchItemClickListener.onClick(modifyNodeList);
                    }
                }
            }
        };

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void init(Node node, Boolean isKnowledge, OnCatalogSwitchItemClickListener onSwitchItemClickListener) {
            this.onSwitchItemClickListener = onSwitchItemClickListener;
            // Null counts as false.
            this.isKnowledge = isKnowledge != null && isKnowledge;
            // Text is set before style. initForStyle's visibility for the level label is applied
            // last, so it is the one that stays.
            initForTxtShow(node);//文本展示
            initForStyle(node);
        }

        private void initForStyle(Node node) {

            XHLog.i("TAG",node.getLevel()+"");
            leftShift(node);//左移
            // Root rows get the larger sp_24 name in color_666666 and always show the level label.
            // The arrow is visible only when the root has children, though its image still follows
            // the expand state.
            if (node.isRoot()) {//一级目录
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_24));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_666666));
                if (node.getChildren().size() != 0) {
                    mItemArrow.setVisibility(View.VISIBLE);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey : R.mipmap.homepage_btn_triangle_grey_two);
                mItemCatalogueLevel.setVisibility(View.VISIBLE);
            } else {
                //当前节点为分枝且含有孩子时显示箭头
                if ((node.isBranch() && node.getChildren().size() != 0)) {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey_one_little : R.mipmap.homepage_btn_triangle_grey_two_big);
                } else {//隐藏箭头
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_20));
                mItemCatalogueName.setTextColor(Utils.getColor(XHApplication.getXHApplication(), R.color.color_888888));
                mItemCatalogueLevel.setVisibility(View.GONE);
            }
        }

        private void initForTxtShow(Node node) {
            mItemCatalogueName.setText(node.getName());
            // Untagged rows hide the switch and return before any count, level or statistics view
            // is set.
            if (node.getTag() == null) {
                mItemCatalogueSwitch.setVisibility(View.GONE);
                return;
            }
            // A tag of any other type leaves everything but the name untouched.
            if (node.getTag() instanceof WordsCatalogListBean) {
                WordsCatalogListBean tag = (WordsCatalogListBean) node.getTag();
                if (mHomeWorkMode) {//作业模式
                    initForTxtShowStudentByHomeWorkMode(node, tag);
                } else {//普通模式
                    initForTxtShowStudent(node, tag);
                }
            }
        }

        private void initForTxtShowStudent(Node node, WordsCatalogListBean bean) {
            //数据统计
            int questionCount = bean.getQuestionCount();//答题数量
            int questionRight = bean.getQuestionRight();//答对数量
            //判断当前的节点是否是子节点，显示当前被选中的
            if (!node.isLeaf()) {
                mItemCatalogueNum.setVisibility(View.VISIBLE);
                TmpBean tmpBean = calculateTmpBean(node);
                // "全选" needs every tagged descendant at any depth to be on. A node whose two
                // direct children are on, but whose grandchild is off, still reads "2小节".
                if (bean.getCatalogSwitch() == 1) {
                    //只显示所有选中的小节数量
                    if (tmpBean.isNotSelectAll()) {
                        mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                    } else {
                        mItemCatalogueNum.setText("全选");
                    }
                } else {
                    //显示选中的小节数量
                    mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                }
                //没有选中的小节时隐藏
                if(tmpBean.getTmpCount()==0){
                    mItemCatalogueNum.setVisibility(View.GONE);
                }else{
                    mItemCatalogueNum.setVisibility(View.VISIBLE);
                }
            } else {
                mItemCatalogueNum.setVisibility(View.GONE);
            }
            if (node.isRoot()) {
                mItemCatalogueLevel.setVisibility(View.VISIBLE);
                mItemCatalogueLevel.setText(String.format(Locale.getDefault(), "LV %d", bean.getLevel()));
            } else {
                mItemCatalogueLevel.setVisibility(View.GONE);
            }
            //知识卡包不显示做题统计
            if(isKnowledge){
                mItemCatalogueDoneTopic.setVisibility(View.GONE);
                mItemCatalogueAccuracy.setVisibility(View.GONE);
            }else{
                //掌握率 计算
                mItemCatalogueDoneTopic.setText(String.valueOf(questionCount));
                // A non-empty showAccuracy from the bean is used as is; otherwise the rate is
                // computed from questionRight and questionCount.
                mItemCatalogueAccuracy.setText(TextUtils.isEmpty(bean.getShowAccuracy()) ? Utils.calculateAccuracy(questionRight, questionCount) : bean.getShowAccuracy());
            }
            //判断是老师还是学生,如果是老师的话只显示状态
            if (!isForTeacher()) {//学生，需要单独处理
                //开关状态
                if (bean.getCatalogSwitch() == 1) {
                    mItemCatalogueSwitch.setImageResource(R.mipmap.homepage_switch_on);
                } else {
                    mItemCatalogueSwitch.setImageResource(R.mipmap.homepage_switch_off);
                }
                // the switch's word goes with its picture
                ((TextView) itemView.findViewById(R.id.item_catalogue_switch_word)).setText(bean.getCatalogSwitch() == 1 ? "已选" : "未选");
                mItemCatalogueSwitch.setVisibility(View.VISIBLE);
                mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                //点击事件
                mItemCatalogueSwitch.setTag(R.id.tag_first, bean.getCatalogSwitch());
                mItemCatalogueSwitch.setTag(R.id.tag_second, node);
                mItemCatalogueSwitch.setOnClickListener(mItemCatalogueSwitchClickListener);
            } else {
                // Teachers get no clickable switch. Their marker image appears only when the
                // catalogue is switched on.
                mItemCatalogueSwitch.setVisibility(View.GONE);
                if (bean.getCatalogSwitch() == 1) {
                    mItemCatalogueSwitchForTea.setVisibility(View.VISIBLE);
                } else {
                    mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Same count and switch handling as the normal student path, but the level text, question
         * count and accuracy are left unset.
         */
        private void initForTxtShowStudentByHomeWorkMode(Node node, WordsCatalogListBean bean) {
            //判断当前的节点是否是子节点，显示当前被选中的
            if (!node.isLeaf()) {
                mItemCatalogueNum.setVisibility(View.VISIBLE);
                TmpBean tmpBean = calculateTmpBean(node);
                if (bean.getCatalogSwitch() == 1) {
                    //只显示所有选中的小节数量
                    if (tmpBean.isNotSelectAll()) {
                        mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                    } else {
                        mItemCatalogueNum.setText("全选");
                    }
                } else {
                    //显示选中的小节数量
                    mItemCatalogueNum.setText(String.format(Locale.getDefault(), "%d小节", tmpBean.getTmpCount()));
                }
                //没有选中的小节时隐藏
                if(tmpBean.getTmpCount()==0){
                    mItemCatalogueNum.setVisibility(View.GONE);
                }else{
                    mItemCatalogueNum.setVisibility(View.VISIBLE);
                }
            } else {
                mItemCatalogueNum.setVisibility(View.GONE);
            }
            //判断是老师还是学生,如果是老师的话只显示状态
            if (!isForTeacher()) {//学生，需要单独处理
                //开关状态
                if (bean.getCatalogSwitch() == 1) {
                    mItemCatalogueSwitch.setImageResource(R.mipmap.homepage_switch_on);
                } else {
                    mItemCatalogueSwitch.setImageResource(R.mipmap.homepage_switch_off);
                }
                // the switch's word goes with its picture
                ((TextView) itemView.findViewById(R.id.item_catalogue_switch_word)).setText(bean.getCatalogSwitch() == 1 ? "已选" : "未选");
                mItemCatalogueSwitch.setVisibility(View.VISIBLE);
                mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                //点击事件
                mItemCatalogueSwitch.setTag(R.id.tag_first, bean.getCatalogSwitch());
                mItemCatalogueSwitch.setTag(R.id.tag_second, node);
                mItemCatalogueSwitch.setOnClickListener(mItemCatalogueSwitchClickListener);
            } else {
                mItemCatalogueSwitch.setVisibility(View.GONE);
                if (bean.getCatalogSwitch() == 1) {
                    mItemCatalogueSwitchForTea.setVisibility(View.VISIBLE);
                } else {
                    mItemCatalogueSwitchForTea.setVisibility(View.GONE);
                }
            }

        }

        //统计当前节点下选中的小节数量和做题数据
        private TmpBean calculateTmpBean(Node node) {
            // Starts at level 1, so level 1 in the recursion means the node's direct children.
            TmpBean bean = new TmpBean();
            calculateTmpBeanImp(bean, node, 1);
            return bean;
        }

        private void calculateTmpBeanImp(TmpBean bean, Node node, int level) {
            // Leaves add nothing, which also ends the recursion.
            if (node.isLeaf()) {
                return;
            }
            List<Node> children = node.getChildren();
            for (Node child : children) {
                // A descendant without a WordsCatalogListBean tag is skipped together with its
                // subtree.
                if (!(child.getTag() instanceof WordsCatalogListBean)) {
                    continue;
                }
                WordsCatalogListBean childBean = (WordsCatalogListBean) child.getTag();
                // Question totals sum over every tagged descendant at any depth.
                bean.setTmpQuestionCount(bean.getTmpQuestionCount() + childBean.getQuestionCount());
                bean.setTmpQuestionRight(bean.getTmpQuestionRight() + childBean.getQuestionRight());
                //只计算1级目录的状态
                if (level == 1) {
                    // Only direct children are counted toward tmpCount, but any tagged descendant
                    // that is off sets isNotSelectAll.
                    if (childBean.getCatalogSwitch() == 1) {
                        bean.setTmpCount(bean.getTmpCount() + 1);
                    }
                }
                if (childBean.getCatalogSwitch() != 1) {
                    bean.setNotSelectAll(true);
                }
                calculateTmpBeanImp(bean, child, level + 1);
            }
        }

        /**
         * catalogSwitch is the value before the click. 0 (TYPE_DEFAULT) turns the node on, and any
         * other value turns it off. Propagation starts with TYPE_DEFAULT so it may spread both
         * ways.
         */
        private void operateOnCatalogueClick(int catalogSwitch, Node node) {
            if (catalogSwitch == TYPE_DEFAULT) {//没选中的情况下就选中，修改父级的情况
                if (node.getTag() != null) {
                    if (node.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) node.getTag()).setCatalogSwitch(1);
                        modifyNodeList.add(node);
                    }
                }
                // Propagation runs even when the clicked node's own tag is missing or of another
                // type.
                operateWhenCatalogueOpen(1, node, TYPE_DEFAULT);
            } else {
                if (node.getTag() != null) {
                    if (node.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) node.getTag()).setCatalogSwitch(0);
                        modifyNodeList.add(node);
                    }
                }
                operateWhenCatalogueClose(0, node, TYPE_DEFAULT);
            }
        }

        /**
         * A root only spreads down and stops if reached from below. A leaf only spreads up and
         * stops if reached from above. A branch continues in the direction it was reached from, or
         * both ways for the clicked node.
         */
        private void operateWhenCatalogueOpen(int catalogSwitch, Node node, int type) {
            if (node.isRoot()) {//根结点
                if (type == TYPE_UP) {//无父级
                    return;
                }
                operateWhenCatalogueOpenForChild(catalogSwitch, node);
            } else if (node.isLeaf()) {//叶子节点
                if (type == TYPE_DOWN) {//无孩子
                    return;
                }
                operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
            } else {//不是根结点，不是叶子节点，是枝节点
                if (type == TYPE_UP) {
                    operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
                } else if (type == TYPE_DOWN) {
                    operateWhenCatalogueOpenForChild(catalogSwitch, node);
                } else {
                    operateWhenCatalogueOpenForParentChild(catalogSwitch, node);
                    operateWhenCatalogueOpenForChild(catalogSwitch, node);
                }
            }
        }

        /**
         * Each tagged child takes the value and passes it on downward. Untagged children are
         * skipped together with their whole subtree.
         */
        private void operateWhenCatalogueOpenForChild(int catalogSwitch, Node node) {
            //向子结点扩散
            List<Node> children = node.getChildren();
            for (Node child : children) {
                if (child.getTag() != null) {
                    if (child.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) child.getTag()).setCatalogSwitch(catalogSwitch);
                        modifyNodeList.add(child);
                        operateWhenCatalogueOpen(catalogSwitch, child, TYPE_DOWN);
                    }
                }
            }
        }

        /**
         * Counts tagged siblings, including the node itself, that are on. A tagged node was
         * already set to 1 before this runs, so it counts, and the parent is switched on. For
         * example, clicking an off leaf under chapter C under root R gives modifyNodeList [leaf,
         * C, R], and the walk stops at R.
         */
        private void operateWhenCatalogueOpenForParentChild(int catalogSwitch, Node node) {
            //向父级扩散，要判断父级的其他孩子有没有打开或者半打开
            List<Node> pChildren = node.getParent().getChildren();
            int openCount = 0;
            for (Node pChild : pChildren) {
                if (pChild.getTag() != null) {
                    if (pChild.getTag() instanceof WordsCatalogListBean) {
                        int pChildCatalogSwitch = ((WordsCatalogListBean) pChild.getTag()).getCatalogSwitch();
                        if (pChildCatalogSwitch == 1) {
                            openCount++;
                        }
                    }
                }
            }
            if (openCount >= 1) {//有一个或者以上项打开，那么父级也需要打开，否则不变
                Node parent = node.getParent();
                if (parent.getTag() != null) {
                    if (parent.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) parent.getTag()).setCatalogSwitch(catalogSwitch);
                        modifyNodeList.add(parent);
                        operateWhenCatalogueOpen(catalogSwitch, parent, TYPE_UP);
                    }
                }
            }
        }

        /**
         * Mirror of operateWhenCatalogueOpen with the same direction rules, used for switching
         * off.
         */
        private void operateWhenCatalogueClose(int catalogSwitch, Node node, int type) {
            if (node.isRoot()) {//根结点
                if (type == TYPE_UP) {//无父级
                    return;
                }
                operateWhenCatalogueCloseForChild(catalogSwitch, node);
            } else if (node.isLeaf()) {//叶子节点
                if (type == TYPE_DOWN) {//无孩子
                    return;
                }
                operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
            } else {//不是根结点，不是叶子节点，是枝节点
                if (type == TYPE_UP) {
                    operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
                } else if (type == TYPE_DOWN) {
                    operateWhenCatalogueCloseForChild(catalogSwitch, node);
                } else {
                    operateWhenCatalogueCloseForParentChild(catalogSwitch, node);
                    operateWhenCatalogueCloseForChild(catalogSwitch, node);
                }
            }
        }

        /**
         * Untagged children and their subtrees are skipped; each tagged child is set off and
         * passes the change downward.
         */
        private void operateWhenCatalogueCloseForChild(int catalogSwitch, Node node) {
            //向子结点扩散
            List<Node> children = node.getChildren();
            for (Node child : children) {
                if (child.getTag() != null) {
                    if (child.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) child.getTag()).setCatalogSwitch(catalogSwitch);
                        modifyNodeList.add(child);
                        operateWhenCatalogueClose(catalogSwitch, child, TYPE_DOWN);
                    }
                }
            }
        }

        private void operateWhenCatalogueCloseForParentChild(int catalogSwitch, Node node) {
            //向父级扩散，要判断父级的其他孩子有没有打开或者半打开
            List<Node> pChildren = node.getParent().getChildren();
            // Only tagged siblings with a switch of 0 are counted, but the test compares against
            // the size of the full child list. Any untagged sibling therefore keeps the parent
            // from closing.
            int closedCount = 0;
            for (Node pChild : pChildren) {
                if (pChild.getTag() != null) {
                    if (pChild.getTag() instanceof WordsCatalogListBean) {
                        int pChildCatalogSwitch = ((WordsCatalogListBean) pChild.getTag()).getCatalogSwitch();
                        if (pChildCatalogSwitch == 0) {
                            closedCount++;
                        }
                    }
                }
            }
            // For example, a parent with three children, two already off: closing the third gives
            // 3 >= 3, so the parent closes and the walk continues upward. If one sibling is still
            // on, 2 < 3 and the walk stops.
            if (closedCount >= pChildren.size()) {//所有的子集都关闭，那么父级也需要关闭，否则不变
                Node parent = node.getParent();
                if (parent.getTag() != null) {
                    if (parent.getTag() instanceof WordsCatalogListBean) {
                        ((WordsCatalogListBean) parent.getTag()).setCatalogSwitch(catalogSwitch);
                        modifyNodeList.add(parent);
                        operateWhenCatalogueClose(catalogSwitch, parent, TYPE_UP);
                    }
                }
            }
        }

        private void fixWidth() {
            // Fixes the row width to dp_460. If the row has no layout params, new RecyclerView
            // params with that width and WRAP_CONTENT height are created.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_460), FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_460);
            }
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * @param node 数据源
         */
        private void leftShift(Node node) {
            // Indents by depth: a node at level 2 gets a left margin of 2 × dp_20 on the arrow,
            // and level 0 gets none. The cast requires the arrow's parent to be a LinearLayout.
            int marginLeft = node.getLevel() * XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_20);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemArrow.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            mItemArrow.setLayoutParams(layoutParams);
        }
    }

    /**
     * Accumulator filled by calculateTmpBeanImp for one node's subtree. Its setters return this.
     */
    private static class TmpBean {
        /**
         * Number of direct children that are switched on.
         */
        private int tmpCount;//小节数量
        private int tmpQuestionCount;
        private int tmpQuestionRight;
        /**
         * Becomes true once any tagged descendant is found switched off, and is never reset within
         * one calculation.
         */
        private boolean isNotSelectAll;

        public int getTmpCount() {
            return tmpCount;
        }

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
