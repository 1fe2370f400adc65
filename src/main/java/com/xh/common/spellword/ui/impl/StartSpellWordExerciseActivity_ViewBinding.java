/*
 * Binds the five views of StartSpellWordExerciseActivity and routes clicks on three of them to the
 * activity's onClick. It keeps those three views so unbind can detach their listeners. Each
 * listener is a ButterKnife DebouncingOnClickListener, which ignores a repeat click that arrives
 * too soon after the previous one. The one-argument constructor binds against the activity's decor
 * view. A missing id or wrong view type throws at bind time.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class StartSpellWordExerciseActivity_ViewBinding implements Unbinder {
  private StartSpellWordExerciseActivity target;

  /**
   * These hold the clickable views as plain Views, separate from the activity's typed fields, so
   * unbind can still reach them after nulling those fields.
   */
  private View btnOwnExerciseView;

  private View btnOwnLearnView;

  private View btnChooseAssignView;

  @UiThread
  public StartSpellWordExerciseActivity_ViewBinding(StartSpellWordExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(148321);
    AppMethodBeat.o(148321);
  }

  @UiThread
  public StartSpellWordExerciseActivity_ViewBinding(final StartSpellWordExerciseActivity target,
                                                    View source) {
    AppMethodBeat.i(148322);
    this.target = target;

    // Each clickable view is found once as a View to attach the listener, then cast for the field.
    // The error text names both the field and the onClick method that depend on this id.
    View clickView = Utils.findRequiredView(source, R.id.btn_own_exercise, "field 'btnOwnExercise' and method 'onClick'");
    target.btnOwnExercise = Utils.castView(clickView, R.id.btn_own_exercise, "field 'btnOwnExercise'", FrameLayout.class);
    this.btnOwnExerciseView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        AppMethodBeat.i(137884);
        target.onClick(view);
        AppMethodBeat.o(137884);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.btn_own_learn, "field 'btnOwnLearn' and method 'onClick'");
    target.btnOwnLearn = Utils.castView(clickView, R.id.btn_own_learn, "field 'btnOwnLearn'", FrameLayout.class);
    this.btnOwnLearnView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        AppMethodBeat.i(137371);
        target.onClick(view);
        AppMethodBeat.o(137371);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.btn_choose_assign,
        "field 'btnChooseAssign' and method 'onClick'");
    target.btnChooseAssign = Utils.castView(clickView, R.id.btn_choose_assign,
        "field 'btnChooseAssign'", Button.class);
    this.btnChooseAssignView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        AppMethodBeat.i(138338);
        target.onClick(view);
        AppMethodBeat.o(138338);
      }
    });
    // These two views are only assigned to fields. No click handler is bound to them.
    target.edChooseAssign = Utils.findRequiredViewAsType(source, R.id.et_choose_assign,
        "field 'edChooseAssign'", TextView.class);
    target.flChooseMode = Utils.findRequiredViewAsType(source, R.id.fl_choose_mode,
        "field 'flChooseMode'", FlowTagView.class);
    AppMethodBeat.o(148322);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(148323);
    StartSpellWordExerciseActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(148323);
      throw e;
    } else {
      this.target = null;
      target.btnOwnExercise = null;
      target.btnOwnLearn = null;
      target.btnChooseAssign = null;
      target.edChooseAssign = null;
      target.flChooseMode = null;
      // Removing each listener drops its reference to the activity captured in the constructor.
      // The stored views are then nulled, so only the first unbind can run this block.
      this.btnOwnExerciseView.setOnClickListener(null);
      this.btnOwnExerciseView = null;
      this.btnOwnLearnView.setOnClickListener(null);
      this.btnOwnLearnView = null;
      this.btnChooseAssignView.setOnClickListener(null);
      this.btnChooseAssignView = null;
      AppMethodBeat.o(148323);
    }
  }
}
