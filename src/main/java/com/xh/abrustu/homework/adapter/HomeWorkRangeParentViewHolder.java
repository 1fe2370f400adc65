/*
 * Holder for parent rows of the range list, used for both the order index 0 and 1 layouts, so both
 * layouts must contain all four ids below. Its expand arrow is the image the adapter switches to
 * show expand state.
 */
package com.xh.abrustu.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateView;

public class HomeWorkRangeParentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_expand)
    ImageView imageExpand;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.tv_section_count)
    TextView tvSectionCount;
    @BindView(R.id.tv_select_view)
    DrawableStateView tvSelect;

    public HomeWorkRangeParentViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(3545);
        ButterKnife.bind(this, itemView);
        AppMethodBeat.o(3545);
    }
}
