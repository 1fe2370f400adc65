/*
 * Shows a student's exercise history as a paged, pull-to-refresh list in one of two modes chosen
 * by the presenter: knowledge strengthening, or plain do-history. The presenter owns the data and
 * the filter state. It pushes results back through the view callbacks here, which replace the
 * adapter's data, append to it or trim it. Both subject filter dialogs use a CheckBoxLayout with
 * this activity as its child adapter listener, so onBindChild fills each option and
 * onCheckLayoutChildSelected reports choices to the presenter. The presenter must be initialised
 * from the intent extras before any mode check, and the list must be built before the first load.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xh.abrustu.homepage.adapter.DoExerciseHistoryAdapter;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.abrustu.homepage.ui.IDoExerciseHistoryView;
import com.xh.abrutchrank.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.AlertDialogUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CheckBoxLayout;
import com.xh.common.widget.DrawableStateTextView;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DoExerciseHistoryActivity extends BaseActivity<IDoExerciseHistoryView, DoExerciseHistoryPresenter> implements IDoExerciseHistoryView,
        SwipeRefreshLayout.OnRefreshListener, CheckBoxLayout.ChildAdapterListener {
    @BindView(com.xh.common.R.id.layout_subject)
    LinearLayout mLayoutSubject;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_head_achieve_score)
    TextView mTxtHeadAchieveScore;
    @BindView(R.id.txt_head_question_count)
    TextView mTxtHeadQuestionCount;

    private DoExerciseHistoryAdapter mAdapter;

    @BindView(R.id.view_strength)
    View viewStrength;

    @BindView(R.id.layout_head_view)
    LinearLayout mLayoutHeadView;

    @BindView(R.id.stub_empty_view)
    ViewStub mStubEmptyView;
    View mEmptyView;

    @BindView(R.id.tv_date_filter)
    TextView mTvDateFilter;
    @BindView(R.id.tv_subject_filter)
    TextView mTvSubjectFilter;

    /**
     * Holds only the strengthening filter dialog, so onDestroy can dismiss it; the do-history
     * dialog is kept in its CheckBoxLayout's tag instead.
     */
    Dialog dialog;

    /**
     * Assigned only when the strengthening filter dialog is built, and read by updateStartEndTime.
     */
    TextView startTimeTxt;
    TextView endTimeTxt;

    /**
     * Tags which bound a time picker edits; the value is passed on to presenter.setTimeSelect.
     */
    public static final int START_TIME = 1;
    public static final int END_TIME = 2;


    private TimePickerView pvTime;


    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public DoExerciseHistoryPresenter initPresenter() {
        return new DoExerciseHistoryPresenter();
    }

    @Override
    public void initView() {
        // Runs first, since every branch below asks the presenter which mode and book it holds.
        presenter.init(getIntent().getExtras());

        if (presenter.isForStrengthen()) {
            mTvTitle.setText(getString(R.string.home_page_knowledge_strengthen));
            mLayoutSubject.setVisibility(View.VISIBLE);
            mTvDateFilter.setVisibility(View.VISIBLE);
            viewStrength.setVisibility(View.INVISIBLE);
        } else {
            mTvTitle.setText(getString(R.string.home_page_topic_history));
            //没扫描未开通作业入口的时候  do历史  科目筛选框不显示
            mLayoutSubject.setVisibility(ModuleConfigManager.getInstance().isHomeworkOpen() ? View.VISIBLE : View.INVISIBLE);
            mTvDateFilter.setVisibility(View.GONE);
            mTvSubjectFilter.setText("全部");
            mTvSubjectFilter.setTextSize(18);
        }
        //高中
        if (UserManager.getInstance().isHighSchool()) {
            // High-school users never get the subject filter. In do-history mode, subject index 1
            // is handed to the presenter before loadData at the end, so the first load already
            // uses it.
            mLayoutSubject.setVisibility(View.GONE);
            if (!presenter.isForStrengthen()) {
                presenter.onSubjectSelected(1);
            }
        }
        initRecycleView();
        presenter.loadData();
        // Reads getExtras() again without a null check, as on the first line; the game server id
        // is optional, and the extra request is made only when it is non-empty.
        String mGameServerId = getIntent().getExtras().getString("KEY_GAME_SERVER_ID", null);
        if (!TextUtils.isEmpty(mGameServerId)) {
            presenter.requestGamebeanOfStrengthen(this, mGameServerId);
        }
    }

    /**
     * Wires refresh, layout, divider lines and the adapter, then applies the mode to the header
     * columns. The score column is hidden for strengthening and for high school. The
     * question-count column appears only for spell-words or Chinese-basic books.
     */
    private void initRecycleView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        int color = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new RecycleViewLineDecoration(color));

        mAdapter = new DoExerciseHistoryAdapter();
        if (presenter.isForStrengthen()) {
            mAdapter.setForStrengthen();
            mTxtHeadAchieveScore.setVisibility(View.GONE);
        }

        //高中没有正确率
        if (UserManager.getInstance().isHighSchool()) {
            mTxtHeadAchieveScore.setVisibility(View.GONE);
        }

        //如果是生字广场或汉字基础的跟读做题类型, 显示汉字个数
        if (BookUtil.isSpellWords(presenter.getBookId()) || BookUtil.isChineseBasic(presenter.getBookId())) {
            mAdapter.setForSpellWords();
            mTxtHeadQuestionCount.setVisibility(View.VISIBLE);
        } else {
            mTxtHeadQuestionCount.setVisibility(View.GONE);
        }

        // Paging is pulled by the adapter; the presenter answers through refreshPageMore, or
        // through loadMoreEnd when nothing is left.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> presenter.onLoadMore());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudentGameBean studentGameBean = (StudentGameBean) mAdapter.getItem(position);
            presenter.jump2SchoolReportPage(this, studentGameBean);
        });
        // The adapter's own click target carries its StudentGameBean in the view tag; uploading
        // one game ends in refreshPageWhenUploaded or removeUnUploadGame.
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentGameBean studentGameBean = (StudentGameBean) view.getTag();
                presenter.uploadOneGame(studentGameBean);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open filter dialog from outliving the activity's window.
        Utils.dismissDialog(dialog);
    }

    @Override
    public void loadMoreEnd() {
        // Paging stays off until the next full refresh turns it back on in refreshPage.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void refreshPage(List<StudentGameBean> studentGameBeanList) {
        // A full reload replaces the data, re-enables paging, stops the swipe spinner and shows
        // the empty view when the list is null or has no items.
        mAdapter.setNewData(studentGameBeanList);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mRefreshLayout.setRefreshing(false);
        showEmptyView(Utils.isListEmpty(studentGameBeanList));

    }

    @Override
    public void refreshPageMore(List<StudentGameBean> studentGameBeanList) {
        // An empty page adds nothing but still completes loading, so the footer leaves its loading
        // state.
        if (!Utils.isListEmpty(studentGameBeanList)) {
            mAdapter.addData(studentGameBeanList);
        }
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void removeUnUploadGame(List<Integer> idxList) {
        if (mAdapter == null || Utils.isListEmpty(mAdapter.getData())) return;
        for (Integer idx : idxList) {
            if (idx < 0 || idx >= mAdapter.getData().size()) continue;
            // intValue() picks remove(int), removal by position; passing the Integer would call
            // remove(Object) and look for an equal element instead.
            mAdapter.getData().remove(idx.intValue());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPageWhenUploaded() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // The swipe spinner is stopped too, because a failed or finished request may not reach
        // refreshPage.
        super.hideProgress();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * A ViewStub can inflate only once, so the inflated view is cached in mEmptyView and later
     * calls only toggle its visibility; hiding before it was ever shown does nothing.
     */
    private void showEmptyView(boolean show) {
        if (show){
            if (mEmptyView == null){
                mEmptyView = mStubEmptyView.inflate();
                TextView tv_forward_books_store = mEmptyView.findViewById(R.id.tv_forward_books_store);
                tv_forward_books_store.setTextColor(Utils.getColor(this, R.color.color_999999));
                tv_forward_books_store.setText("暂时还没有做题历史喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            if (mEmptyView != null){
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A tap on the subject bar opens the strengthening dialog in that mode; otherwise it opens the
     * do-history dialog, except for high-school users, where it does nothing.
     */
    @OnClick({R.id.iv_back,R.id.layout_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            //筛选题库
            case R.id.layout_subject:
                if (presenter.isForStrengthen()) {
                    initFilterDialog();
                }else {
                    if (!UserManager.getInstance().isHighSchool()){
                        initFilterHistoryDialog();
                    }
                }
                break;
        }
    }

    /**
     * Setting the item count makes the CheckBoxLayout bind one option per subject through
     * onBindChild. Picking a subject or a date changes the presenter's state straight away. Sure
     * then runs the query with that state, and Cancel only closes the dialog without undoing those
     * choices.
     */
    private void initFilterDialog() {
        View view = ViewUtils.inflate(this, R.layout.dialog_select_knowledge_range);
        dialog = AlertDialogUtil.showFillDialog(view);

        CheckBoxLayout checkboxLayout = view.findViewById(R.id.dialog_checkbox_subject);
        checkboxLayout.setChildAdapterListener(this);
        checkboxLayout.setCheckItemCount(presenter.getSubjectList().size());

        startTimeTxt = view.findViewById(R.id.dialog_btn_time_start);
        startTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView){
                    showSelectTimeDialog((TextView) v , START_TIME);
                }
            }
        });
        endTimeTxt = view.findViewById(R.id.dialog_btn_time_end);
        endTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TextView){
                    showSelectTimeDialog((TextView) v , END_TIME);
                }
            }
        });
        // Fills the two date buttons from the presenter as soon as they are assigned above.
        updateStartEndTime();

        View txtSure = view.findViewById(R.id.dialog_txt_sure);
        View txtCancel = view.findViewById(R.id.dialog_txt_cancel);
        txtSure.setOnClickListener(v -> {
            Utils.dismissDialog(dialog);
            presenter.exeGetDepthStudyGameList();
        });
        txtSure.setTag(dialog);

        txtCancel.setOnClickListener(v -> Utils.dismissDialog(dialog));
        txtCancel.setTag(dialog);
    }

    @Override
    public void updateStartEndTime() {
        startTimeTxt.setText(presenter.getStartTime());
        endTimeTxt.setText(presenter.getEndTime());
    }

    @Override
    public void updateRangeText(String subjectName) {
        if (UserManager.getInstance().isHighSchool()){
            return;
        }

        if (TextUtils.isEmpty(subjectName)) {
            mLayoutSubject.setVisibility(View.INVISIBLE);
        } else {
            mTvSubjectFilter.setText(subjectName);
            mTvDateFilter.setText(String.format(Locale.getDefault() , "%s~%s",presenter.getStartTime(),presenter.getEndTime()));
        }
    }

    /**
     * The local presenter cast shadows the field so the anonymous listener can use it. The picker
     * opens on the bound being edited and limits choices to 1 January 2018 through 1 January 2028;
     * Calendar months start at 0, so 0 means January.
     */
    public void showSelectTimeDialog(TextView v ,final int timeType) {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11

        DoExerciseHistoryPresenter presenter = (DoExerciseHistoryPresenter) this.presenter;
        Date date = timeType == START_TIME ? presenter.getStartTimeDate() : presenter.getEndTimeDate();

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        Calendar startDate = Calendar.getInstance();
        // Calendar.getInstance() keeps the current time of day; set only changes year, month and
        // day.
        startDate.set(2018,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2028,0,1);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                // Only the confirmed date reaches the presenter, tagged with which bound it sets;
                // scroll changes are just logged.
                presenter.setTimeSelect(date, timeType);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();

        // In dialog mode the picker gets a full-width container pinned to the bottom, with a slide
        // animation, so it behaves like a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The picker is shown for the TextView that was tapped.
        pvTime.show(v);
    }

    @Override
    public void onBindChild(CheckBoxLayout parent, TextView childView, int childAdapPosition) {
        if (presenter.isForStrengthen()) {
            DrawableStateTextView dstv = (DrawableStateTextView) childView;
            String subjectText = null;
            // Stays 0 and the text stays null if the parent is not the subject layout, so item 0
            // would be selected with no label.
            int selectedIndex = 0;
            switch (parent.getId()) {
                case R.id.dialog_checkbox_subject:
                    subjectText = presenter.getSubjectList().get(childAdapPosition).getName();
                    selectedIndex = presenter.getSelectSubjectPos();
                    break;
            }
            childView.setText(subjectText);
            boolean select = (childAdapPosition == selectedIndex);
            dstv.setOnSelect(select);
            dstv.setSelected(select);
            if (select) {
                parent.getChildAdapterListener().onCheckLayoutChildSelected(parent, childView, childAdapPosition);
            }
        } else {
            childView.setText(presenter.getSubjectListByDoHistory().get(childAdapPosition));
            ((DrawableStateTextView) childView).setOnSelect(childAdapPosition == presenter.getSelectSubjectPos());
        }
    }

    @Override
    public void onCheckLayoutChildSelected(CheckBoxLayout parent, TextView childView, int childAdapPosition) {
        if (presenter.isForStrengthen()) {
            switch (parent.getId()) {
                case R.id.dialog_checkbox_subject:
                    presenter.onSubjectSelected(childAdapPosition);
                    break;
                default:
                    break;
            }
        } else {
            mTvSubjectFilter.setText(childView.getText());
            presenter.onSubjectSelectedByDoHistory(childAdapPosition);
            Dialog dialog = (Dialog) parent.getTag();
            dialog.dismiss();
        }
    }

    /**
     * This dialog lives only in a local variable and the CheckBoxLayout tag, which is how
     * onCheckLayoutChildSelected finds it to dismiss; the field dialog never refers to it, so
     * onDestroy does not close it.
     */
    private void initFilterHistoryDialog() {
        View view = ViewUtils.inflate(this, R.layout.dialog_subject_filter);
        AlertDialog dialog = AlertDialogUtil.showFillDialog(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.do_history_dialog_title));
        CheckBoxLayout checkboxLayout = view.findViewById(R.id.checkboxLayout);
        checkboxLayout.setTag(dialog);
        checkboxLayout.setChildAdapterListener(this);
        checkboxLayout.setCheckItemCount(presenter.getSubjectListByDoHistory().size());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_exercise_history;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
