/*
 * Binds StartChineseBasicExerciseActivity to its layout. The constructor looks up each required
 * view by id, stores typed references in the activity's fields, and wires four click targets to
 * the activity's onClick through debouncing listeners. It keeps its own references to the
 * clickable views so that unbind can detach their listeners after clearing the activity's fields.
 * Constructing it binds at once; unbind may run only once, and a second call throws.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class StartChineseBasicExerciseActivity_ViewBinding implements Unbinder {
    private StartChineseBasicExerciseActivity target;

    private View viewOwnExercise;
    private View viewOwnLearn;
    private View viewChooseAssign;
    private View viewOwnPreparation;

    public StartChineseBasicExerciseActivity_ViewBinding(StartChineseBasicExerciseActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(128578);
        AppMethodBeat.o(128578);
    }

    public StartChineseBasicExerciseActivity_ViewBinding(final StartChineseBasicExerciseActivity target, View source) {
        AppMethodBeat.i(128584);
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, so a layout that lacks any of
        // these views fails here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_own_exercise, "field 'btnOwnExercise' and method 'onClick'");
        target.btnOwnExercise = Utils.castView(view, R.id.btn_own_exercise, "field 'btnOwnExercise'", FrameLayout.class);
        viewOwnExercise = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs a posted
        // reset, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(136954);
                target.onClick(p0);
                AppMethodBeat.o(136954);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_own_learn, "field 'btnOwnLearn' and method 'onClick'");
        target.btnOwnLearn = Utils.castView(view, R.id.btn_own_learn, "field 'btnOwnLearn'", FrameLayout.class);
        viewOwnLearn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(132111);
                target.onClick(p0);
                AppMethodBeat.o(132111);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_choose_assign, "field 'btnChooseAssign' and method 'onClick'");
        target.btnChooseAssign = Utils.castView(view, R.id.btn_choose_assign, "field 'btnChooseAssign'", Button.class);
        viewChooseAssign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(133740);
                target.onClick(p0);
                AppMethodBeat.o(133740);
            }
        });
        // These two views get typed fields but no click listener, so unbind only nulls their
        // fields.
        target.edChooseAssign = Utils.findRequiredViewAsType(source, R.id.et_choose_assign, "field 'edChooseAssign'", TextView.class);
        target.flChooseMode = Utils.findRequiredViewAsType(source, R.id.fl_choose_mode, "field 'flChooseMode'", FlowTagView.class);
        // btn_own_preparation has no field in the activity; only its click is bound, and the view
        // is kept here just so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_own_preparation, "method 'onClick'");
        viewOwnPreparation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(116705);
                target.onClick(p0);
                AppMethodBeat.o(116705);
            }
        });
        AppMethodBeat.o(128584);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(128590);
        StartChineseBasicExerciseActivity target = this.target;
        // A second unbind finds target null and throws; the trace end call runs first so the i and
        // o calls stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(128590);
            throw illegalStateException;
        }
        // Clearing target before the rest marks the binding as used even if a later step fails.
        this.target = null;

        target.btnOwnExercise = null;
        target.btnOwnLearn = null;
        target.btnChooseAssign = null;
        target.edChooseAssign = null;
        target.flChooseMode = null;

        // Removing each listener drops the view's hold on an anonymous class that still refers to
        // the activity through the captured target.
        viewOwnExercise.setOnClickListener(null);
        viewOwnExercise = null;
        viewOwnLearn.setOnClickListener(null);
        viewOwnLearn = null;
        viewChooseAssign.setOnClickListener(null);
        viewChooseAssign = null;
        viewOwnPreparation.setOnClickListener(null);
        viewOwnPreparation = null;
        AppMethodBeat.o(128590);
    }
}
