/*
 * Binds ClearActivity's annotated fields to views found by id and sends clicks on the clear button
 * to onViewClicked; unbind undoes all of this. Use one instance per activity and call unbind
 * exactly once, because a second call throws.
 */
package com.xh.abrustu.mine.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.abrustu.R;

public class ClearActivity_ViewBinding implements Unbinder {
  private ClearActivity target;

  private View btnClearView;

  public ClearActivity_ViewBinding(ClearActivity target) {
    // When only the activity is given, the lookups search its whole window, starting from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClearActivity_ViewBinding(final ClearActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type, so the field is never left silently null.
    target.mTxtClearInfo = Utils.findRequiredViewAsType(source, R.id.txt_clear_info, "field 'mTxtClearInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
    // The button view is kept here so that unbind can detach its listener after the target
    // reference is dropped.
    btnClearView = view;
    // The debouncing listener collapses rapid repeated clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTxtCanClearSpaceInfo = Utils.findRequiredViewAsType(source, R.id.txt_can_clear_space_info, "field 'mTxtCanClearSpaceInfo'", TextView.class);
    target.mTxtCanClearSpace = Utils.findRequiredViewAsType(source, R.id.txt_can_clear_space, "field 'mTxtCanClearSpace'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtClearInfo = null;
    target.mBtnClear = null;
    target.mTxtCanClearSpaceInfo = null;
    target.mTxtCanClearSpace = null;

    // Removing the listener drops its captured reference to the activity, so a view that is still
    // held cannot keep the activity alive.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
