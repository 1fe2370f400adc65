/*
 * Binds the question page's views: the constructor finds each required view by id under a root
 * view, stores it in the activity's fields and routes replace-button clicks to `onViewClicked`.
 * `unbind` reverses this by clearing the fields and the click listener, and it may be called only
 * once. Entry and exit of each step are recorded with `AppMethodBeat`.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class LookQuestionActivity_ViewBinding implements Unbinder {
  private LookQuestionActivity target;

  private View replaceQuestionView;

  @UiThread
  public LookQuestionActivity_ViewBinding(LookQuestionActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2768);
    AppMethodBeat.o(2768);
  }

  @UiThread
  public LookQuestionActivity_ViewBinding(final LookQuestionActivity target, View source) {
    AppMethodBeat.i(2769);
    this.target = target;

    // `findRequiredViewAsType` fails at bind time if the id is absent or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xh.abrutchrank.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click handler. It is also kept in
    // `replaceQuestionView` so that `unbind` can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_replace_question, "field 'btnReplaceQuestion' and method 'onViewClicked'");
    target.btnReplaceQuestion = Utils.castView(view, R.id.btn_replace_question, "field 'btnReplaceQuestion'", Button.class);
    replaceQuestionView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables itself, so a
    // fast double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(2762);
        target.onViewClicked();
        AppMethodBeat.o(2762);
      }
    });
    AppMethodBeat.o(2769);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(2770);
    LookQuestionActivity target = this.target;
    // A second `unbind` throws; the trace exit is recorded before the throw so entry and exit stay
    // paired.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(2770);
      throw exception;
    }
    // Clearing `target` first is what makes a later call fail at the check above.
    this.target = null;

    target.tvTipTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llBottom = null;
    target.btnReplaceQuestion = null;

    // Detaching the listener stops the lambda from keeping the activity reachable through the
    // button.
    replaceQuestionView.setOnClickListener(null);
    replaceQuestionView = null;
    AppMethodBeat.o(2770);
  }
}
