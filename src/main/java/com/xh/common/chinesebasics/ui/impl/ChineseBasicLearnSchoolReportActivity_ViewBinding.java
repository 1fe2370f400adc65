/*
 * Wires ChineseBasicLearnSchoolReportActivity to its layout. The constructor looks up each view by
 * id under a root view and stores it in the activity's field. It also attaches debouncing click
 * listeners to the play-again button and the exercise-condition text, and both listeners call
 * onViewClicked. unbind reverses this by clearing the fields and the listeners, and it may run
 * only once.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.common.R;
import com.xh.common.widget.FlowTagView;

public class ChineseBasicLearnSchoolReportActivity_ViewBinding implements Unbinder {
    private ChineseBasicLearnSchoolReportActivity target;

    /**
     * Kept so unbind can detach the click listeners. The condition text has no field on the
     * activity, so this is the only reference to it.
     */
    private View btnPlayAgainView;
    private View txtExerciseConditionView;

    /**
     * Uses the window's decor view as the search root, so every bound id must lie within the
     * activity's window.
     */
    public ChineseBasicLearnSchoolReportActivity_ViewBinding(ChineseBasicLearnSchoolReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChineseBasicLearnSchoolReportActivity_ViewBinding(final ChineseBasicLearnSchoolReportActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain all these views.
        target.tvEliminateWords = Utils.findRequiredViewAsType(source, R.id.tv_eliminate_words, "field 'tvEliminateWords'", TextView.class);
        target.flowTagViewEliminateWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_eliminate_words, "field 'flowTagViewEliminateWords'", FlowTagView.class);
        target.tvNewAddWords = Utils.findRequiredViewAsType(source, R.id.tv_new_add_words, "field 'tvNewAddWords'", TextView.class);
        target.flowTagViewNewAddWords = Utils.findRequiredViewAsType(source, R.id.flowTagView_new_add_words, "field 'flowTagViewNewAddWords'", FlowTagView.class);

        target.txtAchieveTopicResult = Utils.findRequiredViewAsType(source, R.id.txt_achieve_topic_result, "field 'txtAchieveTopicResult'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_play_again, "field 'mBtnPlayAgain' and method 'onViewClicked'");
        target.mBtnPlayAgain = Utils.castView(view, R.id.btn_play_again, "field 'mBtnPlayAgain'", Button.class);
        btnPlayAgainView = view;
        // DebouncingOnClickListener ignores further clicks that come in quick succession, so a
        // double tap does not trigger the presenter action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip1_tv, "field 'tip1Tv'", TextView.class);
        target.flAchieveDoExerciseCondition = Utils.findRequiredViewAsType(source, R.id.fl_achieve_do_exercise_condition, "field 'flAchieveDoExerciseCondition'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_achieve_do_exercise_condition, "method 'onViewClicked'");
        txtExerciseConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChineseBasicLearnSchoolReportActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEliminateWords = null;
        target.flowTagViewEliminateWords = null;
        target.tvNewAddWords = null;
        target.flowTagViewNewAddWords = null;

        target.txtAchieveTopicResult = null;

        target.mBtnPlayAgain = null;

        target.tip1Tv = null;
        target.flAchieveDoExerciseCondition = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        btnPlayAgainView.setOnClickListener(null);
        btnPlayAgainView = null;
        txtExerciseConditionView.setOnClickListener(null);
        txtExerciseConditionView = null;
    }
}
