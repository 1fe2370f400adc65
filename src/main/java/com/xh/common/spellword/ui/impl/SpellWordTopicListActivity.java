/*
 * Shows a list of spelling-word questions in a RecyclerView and passes user actions to
 * SpellWordTopicListPresenter, which sends results back through the ISpellWordTopicListView
 * callbacks below. initView gives the intent extras to the presenter, builds the list and only
 * then asks for data, so the adapter exists before refreshPage or refreshPageMore can run.
 * Pull-to-refresh and load-more are wired only when the presenter reports that the list needs
 * them; otherwise both are switched off. Item clicks either play a sound or open a question, and
 * any sound still playing is stopped when the screen is destroyed.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.common.R;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.adapter.SpellWordTopicAdapter;
import com.xh.common.spellword.presenter.impl.SpellWordTopicListPresenter;
import com.xh.common.spellword.ui.ISpellWordTopicListView;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 题目列表
 */
public class SpellWordTopicListActivity extends BaseActivity<ISpellWordTopicListView, SpellWordTopicListPresenter> implements ISpellWordTopicListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_head_msg)
    TextView mTvHeadMsg;
    @BindView(R.id.ll_head)
    LinearLayout mLLHeadMsg;
    /**
     * Not bound by id: showEmptyView fills these the first time an empty list arrives. mEmptyView
     * stays null until then, and that null is how later calls know the stub has not been inflated
     * yet.
     */
    ViewStub mStubEmptyView;
    View mEmptyView;
    private SpellWordTopicAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_spell_word_topic_list;
    }

    @Override
    public SpellWordTopicListPresenter initPresenter() {
        AppMethodBeat.i(140645);
        SpellWordTopicListPresenter presenter = new SpellWordTopicListPresenter();
        AppMethodBeat.o(140645);
        return presenter;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(140624);
        // The presenter must be initialised from the extras first, because initRecycleView asks it
        // isNeedRefreshAndMore and loadData depends on that setup.
        presenter.init(getIntent().getExtras());
        initRecycleView();
        presenter.loadData();
        AppMethodBeat.o(140624);
    }

    @Override
    public void setTitle(String title, int status) {
        AppMethodBeat.i(140625);
        mHeadWidget.setTitleText(title);

        // A status of 0 hides the header message row. Any other status leaves the row's visibility
        // unchanged, so this method never makes the row visible again.
        boolean hintMsg = (status == 0);

        if (hintMsg){
            mLLHeadMsg.setVisibility(View.GONE);
        }
        AppMethodBeat.o(140625);
    }

    private void initRecycleView() {
        AppMethodBeat.i(140626);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int splitColor = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(splitColor));
        adapter = new SpellWordTopicAdapter();
        // The presenter decides the paging mode once, here. In paging mode, pulling down calls
        // onRefresh and reaching the list end calls presenter.onLoadMore.
        if (presenter.isNeedRefreshAndMore()) {
            //需要上拉加载更多下拉刷新
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh));
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                AppMethodBeat.i(140653);
                presenter.onLoadMore();
                AppMethodBeat.o(140653);
            });
        } else {
            //不需要上啦加载更多和下拉刷新
            mRefreshLayout.setEnabled(false);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        adapter.setOnClickListener(v -> {
            AppMethodBeat.i(140651);
            // Each item view carries an action code in tag_first and a payload in tag_second. The
            // cast assumes tag_first always holds an Integer. Code 4 sends the payload to
            // playSound; any other code sends the code and payload to clickOnTopicItem. A missing
            // payload becomes an empty string.
            int position = (int) v.getTag(R.id.tag_first);
            if (position == 4) {
                String content = "";
                if (v.getTag(R.id.tag_second) != null) {
                    content = v.getTag(R.id.tag_second).toString();
                }
                presenter.playSound(content);

            }else {
                String id = "";
                if (v.getTag(R.id.tag_second)!=null){
                    id = v.getTag(R.id.tag_second).toString();
                }
                presenter.clickOnTopicItem(this,position,id);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(140651);
        });
        mRecyclerView.setAdapter(adapter);
        AppMethodBeat.o(140626);
    }

    @Override
    public void setHeadMsg(String msg) {
        AppMethodBeat.i(140627);
        mTvHeadMsg.setText(msg);
        AppMethodBeat.o(140627);
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(140629);
        presenter.onRefresh();
        AppMethodBeat.o(140629);
    }

    @Override
    public void loadMoreEnd() {
        AppMethodBeat.i(140631);
        // Called when no further pages remain. refreshPage turns load-more back on, so a later
        // refresh starts paging again.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        AppMethodBeat.o(140631);
    }

    @Override
    public void refreshPageMore(List<StudentSpellWordQuestionBean> records) {
        AppMethodBeat.i(140633);
        // Appends the next page. loadMoreComplete then resets the module so that reaching the end
        // can trigger the next load.
        adapter.addData(records);
        adapter.getLoadMoreModule().loadMoreComplete();
        AppMethodBeat.o(140633);
    }

    @Override
    public void notifyPage() {
        AppMethodBeat.i(140635);
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(140635);
    }

    @Override
    public void showTipDialog(String leftTime) {
        AppMethodBeat.i(140637);
        SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this,"提示",leftTime,"确定",null);
        AppMethodBeat.o(140637);
    }

    @Override
    public void refreshPage(List<StudentSpellWordQuestionBean> records) {
        AppMethodBeat.i(140639);
        // Replaces the whole list, turns load-more back on after any earlier loadMoreEnd, and
        // stops the refresh spinner. It shows the empty state when Utils.isListEmpty reports the
        // records empty, and hides it otherwise.
        adapter.setNewData(records);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        mRefreshLayout.setRefreshing(false);
        showEmptyView(Utils.isListEmpty(records));
        AppMethodBeat.o(140639);
    }

    @Override
    public void hideProgress() {
        AppMethodBeat.i(140641);
        super.hideProgress();
        // Also stops the pull-to-refresh spinner, so a load that ends without reaching refreshPage
        // does not leave it running.
        mRefreshLayout.setRefreshing(false);
        AppMethodBeat.o(140641);
    }

    private void showEmptyView(boolean isShow) {
        AppMethodBeat.i(140644);
        if (isShow) {
            //显示空状态
            if (mEmptyView == null) {
                mStubEmptyView = findViewById(R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvOpenBooksStore = mEmptyView.findViewById(R.id.tv_forward_books_store);
                tvOpenBooksStore.setTextColor(Utils.getColor(this, R.color.color_999999));
                tvOpenBooksStore.setText("暂时还没有题目喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            //隐藏空布局
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(140644);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(140647);
        // Stops sounds started through playSound so they do not keep playing after the screen is
        // gone.
        SoundManager.getInstance().stopAll();
        super.onDestroy();
        AppMethodBeat.o(140647);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
