/*
 * Binds six view fields of DoExerciseEnglishHistoryActivity and sends clicks on the back button
 * and the subject layout to onViewClicked. The two clickable views are also kept in fields so
 * unbind can remove their listeners. Each lookup throws with a message naming the field, and where
 * present the method, if a view is missing or of the wrong type. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.xh.abrustu.homepage.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrutchrank.R;

public class DoExerciseEnglishHistoryActivity_ViewBinding implements Unbinder {
  private DoExerciseEnglishHistoryActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; layoutSubjectView does the same for
   * the subject layout.
   */
  private View ivBackView;

  private View layoutSubjectView;

  public DoExerciseEnglishHistoryActivity_ViewBinding(DoExerciseEnglishHistoryActivity target) {
    // Searches the whole window from its decor view, then records its own trace markers after the
    // main constructor's.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(2763);
    AppMethodBeat.o(2763);
  }

  public DoExerciseEnglishHistoryActivity_ViewBinding(DoExerciseEnglishHistoryActivity target,
      View source) {
    AppMethodBeat.i(2764);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // findRequiredView first ensures the view exists, then castView checks it is an ImageView. The
    // same untyped view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid second tap before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2766);
        target.onViewClicked(p0);
        AppMethodBeat.o(2766);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.xh.brush.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubjectFilter = Utils.findRequiredViewAsType(source, R.id.tv_subject_filter, "field 'mTvSubjectFilter'", TextView.class);
    view = Utils.findRequiredView(source, com.xh.common.R.id.layout_subject, "field 'mLayoutSubject' and method 'onViewClicked'");
    target.mLayoutSubject = Utils.castView(view, com.xh.common.R.id.layout_subject, "field 'mLayoutSubject'", LinearLayout.class);
    layoutSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(2761);
        target.onViewClicked(p0);
        AppMethodBeat.o(2761);
      }
    });
    AppMethodBeat.o(2764);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(2765);
    DoExerciseEnglishHistoryActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before throwing, keeping the pair balanced.
      AppMethodBeat.o(2765);
      throw e;
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSubjectFilter = null;
    target.mLayoutSubject = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutSubjectView.setOnClickListener(null);
    layoutSubjectView = null;

    AppMethodBeat.o(2765);
  }
}
