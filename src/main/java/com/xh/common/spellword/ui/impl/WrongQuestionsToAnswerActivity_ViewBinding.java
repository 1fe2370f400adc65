/*
 * Fills the activity's view fields from a root view by id and routes clicks on the two clickable
 * containers to onViewClicked. A view that is missing or of the wrong type makes the required
 * lookups throw, so binding fails at once rather than leaving a null field. unbind reverses all of
 * it and may be called only once.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xh.common.R;

public class WrongQuestionsToAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WrongQuestionsToAnswerActivity target;

    /**
     * Kept so that unbind can remove the click listeners from the same views it set them on.
     */
    private View spellingLayoutQuestionTypeOrderView;
    private View rlWrongQuestionAnswerView;

    public WrongQuestionsToAnswerActivity_ViewBinding(WrongQuestionsToAnswerActivity target) {
        // Uses the window's decor view as the root, so it has to run after the content view is set
        // or the lookups will not find the views.
        this(target, target.getWindow().getDecorView());
    }

    public WrongQuestionsToAnswerActivity_ViewBinding(final WrongQuestionsToAnswerActivity target, View source) {
        this.target = target;

        target.spellingImgQuestionTypeOrder = Utils.findRequiredViewAsType(source, R.id.spelling_img_question_type_order, "field 'spellingImgQuestionTypeOrder'", ImageView.class);
        // This one lookup serves both the field and the click listener; the message names both so
        // a missing view points to each use.
        View view = Utils.findRequiredView(source, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder' and method 'onViewClicked'");
        target.spellingLayoutQuestionTypeOrder = Utils.castView(view, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder'", LinearLayout.class);
        spellingLayoutQuestionTypeOrderView = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so one tap
        // does not start the presenter action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvWrongQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_wrong_question_answer, "field 'mTvWrongQuestionAnswer'", TextView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
        target.mSpellingRecycleView = Utils.findRequiredViewAsType(source, R.id.spelling_recycle_view, "field 'mSpellingRecycleView'", RecyclerView.class);
        target.mTxtTopInfo = Utils.findRequiredViewAsType(source, R.id.txt_top_info, "field 'mTxtTopInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wrong_question_answer, "field 'mRlWrongQuestionAnswer' and method 'onViewClicked'");
        target.mRlWrongQuestionAnswer = Utils.castView(view, R.id.rl_wrong_question_answer, "field 'mRlWrongQuestionAnswer'", RelativeLayout.class);
        rlWrongQuestionAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WrongQuestionsToAnswerActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes the activity's null check in refreshPage skip work after
        // unbinding.
        target.spellingImgQuestionTypeOrder = null;
        target.spellingLayoutQuestionTypeOrder = null;
        target.mTvWrongQuestionAnswer = null;
        target.ivShadow = null;
        target.mSpellingRecycleView = null;
        target.mTxtTopInfo = null;
        target.mRlWrongQuestionAnswer = null;

        // Detaching the listeners stops these views from keeping the cleared target reachable
        // through the click handlers.
        spellingLayoutQuestionTypeOrderView.setOnClickListener(null);
        spellingLayoutQuestionTypeOrderView = null;
        rlWrongQuestionAnswerView.setOnClickListener(null);
        rlWrongQuestionAnswerView = null;
    }
}
