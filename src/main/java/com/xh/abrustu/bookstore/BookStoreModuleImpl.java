/*
 * Exposes the bookstore screens through BookStoreModule: the three-argument startBookStore hands
 * the activity, book id and target page to BookDetailPresenter, and the one-argument form opens
 * BookStoreActivity directly.
 */
package com.xh.abrustu.bookstore;

import android.app.Activity;
import android.content.Intent;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.presenter.impl.BookDetailPresenter;
import com.xh.abrustu.bookstore.ui.impl.BookStoreActivity;
import com.xh.common.module.BookStoreModule;
import com.xh.common.module.impl.BaseModuleImpl;

public class BookStoreModuleImpl extends BaseModuleImpl implements BookStoreModule {

    @Override
    public void startBookStore(Activity context, String bookID, int goalPage) {
        AppMethodBeat.i(280);
        BookDetailPresenter.startBookStore(context, bookID, goalPage);
        AppMethodBeat.o(280);
    }

    @Override
    public void startBookStore(Activity context) {
        AppMethodBeat.i(282);
        // Explicit intent started from the caller's activity, with no extras attached.
        context.startActivity(new Intent(context, BookStoreActivity.class));
        AppMethodBeat.o(282);
    }
}
