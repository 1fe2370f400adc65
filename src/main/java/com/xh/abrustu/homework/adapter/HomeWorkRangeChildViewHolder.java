/*
 * Row holder for a child node in the range list, whose single field, the selectable title, is
 * filled from the row view at construction and later set by the range adapter.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class HomeWorkRangeChildViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_title_name)
    DrawableStateTextView tvTitleName;

    public HomeWorkRangeChildViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(3523);
        ButterKnife.bind(this, itemView);
        AppMethodBeat.o(3523);
    }
}
