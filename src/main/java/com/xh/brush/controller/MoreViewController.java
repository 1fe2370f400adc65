package com.xh.brush.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * The "load more" row under a list: it says that the next page is loading, or, once a page came
 * back empty, the no-more-data tip. A click on it asks for the next page.
 */
public class MoreViewController {
    private final TextView moreView;
    private String loadingTips = "正在加载…";
    private String noMoreDataTips = "没有更多了";

    public MoreViewController(Context context, View.OnClickListener onLoadMore) {
        moreView = new TextView(context);
        moreView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        moreView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        moreView.setPadding(0, padding, 0, padding);
        moreView.setText(loadingTips);
        moreView.setOnClickListener(onLoadMore);
    }

    public View getMoreView() {
        return moreView;
    }

    public void setHasMore(boolean hasMore) {
        moreView.setText(hasMore ? loadingTips : noMoreDataTips);
    }

    public void setNoMoreDataTips(String noMoreDataTips) {
        this.noMoreDataTips = noMoreDataTips;
    }

    public void setBackgroundColor(int color) {
        moreView.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        moreView.setTextColor(color);
    }
}
