/*
 * ListView adapter that always reports one item and shows the single View given to the constructor
 * as that item. Its view holder's layoutId sets showView as the holder's root view and returns 0
 * in place of a layout resource. Its update does nothing, so the item is never bound to data.
 */
package com.pelletro.refresh.core.adapter;

import android.content.Context;
import android.view.View;

import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 需要填充的 Adapter (针对 ListView)
 */
public class InnerAbsListAdapter extends BaseListViewAdapter {
    protected View showView; // 需要填充的 View

    public InnerAbsListAdapter(Context context, View showView) {
        super(context);
        this.showView = showView;
    }

    @Override
    public int getCount() {
        // Fixed at one, so the list has a single row backed by showView.
        return 1;
    }

    @Override
    protected BaseViewHolder getViewHolder(int type) {
        AppMethodBeat.i(48843);
        BaseViewHolder baseViewHolder = new BaseViewHolder(context) {
            @Override
            protected int layoutId() {
                AppMethodBeat.i(48831);
                // Installs the existing showView as the holder's root as a side effect of
                // layoutId.
                setRootView(InnerAbsListAdapter.this.showView);
                AppMethodBeat.o(48831);
                return 0;
            }

            @Override
            protected void update(Object object) {

            }
        };
        AppMethodBeat.o(48843);
        return baseViewHolder;
    }
}
