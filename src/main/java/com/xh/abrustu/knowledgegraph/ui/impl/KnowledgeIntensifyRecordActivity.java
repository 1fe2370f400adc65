/*
 * Sets up a titled screen that holds a swipe-refresh layout around a vertical list. initView sets
 * the header title from a string resource and then configures both views, registering this
 * activity as the refresh listener. The presenter is created without any intent data.
 */
package com.xh.abrustu.knowledgegraph.ui.impl;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.xh.abrustu.R;
import com.xh.abrustu.knowledgegraph.presenter.impl.KnowledgeIntensifyRecordPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgeIntensifyRecordView;
import com.xh.common.base.BaseActivity;
import com.xh.common.widget.RecycleViewLineDecoration;

public class KnowledgeIntensifyRecordActivity extends BaseActivity<IKnowledgeIntensifyRecordView, KnowledgeIntensifyRecordPresenter> implements
        IKnowledgeIntensifyRecordView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * initRecycler dereferences both fields, so they must be bound from the layout before initView
     * runs.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_intensify_rec)
    RecyclerView mRecyclerIntensifyRec;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_knowledge_intensify_record;
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText(R.string.knowledge_intensify_record_title);
        initRecycler();
    }

    private void initRecycler() {
        // The refresh scheme takes a colour resource id here, while the list divider below takes a
        // colour already resolved through ContextCompat.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The vertical linear layout gets one divider line between rows from the decoration added
        // next.
        mRecyclerIntensifyRec.setLayoutManager(new LinearLayoutManager(this));
        int lineColor = ContextCompat.getColor(this, R.color.color_split);
        mRecyclerIntensifyRec.addItemDecoration(new RecycleViewLineDecoration(lineColor));
    }

    @Override
    public KnowledgeIntensifyRecordPresenter initPresenter() {
        return new KnowledgeIntensifyRecordPresenter();
    }

    @Override
    public void onRefresh() {

    }
}
