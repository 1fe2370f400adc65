/*
 * Connects BaseDraftBookActivity to its layout. The two-argument constructor looks up the four
 * toolbar ImageViews and the handwriting view in source and stores them in the activity's
 * package-visible fields. It also routes clicks on those four buttons and on the back button to
 * target.onClick through DebouncingOnClickListener. unbind reverses this: it nulls the activity
 * fields, removes each listener and drops its own view references, and a second call throws. Each
 * method body is bracketed by AppMethodBeat.i and AppMethodBeat.o calls with matching ids.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;
import com.xh.common.science.view.DoExerciseHandwritingView;

public class BaseDraftBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeat call uses this to detect that bindings are already cleared.
   */
  private BaseDraftBookActivity target;

  /**
   * Clickable views are also kept here so unbind can remove their listeners after the activity
   * fields are nulled; the back button has only this reference and no activity field.
   */
  private View viewTool;

  private View viewLine;

  private View viewEraser;

  private View viewPen;

  private View viewBack;

  @UiThread
  public BaseDraftBookActivity_ViewBinding(BaseDraftBookActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2813);
    AppMethodBeat.o(2813);
  }

  @UiThread
  public BaseDraftBookActivity_ViewBinding(final BaseDraftBookActivity target, View source) {
    AppMethodBeat.i(2814);
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_tool, "field 'mIvTool' and method 'onClick'");
    target.mIvTool = Utils.castView(view, R.id.iv_tool, "field 'mIvTool'", ImageView.class);
    viewTool = view;
    // The debouncing listener passes on one click and then ignores further clicks until the main
    // thread re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2810);
        target.onClick(p0);AppMethodBeat.o(2810);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'mIvLine' and method 'onClick'");
    target.mIvLine = Utils.castView(view, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    viewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2811);
        target.onClick(p0);AppMethodBeat.o(2811);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mIvEraser' and method 'onClick'");
    target.mIvEraser = Utils.castView(view, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    viewEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2809);
        target.onClick(p0);AppMethodBeat.o(2809);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pen, "field 'mIvPen' and method 'onClick'");
    target.mIvPen = Utils.castView(view, R.id.iv_pen, "field 'mIvPen'", ImageView.class);
    viewPen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2817);
        target.onClick(p0);AppMethodBeat.o(2817);
      }
    });
    // The handwriting view is only bound by type; it gets no click listener here.
    target.handwritingView = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.handwritingView, "field 'handwritingView'", DoExerciseHandwritingView.class);
    // The back button is needed only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2812);
        target.onClick(p0);AppMethodBeat.o(2812);
      }
    });
    AppMethodBeat.o(2814);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(2816);
    BaseDraftBookActivity target = this.target;
    if (target == null) {
      // AppMethodBeat.o is called before throwing so that the trace entry is still closed on this
      // path.
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2816);
      throw localIllegalStateException;
    }
    // target is cleared before the fields are, so even a call that fails partway through counts as
    // unbound.
    this.target = null;

    target.mIvTool = null;
    target.mIvLine = null;
    target.mIvEraser = null;
    target.mIvPen = null;
    target.handwritingView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture the
    // activity.
    viewTool.setOnClickListener(null);
    viewTool = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
    viewEraser.setOnClickListener(null);
    viewEraser = null;
    viewPen.setOnClickListener(null);
    viewPen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    AppMethodBeat.o(2816);
  }
}
