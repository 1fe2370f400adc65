/*
 * Wraps a series-list row view with no extra fields; the adapter uses only itemView.
 */
package com.xh.abrustu.bookstore.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BookDetailSeriesListViewHolder extends RecyclerView.ViewHolder {
    public BookDetailSeriesListViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
