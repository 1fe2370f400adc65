/*
 * A flow layout that builds its children from a ListAdapter and forwards taps to an
 * OnTagClickListener with the tapped position. setAdapter only attaches an observer. Children are
 * created in reloadData, which runs each time the adapter reports a change. The views therefore
 * appear only after the adapter calls notifyDataSetChanged.
 */
package com.xh.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ExamTagFlowLayout extends ChineseBasicFlowLayout {

    private ListAdapter mAdapter;

    public ExamTagFlowLayout(Context context) {
        this(context, null);
    }

    public ExamTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set only for a non-null adapter, and unregistered before the adapter is replaced, so an old
     * adapter stops triggering reloads.
     */
    AdapterDataSetObserver mDataSetObserver;

    /**
     * Rebuilds every child from scratch, passing a null convert view, so no views are reused
     * between reloads.
     */
    private void reloadData() {
        AppMethodBeat.i(108177);
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View view = mAdapter.getView(i, null, this);
            addView(view);
            // The index is copied into a final local so each click listener keeps its own
            // position.
            final int position = i;
            view.setOnClickListener(v -> {
                AppMethodBeat.i(108192);
                onItemClick(view, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(108192);
            });
        }
        AppMethodBeat.o(108177);
    }

    /**
     * 点击事件
     */
    private void onItemClick(View view, int position) {
        AppMethodBeat.i(108179);
        // The listener is read at tap time, so it can be set before or after the adapter.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, view, position);
        }
        AppMethodBeat.o(108179);
    }

    /**
     * Always clears the selection of the view itself, then sets only its direct children to
     * isSelect.
     */
    private void setChildViewSelect(View view, boolean isSelect) {
        AppMethodBeat.i(108183);

        view.setSelected(false);
        if (view instanceof ViewGroup) {
            ViewGroup vLayout = (ViewGroup) view;
            for (int i = 0; i < vLayout.getChildCount(); i++) {
                View mView = vLayout.getChildAt(i);
                mView.setSelected(isSelect);
            }
        }

        AppMethodBeat.o(108183);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        AppMethodBeat.i(108189);
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        // Old children are dropped right away, but the new adapter's items are not added until it
        // signals a change.
        removeAllViews();
        mAdapter = adapter;

        if (mAdapter != null) {
            mDataSetObserver = new AdapterDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        AppMethodBeat.o(108189);
    }

    private class AdapterDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            AppMethodBeat.i(144860);
            super.onChanged();
            reloadData();
            AppMethodBeat.o(144860);
        }

        @Override
        public void onInvalidated() {
            // An invalidation only calls the base method; the current children stay as they are.
            AppMethodBeat.i(144862);
            super.onInvalidated();
            AppMethodBeat.o(144862);
        }
    }

    OnTagClickListener mOnTagClickListener;

    public OnTagClickListener getOnTagClickListener() {
        return mOnTagClickListener;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ExamTagFlowLayout setOnTagClickListener(OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
        return this;
    }


    public interface OnTagClickListener {
        void onItemClick(ExamTagFlowLayout parent, View view, int position);
    }
}
