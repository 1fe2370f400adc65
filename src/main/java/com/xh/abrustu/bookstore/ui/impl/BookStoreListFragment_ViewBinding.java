/*
 * Fills four view fields of a BookStoreListFragment from a root view when constructed. unbind sets
 * them back to null, and the binding keeps a reference to the fragment until then.
 */
package com.xh.abrustu.bookstore.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class BookStoreListFragment_ViewBinding implements Unbinder {
  private BookStoreListFragment target;

  public BookStoreListFragment_ViewBinding(BookStoreListFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is of another
    // type; the quoted text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bookListRecycle = Utils.findRequiredViewAsType(source, R.id.book_list_recycle, "field 'bookListRecycle'", BaseRecycleView.class);
    target.tvForwardBooksStore = Utils.findRequiredViewAsType(source, R.id.tv_forward_books_store, "field 'tvForwardBooksStore'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookStoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.bookListRecycle = null;
    target.tvForwardBooksStore = null;
    target.empty = null;
  }
}
