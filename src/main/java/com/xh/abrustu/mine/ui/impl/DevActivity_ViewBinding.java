/*
 * Wires DevActivity's two input fields and its confirm button to views looked up by id, and sends
 * confirm clicks to onViewClicked. unbind clears those fields and the click listener, and it may
 * be called only once.
 */
package com.xh.abrustu.mine.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class DevActivity_ViewBinding implements Unbinder {
  private DevActivity target;

  private View btnSureView;

  public DevActivity_ViewBinding(DevActivity target) {
    // Using the decor view as the default source lets the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DevActivity_ViewBinding(final DevActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws at once with a message naming the field.
    target.mEditDevUrl = Utils.findRequiredViewAsType(source, R.id.edit_dev_url, "field 'mEditDevUrl'", EditText.class);
    target.mEditDevUrlPort = Utils.findRequiredViewAsType(source, R.id.edit_dev_url_port, "field 'mEditDevUrlPort'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    btnSureView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are collapsed before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DevActivity target = this.target;
    // A second call to unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDevUrl = null;
    target.mEditDevUrlPort = null;
    target.mBtnSure = null;

    // Detaching the listener releases its captured reference to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
