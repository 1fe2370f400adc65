/*
 * Connects the report activity to its layout. Seven fields are looked up by id under a root view,
 * two views get click listeners that call onViewClicked, and unbind clears all of it. The
 * exercise-condition text view has a listener but no field, so this class keeps the only reference
 * to it. Every trace enter mark is paired with an exit mark before the method leaves, including on
 * the throw path.
 */
package com.xh.common.spellword.ui.impl;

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

public class SpellWordLearnSchoolReportActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    private SpellWordLearnSchoolReportActivity target;

    private View viewPlayAgain;
    private View viewExerciseCondition;

    public SpellWordLearnSchoolReportActivity_ViewBinding(SpellWordLearnSchoolReportActivity activity) {
        // Uses the decor view, so lookups cover the whole window; the trace marks follow the
        // required this(...) call.
        this(activity, activity.getWindow().getDecorView());
        AppMethodBeat.i(139670);
        AppMethodBeat.o(139670);
    }

    public SpellWordLearnSchoolReportActivity_ViewBinding(final SpellWordLearnSchoolReportActivity target, View source) {
        AppMethodBeat.i(139677);
        this.target = target;
        target.tvEliminateWords = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_words, "field 'tvEliminateWords'", TextView.class);
        target.flowTagViewEliminateWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_eliminate_words, "field 'flowTagViewEliminateWords'", FlowTagView.class);
        target.tvNewAddWords = Utils.findRequiredViewAsType(source, R.id.tv_new_add_words, "field 'tvNewAddWords'", TextView.class);
        target.flowTagViewNewAddWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_new_add_words, "field 'flowTagViewNewAddWords'", FlowTagView.class);
        target.txtAchieveTopicResult = Utils.findRequiredViewAsType(source, R.id.txt_achieve_topic_result, "field 'txtAchieveTopicResult'", TextView.class);
        // The play-again button is both a field and a click source, so one lookup feeds castView
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
        viewPlayAgain = view;
        // Debounced: a repeat click that arrives before the first one is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppMethodBeat.i(144654);
                target.onViewClicked(view);
                AppMethodBeat.o(144654);
            }
        });
        target.flAchieveDoExerciseCondition = Utils.findRequiredViewAsType(source, R.id.fl_achieve_do_exercise_condition, "field 'flAchieveDoExerciseCondition'", FrameLayout.class);
        // Listener only; the message names just the method because no field holds this view.
        view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "method 'onViewClicked'");
        viewExerciseCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppMethodBeat.i(122947);
                target.onViewClicked(view);
                AppMethodBeat.o(122947);
            }
        });
        AppMethodBeat.o(139677);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(139681);
        SpellWordLearnSchoolReportActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // Writing the exit mark before the throw keeps the marks paired.
            AppMethodBeat.o(139681);
            throw e;
        } else {
            // Cleared first so a repeat call takes the throw branch.
            this.target = null;
            target.tvEliminateWords = null;
            target.flowTagViewEliminateWords = null;
            target.tvNewAddWords = null;
            target.flowTagViewNewAddWords = null;
            target.txtAchieveTopicResult = null;
            target.mBtnPlayAgain = null;
            target.flAchieveDoExerciseCondition = null;

            // Detaching the listeners removes their references to the activity.
            viewPlayAgain.setOnClickListener(null);
            viewPlayAgain = null;
            viewExerciseCondition.setOnClickListener(null);
            viewExerciseCondition = null;

            AppMethodBeat.o(139681);
        }
    }
}
