/*
 * Connects the dialog's fields to views in its layout and sends clicks on the cancel and OK texts
 * to onCancelClick and onOkClick. The constructor looks up each id and fails if a view is missing
 * or has the wrong type. It keeps the two clickable views so unbind can remove their listeners,
 * and unbind clears everything and may run only once.
 */
package com.xh.abrustu.wrongquestion.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class OldCollectListDialogFragment_ViewBinding implements Unbinder {
  private OldCollectListDialogFragment target;

  private View cancelTextView;

  private View okTextView;

  public OldCollectListDialogFragment_ViewBinding(OldCollectListDialogFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelText, "field 'cancelText' and method 'onCancelClick'");
    target.cancelText = Utils.castView(view, R.id.cancelText, "field 'cancelText'", TextView.class);
    cancelTextView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run the handler twice and send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okText, "field 'okText' and method 'onOkClick'");
    target.okText = Utils.castView(view, R.id.okText, "field 'okText'", TextView.class);
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldCollectListDialogFragment target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.cancelText = null;
    target.dialogTitle = null;
    target.okText = null;

    // Removing the listeners leaves the views with no reference back to the dialog.
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
