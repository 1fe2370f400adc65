/*
 * Holds the views of one bookstore list row; ButterKnife.bind in the constructor fills each
 * @BindView field from itemView by id.
 */
package com.xh.abrustu.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class BookStoreListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private, so BookStoreListAdapter in the same package reads them directly.
     */
    @BindView(R.id.iv_book_cover)
    ImageView ivBookCover;
    @BindView(R.id.book_cover_layout)
    RelativeLayout bookCoverLayout;
    /**
     * This id comes from the com.xh.abrutchrank R class, unlike the others.
     */
    @BindView(com.xh.abrutchrank.R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_book_download_count)
    TextView tvBookDownloadCount;
    @BindView(R.id.book_content)
    RelativeLayout bookContent;
    @BindView(R.id.tv_do_home_work)
    DrawableStateTextView tvDoHomeWork;
    @BindView(R.id.tv_book_file_size)
    TextView tvBookFileSize;
    @BindView(R.id.recImage)
    ImageView recImage;

    public BookStoreListViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(1);
        // Must run before the adapter touches any field; until then every field is null.
        ButterKnife.bind(this, itemView);
        AppMethodBeat.o(1);
    }
}
