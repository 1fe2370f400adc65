/*
 * Connects PkAlertDialogFragment's annotated fields to views in the inflated layout and routes
 * taps on the cancel and confirm buttons to its onViewClicked. The constructor does every lookup
 * at once, and unbind reverses them and may be called only once.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class PkAlertDialogFragment_ViewBinding implements Unbinder {
  private PkAlertDialogFragment target;

  private View view2131364060;

  private View view2131364089;

  public PkAlertDialogFragment_ViewBinding(PkAlertDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view and names the field in
    // its message, so a layout without one of these views fails when it is bound rather than
    // later.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.xh.abrutchrank.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131364060 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it resets,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.xh.abrutchrank.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131364089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.xh.brush.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
  }

  @Override
  public void unbind() {
    PkAlertDialogFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContext = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.spaceView = null;

    view2131364060.setOnClickListener(null);
    view2131364060 = null;
    view2131364089.setOnClickListener(null);
    view2131364089 = null;
  }
}
