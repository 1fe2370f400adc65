/*
 * Binds the profile screen's views into a MineFragment and routes clicks on its cells to the
 * fragment's single onClick handler. The constructor looks up each required view under the given
 * root, stores typed references in the fragment's fields, and attaches one debouncing listener to
 * each of ten clickable views. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners later. Unbind may run only once: it nulls the fragment fields,
 * removes the listeners, and throws if called again.
 */
package com.xh.abrustu.mine.ui.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.view.MineCellView;
import com.xh.common.R;

/**
 * One instance serves one fragment; the constructor does all the binding work, and the object is
 * then held only for the later unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * These View fields exist only so unbind can reach the clickable views and remove their
   * listeners, including the cells that have no matching field on the fragment.
   */
  private View studyCellView;

  private View strengthCellView;

  private View examAnalysisView;

  private View booksCellView;

  private View aboutCellView;

  private View devCellView;

  private View helpCellView;

  private View fontSizeCellView;

  private View clearCellView;

  private View refereCellView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    AppMethodBeat.i(401);
    this.target = target;

    // A required lookup fails with an error that includes the quoted description when the id is
    // absent under source. Ids come from both the common and the app R classes, so a layout must
    // define each id in the package used here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, com.xh.abrustu.R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    // devCellLayout is bound as a plain View with no listener; clicks come only from the separate
    // devCell view below.
    target.devCellLayout = Utils.findRequiredView(source, com.xh.abrustu.R.id.devCellLayout, "field 'devCellLayout'");
    target.statusBarView = Utils.findRequiredView(source, com.xh.abrustu.R.id.statusBarView, "field 'statusBarView'");
    View view;
    // One lookup serves both the typed field and the click handler, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.studyCell, "field 'studyCell' and method 'onClick'");
    target.studyCell = Utils.castView(view, com.xh.abrustu.R.id.studyCell, "field 'studyCell'", MineCellView.class);
    studyCellView = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so rapid double taps reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(479);
        target.onClick(p0);
        AppMethodBeat.o(479);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.strengthCell, "field 'strengthCell' and method 'onClick'");
    target.strengthCell = Utils.castView(view, com.xh.abrustu.R.id.strengthCell, "field 'strengthCell'", MineCellView.class);
    strengthCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(478);
        target.onClick(p0);
        AppMethodBeat.o(478);
      }
    });
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.layout_exam_analysis, "field 'llExamAnalysis' and method 'onClick'");
    target.llExamAnalysis = Utils.castView(view, com.xh.abrustu.R.id.layout_exam_analysis, "field 'llExamAnalysis'", ViewGroup.class);
    examAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(481);
        target.onClick(p0);
        AppMethodBeat.o(481);
      }
    });
    // From booksCell onward the views have no field on the fragment; the View kept here is the
    // only handle that unbind can use.
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.booksCell, "method 'onClick'");
    booksCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(482);
        target.onClick(p0);
        AppMethodBeat.o(482);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.aboutCell, "method 'onClick'");
    aboutCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(483);
        target.onClick(p0);
        AppMethodBeat.o(483);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.devCell, "method 'onClick'");
    devCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(484);
        target.onClick(p0);
        AppMethodBeat.o(484);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.helpCell, "method 'onClick'");
    helpCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(399);
        target.onClick(p0);
        AppMethodBeat.o(399);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.fontSizeCell, "method 'onClick'");
    fontSizeCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(397);
        target.onClick(p0);
        AppMethodBeat.o(397);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.clearCell, "method 'onClick'");
    clearCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(398);
        target.onClick(p0);
        AppMethodBeat.o(398);
      }
    });
    view = Utils.findRequiredView(source, com.xh.abrustu.R.id.refereCell, "method 'onClick'");
    refereCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AppMethodBeat.i(409);
        target.onClick(p0);
        AppMethodBeat.o(409);
      }
    });
    AppMethodBeat.o(401);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(403);
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the throw so entry and exit stay paired on the failure
      // path too.
      AppMethodBeat.o(403);
      throw e;
    } else {
      // Clearing this.target first makes any later call take the guard branch above.
      this.target = null;
      target.tvName = null;
      target.headPortrait = null;
      target.devCellLayout = null;
      target.statusBarView = null;
      target.studyCell = null;
      target.strengthCell = null;
      target.ivBadge = null;
      target.view1 = null;
      target.llExamAnalysis = null;
      // Each anonymous listener captures the fragment, so removing it stops the views from keeping
      // the fragment reachable after unbind.
      studyCellView.setOnClickListener(null);
      studyCellView = null;
      strengthCellView.setOnClickListener(null);
      strengthCellView = null;
      examAnalysisView.setOnClickListener(null);
      examAnalysisView = null;
      booksCellView.setOnClickListener(null);
      booksCellView = null;
      aboutCellView.setOnClickListener(null);
      aboutCellView = null;
      devCellView.setOnClickListener(null);
      devCellView = null;
      helpCellView.setOnClickListener(null);
      helpCellView = null;
      fontSizeCellView.setOnClickListener(null);
      fontSizeCellView = null;
      clearCellView.setOnClickListener(null);
      clearCellView = null;
      refereCellView.setOnClickListener(null);
      refereCellView = null;
      AppMethodBeat.o(403);
    }
  }
}
