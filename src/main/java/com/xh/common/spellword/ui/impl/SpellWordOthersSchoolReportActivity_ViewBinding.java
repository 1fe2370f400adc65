/*
 * Connects SpellWordOthersSchoolReportActivity to its layout. The constructor looks up each
 * required view by id, casts it to the field's type, assigns it, and gives the three clickable
 * views listeners that forward to onViewClicked. The one-argument constructor uses the window's
 * decor view as the root for these lookups. unbind works only once: it clears the activity's view
 * fields and the three listeners, and throws if it is called again.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.FlowTagView;
import com.xh.common.widget.NormalPerfectCount;

public class SpellWordOthersSchoolReportActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the bindings are
     * already cleared.
     */
    private SpellWordOthersSchoolReportActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View viewGoToBookCatalogue;
    private View viewPlayAgain;
    private View viewAchieveDoExerciseCondition;

    public SpellWordOthersSchoolReportActivity_ViewBinding(SpellWordOthersSchoolReportActivity target) {
        // All lookups run in the two-argument constructor, so the tracer calls below run after
        // binding has finished.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(128300);
        AppMethodBeat.o(128300);
    }

    public SpellWordOthersSchoolReportActivity_ViewBinding(final SpellWordOthersSchoolReportActivity target, View source) {
        AppMethodBeat.i(128303);
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException when the id is absent or the view has the wrong
        // type. The quoted text names the field in that message.
        target.tvEliminateWords = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_words, "field 'tvEliminateWords'", TextView.class);
        target.flowTagViewEliminateWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_eliminate_words, "field 'flowTagViewEliminateWords'", FlowTagView.class);
        target.tvNewAddWords = Utils.findRequiredViewAsType(source, R.id.tv_new_add_words, "field 'tvNewAddWords'", TextView.class);
        target.flowTagViewNewAddWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_new_add_words, "field 'flowTagViewNewAddWords'", FlowTagView.class);
        target.txtAchieveTopicResult = Utils.findRequiredViewAsType(source, R.id.txt_achieve_topic_result, "field 'txtAchieveTopicResult'", TextView.class);
        // The view is looked up once, then cast for the field and given a listener, so both uses
        // refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue' and method 'onViewClicked'");
        target.tvGoToBookCatalogue = Utils.castView(view, R.id.tv_go_to_book_catalogue, "field 'tvGoToBookCatalogue'", TextView.class);
        viewGoToBookCatalogue = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being debounced. A fast double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(131943);
                target.onViewClicked(v);
                AppMethodBeat.o(131943);
            }
        });
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvUnitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_unitIntegral, "field 'tvUnitIntegral'", TextView.class);
        target.tvBookIntegral = Utils.findRequiredViewAsType(source, R.id.tv_bookIntegral, "field 'tvBookIntegral'", TextView.class);
        target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
        target.llPerfectCount = Utils.findRequiredViewAsType(source, R.id.ll_perfect_count, "field 'llPerfectCount'", NormalPerfectCount.class);
        target.tvProficient = Utils.findRequiredViewAsType(source, R.id.tv_proficient, "field 'tvProficient'", TextView.class);
        target.tvTager = Utils.findRequiredViewAsType(source, R.id.tv_tager, "field 'tvTager'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
        viewPlayAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(122930);
                target.onViewClicked(v);
                AppMethodBeat.o(122930);
            }
        });
        target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'mViewPlaceHolder'");
        // No field receives this view. Only its listener is bound, so the stored reference exists
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "method 'onViewClicked'");
        viewAchieveDoExerciseCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppMethodBeat.i(139615);
                target.onViewClicked(v);
                AppMethodBeat.o(139615);
            }
        });
        AppMethodBeat.o(128303);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(128305);
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // set to null.
        SpellWordOthersSchoolReportActivity target = this.target;
        if (target == null) {
            // The o call is made before the throw so the tracer still records the exit.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(128305);
            throw e;
        }
        // Setting target to null first means a second unbind call takes the throwing branch above.
        this.target = null;

        // After these assignments the activity no longer holds any of the views it was bound to.
        target.tvEliminateWords = null;
        target.flowTagViewEliminateWords = null;
        target.tvNewAddWords = null;
        target.flowTagViewNewAddWords = null;
        target.txtAchieveTopicResult = null;
        target.tvGoToBookCatalogue = null;
        target.tvIntegral = null;
        target.tvUnitIntegral = null;
        target.tvBookIntegral = null;
        target.tvAccuracy = null;
        target.tvTimeConsuming = null;
        target.llPerfectCount = null;
        target.tvProficient = null;
        target.tvTager = null;
        target.mBtnPlayAgain = null;
        target.mViewPlaceHolder = null;

        // Removing the listeners stops these views from referencing listeners that capture the
        // activity.
        viewGoToBookCatalogue.setOnClickListener(null);
        viewGoToBookCatalogue = null;
        viewPlayAgain.setOnClickListener(null);
        viewPlayAgain = null;
        viewAchieveDoExerciseCondition.setOnClickListener(null);
        viewAchieveDoExerciseCondition = null;
        AppMethodBeat.o(128305);
    }
}
