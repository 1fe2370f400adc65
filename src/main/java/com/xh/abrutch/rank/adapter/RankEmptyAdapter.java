/*
 * Empty-state adapter: the constructor fills the list with a single placeholder item, so the list
 * shows one row inflated from item_rank_empty.
 */
package com.xh.abrutch.rank.adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜空视图
 */

public class RankEmptyAdapter extends BaseListViewAdapter {
    public RankEmptyAdapter(Context context) {
        super(context);
        AppMethodBeat.i(54683);
        // objectList is already set here because field initialisers run right after super().
        // Clearing it and then adding one value gives a list of size one, hence exactly one row.
        objectList.clear();
        objectList.add(1);
        setList(objectList);
        AppMethodBeat.o(54683);
    }

    @Override
    protected BaseViewHolder<String> getViewHolder(int position) {
        AppMethodBeat.i(54686);
        RankEmptyViewHolder holder = new RankEmptyViewHolder(context);
        AppMethodBeat.o(54686);
        return holder;
    }

    /**
     * The stored value is only a placeholder and is never read.
     */
    List<Object> objectList = new ArrayList<>();

    class RankEmptyViewHolder extends BaseViewHolder {

        public RankEmptyViewHolder(Context context) {
            super(context);
        }


        @Override
        protected int layoutId() {
            return R.layout.item_rank_empty;
        }

        /**
         * The row is a fixed layout, so there is nothing to bind.
         */
        @Override
        protected void update(Object data) {

        }
    }
}
