/*
 * Binds the views of a homework detail screen to fields of HomeWorkDetailActivity and sends taps
 * on the do-homework text view to the activity's onClick. The constructor looks up each required
 * view by id under the source view and assigns it to the target's field. It keeps the clickable
 * view so that unbind can detach its listener. unbind clears every field and that listener, and it
 * may run only once per binding object.
 */
package com.xh.abrustu.homework.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.BaseRecycleView;

public class HomeWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeWorkDetailActivity target;

  /**
   * Held apart from target.tvDoHomeWork so unbind can still reach the view to clear its listener
   * after the target's field has been nulled.
   */
  private View tvDoHomeWorkView;

  public HomeWorkDetailActivity_ViewBinding(HomeWorkDetailActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(3626);
    AppMethodBeat.o(3626);
  }

  public HomeWorkDetailActivity_ViewBinding(HomeWorkDetailActivity target, View source) {
    AppMethodBeat.i(3629);
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvDoingTime = Utils.findRequiredViewAsType(source, R.id.tv_doing_time, "field 'tvDoingTime'", TextView.class);
    target.listDoHomeWorkRecord = Utils.findRequiredViewAsType(source, R.id.list_do_home_work_record, "field 'listDoHomeWorkRecord'", BaseRecycleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is found once and serves both as the field and as the click source, so the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.tv_do_home_work, "field 'tvDoHomeWork' and method 'onClick'");
    target.tvDoHomeWork = Utils.castView(view, R.id.tv_do_home_work, "field 'tvDoHomeWork'", TextView.class);
    tvDoHomeWorkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AppMethodBeat.i(3612);
        target.onClick(v);
        AppMethodBeat.o(3612);
      }
    });
    target.layoutDoHomeWork = Utils.findRequiredViewAsType(source, R.id.layout_do_home_work, "field 'layoutDoHomeWork'", LinearLayout.class);
    target.layoutTitleContainer = Utils.findRequiredViewAsType(source, R.id.layout_title_container, "field 'layoutTitleContainer'", LinearLayout.class);
    target.layoutHomeworkSummary = Utils.findRequiredViewAsType(source, R.id.layout_homework_summary, "field 'layoutHomeworkSummary'", LinearLayout.class);
    target.tvRedoTitle = Utils.findRequiredViewAsType(source, R.id.tv_redo_title, "field 'tvRedoTitle'", TextView.class);
    AppMethodBeat.o(3629);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(3631);
    HomeWorkDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before throwing, so every AppMethodBeat.i here still has a
      // matching o.
      AppMethodBeat.o(3631);
      throw e;
    }
    this.target = null;

    target.toolbar = null;
    target.tvTimes = null;
    target.tvDoingTime = null;
    target.listDoHomeWorkRecord = null;
    target.swipeRefreshLayout = null;
    target.tvDoHomeWork = null;
    target.layoutDoHomeWork = null;
    target.layoutTitleContainer = null;
    target.layoutHomeworkSummary = null;
    target.tvRedoTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity through
    // target.
    tvDoHomeWorkView.setOnClickListener(null);
    tvDoHomeWorkView = null;
    AppMethodBeat.o(3631);
  }
}
