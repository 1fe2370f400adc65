/*
 * Binds SubjectActivity's back button and pager indicator from a root view, throwing if either id
 * is missing or has another widget type. The one-argument constructor searches the window's decor
 * view. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.widget.PagerIndicator;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2793);
    AppMethodBeat.o(2793);
  }

  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    AppMethodBeat.i(2794);
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PagerIndicator.class);
    AppMethodBeat.o(2794);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2795);
    SubjectActivity target = this.target;
    // The exit trace is recorded before the throw so the AppMethodBeat calls stay paired.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2795);
      throw e;
    }
    this.target = null;

    target.ivBack = null;
    target.pager = null;
    AppMethodBeat.o(2795);
  }
}
