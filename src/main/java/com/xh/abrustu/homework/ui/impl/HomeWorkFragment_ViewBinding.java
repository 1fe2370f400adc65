/*
 * Binds a HomeWorkFragment's swipe refresh layout and book list by looking each up under its
 * resource id in the given root, and nulls both on unbind; each lookup fails at once on a missing
 * or mistyped view.
 */
package com.xh.abrustu.homework.ui.impl;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class HomeWorkFragment_ViewBinding implements Unbinder {
  private HomeWorkFragment target;

  public HomeWorkFragment_ViewBinding(HomeWorkFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.homeWorkBookList = Utils.findRequiredViewAsType(source, R.id.home_work_book_list, "field 'homeWorkBookList'", BaseRecycleView.class);
  }

  @Override
  public void unbind() {
    HomeWorkFragment target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.homeWorkBookList = null;
  }
}
