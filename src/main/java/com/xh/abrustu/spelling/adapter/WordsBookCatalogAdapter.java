/*
 * Drives a RecyclerView that shows a word book as an expandable tree. Catalog sections become
 * catalog rows, and leaf nodes become word rows; each row carries an on/off switch or a teacher
 * checkbox. refresh turns WordsBookCatalogBean items into Node objects tagged with their bean and
 * hands them to the tree base class. getItemViewType picks the row kind by whether a node is a
 * leaf. onBindViewHolder gives each holder the node, one shared click listener and the
 * teacher/student flags, and the holders store in view tags everything that listener needs. A
 * switch click flips itemSwitch on the clicked node, spreads it down through descendants and up
 * through ancestors, and reports every changed node through OnItemWidgetClickListener, which also
 * receives audio-play and report-error clicks.
 */
package com.xh.abrustu.spelling.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.bean.SpellingBean;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.multiLevelTree.BaseTreeRecyclerAdapter;
import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单词测试目录适配器
 */
public class WordsBookCatalogAdapter extends BaseTreeRecyclerAdapter<String> {

    /**
     * View type for leaf nodes, rendered by WordViewHolder; ITEM_TYPE_CATALOG covers every other
     * node.
     */
    public static final int ITEM_TYPE_WORDS = 1000;
    public static final int ITEM_TYPE_CATALOG = 2000;
    /**
     * Direction of one propagation step: TYPE_DEFAULT for the clicked node itself (both up and
     * down), TYPE_UP while walking to ancestors, TYPE_DOWN while walking to descendants; the
     * direction keeps a walk from turning back on itself.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_UP = 1;
    private static final int TYPE_DOWN = 2;


    public OnItemWidgetClickListener onItemWidgetClickListener;
    /**
     * Nodes whose itemSwitch changed during the current switch click; it is replaced with a new
     * list at the start of each click and handed whole to onItemSwitchClick.
     */
    private ArrayList<Node> modifyNodeList;

    /**
     * 控制是否可以勾选
     */
    boolean isTeacherControl;

    /**
     * Student mode changes which statistics the rows show and hides word switches; setIsForStudent
     * can only turn it on, never off.
     */
    boolean isForStudent;

    public void setIsForStudent() {
        isForStudent = true;
    }

    /**
     * Rows are not supplied here; they arrive later through refresh.
     */
    public WordsBookCatalogAdapter(RecyclerView mTree, Context context) {
        super(mTree, context, null, 0);
        AppMethodBeat.i(778);
        AppMethodBeat.o(778);
    }

