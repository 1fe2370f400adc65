/*
 * Binds the fragment's list view by id into recycleBookList and clears it on unbind, which can
 * succeed only once per binding.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class BookDetailSeriesBookFragment_ViewBinding implements Unbinder {
    private BookDetailSeriesBookFragment target;

    public BookDetailSeriesBookFragment_ViewBinding(BookDetailSeriesBookFragment bookDetailSeriesBookFragment, View view) {
        AppMethodBeat.i(246);
        this.target = bookDetailSeriesBookFragment;
        // Throws if the layout lacks this id or the view found there is not a BaseRecycleView.
        bookDetailSeriesBookFragment.recycleBookList = Utils.findRequiredViewAsType(view, R.id.recycle_book_list, "field 'recycleBookList'", BaseRecycleView.class);
        AppMethodBeat.o(246);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AppMethodBeat.i(249);
        BookDetailSeriesBookFragment bookDetailSeriesBookFragment = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (bookDetailSeriesBookFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(249);
            throw illegalStateException;
        }
        this.target = null;
        bookDetailSeriesBookFragment.recycleBookList = null;
        AppMethodBeat.o(249);
    }
}
