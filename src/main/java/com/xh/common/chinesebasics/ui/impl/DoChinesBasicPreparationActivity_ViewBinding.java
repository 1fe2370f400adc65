/*
 * Connects the activity's annotated fields and click handler to its inflated layout. The
 * constructor looks up five views by id and stores them in the activity's fields, then gives the
 * three answer buttons debouncing listeners that all call the activity's onClick. unbind reverses
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.xh.common.chinesebasics.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.widget.ChildClickableLinearLayout;
import com.xh.common.widget.ChineseBasicTagFlowLayout;
import com.xh.common.widget.WordsDetailView;

public class DoChinesBasicPreparationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private DoChinesBasicPreparationActivity target;

    /**
     * The button views are kept so unbind can remove the listeners it attached.
     */
    private View rememberBtnView;
    private View notRememberBtnView;
    private View vagueBtnView;

    public DoChinesBasicPreparationActivity_ViewBinding(DoChinesBasicPreparationActivity
                                                                target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(139056);
        AppMethodBeat.o(139056);
    }

    public DoChinesBasicPreparationActivity_ViewBinding(DoChinesBasicPreparationActivity target,
                                                        View source) {
        AppMethodBeat.i(139059);
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type, so a layout change surfaces here at bind time.
        target.clEnToCn = Utils.findRequiredViewAsType(source, R.id.cl_en_to_cn, "field " +
          "'clEnToCn'", LinearLayout.class);
        target.mImgTopicVoice = Utils.findRequiredViewAsType(source, R.id.img_topic_voice,
          "field 'mImgTopicVoice'", ImageView.class);
        target.llPreparationSubmit = Utils.findRequiredViewAsType(source,
          R.id.ll_preparation_submit, "field 'llPreparationSubmit'", ChildClickableLinearLayout
          .class);
        target.wordsDetailView = Utils.findRequiredViewAsType(source, R.id.words_detail, "field " +
          "'wordsDetailView'", WordsDetailView.class);
        target.mFlowTagView = Utils.findRequiredViewAsType(source, R.id.flow_tag_view, "field " +
          "'mFlowTagView'", ChineseBasicTagFlowLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.remember_btn, "method 'onClick'");
        rememberBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(128143);
                target.onClick(p0);
                AppMethodBeat.o(128143);
            }
        });
        view = Utils.findRequiredView(source, R.id.not_remember_btn, "method 'onClick'");
        notRememberBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(143459);
                target.onClick(p0);
                AppMethodBeat.o(143459);
            }
        });
        view = Utils.findRequiredView(source, R.id.vague_btn, "method 'onClick'");
        vagueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(128671);
                target.onClick(p0);
                AppMethodBeat.o(128671);
            }
        });
        AppMethodBeat.o(139059);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(139061);
        DoChinesBasicPreparationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(139061);
            throw e;
        }
        // target is cleared before the fields, so any later unbind sees the cleared state.
        this.target = null;

        target.clEnToCn = null;
        target.mImgTopicVoice = null;
        target.llPreparationSubmit = null;
        target.wordsDetailView = null;
        target.mFlowTagView = null;

        // The listeners are detached so the buttons no longer refer back to the activity.
        rememberBtnView.setOnClickListener(null);
        rememberBtnView = null;
        notRememberBtnView.setOnClickListener(null);
        notRememberBtnView = null;
        vagueBtnView.setOnClickListener(null);
        vagueBtnView = null;

        AppMethodBeat.o(139061);
    }
}
