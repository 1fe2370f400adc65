/*
 * Shows a list of student rankings with a header holding the user's own last-week ranking, acting
 * as the passive view that RankingPresenter fills through the IRankingView setters. The selected
 * book id lives as the tag of tvCurrentFilter, and the chosen range and type names live as two
 * keyed tags on tvRankingRangeTitle. Every list refresh and the book dialog's selected item read
 * that state. Filter choices made in the dialog are only pending in the presenter until confirm
 * commits them, retitles the header and reloads the list. Event-bus messages cover outside refresh
 * requests, praise clicks from list rows and picks from the book dialog.
 */
package com.xh.abrustu.ranking.ui.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.ranking.adapter.RankingChooseBookListDialogAdapter;
import com.xh.abrustu.ranking.adapter.RankingScienceListAdapter;
import com.xh.abrustu.ranking.bean.RankingListResBean;
import com.xh.abrustu.ranking.presenter.impl.RankingPresenter;
import com.xh.abrustu.ranking.ui.IRankingView;
import com.xh.common.base.BaseFragment;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.AnimUtil;
import com.xh.common.util.DataPointsBuriedUtils;
import com.xh.common.util.EventMsg;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.BaseRecycleView;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.CircleImageView;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends BaseFragment<IRankingView, RankingPresenter> implements IRankingView, View.OnClickListener, CheckBoxLayout.ChildAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ranking_recycle)
    BaseRecycleView rankingRecycle;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.layout_last_week)
    RelativeLayout layoutLastWeek;
    @BindView(R.id.self_rank_info_view)
    LinearLayout selfRankInfoView;
    @BindView(R.id.tv_self_rank_info_empty)
    TextView tvSelfRankInfoEmpty;

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.my_head_portrait)
    CircleImageView myHeadPortrait;
    @BindView(R.id.tv_my_week_points)
    TextView tvMyWeekPoints;
    @BindView(R.id.tv_my_class_name)
    TextView tvMyClassName;
    @BindView(R.id.tv_my_vocabulary)
    TextView tvMyVocabulary;
    @BindView(R.id.tv_my_favorite_count)
    TextView tvMyFavoriteCount;

    @BindView(R.id.tv_my_home_work_count)
    TextView tvMyHomeWorkCount;
    @BindView(R.id.tv_my_order_change)
    DrawableStateTextView tvMyOrderChange;
    @BindView(R.id.tv_my_study_info)
    TextView tvMyStudyInfo;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_my_ranking_order)
    TextView tvMyRankingOrder;
    @BindView(R.id._tv_ranking_range)
    TextView tvRankingRange;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.head_portrait_first)
    CircleImageView headPortraitFirst;
    @BindView(R.id.tv_head_class_name)
    TextView tvHeadClassName;
    @BindView(R.id.tv_head_vocabulary)
    TextView tvHeadVocabulary;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_current_filter)
    TextView tvCurrentFilter;

    @BindView(R.id.image_filter_expand)
    TextView imageFilterExpand;

    @BindView(R.id.tv_class_week_ranking)
    TextView tvRankingRangeTitle;

    @BindView(R.id.last_week_order)
    TextView lastWeekOrder;
    @BindView(R.id.rightPercent)
    TextView rightPercent;

    /**
     * Created with the fragment, so it is never null. Its hashCode is the identity that praise
     * events must carry in their flag to be handled here.
     */
    RankingScienceListAdapter adapter = new RankingScienceListAdapter();
    /**
     * Holds the most recent book dialog so that a book pick arriving by event can dismiss it.
     */
    AlertDialog bookListDialog;
    /**
     * Inflated lazily on the first empty-state call and then reused, so the same view is added to
     * and removed from the list header.
     */
    View noRankingBooksLayout;

    @Override
    public RankingPresenter initPresenter() {
        return new RankingPresenter();
    }

    @Override
    protected void initView() {
        rankingRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        int dividerColor = ContextCompat.getColor(getContext(), R.color.list_view_divider);
        rankingRecycle.addItemDecoration(new RecycleViewLineDecoration(dividerColor));
        rankingRecycle.setAdapter(adapter);
        // The adapter holds no data yet at this point, so this only draws the empty list.
        rankingRecycle.getAdapter().notifyDataSetChanged();
        rankingRecycle.setSwipeRefreshLayout(swipeRefreshLayout);
        // The presenter reads the fragment arguments here, before any refresh can be started by
        // the listener set below.
        presenter.handleExtras(getArguments());
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
    }

    /**
     * Uses the presenter's no-argument refresh, unlike refreshRankingList, which passes the book
     * id stored on tvCurrentFilter. The null check covers a call that arrives before a presenter
     * exists.
     */
    @Override
    public void exeNet() {
        super.exeNet();
        if (presenter != null) {
            presenter.refreshRankingList();
        }
    }

    /**
     * A swipe gesture reloads through the same no-argument presenter path as exeNet.
     */
    @Override
    public void onRefresh() {
        presenter.refreshRankingList();
    }

    /**
     * The toolbar, tv_cancel and tv_confirm cases come from dialog views that register this
     * listener by hand. Each of those views carries its Dialog as its tag, which the cases cast
     * and dismiss. The tv_cancel and tv_confirm ids belong to another module's R class.
     */
    @OnClick({R.id.tv_current_filter, R.id.tv_class_week_ranking, R.id.image_filter_expand, R.id.tv_froward_detail_rules, R.id.tv_my_study_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_study_info:
                // Records a tracking point before the study-info screen is opened.
                DataPointsBuriedUtils.INSTANCE.setNormalBury(1000, "我的学情-排行榜");
                presenter.startMyStudyInfo(getActivity());
                break;
            case R.id.toolbar://布局头部的toolbar随便点，用于隐藏对话框
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.image_filter_expand:
            case R.id.tv_current_filter:
                // The arrow turns 180 degrees first, and the dialog is built only in the
                // animation's end callback, from the presenter's current book list. The dialog's
                // dismiss handler turns the arrow back to 0.
                AnimUtil.rotateAnim(imageFilterExpand, 180, anim -> {
                    List<BookBean> list = presenter.getBookList();
                    initBookListChooseDialog(list);
                });
                break;
            case R.id.tv_froward_detail_rules:
                presenter.startPointRulesDetail(getActivity());
                break;
            case com.xh.abrutchrank.R.id.tv_cancel:
                ((Dialog) v.getTag()).dismiss();
                break;
            case R.id.tv_class_week_ranking:
                initFilterDialog();
                break;
            // Order matters: each presenter commit is followed by storing its pending name as a
            // tag. updateRankingConditionTitle then reads both tags, so calling it earlier would
            // show stale names. The reload comes last, so it runs with the committed range and
            // type.
            case com.xh.abrutchrank.R.id.tv_confirm:
                ((Dialog) v.getTag()).dismiss();
                presenter.setRangePosition();
                tvRankingRangeTitle.setTag(R.id.id_ranking_range, presenter.getTmpRankRangName());
                presenter.setTypePosition();
                tvRankingRangeTitle.setTag(R.id.id_ranking_type, presenter.getTmpRankTypeName());
                updateRankingConditionTitle();
                refreshRankingList();
                break;
            default:
                break;
        }
    }

    /**
     * The local tvCurrentFilter shadows the field. The this.tvCurrentFilter references read the
     * header's current text and its book-id tag, and the tag tells the dialog adapter which row to
     * mark as selected.
     */
    private void initBookListChooseDialog(List<BookBean> list) {
        View view = ViewUtils.inflate(getContext(), R.layout.dialog_ranking_book_choose);
        TextView tvCurrentFilter = view.findViewById(R.id.tv_dialog_current_filter);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_ranking_condition_title);
        BaseRecycleView recyclerView = view.findViewById(R.id.recycle_view_book_list);
        recyclerView.addItemDecoration(new RecycleViewLineDecoration(0));
        RankingChooseBookListDialogAdapter adapter = new RankingChooseBookListDialogAdapter();
        adapter.setList(list);
        adapter.setSelectBookId((String) this.tvCurrentFilter.getTag());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // When the dialog is dismissed, the arrow's rotation is reset 200 ms later rather than at
        // once.
        bookListDialog = AlertDialogUtil.showFullTopDialog(view, dialog -> {
            imageFilterExpand.postDelayed(() -> imageFilterExpand.setRotation(0), 200);
        });
        View toolbar = view.findViewById(R.id.toolbar);
        toolbar.setOnClickListener(this);
        // Tagging the toolbar with its dialog lets onClick dismiss it through the toolbar case.
        toolbar.setTag(bookListDialog);
        tvCurrentFilter.setText(this.tvCurrentFilter.getText());
        tvTitle.setText(this.tvRankingRangeTitle.getText());
        // Tints the dialog window's status bar with the given colour.
        ViewUtils.setTranslucentStatus(bookListDialog.getWindow(), Color.parseColor("#6CA1FF"), getActivity());
    }

    /**
     * Each CheckBoxLayout gets as many items as the presenter has names for it. It calls back
     * onBindChild to label and preselect each one. Confirm and cancel both carry the dialog as
     * their tag, which the onClick cases need.
     */
    private void initFilterDialog() {
        View view = ViewUtils.inflate(getContext(), R.layout.dialog_ranking_filter);
        AlertDialog alertDialog = AlertDialogUtil.showFillDialog(view);
        CheckBoxLayout rangeLayout = view.findViewById(R.id.checkbox_term_layout);
        rangeLayout.setChildAdapterListener(this);
        rangeLayout.setCheckItemCount(presenter.getRankingRangeNameArray().length);

        CheckBoxLayout typeLayout = view.findViewById(R.id.checkbox_subject_layout);
        typeLayout.setChildAdapterListener(this);
        typeLayout.setCheckItemCount(presenter.getRankingTypeNameArray().length);
        View confirm = view.findViewById(com.xh.abrutchrank.R.id.tv_confirm);
        View cancel = view.findViewById(com.xh.abrutchrank.R.id.tv_cancel);
        confirm.setOnClickListener(this);
        confirm.setTag(alertDialog);

        cancel.setOnClickListener(this);
        cancel.setTag(alertDialog);
    }

    /**
     * Joins the two tags with no separator, so a range tag "A" and a type tag "B" show as "AB". A
     * tag that was never set is concatenated as the text "null".
     */
    private void updateRankingConditionTitle() {
        String rangeTitle = (String) tvRankingRangeTitle.getTag(R.id.id_ranking_range);
        String typeTitle = (String) tvRankingRangeTitle.getTag(R.id.id_ranking_type);
        tvRankingRangeTitle.setText(rangeTitle + typeTitle);
    }

    /**
     * Labels each child from the name array that matches its parent and marks it selected when its
     * index equals the committed position. For a selected child it calls the selection callback,
     * which seeds the presenter's pending value, so confirming without a change keeps the current
     * choice. For example, with type position 1, child 1 is selected and the presenter receives
     * setRankType(1, name). An unknown parent leaves content null and checkPosition 0.
     */
    @Override
    public void onBindChild(CheckBoxLayout parent, TextView child, int position) {
        String content = null;
        int checkPosition = 0;
        DrawableStateTextView textView = (DrawableStateTextView) child;
        switch (parent.getId()) {
            case R.id.checkbox_subject_layout:
                content = presenter.getRankingTypeNameArray()[position];
                checkPosition = presenter.getTypePosition();
                break;
            case R.id.checkbox_term_layout:
                content = presenter.getRankingRangeNameArray()[position];
                checkPosition = presenter.getRangePosition();
                break;
        }
        child.setText(content);
        boolean select = position == checkPosition;
        textView.setOnSelect(select);
        if (select) {
            parent.getChildAdapterListener().onCheckLayoutChildSelected(parent, child, position);
        }
    }

    /**
     * Records only a pending choice together with its displayed text. Nothing is applied until the
     * confirm case in onClick commits it.
     */
    @Override
    public void onCheckLayoutChildSelected(CheckBoxLayout parent, TextView child, int position) {
        switch (parent.getId()) {
            case R.id.checkbox_subject_layout:
                presenter.setRankType(position, child.getText().toString());
                break;
            case R.id.checkbox_term_layout:
                presenter.setRankRange(position, child.getText().toString());
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_ranking;
    }

    /**
     * Runs on the main thread. A praise event is handled only when its flag equals this adapter's
     * hashCode, so praise events that carry any other flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventMsg msg) {
        String msgAction = msg.getAction();
        switch (msgAction) {
            case "EVENT_REFRESH_RANK":
                presenter.refreshOnBookListChange();
                break;
            case "eventPraise":
                if (adapter.hashCode() != msg.getFlag()) {
                    break;
                }
                RankingListResBean.StudentRankDtosBean dtosBean = (RankingListResBean.StudentRankDtosBean) msg.getObject();
                presenter.praise(dtosBean, msg.getTag());
                break;
            case "rankingBookChooseItemClick":
                // After the presenter records the picked book, refreshRankingList reads the book
                // id from tvCurrentFilter's tag, so the list reloads for whatever book id that tag
                // now holds.
                presenter.setTitleBook((BookBean) msg.getObject());
                if (bookListDialog != null) {
                    bookListDialog.dismiss();
                }
                refreshRankingList();
                break;
            default:
                break;
        }
    }

    /**
     * Each time the fragment becomes visible again, the presenter re-checks the book list. Hiding
     * the fragment does nothing extra.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && presenter != null) {
            presenter.refreshOnBookListChange();
        }
    }

    private void initSpannableString(TextView tvButton) {
        tvButton.setText(SpannableStringBuilderUtil.create(StringUtils.loadStringRes(R.string.book_store), StringUtils.loadStringRes(R.string.forward_book_store), ContextCompat.getColor(getContext(), R.color.color_6ca1ff)));
    }

    /**
     * Replaces the whole list with the response's student entries and redraws every row.
     */
    @Override
    public void onRefreshRankingListBack(RankingListResBean rankingListResBean) {
        adapter.setBeanList(rankingListResBean.getStudentRankDtos());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshRankingListFailed(String msg) {
        showToast(msg);
    }

    /**
     * The book id comes from the tag set by setTitleBookTag. It is null until that setter has run.
     */
    @Override
    public void refreshRankingList() {
        String bookId = (String) tvCurrentFilter.getTag();
        presenter.refreshRankingList(bookId);
    }

    @Override
    public void showProcessBar() {
        showProgressDialog("");
    }

    @Override
    public void hideProcessBar() {
        hideProgressDialog();
    }

    /**
     * Clears any rows already shown, then hides the swipe area and the filter arrow. The
     * empty-state view is inflated with the fragment root only to supply layout params, without
     * attaching to it, and is then placed as the list's head view. The title stops responding to
     * clicks and shows the plain ranking label. showContentView undoes these steps.
     */
    @Override
    public void noDownloadBooks() {
        if (adapter != null && !Utils.isListEmpty(adapter.getBeanList())) {
            adapter.getBeanList().clear();
            adapter.notifyDataSetChanged();
        }
        swipeRefreshLayout.setVisibility(View.GONE);
        imageFilterExpand.setVisibility(View.GONE);
        if (noRankingBooksLayout == null) {
            noRankingBooksLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_ranking_no_books, (ViewGroup) getView(), false);
        }
        // The click listener is set again on each call, so the reused view always opens the book
        // store through the current presenter.
        noRankingBooksLayout.setOnClickListener(v -> {
            presenter.forwardBookStore(getActivity());
        });
        rankingRecycle.addHeadView(noRankingBooksLayout);
        tvCurrentFilter.setClickable(false);
        tvCurrentFilter.setText(R.string.ranking);
    }

    @Override
    public void showContentView() {
        if (noRankingBooksLayout != null) {
            rankingRecycle.removeHeadView(noRankingBooksLayout);
        }
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        tvCurrentFilter.setClickable(true);
        imageFilterExpand.setVisibility(View.VISIBLE);
    }

    /**
     * The visible argument takes effect only when the type position is not 1.
     */
    @Override
    public void setLastWeekInfoVisible(boolean visible) {
        int type = presenter.getTypePosition();
        if (type == 1) {//在上周排行榜状态下，隐藏该控件
            layoutLastWeek.setVisibility(View.GONE);
        } else {
            layoutLastWeek.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The clickable state is applied 100 ms later, so both views are null-checked again inside the
     * delayed task. Disabling removes the arrow view's compound drawables at once, and enabling
     * does not put them back.
     */
    @Override
    public void setTitleClickEnable(boolean enable) {
        if (tvCurrentFilter != null) {
            tvCurrentFilter.postDelayed(() -> {
                if (imageFilterExpand != null) {
                    imageFilterExpand.setClickable(enable);
                }
                if (tvCurrentFilter != null) {
                    tvCurrentFilter.setClickable(enable);
                }
            }, 100);
            if (!enable && imageFilterExpand != null) {
                imageFilterExpand.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void setTitleName(String title) {
        if (tvCurrentFilter != null) {
            tvCurrentFilter.setText(title);
        }
    }

    /**
     * This tag is the single source of the book id for both list refreshes and the book dialog's
     * selected row.
     */
    @Override
    public void setTitleBookTag(String bookId) {
        if (tvCurrentFilter != null) {
            tvCurrentFilter.setTag(bookId);
        }
    }

    @Override
    public void setSubTileName(String title) {
        imageFilterExpand.setText(title);
    }

    @Override
    public void setLastWeekOrderInfo(String info) {
        tvOrderInfo.setText(info);
    }

    @Override
    public void setLastWeekNumOneName(String name) {
        tvFirstName.setText(name);
    }

    @Override
    public void setLastWeekRangeType(String type) {
        tvRankingRange.setText(type);
    }

    @Override
    public void setLastWeekSelfOrder(String s) {
        tvMyRankingOrder.setText(s);
    }

    @Override
    public void setLastWeekOrderSelfName(String s) {
        tvStudentName.setText(s);
    }

    @Override
    public void setLastWeekOrderSelfFloat(String s) {
        tvMyOrderChange.setText(s);
    }

    @Override
    public void setLastWeekOrderSelfHomeWorkCount(String s) {
        tvMyHomeWorkCount.setText(s);
    }

    @Override
    public void setLastWeekSelfScore(String s) {
        tvMyWeekPoints.setText(s);
    }

    /**
     * Null or empty input shows "-". Any other value gets a percent sign, so "85" shows as "85%".
     */
    @Override
    public void rightPercent(String s) {
        if (TextUtils.isEmpty(s)) {
            rightPercent.setText("-");
        } else {
            rightPercent.setText(s + "%");
        }
    }

    @Override
    public void setLastWeekSelfPraise(String s) {
        tvMyFavoriteCount.setText(s);
    }

    /**
     * Visibility and text change only while the view is bound. When hidden, the name is ignored.
     */
    @Override
    public void setSelfClassName(boolean visible, String name) {
        if (tvMyClassName != null) {
            if (visible) {
                tvMyClassName.setVisibility(View.VISIBLE);
                tvMyClassName.setText(name);
            } else {
                tvMyClassName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the adapter's live list, not a copy. Changes made through it show only after
     * notifyItemChange or notifyData.
     */
    @Override
    public List getAdapterList() {
        return adapter.getBeanList();
    }

    @Override
    public void notifyItemChange(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showMsg(String str) {
        showToast(str);
    }

    @Override
    public void showSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setSwipeRefreshEnable(boolean refreshEnable) {
        swipeRefreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void setTitleRangeTextVisible(boolean visible) {
        tvRankingRangeTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isOnRefresh() {
        // Lets the presenter tell a swipe-started refresh from other loads.
        return swipeRefreshLayout.isRefreshing();
    }

    @Override
    public void hideHeadLayoutContent() {
        // Returns early when the view is not bound.
        if (layoutContent == null) {
            return;
        }
        layoutContent.setVisibility(View.GONE);
    }

    @Override
    public void showHeadLayoutContent() {
        layoutContent.setVisibility(View.VISIBLE);
        // After every layout pass of the header content, the swipe layout's height is set to match
        // it. For example, content 600 px tall makes the swipe layout 600 px tall.
        layoutContent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ViewGroup.LayoutParams layoutParams = swipeRefreshLayout.getLayoutParams();
            layoutParams.height = layoutContent.getHeight();
            swipeRefreshLayout.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void setBackClickVisible(boolean visible) {
        imageBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The study-info entry shows only when the back button is hidden and the knowledge-graph
        // module is open. Either a visible back button or a closed module hides it.
        boolean openKnowledgeGraph = ModuleConfigManager.getInstance().isKnowledgeGraphOpen();
        if (visible || (!openKnowledgeGraph)) {
            tvMyStudyInfo.setVisibility(View.GONE);
        } else {
            tvMyStudyInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSelfRankInfoView() {
        selfRankInfoView.setVisibility(View.GONE);
        // Type position 0 shows the this-week placeholder and 1 the last-week one. Any other
        // position leaves the earlier text in place.
        if (presenter.getTypePosition() == 0) {
            tvSelfRankInfoEmpty.setText("(你本周还未做题，暂无你的本周排名信息)");
        } else if (presenter.getTypePosition() == 1) {
            tvSelfRankInfoEmpty.setText("(你上周还未做题，暂无你的上周排名信息)");
        }
    }

    @Override
    public void showSelfRankInfoView() {
        selfRankInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFilterData(RankingScienceListAdapter.FilterData filterData) {
        adapter.setFilterData(filterData);
        // The order-change view's selected state is the inverse of the filter's float flag. The
        // two header columns below follow their own flags.
        tvMyOrderChange.setOnSelect(!filterData.isOrderFloatVisible());
        tvHeadClassName.setVisibility(filterData.isShowClassName() ? View.VISIBLE : View.GONE);
        tvHeadVocabulary.setVisibility(filterData.isShowVocabulary() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRankingFloatState(boolean change) {
        // Passing true disables the order-change view. Passing false enables it.
        tvMyOrderChange.setDisable(change);
    }

    @Override
    public void setSpellWordBook(boolean visible, String spellWordName) {
        // Shows the spelling-book name only when visible is true. Otherwise the view is removed
        // from layout and the name is ignored.
        if (visible) {
            tvMyVocabulary.setVisibility(View.VISIBLE);
            tvMyVocabulary.setText(spellWordName);
        } else {
            tvMyVocabulary.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Answers true to the base class's event-bus query, and onMsgEvent is this fragment's
        // subscriber.
        return true;
    }
}
