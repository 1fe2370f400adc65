/*
 * Binds CptEnglishQuestionView's fields to the views in its layout and routes three button clicks
 * to its onButtonClick. The constructor looks up each view by id, stores it on the target, and
 * keeps each clickable view in its own field so unbind can detach its listener. unbind clears the
 * target's view fields and the listeners, and can run only once per binding.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.view.PkAnswerView;

public class CptEnglishQuestionView_ViewBinding implements Unbinder {
    private CptEnglishQuestionView target;

    private View view7f0a0127;

    private View view7f0a0180;

    private View view7f0a0107;

    public CptEnglishQuestionView_ViewBinding(CptEnglishQuestionView target) {
        // Uses the view itself as the root for the lookups.
        this(target, target);
    }

    public CptEnglishQuestionView_ViewBinding(CptEnglishQuestionView target, View source) {
        AppMethodBeat.i(1048);
        this.target = target;

        View view;
        // The findRequired calls fail at once with an exception if the id is missing from the
        // layout or the view has a different type. A broken layout therefore shows up at
        // construction rather than at first use.
        target.answerView = Utils.findRequiredViewAsType(source, R.id.answerView, "field 'answerView'", PkAnswerView.class);
        target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", TextView.class);
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
        target.cnDefinitionText = Utils.findRequiredViewAsType(source, R.id.cnDefinitionText, "field 'cnDefinitionText'", TextView.class);
        target.answerInfoText = Utils.findRequiredViewAsType(source, R.id.answerInfoText, "field 'answerInfoText'", TextView.class);
        // Each of the three buttons gets its own DebouncingOnClickListener, and all call the same
        // onButtonClick, which tells them apart by view id. Debouncing drops a second click
        // arriving before the first one has been handled.
        view = Utils.findRequiredView(source, R.id.clearImage, "method 'onButtonClick'");
        view7f0a0127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(1050);
                target.onButtonClick(clickedView);
                AppMethodBeat.o(1050);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteImage, "method 'onButtonClick'");
        view7f0a0180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(1041);
                target.onButtonClick(clickedView);
                AppMethodBeat.o(1041);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerSoundImage, "method 'onButtonClick'");
        view7f0a0107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(1045);
                target.onButtonClick(clickedView);
                AppMethodBeat.o(1045);
            }
        });
        AppMethodBeat.o(1048);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1049);
        CptEnglishQuestionView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(1049);
            throw illegalStateException;
        }
        // The target is cleared first, so any later unbind call reaches the check above.
        this.target = null;

        target.answerView = null;
        target.inputText = null;
        target.icon1 = null;
        target.icon2 = null;
        target.icon3 = null;
        target.titleName = null;
        target.cnDefinitionText = null;
        target.answerInfoText = null;

        // Removing the listeners drops their references to the target, so the view no longer holds
        // it after unbinding.
        view7f0a0127.setOnClickListener(null);
        view7f0a0127 = null;
        view7f0a0180.setOnClickListener(null);
        view7f0a0180 = null;
        view7f0a0107.setOnClickListener(null);
        view7f0a0107 = null;
        AppMethodBeat.o(1049);
    }
}
