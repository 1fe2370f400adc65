/*
 * Connects ExamPaperDetailActivity's annotated fields and its onClick handler to views under a
 * given root. The constructor looks up each required view, assigns five fields, and wraps the four
 * clickable views in debouncing listeners that forward to onClick. unbind reverses this by
 * clearing the fields and listeners and dropping the target, so a second unbind throws.
 */
package com.xh.abrustu.exam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class ExamPaperDetailActivity_ViewBinding implements Unbinder {
  private ExamPaperDetailActivity target;

  /**
   * The click views are kept so unbind can detach their listeners; headerView is not bound here
   * because the activity creates it in code.
   */
  private View leftImageView;

  private View text1View;

  private View text2View;

  private View text3View;

  public ExamPaperDetailActivity_ViewBinding(ExamPaperDetailActivity target) {
    // Uses the activity's decor view as the search root, so every required id must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2231);
    AppMethodBeat.o(2231);
  }

  public ExamPaperDetailActivity_ViewBinding(final ExamPaperDetailActivity target, View source) {
    AppMethodBeat.i(2232);
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or its view has another type, so a layout
    // change that drops one of these views stops binding with an exception.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ViewGroup.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.yinyingView = Utils.findRequiredView(source, R.id.yinyingView, "field 'yinyingView'");
    view = Utils.findRequiredView(source, R.id.leftImage, "method 'onClick'");
    leftImageView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2227);
        target.onClick(p0);
        AppMethodBeat.o(2227);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "method 'onClick'");
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2229);
        target.onClick(p0);
        AppMethodBeat.o(2229);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "method 'onClick'");
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2230);
        target.onClick(p0);
        AppMethodBeat.o(2230);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "method 'onClick'");
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2228);
        target.onClick(p0);
        AppMethodBeat.o(2228);
      }
    });
    AppMethodBeat.o(2232);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2234);
    ExamPaperDetailActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2234);
      throw e;
    }
    this.target = null;

    target.listView = null;
    target.bottomLayout = null;
    target.titleText = null;
    target.group = null;
    target.yinyingView = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;

    AppMethodBeat.o(2234);
  }
}
