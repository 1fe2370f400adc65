/*
 * Connects an ExamNoteTitleView to views found under a source view. It stores the title text and
 * three image views into the target's fields, and routes clicks on those three images and on the
 * leftImage view into the target's onClick. The constructor does every lookup and sets up every
 * listener at once. The private fields keep each clicked view so that unbind can detach its
 * listener later, and unbind may run only once per binding. Each body is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o with the same id.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ExamNoteTitleView_ViewBinding implements Unbinder {
  private ExamNoteTitleView target;

  private View ivLineClick;

  private View ivEraserClick;

  private View ivToolClick;

  private View leftImageClick;

  public ExamNoteTitleView_ViewBinding(ExamNoteTitleView target) {
    // Uses the view itself as the search root, so every bound id must exist inside the target's
    // own hierarchy.
    this(target, target);
  }

  public ExamNoteTitleView_ViewBinding(ExamNoteTitleView target, View source) {
    AppMethodBeat.i(1975);
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // Three ids here come from com.xh.abrutchrank.R rather than this module's R, so those views
    // are looked up by that package's ids. Each view found both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.iv_line, "field 'mIvLine' and method 'onClick'");
    target.mIvLine = Utils.castView(view, com.xh.abrutchrank.R.id.iv_line, "field 'mIvLine'", ImageView.class);
    ivLineClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2070);
        target.onClick(clickedView);
        AppMethodBeat.o(2070);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.iv_eraser, "field 'mIvEraser' and method 'onClick'");
    target.mIvEraser = Utils.castView(view, com.xh.abrutchrank.R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    ivEraserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2095);
        target.onClick(clickedView);
        AppMethodBeat.o(2095);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrutchrank.R.id.iv_tool, "field 'mIvTool' and method 'onClick'");
    target.mIvTool = Utils.castView(view, com.xh.abrutchrank.R.id.iv_tool, "field 'mIvTool'", ImageView.class);
    ivToolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2014);
        target.onClick(clickedView);
        AppMethodBeat.o(2014);
      }
    });
    // leftImage has no field on the target; leftImageClick is the only reference to it, kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.leftImage, "method 'onClick'");
    leftImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(1981);
        target.onClick(clickedView);
        AppMethodBeat.o(1981);
      }
    });
    AppMethodBeat.o(1975);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(1977);
    ExamNoteTitleView target = this.target;
    // A second unbind finds target null and throws. The o call comes before the throw so the trace
    // pair still closes.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(1977);
      throw exception;
    }
    // Clearing target first marks the binding as spent before the views are released.
    this.target = null;

    target.titleText = null;
    target.mIvLine = null;
    target.mIvEraser = null;
    target.mIvTool = null;

    ivLineClick.setOnClickListener(null);
    ivLineClick = null;
    ivEraserClick.setOnClickListener(null);
    ivEraserClick = null;
    ivToolClick.setOnClickListener(null);
    ivToolClick = null;
    leftImageClick.setOnClickListener(null);
    leftImageClick = null;
    AppMethodBeat.o(1977);
  }
}
