/*
 * Connects BookStoreListViewHolder fields to their views and releases them. The constructor looks
 * up each view in source by id and assigns it to the holder. unbind clears the stored holder first
 * and then nulls every field, so it can succeed only once.
 */
package com.xh.abrustu.bookstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class BookStoreListViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BookStoreListViewHolder target;

    @UiThread
    public BookStoreListViewHolder_ViewBinding(BookStoreListViewHolder target, View source) {
        AppMethodBeat.i(2);
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from
        // source or the view has another type.
        target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
        target.bookCoverLayout = Utils.findRequiredViewAsType(source, R.id.book_cover_layout, "field 'bookCoverLayout'", RelativeLayout.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
        target.tvBookDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_book_download_count, "field 'tvBookDownloadCount'", TextView.class);
        target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", RelativeLayout.class);
        target.tvDoHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_do_home_work, "field 'tvDoHomeWork'", DrawableStateTextView.class);
        target.tvBookFileSize = Utils.findRequiredViewAsType(source, R.id.tv_book_file_size, "field 'tvBookFileSize'", TextView.class);
        target.recImage = Utils.findRequiredViewAsType(source, R.id.recImage, "field 'recImage'", ImageView.class);
        AppMethodBeat.o(2);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(3);
        // Read into a local before clearing, so the fields below can still be nulled.
        BookStoreListViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing, so the enter and exit marks stay paired.
            AppMethodBeat.o(3);
            throw e;
        }
        this.target = null;

        // Nulling drops the holder's references to the row's views.
        target.ivBookCover = null;
        target.bookCoverLayout = null;
        target.tvBookName = null;
        target.tvBookAuthor = null;
        target.tvBookDownloadCount = null;
        target.bookContent = null;
        target.tvDoHomeWork = null;
        target.tvBookFileSize = null;
        target.recImage = null;
        AppMethodBeat.o(3);
    }
}
