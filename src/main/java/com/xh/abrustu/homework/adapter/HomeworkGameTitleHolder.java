/*
 * A plain holder for a given row view with no fields of its own.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeworkGameTitleHolder extends RecyclerView.ViewHolder {
    public HomeworkGameTitleHolder(View itemView) {
        super(itemView);
    }
}
