package com.xh.brush.controller;

import android.content.Context;
import android.view.View;

import com.xh.brush.adapter.IListAdapter;
import com.xh.brush.config.BrushConfig;
import com.xh.brush.listener.OnRefreshPageListener;

import java.util.List;

/**
 * Refresh controller of a paged list. A pull-down (refresh type 0) asks for page 1 and replaces
 * the list; reaching the "load more" row (type 1) asks for the next page and appends it. Paging
 * goes on until a page comes back empty. Subclasses attach the adapter to their content view and
 * swap in the empty view when there is nothing to list.
 */
public abstract class RefreshListController<TContentView extends View, TModel> extends RefreshController<TContentView> {
    public static final int FIRST_PAGE = 1;

    protected IListAdapter<TModel> listAdapter;
    protected View emptyView;
    protected MoreViewController moreViewController;
    protected boolean isLoadMoreEnable = false;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private int page = FIRST_PAGE;
    private OnRefreshPageListener onRefreshPageListener;

    public RefreshListController(Context context) {
        this(context, null);
    }

    public RefreshListController(Context context, IListAdapter<TModel> listAdapter) {
        super(context);
        this.listAdapter = listAdapter;
        this.emptyView = BrushConfig.getInstance().getEmptyView();
        moreViewController = new MoreViewController(context, v -> refreshMore());
    }

    public IListAdapter getListAdapter() {
        return listAdapter;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnRefreshPageListener(OnRefreshPageListener onRefreshPageListener) {
        this.onRefreshPageListener = onRefreshPageListener;
    }

    public int getPage() {
        return page;
    }

    public void setNoMoreDataTips(String tips) {
        moreViewController.setNoMoreDataTips(tips);
    }

    public void setMoreViewBackgroundResource(int color) {
        moreViewController.setBackgroundColor(color);
    }

    public void setMoreTextViewColor(int color) {
        moreViewController.setTextColor(color);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.isLoadMoreEnable = enable;
    }

    /**
     * Shows the adapter, or the empty view when the list is empty.
     */
    public abstract void switchAdapter();

    @Override
    protected void onRefreshBegin() {
        if (getRefreshType() == 0) {
            page = FIRST_PAGE;
            hasMore = true;
        }
        isLoading = true;
        super.onRefreshBegin();
        if (onRefreshPageListener != null) {
            onRefreshPageListener.onRefresh(page);
        }
    }

    /**
     * Asks for the next page, unless a page is loading or the last one came back empty, or the
     * screen asks for its list without pages (no OnRefreshPageListener).
     */
    public void refreshMore() {
        if (isLoading || !hasMore || onRefreshPageListener == null) {
            return;
        }
        page++;
        setRefreshType(1);
        onRefreshBegin();
    }

    /**
     * Ends a refresh with the page that arrived: page 1 replaces the list, a later page is
     * appended, and an empty page ends the paging.
     */
    public void refreshComplete(List<TModel> list) {
        refreshComplete();
        isLoading = false;
        // Page 1 replaces the list whatever the refresh type: a screen that loads its list itself
        // (type 1 is the default) gets it once, not appended to what it showed before.
        boolean firstPage = page == FIRST_PAGE;
        if (firstPage) {
            listAdapter.setList(list);
        } else if (list != null) {
            listAdapter.addList(list);
        }
        // A list asked for without pages has no more after its one load.
        hasMore = onRefreshPageListener != null && list != null && !list.isEmpty();
        if (!hasMore && !firstPage) {
            page--;
        }
        moreViewController.setHasMore(hasMore);
        List<TModel> all = listAdapter.getList();
        setLoadMoreEnable(all != null && !all.isEmpty());
        listAdapter.notifyDataSetChanged();
        switchAdapter();
    }

    @Override
    public void refreshError(Throwable e) {
        isLoading = false;
        if (getRefreshType() != 0 && page > FIRST_PAGE) {
            page--;
        }
        super.refreshError(e);
    }
}
