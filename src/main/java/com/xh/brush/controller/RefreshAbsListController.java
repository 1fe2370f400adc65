/*
 * Runs a refreshable list on an AbsListView and chooses which adapter it shows. initData installs
 * the caller's adapter. switchAdapter swaps in a one-row placeholder holding the empty view when
 * the list has no data, and refreshError does the same with the error view. The scroll listener
 * calls refreshMore when scrolling stops at the last row, unless load-more is off or the empty
 * placeholder is showing. setLoadMoreEnable adds or removes the more view as a ListView footer,
 * and ExpandableListView gets plain adapters wrapped so that each row becomes a group with no
 * children.
 */
package com.xh.brush.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.IListAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

public class RefreshAbsListController<TModel> extends RefreshListController<AbsListView, TModel> {


    /**
     * Holds the most recent placeholder; each setInnerListAdapter call replaces it with a new
     * instance.
     */
    protected InnerListAdapter innerListAdapter;
    /**
     * Set only by switchAdapter, so an error placeholder leaves it unchanged.
     */
    private boolean isEmptyAdapter = false;

    public RefreshAbsListController(Context context, IListAdapter<TModel> listAdapter) {
        super(context, listAdapter);
    }

    @Override
    public void initData() {
        // Installs the caller's adapter before the inherited data setup runs.
        setAbsListViewAdapter(listAdapter);
        super.initData();
    }

    /* The list of view data set */
    private void setAbsListViewAdapter(IListAdapter listAdapter) {
        // Identity check: passing the adapter already installed does nothing.
        if (contentView.getAdapter() != listAdapter) {
            // ExpandableListView needs its own setAdapter overload, so a plain ListAdapter is
            // wrapped with one group per row.
            if (getContentView() instanceof ExpandableListView) {
                ((ExpandableListView) getContentView()).setAdapter(listAdapter instanceof ExpandableListAdapter
                        ? (ExpandableListAdapter) listAdapter : asExpandable((ListAdapter) listAdapter));
            } else {
                // The adapter must also implement ListAdapter, or this cast throws
                // ClassCastException.
                contentView.setAdapter((ListAdapter) listAdapter);
            }
        }
    }

    /* Present each row of a plain adapter as a childless group */
    private ExpandableListAdapter asExpandable(final ListAdapter adapter) {
        // Group positions map one-to-one to adapter rows: a 5-row adapter gives 5 groups, each
        // with 0 children, so expanding shows nothing and the child methods only return empty
        // values.
        return new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return adapter.getCount();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                return 0;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return adapter.getItem(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return null;
            }

            @Override
            public long getGroupId(int groupPosition) {
                return adapter.getItemId(groupPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return 0;
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // Reuses the wrapped adapter's row view and passes convertView through so rows can
                // still be recycled.
                return adapter.getView(groupPosition, convertView, parent);
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                return null;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return false;
            }
        };
    }

    @Override
    public void initListener() {
        super.initListener();
        /* 滚动事件 */
        contentView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The caller's listener is notified before the controller's own load-more check.
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Fires only once scrolling has stopped with the last row in view. For 20
                    // rows, a last visible position of 19 triggers it. On a ListView the count
                    // includes any footer, so the footer row itself must be visible.
                    if (view.getLastVisiblePosition() == view.getCount() - 1)
                    {
                        // The placeholder's single row is always the last visible one, so without
                        // this check every idle scroll over the empty view would ask for more
                        // data.
                        if (RefreshAbsListController.this.isLoadMoreEnable && !isEmptyAdapter) {
                            refreshMore();
                        }
                    }
                }
            }

            /*  firstVisibleItem The index of the first visible item (with the smallest index) */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }


    /* Set the paging option control */
    @Override
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        super.setLoadMoreEnable(loadMoreEnable);
        // Removing before adding keeps the footer from being attached twice when load-more is
        // enabled repeatedly.
        if (loadMoreEnable) {
            // Footers exist only on ListView; other AbsListView types just get the inherited flag
            // change.
            if (contentView instanceof ListView && moreViewController != null && moreViewController.getMoreView() != null) {
                ((ListView) getContentView()).removeFooterView(moreViewController.getMoreView());
                ((ListView) getContentView()).addFooterView(moreViewController.getMoreView());
            }
        } else {
            if (contentView instanceof ListView && moreViewController != null && moreViewController.getMoreView() != null) {
                ((ListView) getContentView()).removeFooterView(moreViewController.getMoreView());
            }
        }
    }

    /**
     * Optional outside listener that receives every scroll callback.
     */
    protected AbsListView.OnScrollListener onScrollListener;

    /**
     * 滚动
     *
     * @param onScrollListener
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 切换adapter
     */
    @Override
    public void switchAdapter() {
        // A null list counts as empty. With no empty view set, whatever adapter is installed
        // stays, and isEmptyAdapter keeps its old value.
        if (listAdapter.getList() == null || listAdapter.getList().size() == 0) {
            if (!(emptyView == null)) {
                isEmptyAdapter = true;
                setInnerListAdapter(emptyView);
            }
        } else {
            // Real data clears the flag first, so load-more can fire again once the real adapter
            // is back.
            isEmptyAdapter = false;
            setAbsListViewAdapter(listAdapter);
        }
    }


    @Override
    public void refreshError(Throwable e) {
        super.refreshError(e);
        // With no error view, the current adapter stays and only load-more is turned off below.
        if (errorView != null) {
            errorView.onViewError(e);
            setInnerListAdapter(errorView.getRootView());
        }
        // Runs even without an error view, so the footer is removed and reaching the end no longer
        // calls refreshMore.
        setLoadMoreEnable(false);
    }


    /**
     * 设置内置的adapter
     */
    private void setInnerListAdapter(View view) {
        // A null view leaves the current adapter in place.
        if (view != null) {
            innerListAdapter = new InnerListAdapter(context, view);
            setAbsListViewAdapter(innerListAdapter);
        }
    }

    /* Set the adapter of listView */
    /*Set the display view held by the adapter*/
    private class InnerListAdapter extends BaseListViewAdapter {

        protected View showView;

        public InnerListAdapter(Context context, View showView) {
            super(context);
            this.showView = showView;
        }

        @Override
        public int getCount() {
            // Exactly one row, which shows the held view.
            return 1;
        }

        @Override
        protected BaseViewHolder getViewHolder(int position) {
            // The holder shows the given view rather than inflating one: layoutId sets it as the
            // root and returns 0, and update does nothing because the row carries no data.
            return new BaseViewHolder(context) {

                @Override
                protected int layoutId() {
                    setRootView(InnerListAdapter.this.showView);
                    return 0;
                }

                @Override
                protected void update(Object viewBean) {

                }
            };
        }
    }
}
