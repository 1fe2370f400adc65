/*
 * Shows a read-only list of questions with an optional "replace" button at the bottom, and closes
 * itself after a replacement or a tip. `initView` fills the presenter from the intent extras, then
 * builds the list adapter from the presenter's book id and game type, then asks the presenter to
 * load. The presenter answers through the view callbacks: `initTitle` sets the headings and the
 * bottom bar, `refreshPage` fills the list and the empty view, and the dialog, toast and player
 * methods react to its results. Item clicks and the replace button are both passed back to the
 * presenter.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.adapter.TopicAdapter;
import com.xh.abrustu.homepage.presenter.impl.LookQuestionPresenter;
import com.xh.abrustu.homepage.ui.ILookQuestionView;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashSet;
import java.util.List;

/**
 * 查看题目页面
 */
public class LookQuestionActivity extends BaseActivity<ILookQuestionView, LookQuestionPresenter> implements ILookQuestionView {

    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(com.xh.abrutchrank.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_replace_question)
    Button btnReplaceQuestion;
    private TopicAdapter adapter;
    View mEmptyView;
    ViewStub mStubEmptyView;

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        // `presenter.init` must run before `initRecycleView`, because the adapter constructor
        // reads `getBookId()` and `getGameType()` from the presenter. `loadData` runs last so that
        // `refreshPage` finds `adapter` already created.
        presenter.init(getIntent().getExtras());
        initRecycleView();
        presenter.loadData();
    }


    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int splitColor = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(splitColor));
        // The adapter is set up for browsing only: answer-browse on, collection off and load-more
        // off. Pull-to-refresh is also disabled, so the list changes only through `refreshPage`.
        adapter = new TopicAdapter(this, presenter.getBookId(), presenter.getGameType(), true);
        adapter.setIsQuestionAnswerBrowse(true);
        adapter.setCollectEnabled(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.setIsOriginWrongCorrect(true);
        mRefreshLayout.setEnabled(false);
        adapter.setOnClickListener(view -> {
            // Position and bean come from view tags that the adapter must set on the clicked view.
            // A missing `tag_first` makes the `(int)` unboxing throw a `NullPointerException`.
            int position = (int) view.getTag(R.id.tag_first);
            QuestionBean questionBean = (QuestionBean) view.getTag(R.id.tag_second);
            presenter.clickOnTopicItem(this, position, questionBean);
            // The click is reported to SensorsData analytics after the presenter has handled it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mRecyclerView.setAdapter(adapter);
    }

    public LookQuestionPresenter createPresenter() {
        return new LookQuestionPresenter();
    }

    @Override
    public void initTitle(String bookName, String title) {
        // If the views are not bound or there is no head widget, nothing is set, including the
        // bottom bar's visibility.
        if (tvTipTitle == null || mHeadWidget == null) {
            return;
        }
        mHeadWidget.setTitleText(bookName);
        tvTipTitle.setText(title);
        // The bottom bar with the replace button is visible only when a presenter exists and
        // `showReplaceButton()` is true; otherwise it is removed from layout.
        if (presenter != null && presenter.showReplaceButton()) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPage(List<QuestionBean> data, HashSet<String> hasDoHashSet) {
        // The done set is given to the adapter before the new list, so rows bound for that list
        // use the current set.
        adapter.setTopicDoingList(hasDoHashSet);
        adapter.setNewData(data);
        mRefreshLayout.setRefreshing(false);
        // Toggles the empty view on every refresh, so a later non-empty result hides it again.
        showEmptyView(Utils.isListEmpty(data));
    }


    /**
     * The `ViewStub` can be inflated only once, so the inflated view is cached in `mEmptyView` and
     * later calls only change its visibility. Hiding before the first inflation does nothing.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            if (mEmptyView == null) {
                mStubEmptyView = findViewById(R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvEmptyView = mEmptyView.findViewById(R.id.tv_forward_books_store);
                tvEmptyView.setTextColor(Utils.getColor(this, R.color.color_999999));
                tvEmptyView.setText("暂时还没有题目喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look_question;
    }

    /**
     * 换一道
     */
    @OnClick(R.id.btn_replace_question)
    public void onViewClicked() {
        // The presenter decides the outcome; on success it calls `showReplaceSuccess`, which
        // closes this page.
        presenter.replaceQuestion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示自定义对话框提示
     *
     * @param message
     */
    @Override
    public void showTipDialog(String message) {
        // The dialog has a single button, and pressing it finishes this activity through
        // `AppManager`, so the tip always ends the page.
        SelectQuestionJudgeDialog.showCustomDialog(this, null,
                message,
                "好的，我知道了", (dialog, which) -> AppManager.getAppManager().finishActivity(this));
    }

    /**
     * 显示换下一道题目成功
     */
    @Override
    public void showReplaceSuccess() {
        CustomToastUtil.showSuccessToast("替换成功");
        // The activity closes right after the success toast.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 跳转到讲义播放器页面
     *
     * @param lectureId
     * @param lectureName
     */
    @Override
    public void jump2Player(String lectureId, String lectureName) {
        Utils.startLecturePlayer(lectureId, lectureName, 1, this);
    }

    @Override
    public void clickOnShowDraft(String lectureId) {

    }

    /**
     * 显示播放器
     * @param url 视频url地址
     */
    @Override
    public void showPlayer(String url) {
        // With no presenter the request is dropped.
        if (presenter != null) {
            presenter.showPlayer(url, this);
        }
    }

    @Override
    public LookQuestionPresenter initPresenter() {
        // Returns a new presenter on each call.
        return createPresenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes every focus change to `AppMethodBeat` after the normal handling.
        AppMethodBeat.at(this, hasFocus);
    }
}
