/*
 * Connects the question-list activity to its layout. Each bound field is looked up by id under a
 * root view, both sort headers get click listeners that call onViewClicked, and unbind reverses
 * all of it. Required lookups throw if the layout lacks an id or the view has the wrong type.
 * Every trace enter mark is paired with an exit mark for the same number before the method leaves.
 */
package com.xh.common.spellword.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class SpellLearnQuestionListActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind then throws.
     */
    private SpellLearnQuestionListActivity target;

    /**
     * Kept so unbind can detach the listeners after the target's fields are cleared.
     */
    private View viewResultOrder;
    private View viewQuestionTypeOrder;

    public SpellLearnQuestionListActivity_ViewBinding(SpellLearnQuestionListActivity activity) {
        // Uses the window's decor view as the root, so ids are searched in the whole window. The
        // trace marks follow because this(...) must come first.
        this(activity, activity.getWindow().getDecorView());
        AppMethodBeat.i(145829);
        AppMethodBeat.o(145829);
    }

    public SpellLearnQuestionListActivity_ViewBinding(final SpellLearnQuestionListActivity target, View source) {
        AppMethodBeat.i(145831);
        this.target = target;
        target.spellingImgQuestionTypeOrder = Utils.findRequiredViewAsType(source, R.id.spelling_img_question_type_order, "field 'spellingImgQuestionTypeOrder'", ImageView.class);
        target.spellingImgResultOrder = Utils.findRequiredViewAsType(source, R.id.spelling_img_result_order, "field 'spellingImgResultOrder'", ImageView.class);
        // One lookup serves both the field and the listener; the message names both, so a missing
        // id points at each use.
        View view = Utils.findRequiredView(source, R.id.spelling_layout_result_order, "field 'spellingLayoutResultOrder' and method 'onViewClicked'");
        target.spellingLayoutResultOrder = Utils.castView(view, R.id.spelling_layout_result_order, "field 'spellingLayoutResultOrder'", LinearLayout.class);
        viewResultOrder = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a quick double tap toggles the sort once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppMethodBeat.i(132329);
                target.onViewClicked(view);
                AppMethodBeat.o(132329);
            }
        });
        view = Utils.findRequiredView(source, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder' and method 'onViewClicked'");
        target.spellingLayoutQuestionTypeOrder = Utils.castView(view, R.id.spelling_layout_question_type_order, "field 'spellingLayoutQuestionTypeOrder'", LinearLayout.class);
        viewQuestionTypeOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AppMethodBeat.i(132654);
                target.onViewClicked(view);
                AppMethodBeat.o(132654);
            }
        });
        target.mSpellingRecycleView = Utils.findRequiredViewAsType(source, R.id.spelling_recycle_view, "field 'mSpellingRecycleView'", RecyclerView.class);
        AppMethodBeat.o(145831);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(145833);
        SpellLearnQuestionListActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The exit mark is written before throwing so the enter mark still has its pair.
            AppMethodBeat.o(145833);
            throw e;
        } else {
            // Cleared first so any later unbind takes the throw branch.
            this.target = null;
            target.spellingImgQuestionTypeOrder = null;
            target.spellingImgResultOrder = null;
            target.spellingLayoutResultOrder = null;
            target.spellingLayoutQuestionTypeOrder = null;
            target.mSpellingRecycleView = null;

            // Removing the listeners drops the views' references to the activity, which the
            // anonymous listeners hold.
            viewResultOrder.setOnClickListener(null);
            viewResultOrder = null;
            viewQuestionTypeOrder.setOnClickListener(null);
            viewQuestionTypeOrder = null;

            AppMethodBeat.o(145833);
        }
    }
}
