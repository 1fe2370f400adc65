/*
 * Binds the views of a MainActivity layout to the activity's fields and routes clicks on five of
 * them to the activity's onClick through ButterKnife. The constructor looks up each required view,
 * casts it to its declared type, and for clickable views keeps a reference here so the listener
 * can be removed later. unbind must be called at most once: it nulls the activity fields, detaches
 * the listeners and clears the target. Paired AppMethodBeat i/o calls bracket each method body for
 * tracing.
 */
package com.xh.abrustu.main.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.widget.DrawableStateTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View homePageTabView;

  private View rankTabView;

  private View refereeAreaTabView;

  private View mineTabView;

  private View layoutTabHomeworkView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    AppMethodBeat.i(4372);
    this.target = target;

    View view;
    // Throws if the id is absent; the description string is only used in that error message.
    view = Utils.findRequiredView(source, R.id.tab_home_page, "field 'tabHomePage' and method 'onClick'");
    target.tabHomePage = Utils.castView(view, R.id.tab_home_page, "field 'tabHomePage'", DrawableStateTextView.class);
    homePageTabView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it accepted, and all
    // five listeners call the same onClick, which must tell views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4342);
        target.onClick(clickedView);
        AppMethodBeat.o(4342);
      }
    });
    // Bound without a listener, so no reference is kept for unbind; clicks in this area are
    // handled by layoutTabHomework instead.
    target.tabHomeWork = Utils.findRequiredViewAsType(source, R.id.tab_home_work, "field 'tabHomeWork'", DrawableStateTextView.class);
    view = Utils.findRequiredView(source, R.id.tab_rank, "field 'tabRank' and method 'onClick'");
    target.tabRank = Utils.castView(view, R.id.tab_rank, "field 'tabRank'", DrawableStateTextView.class);
    rankTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4368);
        target.onClick(clickedView);
        AppMethodBeat.o(4368);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_referee_area, "field 'tabRefereeArea' and method 'onClick'");
    target.tabRefereeArea = Utils.castView(view, R.id.tab_referee_area, "field 'tabRefereeArea'", DrawableStateTextView.class);
    refereeAreaTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4377);
        target.onClick(clickedView);
        AppMethodBeat.o(4377);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", DrawableStateTextView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4378);
        target.onClick(clickedView);
        AppMethodBeat.o(4378);
      }
    });
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", LinearLayout.class);
    target.redDotView = Utils.findRequiredViewAsType(source, R.id.redDotView, "field 'redDotView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_homework, "field 'layoutTabHomework' and method 'onClick'");
    target.layoutTabHomework = Utils.castView(view, R.id.layout_tab_homework, "field 'layoutTabHomework'", RelativeLayout.class);
    layoutTabHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(4369);
        target.onClick(clickedView);
        AppMethodBeat.o(4369);
      }
    });
    AppMethodBeat.o(4372);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(4374);
    MainActivity target = this.target;
    // The trace exit call is made before throwing so each i call keeps its matching o.
    if (target == null) {IllegalStateException ex = new IllegalStateException("Bindings already cleared."); AppMethodBeat.o(4374);throw ex;}
    // Cleared before the rest so a second unbind hits the guard above rather than dereferencing
    // nulled views.
    this.target = null;

    target.tabHomePage = null;
    target.tabHomeWork = null;
    target.tabRank = null;
    target.tabRefereeArea = null;
    target.tabMine = null;
    target.bottomTabLayout = null;
    target.redDotView = null;
    target.layoutTabHomework = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    homePageTabView.setOnClickListener(null);
    homePageTabView = null;
    rankTabView.setOnClickListener(null);
    rankTabView = null;
    refereeAreaTabView.setOnClickListener(null);
    refereeAreaTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
    layoutTabHomeworkView.setOnClickListener(null);
    layoutTabHomeworkView = null;
    AppMethodBeat.o(4374);
  }
}
