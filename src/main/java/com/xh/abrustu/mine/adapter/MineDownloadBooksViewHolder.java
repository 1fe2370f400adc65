/*
 * Holds one downloaded-book row's views for MineDownloadBooksAdapter. The annotated fields are
 * filled by ButterKnife when the holder is built. These are the book cover, progress and name
 * texts, the week count, the action button, the put-back action, the level badge, the swipe
 * layout, a marker image and the row root.
 */
package com.xh.abrustu.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.swipemenu.SwipeMenuLayout;
import com.xh.common.widget.DrawableStateTextView;

public class MineDownloadBooksViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.tv_book_process)
    TextView tvBookProcess;
    /**
     * This id comes from the com.xh.abrutchrank R class, while every other field uses this
     * module's R.
     */
    @BindView(com.xh.abrutchrank.R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_week_work_count)
    TextView tvWeekWorkCount;
    @BindView(R.id.tv_do_home_work)
    DrawableStateTextView tvDoHomeWork;
    @BindView(R.id.tv_put_back_to_desk)
    TextView tvPutBackToDesk;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.swipeMenuLayout)
    SwipeMenuLayout swipeMenuLayout;
    @BindView(R.id.recImage)
    View recImage;
    @BindView(R.id.layout_root)
    View layoutRoot;

    public MineDownloadBooksViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(270);
        // Binding runs in the constructor, so every field is ready before the adapter's first
        // onBindViewHolder.
        ButterKnife.bind(this, itemView);
        AppMethodBeat.o(270);
    }
}
