/*
 * Shows a fixed number of series rows from item_book_detail_series_list with no bound data;
 * tapping any row posts a BOOK_SERIES_ITEM_CLICK event through EventBusUtil and records the click
 * for Sensors analytics.
 */
package com.xh.abrustu.bookstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;

public class BookDetailSeriesListAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(13);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_detail_series_list, parent, false);
        BookDetailSeriesListViewHolder viewHolder = new BookDetailSeriesListViewHolder(view);
        AppMethodBeat.o(13);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(74);
        // Built once per bind; it carries only the key, so every position sends an identical
        // message.
        EventMsg eventMsg = new EventMsg(BOOK_SERIES_ITEM_CLICK);
        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(78);
            EventBusUtil.sendMsg(eventMsg);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(78);
        });
        AppMethodBeat.o(74);
    }

    @Override
    public int getItemCount() {
        // Always 20 rows, whatever data exists.
        return 20;
    }

    /**
     * Key that receivers match to react to a series row tap.
     */
    public static final String BOOK_SERIES_ITEM_CLICK = "bookSeriesItemClick";
}
