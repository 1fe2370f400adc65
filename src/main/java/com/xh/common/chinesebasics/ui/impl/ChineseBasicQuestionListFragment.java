/*
 * Shows a book's questions in a RecyclerView, with an empty-state message when there are none. The
 * presenter is built from the fragment arguments. It supplies the book id, whether collecting is
 * enabled, whether refresh and load-more are wanted, and the item click listener, and initView
 * reads all of these to build the adapter. Data arrives through setQuestionList, while notifyPage
 * and clickOnShowExplain let the presenter redraw rows or open an explanation dialog.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.common.R;
import com.xh.common.base.BaseFragment;
import com.xh.common.chinesebasics.adapter.ChineseBasicQuestionAdapter;
import com.xh.common.chinesebasics.presenter.impl.ChineseBasicQuestionListPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicQuestionListView;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.util.Utils;
import com.xh.common.widget.ExplainDialog;

import java.util.List;

/**
 * 语文-教辅书题目列表
 **/
public class ChineseBasicQuestionListFragment extends BaseFragment implements IChineseBasicQuestionListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initView and null before then, which is why setQuestionList and notifyPage check
     * it.
     */
    private ChineseBasicQuestionAdapter adapter;

    @Override
    public ChineseBasicQuestionListPresenter initPresenter() {
        return new ChineseBasicQuestionListPresenter(getArguments());
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_chinese_basic_question_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new ChineseBasicQuestionAdapter(((ChineseBasicQuestionListPresenter) presenter).getBookId(),
                ((ChineseBasicQuestionListPresenter) presenter).isCollectEnabled());

        // When the presenter wants paging, pull-to-refresh and load-more are wired to it.
        // Otherwise both gestures are switched off.
        if (((ChineseBasicQuestionListPresenter) presenter).isNeedRefreshAndMore()) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.color_swipe_refresh));
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                ((ChineseBasicQuestionListPresenter) presenter).onLoadMore();
            });
        } else {
            mRefreshLayout.setEnabled(false);
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // The click listener comes from the presenter, so row taps are handled there rather than
        // in this fragment.
        adapter.setOnItemClickListener(((ChineseBasicQuestionListPresenter) presenter).getOnItemClickListener());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    public void setQuestionList(List<QuestionBean> beans) {
        // When Utils.isListEmpty holds, only the empty view is shown and the adapter keeps its
        // previous rows.
        if (Utils.isListEmpty(beans)) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
            if (adapter != null) {
                adapter.setNewData(beans);
            }
        }
    }

    /**
     * Filled on first need by showEmptyView. A ViewStub can be inflated only once, so a non-null
     * mEmptyView is what prevents a second inflate.
     */
    ViewStub mStubEmptyView;
    View mEmptyView;

    private void showEmptyView(boolean show) {
        // With no activity nothing is inflated, mEmptyView stays null, and the call has no effect.
        if (mEmptyView == null && getActivity() != null) {
            mStubEmptyView = mRootView.findViewById(R.id.stub_empty_view);
            mEmptyView = mStubEmptyView.inflate();
            TextView textView = mEmptyView.findViewById(R.id.tv_forward_books_store);
            textView.setTextColor(Utils.getColor(getActivity(), R.color.color_999999));
            textView.setText("暂时还没有题目喔~");
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void clickOnShowExplain(String url) {
        ExplainDialog.showExplainDialog(getActivity(), url);
    }

    @Override
    public void notifyPage() {
        if (adapter != null) {
            // Redraws every row without replacing the list.
            adapter.notifyDataSetChanged();
        }
    }
}