    /**
     * Indents the given views by the node's depth, which is the level multiplied by the dp_20
     * dimension. A level-2 node moves right by twice that size, and a level-0 node gets no margin.
     * Each view's layout params are cast to LinearLayout.LayoutParams, so every view must sit in a
     * LinearLayout. The params are set again so the new margin takes effect.
     */
    public static void leftShift(final Node node, ImageView... views) {
        AppMethodBeat.i(779);
        int leftShift = node.getLevel() *
                XHApplication.getXHApplication().getResources().getDimensionPixelSize(R.dimen.dp_20);
        for (ImageView im : views) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) im.getLayoutParams();
            lp.leftMargin = leftShift;
            im.setLayoutParams(lp);
        }
        AppMethodBeat.o(779);
    }

    /**
     * Teacher control swaps the switch icon for a checkbox icon on both row kinds, and it keeps
     * the word count visible in student mode.
     */
    public void setTeacherControl(boolean teacherControl) {
        isTeacherControl = teacherControl;
    }

    /**
     * 用来传递回调监听事件到外部界面
     */
    public void setOnItemWidgetClickListener(OnItemWidgetClickListener
                                                     onWidgetItemsToActivityListener) {
        this.onItemWidgetClickListener = onWidgetItemsToActivityListener;
    }

    /**
     * Rebuilds the tree from the given beans; a null or empty list yields an empty tree. A bean
     * whose catalog bean reports a count of 0 is dropped, while a bean with no catalog bean is
     * kept. Each node keeps its bean as the tag, and the holders and the click listener later cast
     * that tag back.
     */
    public void refresh(List<WordsBookCatalogBean> wordsBookCatalogBeans) {
        AppMethodBeat.i(780);
        List<Node<String>> datas = new ArrayList<>();
        if (!Utils.isListEmpty(wordsBookCatalogBeans)) {
            for (int i = 0; i < wordsBookCatalogBeans.size(); i++) {
                WordsBookCatalogBean bean = wordsBookCatalogBeans.get(i);


                if (bean.getCatalogBean() != null && bean.getCatalogBean().getCount() == 0) {
                    continue;
                }

                Node<String> node = new Node<>(bean.getId(), bean.getParentId(), bean.getName());
                node.setTag(bean);
                datas.add(node);
            }
        }

        addDataAll(datas, defaultExpandLevel);
        AppMethodBeat.o(780);
    }


    /**
     * Leaf nodes render as word rows and every other node as a catalog row, so tree shape picks
     * the layout, not any field of the bean.
     */
    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(781);
        if (getNode(position).isLeaf()) {
            AppMethodBeat.o(781);
            return ITEM_TYPE_WORDS;
        } else {
            AppMethodBeat.o(781);
            return ITEM_TYPE_CATALOG;
        }
    }

    /**
     * Only ITEM_TYPE_CATALOG gets the catalog layout; any other view type gets the word layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(782);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_TYPE_CATALOG) {
            View view = layoutInflater.inflate(R.layout.item_words_train_catalog, parent, false);
            CatalogViewHolder holder = new CatalogViewHolder(view);
            AppMethodBeat.o(782);
            return holder;
        } else {
            View view = layoutInflater.inflate(R.layout.item_word_catalog, parent, false);
            WordViewHolder holder = new WordViewHolder(view);
            AppMethodBeat.o(782);
            return holder;
        }
    }

    /**
     * Both holders receive the shared mItemChildrenClickListener and the adapter's current flags
     * on every bind, because a recycled holder may have been bound under other values. The word
     * row's own view is marked not clickable, leaving its inner widgets to take the clicks.
     */
    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(783);
        if (holder instanceof CatalogViewHolder) {
            ((CatalogViewHolder) holder).init(node, mItemChildrenClickListener, isTeacherControl, isForStudent);
        } else if (holder instanceof WordViewHolder) {
            holder.itemView.setClickable(false);
            ((WordViewHolder) holder).init(node, mItemChildrenClickListener, isTeacherControl, isForStudent);
        }
        AppMethodBeat.o(783);
    }


    /**
     * One listener serves all rows; it routes by view id and reads its inputs from tags the
     * holders set. iv_play carries the audio path, tv_meaning carries the meaning layout and bean,
     * iv_words_switch carries the switch state and node, and ll_words_report_error carries the tag
     * code.
     */
    protected View.OnClickListener mItemChildrenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppMethodBeat.i(747);
            // Rapid repeat clicks are dropped, but the click is still handed to the analytics
            // tracker before returning, just as on the normal path.
            if (Utils.isFastDoubleClickForStartActivity()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(747);
                return;
            }
            switch (view.getId()) {
                case R.id.iv_play:
                    // Set in bindData; null when the word has no audio files or no spelling data,
                    // and passed on as is.
                    String audioPath = (String) view.getTag();

                    if (onItemWidgetClickListener != null) {
                        onItemWidgetClickListener.onPlayIconClick(audioPath);
                    }
                    break;
                case R.id.tv_meaning:
                    Object meaningTag = view.getTag(R.id.tag_first);
                    Object beanTag = view.getTag(R.id.tag_second);
                    // The instanceof checks skip the toggle for a view that setupWidgets did not
                    // tag. The expanded flag lives on the bean, not on the holder, so setupWidgets
                    // can restore it when the row is rebound.
                    if (meaningTag instanceof LinearLayout && beanTag instanceof WordsBookCatalogBean) {
                        WordsBookCatalogBean catalogBean = (WordsBookCatalogBean) beanTag;
                        catalogBean.setWordMeaningSwitch(!catalogBean.isWordMeaningSwitch());
                        LinearLayout linearLayout = (LinearLayout) meaningTag;
                        linearLayout.setVisibility(catalogBean.isWordMeaningSwitch() ? View.VISIBLE : View.GONE);
                        TextView textView = (TextView) view;
                        // The arrow follows the new visibility, left-right when collapsed and
                        // up-down when expanded, the same mapping setupWidgets uses.
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getContext().getResources().getDrawable(linearLayout
                                .getVisibility() == View.GONE ? R.mipmap.ic_arrow_leftright : R.mipmap.ic_arrow_updown_1), null);
                    }
                    break;
                // Only the plain switch icon reaches here; neither holder attaches a listener to
                // the teacher checkbox icon.
                case R.id.iv_words_switch:
                    nodeOnClickIml(view);
                    break;
                case R.id.ll_words_report_error:
                    // Holds the catalog tag code, or an empty string when the bean has no catalog
                    // tag bean.
                    String wordContent = (String) view.getTag();
                    if (onItemWidgetClickListener != null) {
                        onItemWidgetClickListener.onReportErrorClick(wordContent);
                    }
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(747);
        }

        // Reads the state the icon showed when it was bound (tag_first) and its node (tag_second),
        // recomputes switch states into a fresh modifyNodeList and reports that list. Nothing here
        // asks the adapter to redraw rows. The two printouts log elapsed milliseconds after the
        // propagation and after the callback.
        private void nodeOnClickIml(View view) {
            AppMethodBeat.i(750);
            long startTime = System.currentTimeMillis();
            if (view instanceof ImageView) {
                // The tag is unboxed to int, so it must be present; both holders set tag_first
                // together with tag_second whenever they attach this listener.
                int btnState = (int) view.getTag(R.id.tag_first);
                Node node = (Node) view.getTag(R.id.tag_second);
                // A new list for each click, so a report never carries nodes from an earlier
                // click.
                modifyNodeList = new ArrayList<Node>();
                operateOnCatalogueClick(btnState, node);
                System.out.println("operateOnCatalogueClick——1 耗时：" + (System.currentTimeMillis() - startTime));

                if (onItemWidgetClickListener != null) {
                    onItemWidgetClickListener.onItemSwitchClick(modifyNodeList);
                }
                System.out.println("operateOnCatalogueClick——2 耗时：" + (System.currentTimeMillis() - startTime));
            }
            AppMethodBeat.o(750);
        }

        // State 0 means the node was off, so it is switched on (1) and the change spreads as an
        // opening. Any other state switches it off (0) and spreads as a closing. Because the
        // clicked node is added before propagation starts, it is the first entry in
        // modifyNodeList.
        private void operateOnCatalogueClick(int eventCatalogState, Node eventNode) {
            AppMethodBeat.i(753);
            if (eventCatalogState == 0) {
                if (eventNode.getTag() != null && eventNode.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) eventNode.getTag()).setItemSwitch(1);
                    modifyNodeList.add(eventNode);
                }
                operateWhenCatalogueOpen(1, eventNode, TYPE_DEFAULT);
            } else {
                if (eventNode.getTag() != null && eventNode.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) eventNode.getTag()).setItemSwitch(0);
                    modifyNodeList.add(eventNode);
                }
                operateWhenCatalogueClose(0, eventNode, TYPE_DEFAULT);
            }
            AppMethodBeat.o(753);
        }


        /**
         * 打开operate
         *
         * @param eventCatalogState 0--关闭 1--打开
         * @param eventNode         事件Node
         */
        private void operateWhenCatalogueOpen(int eventCatalogState, Node eventNode, int isUpOrDown) {
            // Dispatches an opening by node position and walk direction. A root spreads only
            // downward and a leaf only upward. An inner node spreads up when reached from below,
            // down when reached from above, and both ways when it is the clicked node. Upward
            // steps never visit siblings of the path and downward steps never climb, so each node
            // is changed at most once. Example: clicking an off leaf W under section S under root
            // R sets W to 1, then S and R on the way up, and R's TYPE_UP step stops there, so
            // modifyNodeList becomes W, S, R.
            AppMethodBeat.i(754);
            //描述符：
            //Node[上面可以有n个父节点、本节点下面可以有n个下属节点]
            //目标逻辑：
            //1、若本身是根节点，则打开所有下级节点【子节点1-n，需要排除本节点的上级节点即父节点 】
            //2、若本身是子节点，则找到所有平级节点（兄弟节点），若有>=1个平级节点打开，则父节点打开【子节点1-n打开，父节点打开】
            //3、若本身是父节点，则需要考虑本身和所有的下级节点（子、孙...节点）
            //a--若本身打开，下级父节点中，若有>=1个子节点打开，则需要将节点属性设置为打开【父-子节点 打开】
            //b--若下级子、孙...节点打开，则需要考虑本节点是否打开，若本节点关闭，则需要打开本节点，重复步骤3
            boolean isRoot = eventNode.isRoot();
            if (isRoot) {//根节点1-顶层目录
                if (isUpOrDown == TYPE_UP) {
                    //根节点例外 没有上级节点UP
                } else {
                    operateWhenCatalogueOpenForChild(eventCatalogState, eventNode);
                }
            } else {//不是顶层节点，可能为叶子节点，可能为父子节点
                boolean isLeaf = eventNode.isLeaf();
                if (isLeaf) {//子节点
                    if (isUpOrDown == TYPE_DOWN) {//排除下级父子节点
                        // 叶子节点无下级父子节点
                    } else {//包含上级父节点
                        operateWhenCatalogueOpenForParentChild(eventCatalogState, eventNode);
                    }
                } else {//父-子节点（父-子-...-孙节点），顶层（即根节点）除外
                    if (isUpOrDown == TYPE_UP) {//排除下级父-子节点（孙节点）
                        operateWhenCatalogueOpenForParentChild(eventCatalogState, eventNode);
                    } else if (isUpOrDown == TYPE_DOWN) {//排除上级父-子节点
                        operateWhenCatalogueOpenForChild(eventCatalogState, eventNode);
                    } else {//包括上级父-子节点，包含下级父-子节点（孙节点）
                        operateWhenCatalogueOpenForParentChild(eventCatalogState, eventNode);
                        operateWhenCatalogueOpenForChild(eventCatalogState, eventNode);
                    }
                }
            }
            AppMethodBeat.o(754);
        }

        /**
         * 当前节点，操作下级所有子节点【有子、孙、...、n级子节点】
         */
        private void operateWhenCatalogueOpenForChild(int currentState, Node eventNode) {
            // Sets every direct child to currentState and recurses with TYPE_DOWN, so the whole
            // subtree below eventNode ends up in that state and in modifyNodeList. A child whose
            // tag is not a bean is skipped along with its subtree. An empty child list ends the
            // walk.
            AppMethodBeat.i(756);
            List<Node> childrenNodes = eventNode.getChildren();

            for (Node node : childrenNodes) {
                if (node.getTag() != null && node.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) node.getTag()).setItemSwitch(currentState);
                    modifyNodeList.add(node);
                    //下级节点打开关闭状态，影响下下级打开关闭状态
                    operateWhenCatalogueOpen(currentState, node, TYPE_DOWN);
                }
            }
            AppMethodBeat.o(756);
        }

        /**
         * 当前节点，操作上级父节点
         */
        private void operateWhenCatalogueOpenForParentChild(int currentState, Node eventNode) {
            // Counts eventNode's siblings that are switched on, eventNode included. eventNode was
            // set to 1 just before this runs, so the count is at least 1 and the parent is
            // switched on, after which the walk continues upward; in effect, opening any node
            // opens its whole ancestor chain. Callers never pass a root here, so getParent has a
            // node to return.
            AppMethodBeat.i(758);
            int itemSwitchCount = 0;
            List<Node> parentChilds = eventNode.getParent().getChildren();
            for (Node childNode : parentChilds) {
                if (childNode.getTag() != null
                        && childNode.getTag() instanceof WordsBookCatalogBean) {
                    WordsBookCatalogBean childNodeTag = (WordsBookCatalogBean) childNode.getTag();
                    if (childNodeTag.getItemSwitch() == 1) {
                        ++itemSwitchCount;
                    }
                }
            }
            if (itemSwitchCount >= 1) {
                Node parentNode = eventNode.getParent();
                if (parentNode.getTag() != null && parentNode.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) parentNode.getTag()).setItemSwitch(currentState);
                    modifyNodeList.add(parentNode);

                    //上级节点打开关闭状态，影响上上级打开关闭状态
                    operateWhenCatalogueOpen(currentState, parentNode, TYPE_UP);
                }
            }
            AppMethodBeat.o(758);
        }


        /**
         * 关闭operate
         *
         * @param eventCatalogState 0--关闭 1--打开  不用修改
         * @param eventNode         事件Node
         */
        private void operateWhenCatalogueClose(int eventCatalogState, Node eventNode, int isUpOrDown) {
            // Same dispatch as the opening walk, except that the upward step closes a parent only
            // when all of its children are off. Example: root R has sections A (on) and B (off).
            // Switching A off first checks R, and since both children now read 0, R is switched
            // off; then A's whole subtree is switched off. modifyNodeList is therefore A, R, then
            // A's descendants. Had B been on, R would stay on.
            AppMethodBeat.i(760);
            //描述符：
            //Node[上面可以有n个父节点、本节点下面可以有n个下属节点]
            //目标逻辑：
            //1、若本身是根节点，则关闭所有下级节点[不考虑上级、没有上级]【子节点1-n，需要排除本节点的上级节点即父节点，其实根节点没有上级节点】
            //2、若本身是子节点，则找到所有平级节点（兄弟节点），若所有平级节点都关闭，则本身关闭，本身又影响父节点【父节点关闭】
            //3、若本身是父节点，则需要考虑本身和所有的下级节点（子、孙...节点）
            //a--若本身关闭，下级父节点中，若所有子节点都关闭，则需要将节点属性设置为关闭【父-子节点全关闭】
            //b--若下级子、孙...节点打开，则需要考虑本节点是否打开，若本节点关闭，则需要打开本节点，重复步骤3【若下级父-子节点有一个父节点打开，则父-子节点全关闭】
            boolean isRoot = eventNode.isRoot();
            if (isRoot) {//根节点1-顶层目录
                if (isUpOrDown == TYPE_UP) {
                    // 根节点例外 没有上级节点UP
                } else {
                    operateWhenCatalogueCloseForChild(eventCatalogState, eventNode);
                }
            } else {//不是顶层节点，可能为叶子节点，可能为父-子节点
                boolean isLeaf = eventNode.isLeaf();
                if (isLeaf) {//子节点
                    // Reached downward, a leaf has nothing below it; from either other direction
                    // only its parent needs checking.
                    if (isUpOrDown == TYPE_DOWN) {//无下级父-子节点
                        // 子节点无下级父-子节点
                    } else if (isUpOrDown == TYPE_UP) {//包含上级父节点
                        operateWhenCatalogueCloseForParentChild(eventCatalogState, eventNode);
                    } else {
                        operateWhenCatalogueCloseForParentChild(eventCatalogState, eventNode);
                    }
                } else {//父-子节点（父-子-...-孙节点），顶层（即根节点）除外
                    if (isUpOrDown == TYPE_UP) {//排除下级父-子节点（孙节点）
                        operateWhenCatalogueCloseForParentChild(eventCatalogState, eventNode);
                    } else if (isUpOrDown == TYPE_DOWN) {//排除上级父-子节点
                        operateWhenCatalogueCloseForChild(eventCatalogState, eventNode);
                    } else {//包括上级父-子节点，包含下级父-子节点（孙节点）
                        // The parent check runs before the subtree is closed, which does not
                        // change its outcome because it reads only siblings. As a result, the
                        // parent enters modifyNodeList ahead of the subtree.
                        operateWhenCatalogueCloseForParentChild(eventCatalogState, eventNode);
                        operateWhenCatalogueCloseForChild(eventCatalogState, eventNode);
                    }
                }
            }
            AppMethodBeat.o(760);
        }

        /**
         * 当前节点，操作下级所有子节点【有子、孙、...、n级子节点】
         */
        private void operateWhenCatalogueCloseForChild(int currentState, Node eventNode) {
            // Mirrors operateWhenCatalogueOpenForChild with state 0: everything under eventNode is
            // switched off, however its parts were set before.
            AppMethodBeat.i(762);
            List<Node> childrenNodes = eventNode.getChildren();
            for (Node node : childrenNodes) {
                if (node.getTag() != null && node.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) node.getTag()).setItemSwitch(currentState);
                    modifyNodeList.add(node);

                    //下级节点打开关闭状态，影响下下级打开关闭状态
                    operateWhenCatalogueClose(currentState, node, TYPE_DOWN);
                }
            }
            AppMethodBeat.o(762);
        }

        /**
         * 当前节点，操作上级父节点
         */
        private void operateWhenCatalogueCloseForParentChild(int currentState, Node eventNode) {
            // Counts eventNode's siblings that are off, eventNode included, and closes the parent
            // only when that count reaches the full child count. A sibling whose tag is not a bean
            // is never counted, so such a sibling keeps the parent on. Example: three children
            // with states 0, 0, 1 give a count of 2 out of 3, and the parent stays on.
            AppMethodBeat.i(763);
            int itemSwitchCount = 0;
            List<Node> parentChilds = eventNode.getParent().getChildren();
            for (Node childNode : parentChilds) {
                if (childNode.getTag() != null
                        && childNode.getTag() instanceof WordsBookCatalogBean) {
                    WordsBookCatalogBean childNodeTag = (WordsBookCatalogBean) childNode.getTag();
                    if (childNodeTag.getItemSwitch() == 0) {
                        ++itemSwitchCount;
                    }
                }
            }
            if (itemSwitchCount >= parentChilds.size()) {//全关闭操作
                Node parentNode = eventNode.getParent();
                if (parentNode.getTag() != null
                        && parentNode.getTag() instanceof WordsBookCatalogBean) {
                    ((WordsBookCatalogBean) parentNode.getTag()).setItemSwitch(currentState);
                    modifyNodeList.add(parentNode);

                    // Walking up with TYPE_UP lets a grandparent close in turn once all of its
                    // children are off; reaching a root stops the walk.
                    operateWhenCatalogueClose(currentState, parentNode, TYPE_UP);
                }
            }
            AppMethodBeat.o(763);
        }
    };


    /**
     * Row for a non-leaf node. It shows the catalog name indented by depth and statistics from the
     * bean's WordsCatalogListBean. It also shows a count or select-all label derived from its
     * children's switches, plus either a switch or a teacher checkbox.
     */
    public static class CatalogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wrong_often)
        protected TextView mTvWrongOften;
        @BindView(R.id.tv_words_train_proficiency_avg)
        protected TextView mTvWordsTrainProficiencyAvg;
        @BindView(R.id.tv_words_train_below_average)
        protected TextView mTvWordsTrainBelowAverage;
        @BindView(R.id.item_arrow)
        ImageView mItemArrow;
        @BindView(R.id.item_catalogue_name)
        TextView mItemCatalogueName;
        @BindView(R.id.iv_words_switch)
        ImageView mIvWordsSwitch;
        @BindView(R.id.iv_words_switch_for_teacher)
        ImageView mIvWordsSwitchForTeacher;
        @BindView(R.id.tv_words_num)
        TextView mTvWordsNum;

        /**
         * The adapter's shared click listener, attached to the switch icon only when teacher
         * control is off.
         */
        private View.OnClickListener onSwitchItemClickListener;

        boolean isTeacherControl;

        boolean isForStudent;

        public CatalogViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(766);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(766);
        }

        /**
         * The flags are stored before the text pass because showStudentView and the count label
         * read them. The style pass runs even when the text pass returns early for a node without
         * a bean.
         */
        public void init(Node node, View.OnClickListener listener, boolean isTeacherControl, boolean isForStudent) {
            AppMethodBeat.i(767);
            this.onSwitchItemClickListener = listener;
            this.isTeacherControl = isTeacherControl;
            this.isForStudent = isForStudent;


            initForTxtShow(node);
            initForStyle(node);
            AppMethodBeat.o(767);
        }

        protected void initForTxtShow(Node node) {
            AppMethodBeat.i(768);
            mItemCatalogueName.setText(node.getName());

            // Cast without a type check, so a non-null tag must be a WordsBookCatalogBean.
            WordsBookCatalogBean wordsBookCatalogBean = (WordsBookCatalogBean) node.getTag();

            // Without a bean the switch icon is hidden, and the statistics, the count label and
            // the switch setup are all skipped.
            if (wordsBookCatalogBean == null) {
                mIvWordsSwitch.setVisibility(View.GONE);
                AppMethodBeat.o(768);
                return;
            }

            WordsCatalogListBean wordsCatalogListBean = wordsBookCatalogBean.getWordsCatalogListBean();

            if (wordsCatalogListBean != null) {
                // Students see the question count in this column, others the high-error count.
                mTvWrongOften
                        .setText(String.valueOf(isForStudent ? wordsCatalogListBean.getQuestionCount() : wordsCatalogListBean.getHighErrorCount()));
                // A null level is shown as "--".
                mTvWordsTrainProficiencyAvg
                        .setText(wordsCatalogListBean.getLevel() == null ? "--" : String.valueOf(wordsCatalogListBean.getLevel()));

                String msg;
                if (isForStudent) {
                    // A word count of -1 means it has not been computed yet; the number of leaves
                    // under this node is then counted once and cached on the bean. Example: a
                    // level integral of 12 over 40 leaf words shows "12/40".
                    if (wordsBookCatalogBean.getWordsCount() == -1) {
                        wordsBookCatalogBean.setWordsCount(Utils.getLeafNodeCount(node));
                    }
                    msg = wordsCatalogListBean.getLevelIntegral() + "/" + wordsBookCatalogBean.getWordsCount();
                } else {
                    // Outside student mode this column shows getLtAvgCount as a plain number.
                    msg = String.valueOf(wordsCatalogListBean.getLtAvgCount());
                }

                mTvWordsTrainBelowAverage
                        .setText(msg);
            }

            initForTxtShowStudent(node, wordsBookCatalogBean);
            AppMethodBeat.o(768);
        }

        /**
         * Fills the count label and the switch from the node's children. Only the first child
         * decides the unit: if it is a leaf the count is in words, otherwise in sections, and an
         * empty child list also counts as sections.
         */
        private void initForTxtShowStudent(Node node, WordsBookCatalogBean wordsBookCatalogBean) {
            AppMethodBeat.i(769);
            List<Node> childNodes = node.getChildren();
            boolean isHaveLeafChildren = false;

            String countMsg;
            if (!Utils.isListEmpty(childNodes) && childNodes.get(0).isLeaf()) {
                isHaveLeafChildren = true;
                countMsg = "%d词";
            } else {
                countMsg = "%d小节";
            }

            mTvWordsNum.setVisibility(View.VISIBLE);
            TmpBean tmpBean = calculateTmpBean(node);
            // A switched-on node shows the select-all label only when every descendant is on.
            // Otherwise, and whenever the node itself is off, it shows how many direct children
            // are on. Example: a section that is on, holding 5 words of which 3 are on, shows 3
            // words; with all 5 on, it shows select-all.
            if (wordsBookCatalogBean.getItemSwitch() == 1) {
                if (tmpBean.isNotSelectAll()) {
                    mTvWordsNum.setText(String.format(Locale.getDefault(), countMsg, tmpBean.getTmpCount()));
                } else {
                    mTvWordsNum.setText("全选");
                }
            } else {
                mTvWordsNum.setText(String.format(Locale.getDefault(), countMsg, tmpBean.getTmpCount()));
            }

            // In student mode, a section that directly holds words hides its count unless teacher
            // control is on.
            if (isForStudent && isHaveLeafChildren) {
                if (isTeacherControl) {//老师自己看
                } else {//学生看
                    mTvWordsNum.setVisibility(View.GONE);
                }
            }

            showStudentView(wordsBookCatalogBean.getItemSwitch(), node);
            AppMethodBeat.o(769);
        }


        /**
         * Makes a single pass over the subtree to find how many direct children are on and whether
         * any node at any depth is off.
         */
        protected TmpBean calculateTmpBean(Node node) {
            AppMethodBeat.i(770);
            TmpBean tmpBean = new TmpBean();
            calculateTmpBeanImp(tmpBean, node, 1);
            AppMethodBeat.o(770);
            return tmpBean;
        }

        /**
         * childLevel 1 marks direct children, so only they add to tmpCount, while any off node
         * further down still raises the not-all-selected flag. Every child's tag is cast to a bean
         * unchecked, so each child must carry one. A leaf returns at once, which ends the
         * recursion.
         */
        private void calculateTmpBeanImp(TmpBean tmpBean, Node node, int childLevel) {
            AppMethodBeat.i(771);
            if (node.isLeaf()) {
                AppMethodBeat.o(771);
                return;
            }

            List<Node> childNodes = node.getChildren();
            for (Node childNode : childNodes) {
                WordsBookCatalogBean childTag = (WordsBookCatalogBean) childNode.getTag();
                if (childLevel == 1 && (childTag.getItemSwitch() == 1)) {
                    tmpBean.setTmpCount(tmpBean.getTmpCount() + 1);
                }
                if (childTag.getItemSwitch() != 1) {
                    tmpBean.setNotSelectAll(true);
                }
                calculateTmpBeanImp(tmpBean, childNode, childLevel + 1);
            }
            AppMethodBeat.o(771);
        }

        /**
         * With teacher control on, only the checkbox icon is shown and no listener is attached.
         * Otherwise the switch icon, its on/off text and the tags the click listener reads are
         * set. tv_words_switch is not a bound field, so it is looked up in the row each time, and
         * the layout must contain it.
         */
        protected void showStudentView(int itemSwitch, Node node) {
            AppMethodBeat.i(772);
            if (isTeacherControl) {
                mIvWordsSwitch.setVisibility(View.GONE);
                mIvWordsSwitchForTeacher.setVisibility(View.VISIBLE);
                if (itemSwitch == 1) {
                    mIvWordsSwitchForTeacher.setImageResource(R.mipmap.homepage_icon_selected_blue);
                } else {
                    mIvWordsSwitchForTeacher.setImageResource(R.mipmap.homepage_icon_unchecked_grey);
                }
            } else {
                mIvWordsSwitch.setVisibility(View.VISIBLE);
                mIvWordsSwitchForTeacher.setVisibility(View.GONE);

                if (itemSwitch == 1) {
                    mIvWordsSwitch.setImageResource(R.mipmap.homepage_switch_on);
                } else {
                    mIvWordsSwitch.setImageResource(R.mipmap.homepage_switch_off);
                }
                ((TextView) itemView.findViewById(R.id.tv_words_switch)).setText(itemSwitch == 1 ? "开" : "关");
                // tag_first holds the state as displayed, which operateOnCatalogueClick uses to
                // pick opening or closing. tag_second lets the listener reach the node without an
                // adapter position. Both are rewritten on every bind because recycled holders move
                // between nodes.
                mIvWordsSwitch.setTag(R.id.tag_first, itemSwitch);
                mIvWordsSwitch.setTag(R.id.tag_second, node);
                mIvWordsSwitch.setOnClickListener(onSwitchItemClickListener);
            }
            AppMethodBeat.o(772);
        }

        /**
         * Indents the arrow by depth, then styles the row by level. Root rows get the larger sp_24
         * text and show an arrow whenever they have children. Deeper rows get sp_20 text and show
         * an arrow only for a branch with children. The arrow image follows the expanded state,
         * and a hidden arrow is made INVISIBLE rather than GONE so it keeps its space. Text sizes
         * are given in pixels because getDimension already returns pixels.
         */
        private void initForStyle(Node node) {
            AppMethodBeat.i(773);
            XHLog.i("TAG", node.getLevel() + "");
            //左侧留出空间
            leftShift(node, mItemArrow);

            if (node.isRoot()) {//一级目录
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_24));
                mItemCatalogueName.setTextColor(
                        Utils.getColor(XHApplication.getXHApplication(), R.color.color_666666)
                );
                if (node.getChildren().size() != 0) {//有子节点 需要显示箭头
                    mItemArrow.setVisibility(View.VISIBLE);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey : R.mipmap.homepage_btn_triangle_grey_two);
            } else {
                if (node.isBranch() && node.getChildren().size() != 0) {
                    mItemArrow.setVisibility(View.VISIBLE);
                    mItemArrow.setImageResource(node.isExpand() ? R.mipmap.homepage_btn_triangle_grey_one_little : R.mipmap.homepage_btn_triangle_grey_two_big);
                } else {
                    mItemArrow.setVisibility(View.INVISIBLE);
                }
                mItemCatalogueName.setTextSize(TypedValue.COMPLEX_UNIT_PX, XHApplication.getXHApplication().getResources().getDimension(R.dimen.sp_20));
                mItemCatalogueName.setTextColor(
                        Utils.getColor(XHApplication.getXHApplication(), R.color.color_888888)
                );
            }
            AppMethodBeat.o(773);
        }
    }

    /**
     * Result holder for calculateTmpBean: tmpCount counts direct children that are on, and
     * isNotSelectAll turns true once any descendant is off. The setters return this so calls can
     * be chained.
     */
    public static class TmpBean {
        private int tmpCount;

        private boolean isNotSelectAll;

        public int getTmpCount() {
            return tmpCount;
        }

        public TmpBean setTmpCount(int tmpCount) {
            this.tmpCount = tmpCount;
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


    /**
     * Row for a leaf node. It shows the word and its statistics from TagListBean, spelling data
     * parsed from the catalog tag and an expandable meaning section. It also holds a report-error
     * link and, depending on mode, a switch or teacher checkbox.
     */
    public static class WordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_play)
        protected ImageView ivPlay;
        @BindView(R.id.tv_word)
        protected TextView tvWord;
        @BindView(R.id.tv_meaning)
        protected TextView tvMeaning;
        @BindView(R.id.layout_meaning)
        LinearLayout layoutMeaning;
        @BindView(R.id.item_arrow)
        ImageView itemArrow;
        @BindView(R.id.iv_space)
        ImageView ivSpace;
        @BindView(R.id.tv_wrong_often)
        protected TextView mTvWrongOften;
        @BindView(R.id.tv_words_train_proficiency_avg)
        protected TextView tvProficiencyAvg;
        @BindView(R.id.tv_words_train_below_average)
        protected TextView tvBelowAverage;

        @BindView(R.id.tv_phonetic_symbol)
        protected TextView tvPhoneticSymbol;

        @BindView(R.id.iv_often_wrong)
        protected ImageView ivOftenWrong;
        @BindView(R.id.iv_words_switch)
        ImageView ivWordsSwitch;
        @BindView(R.id.iv_words_switch_for_teacher)
        ImageView ivWordsSwitchForTeacher;

        @BindView(R.id.txt_topic_report_error)
        TextView txtTopicReportError;
        @BindView(R.id.ll_words_report_error)
        LinearLayout llWordsReportError;
        @BindView(R.id.tv_words_meaning)
        protected TextView tvWordsMeaning;

        View.OnClickListener onWordItemsClickListener;


        boolean isTeacherControl;

        protected boolean isForStudent;

        public WordViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(784);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(784);
        }

        /**
         * bindData runs only when the tag is a bean, but setupWidgets always runs and casts the
         * tag unchecked, so every word node must carry a WordsBookCatalogBean.
         */
        public void init(Node node, View.OnClickListener listener, boolean isTeacherControl,
                         boolean isForStudent) {
            AppMethodBeat.i(785);
            this.onWordItemsClickListener = listener;
            this.isTeacherControl = isTeacherControl;
            this.isForStudent = isForStudent;


            if (node.getTag() instanceof WordsBookCatalogBean) {
                bindData(((WordsBookCatalogBean) node.getTag()));
            }
            setupWidgets(node, listener);
            AppMethodBeat.o(785);
        }

        protected void bindData(WordsBookCatalogBean wordsBookCatalogBean) {
            AppMethodBeat.i(786);
            if (wordsBookCatalogBean == null) {
                AppMethodBeat.o(786);
                return;
            }

            tvWord.setText(wordsBookCatalogBean.getName());

            // Students see TagListBean's count in the wrong-often column; otherwise that column is
            // left alone and the often-wrong icon shows only when isHighError.
            TagListBean tagListBean = wordsBookCatalogBean.getTagListBean();
            if (tagListBean != null) {
                if (isForStudent) {
                    mTvWrongOften.setText(String.valueOf(tagListBean.getCount()));
                } else {
                    ivOftenWrong.setVisibility(tagListBean.isHighError() ? View.VISIBLE : View.GONE);
                }
                // A null skill value is shown as "--"; the below-average count is filled in only
                // outside student mode.
                tvProficiencyAvg
                        .setText(tagListBean.getSkilledValue() == null ? "--" : String.valueOf(tagListBean.getSkilledValue()));
                if (!isForStudent) {
                    tvBelowAverage.setText(String.valueOf(tagListBean.getLtAvgCount()));
                }
            }

            // Spelling data is parsed from the catalog tag description. Without a catalog tag bean
            // or a parsable description, the audio, phonetic and meaning views are cleared.
            SpellingBean spellingBean = wordsBookCatalogBean.getCatalogTagBean() == null ? null : SpellWordTopicUtil
                    .getSpellingBeanFromStr(wordsBookCatalogBean.getCatalogTagBean().getTagDescription());

            if (spellingBean != null) {
                // The play icon's tag is the path the click listener forwards to onPlayIconClick.
                // It is reset to null when there are no audio files, so a recycled row cannot keep
                // a previous word's audio.
                if (!Utils.isListEmpty(spellingBean.getAudioFileList())) {
                    ivPlay.setTag(SpellWordTopicUtil.getAudioFileByPriorityAmerican(spellingBean));
                } else {
                    ivPlay.setTag(null);
                }
                if (Utils.isListEmpty(spellingBean.getPhoneticList())) {
                    tvPhoneticSymbol.setText("");
                } else {
                    String phonetic = SpellWordTopicUtil.getPhonetic(spellingBean);
                    // A phonetic that SpellWordTopicUtil reports as hidden is shown blank.
                    if (SpellWordTopicUtil.isHiddenPhonetic(phonetic)) {
                        phonetic = "";
                    }
                    tvPhoneticSymbol.setText(phonetic);
                }

                tvWordsMeaning.setText(spellingBean.getCnDefinition());
            } else {
                ivPlay.setTag(null);
                tvPhoneticSymbol.setText("");
                tvWordsMeaning.setText("");
            }
            AppMethodBeat.o(786);
        }

        /**
         * Connects the row's clickable widgets to the shared listener and stores the tags that
         * listener reads. It then applies the switch mode and restores the saved meaning
         * expansion.
         */
        private void setupWidgets(Node node, View.OnClickListener listener) {
            AppMethodBeat.i(787);
            leftShift(node, itemArrow, ivSpace);
            ivPlay.setOnClickListener(listener);
            // The tags give the listener the meaning layout to toggle (tag_first) and the bean
            // that stores the toggle state (tag_second).
            tvMeaning.setTag(R.id.tag_first, layoutMeaning);
            tvMeaning.setTag(R.id.tag_second, node.getTag());
            tvMeaning.setOnClickListener(listener);

            WordsBookCatalogBean wordsBookCatalogBean = (WordsBookCatalogBean) node.getTag();
            String wordText = "";
            // Without a catalog tag bean, the report-error tag stays an empty string.
            if (wordsBookCatalogBean.getCatalogTagBean() != null) {
                wordText = wordsBookCatalogBean.getCatalogTagBean().getTagCode();
            }
            llWordsReportError.setTag(wordText);
            llWordsReportError.setOnClickListener(listener);

            // There are three modes: teacher control shows only the checkbox, student mode hides
            // both controls, and otherwise the switch icon is shown with the tags and listener the
            // switch handler needs.
            if (isTeacherControl) {
                ivWordsSwitch.setVisibility(View.GONE);
                ivWordsSwitchForTeacher.setVisibility(View.VISIBLE);
                if (wordsBookCatalogBean.getItemSwitch() == 1) {
                    ivWordsSwitchForTeacher.setImageResource(R.mipmap.homepage_icon_selected_blue);
                } else {
                    ivWordsSwitchForTeacher.setImageResource(R.mipmap.homepage_icon_unchecked_grey);
                }
            } else if (isForStudent) {
                ivWordsSwitch.setVisibility(View.GONE);
                ivWordsSwitchForTeacher.setVisibility(View.GONE);
            } else {
                ivWordsSwitch.setVisibility(View.VISIBLE);
                ivWordsSwitchForTeacher.setVisibility(View.GONE);

                if (wordsBookCatalogBean.getItemSwitch() == 1) {
                    ivWordsSwitch.setImageResource(R.mipmap.homepage_switch_on);
                } else {
                    ivWordsSwitch.setImageResource(R.mipmap.homepage_switch_off);
                }
                ivWordsSwitch.setTag(R.id.tag_first, wordsBookCatalogBean.getItemSwitch());
                ivWordsSwitch.setTag(R.id.tag_second, node);
                ivWordsSwitch.setOnClickListener(listener);
            }

            // The meaning section and its arrow are restored from the same bean flag that the
            // tv_meaning click toggles, so the expansion persists when the row is rebound.
            Drawable drawable = tvMeaning.getContext().getResources().getDrawable(wordsBookCatalogBean
                    .isWordMeaningSwitch() ? R.mipmap.ic_arrow_updown_1 : R.mipmap.ic_arrow_leftright);
            tvMeaning.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            layoutMeaning.setVisibility(wordsBookCatalogBean.isWordMeaningSwitch() ? View.VISIBLE : View.GONE);
            AppMethodBeat.o(787);
        }
    }

    /**
     * Callbacks to the hosting screen. onItemSwitchClick receives every node whose itemSwitch
     * changed in one click, starting with the clicked node, and the beans are already updated when
     * it is called.
     */
    public interface OnItemWidgetClickListener {

        void onPlayIconClick(String fileUrl);

        void onItemSwitchClick(List<Node> modifyNodeList);

        /**
         * Receives the catalog tag code, or an empty string when the word has none.
         */
        void onReportErrorClick(String wordContent);

    }

}
