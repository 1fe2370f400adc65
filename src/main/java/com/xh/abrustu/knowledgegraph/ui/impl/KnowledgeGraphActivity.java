/*
 * Displays a knowledge tree for one game and subject in a swipe-refreshable list. initPresenter
 * reads both values from the intent. initView then hands the game id to the adapter and the
 * subject to the header, and asks the presenter for the tree, which it does again on each swipe.
 * refreshPage and the spinner callbacks update the list, an empty result or a failed request shows
 * a lazily inflated placeholder, and a finish event closes the screen.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.adapter.KnowledgeGraphAdapter;
import com.xh.abrustu.knowledgegraph.presenter.impl.KnowledgeGraphPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgeGraphView;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.EventMsg;
import com.xh.common.util.Utils;
import com.xh.common.widget.RecycleViewLineDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeGraphActivity extends BaseActivity<IKnowledgeGraphView, KnowledgeGraphPresenter> implements
    IKnowledgeGraphView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layout_head_view)
    LinearLayout mLayoutHeadView;
    /**
     * This id comes from the com.xh.abrutchrank R class, not from this package's R class.
     */
    @BindView(com.xh.abrutchrank.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private KnowledgeGraphAdapter mAdapter;
    /**
     * Set in initPresenter from the KEY_GAME_ID extra, -1 when that extra is absent, and handed to
     * the adapter.
     */
    private long gameId;
    private String subjectName;
    /**
     * mEmptyView stays null until the empty state is first shown.
     */
    ViewStub mStubEmptyView;
    View mEmptyView;

    /**
     * Returning true opts into the event-bus registration that onEvent needs to receive EventMsg
     * posts.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_graph;
    }

    @Override
    public void initView() {
        // gameId and subjectName, used below, are assigned in initPresenter; if it had not run,
        // they would still be 0 and null.
        presenter.init(getIntent());
        initRecycleView();
        mHeadWidget.setTitleText(XHApplication.getXHApplication().getString(R.string.knowledge_graph_title));
        mHeadWidget.setSecondTitleText(subjectName);
        presenter.refreshKnowledgeTree();
    }

    private void initRecycleView() {
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh));
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        int lineColor = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerView.addItemDecoration(new RecycleViewLineDecoration(lineColor));
        mAdapter = new KnowledgeGraphAdapter(mRecyclerView, this, gameId);
        // Statistics are recorded for every click, even for a null node or a branch node that
        // opens nothing.
        mAdapter.setOnTreeNodeClickListener((node, position) -> {
            // Only leaf nodes open the knowledge detail page
            if (node != null && Utils.isListEmpty(node.getChildren())) {
                // The tag must hold a KnowledgeGraphNodeBeanN, or the cast throws
                // ClassCastException.
                KnowledgeGraphNodeBeanN knowledgeGraphNodeBeanN = (KnowledgeGraphNodeBeanN) node.getTag();
                presenter.startKnowledgeDetailWebActivity(this, knowledgeGraphNodeBeanN);
            }
            presenter.nodeClickStatistics(node);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        presenter.refreshKnowledgeTree();
    }

    @Override
    public KnowledgeGraphPresenter initPresenter() {
        Intent intent = getIntent();
        // These are read here because initView consumes them; a missing game id becomes -1 and a
        // missing subject name becomes null.
        gameId = intent.getLongExtra("KEY_GAME_ID", -1L);
        subjectName = intent.getStringExtra("KEY_SUBJECT_NAME");
        return new KnowledgeGraphPresenter();
    }


    private void showEmptyView(boolean isShow) {
        if (isShow) {
            // ViewStub.inflate works only once, because the stub removes itself from the
            // hierarchy, so later calls reuse mEmptyView.
            if (mEmptyView == null) {
                mStubEmptyView = findViewById(R.id.stub_empty_view);
                mEmptyView = mStubEmptyView.inflate();
                TextView tvForwardBooksStore = mEmptyView.findViewById(R.id.tv_forward_books_store);
                tvForwardBooksStore.setTextColor(Utils.getColor(this, R.color.color_999999));
                tvForwardBooksStore.setText("暂时还没有知识点喔~");
            }
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void httpFailed(RequestFailBean failBean) {
        super.httpFailed(failBean);
        // A failed load shows the same placeholder as an empty result.
        showEmptyView(true);
    }

    @Override
    public void refreshPage(List<KnowledgeGraphNodeBeanN> beanList) {
        boolean isEmptyList = Utils.isListEmpty(beanList);
        // The spinner stops either way. An empty list leaves the adapter data untouched and only
        // shows the placeholder, while a list of, say, three nodes hides the placeholder and
        // replaces the adapter data.
        mRefreshLayout.setRefreshing(false);
        if (isEmptyList) {
            showEmptyView(isEmptyList);
        } else {
            showEmptyView(false);
            mAdapter.updateDataList(beanList);
        }
    }

    @Override
    public void showRefreshLayout() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshLayout() {
        mRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        // Only KEY_FINISH_STRENGTHEN_GAME is handled: it closes the screen unless it is already
        // destroyed, and any other action is ignored.
        String key = eventMsg.getAction();
        switch (key) {
            case "KEY_FINISH_STRENGTHEN_GAME":
                if (!Utils.isActivityDestroyed(this)) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
