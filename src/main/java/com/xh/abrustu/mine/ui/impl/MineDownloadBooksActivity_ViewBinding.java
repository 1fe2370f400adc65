/*
 * ButterKnife binding for the downloaded-books screen: it finds the SwipeRefreshLayout and
 * BaseRecycleView in the given view, stores them in the activity, and unbind sets them back to
 * null.
 */
package com.xh.abrustu.mine.ui.impl;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class MineDownloadBooksActivity_ViewBinding implements Unbinder {
  private MineDownloadBooksActivity target;

  /**
   * The only constructor: the caller supplies the view to search.
   */
  public MineDownloadBooksActivity_ViewBinding(MineDownloadBooksActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", BaseRecycleView.class);
  }

  @Override
  public void unbind() {
    MineDownloadBooksActivity target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}
