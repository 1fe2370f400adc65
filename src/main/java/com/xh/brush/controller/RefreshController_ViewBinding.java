/*
 * Fills a RefreshController's refreshFrameLayout and contentView from a source view by id and
 * fails if either is missing. unbind sets both to null and may be called only once.
 */
package com.xh.brush.controller;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.brush.R;

public class RefreshController_ViewBinding implements Unbinder {
  private RefreshController target;

  public RefreshController_ViewBinding(RefreshController target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not a SwipeRefreshLayout.
    target.refreshFrameLayout = Utils.findRequiredViewAsType(source, R.id.refreshFrameLayout, "field 'refreshFrameLayout'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind() {
    RefreshController target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshFrameLayout = null;
    target.contentView = null;
  }
}
