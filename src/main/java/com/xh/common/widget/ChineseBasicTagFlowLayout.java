/*
 * Shows one child view per ListAdapter item and forwards item taps to an OnTagClickListener with
 * the item's position. Children are built only when the registered observer's onChanged fires, so
 * after setAdapter the layout stays empty until the adapter reports a change. Each rebuild
 * discards all children and asks the adapter for fresh views without passing a convertView.
 */
package com.xh.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChineseBasicTagFlowLayout extends ChineseBasicFlowLayout {
    public ChineseBasicTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChineseBasicTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChineseBasicTagFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View view = mAdapter.getView(i, null, this);
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every item gets wrap-content size and a fixed 20-pixel right margin, replacing any
            // params the adapter's view carried.
            marginLayoutParams.setMargins(0, 0, 20, 0);
            addView(view, marginLayoutParams);
            // position is captured per iteration so each listener reports its own index; the
            // analytics call runs after the tag listener.
            view.setOnClickListener(v->{
                onItemClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * item点击，转发给监听器
     *
     * @param view
     * @param position
     */
    private void onItemClick(View view, int position) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this,  view, position);
        }
    }

    /**
     * 取消view自身的选中，并设置其所有子view的选中状态
     *
     * @param view
     * @param selected
     */
    private void setChildViewSelect(View view, boolean selected) {
        view.setSelected(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) view;
            for (int i = 0; i < viewgroup.getChildCount(); i++) {
                View item = viewgroup.getChildAt(i);
                item.setSelected(selected);
            }
        }
    }

    private ListAdapter mAdapter;


    /**
     * Optional; taps are only forwarded when it is set.
     */
    OnTagClickListener mOnTagClickListener;

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps the old adapter's changes from rebuilding this layout; a null
        // adapter just leaves the layout cleared.
        if (mAdapter != null && mDataSetObserver != null) {//观察者不为空得时候注销
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    /**
     * 数据观察者
     */
    AdapterDataSetObserver mDataSetObserver;

    private class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            reloadData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation leaves the current children in place; only onChanged rebuilds them.
            super.onInvalidated();
        }

    }

    public interface OnTagClickListener {
        void onItemClick(ChineseBasicTagFlowLayout parent, View view, int position);
    }
}
