/*
 * Runs a pull-to-refresh list on a RecyclerView, built on RefreshListController. When there is
 * data, it shows the load-more list adapter. When the list is empty or a refresh fails, it swaps
 * in a one-item placeholder adapter that holds the empty or error view. setLoadMoreEnable adds or
 * removes the footer that moreViewController supplies. Scroll events go to an optional listener,
 * which can be set at any time because it is read on each event.
 */
package com.xh.brush.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.IListAdapter;

public class RefreshRecyclerController<TModel> extends RefreshListController<RecyclerView, TModel> {

    private InnerListAdapter innerListAdapter;

    public RefreshRecyclerController(Context context) {
        super(context);
    }

    public RefreshRecyclerController(Context context, IListAdapter<TModel> adapter) {
        super(context, adapter);
    }

    @Override
    public IListAdapter getListAdapter() {
        return getRecyclerAdapter();
    }

    public BaseLoadMoreRecyclerViewAdapter<TModel> getRecyclerAdapter() {
        // The cast assumes the adapter given to the parent is a BaseLoadMoreRecyclerViewAdapter,
        // and fails with ClassCastException otherwise; getListAdapter depends on it too.
        return (BaseLoadMoreRecyclerViewAdapter<TModel>) listAdapter;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // The adapter is put on the view before the parent's initData runs, so the view already
        // has the list adapter during that setup.
        getContentView().setAdapter(getRecyclerAdapter());
        super.initData();
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        super.setLoadMoreEnable(enable);
        if (enable) {
            getRecyclerAdapter().setLoadMoreView(moreViewController.getMoreView());
        } else {
            // Passing null takes the footer off, so the list shows only data rows.
            getRecyclerAdapter().setLoadMoreView(null);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // This wrapper is installed once and checks the onScrollListener field on every event, so
        // setOnScrollListener works whether it is called before or after initListener.
        getContentView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    @Override
    public void switchAdapter() {
        // A null or empty list counts as empty. If no emptyView is set, whatever adapter is on the
        // view stays there.
        if (listAdapter.getList() == null || listAdapter.getList().size() == 0) {
            if (emptyView != null) {
                setRecyclerViewAdapter(emptyView);
            }
        } else {
            // The identity check skips re-setting an adapter that is already attached, which would
            // otherwise rebind every row.
            if (getContentView().getAdapter() != listAdapter) {
                getContentView().setAdapter(getRecyclerAdapter());
            }
        }
    }

    protected RecyclerView.OnScrollListener onScrollListener;

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void refreshError(Throwable e) {
        super.refreshError(e);
        // The error view is shown only when one exists. Load-more is turned off either way, so no
        // footer stays under a failed list.
        if (errorView != null) {
            errorView.onViewError(e);
            setRecyclerViewAdapter(errorView.getRootView());
        }
        setLoadMoreEnable(false);
    }

    private void setRecyclerViewAdapter(View view) {
        // The placeholder adapter is reused while it shows the same view; a different view, such
        // as switching from empty to error, gets a new one.
        if (innerListAdapter == null || innerListAdapter.showView != view) {
            innerListAdapter = new InnerListAdapter(view);
        }
        getContentView().setAdapter(innerListAdapter);
    }

    // Single-item adapter that shows a placeholder view such as the empty or error view.
    private class InnerListAdapter extends RecyclerView.Adapter<InnerListAdapter.ViewHolder> {
        private View showView;

        public InnerListAdapter(View view) {
            showView = view;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            try {
                // One View instance is reused across holders and can have only one parent, so it
                // is first detached from any RecyclerView still holding it. Other parent types are
                // left alone.
                ViewParent viewParent = showView.getParent();
                if (viewParent instanceof RecyclerView) {
                    ((RecyclerView) viewParent).removeView(showView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ViewHolder(showView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // The count is fixed at one: the placeholder view itself.
            return 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
