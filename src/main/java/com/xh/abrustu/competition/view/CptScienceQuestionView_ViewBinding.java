/*
 * Connects the views of a CptScienceQuestionView to its six annotated fields through ButterKnife
 * and clears them again on unbind. The constructor looks each id up under source and fails if a
 * required view is missing or has the wrong type; unbind nulls the same fields and may be called
 * only once.
 */
package com.xh.abrustu.competition.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.questiontype.QTQuestionView;

public class CptScienceQuestionView_ViewBinding implements Unbinder {
    private CptScienceQuestionView target;

    public CptScienceQuestionView_ViewBinding(CptScienceQuestionView target) {
        // The one-argument form searches for views under the target itself.
        this(target, target);
    }

    public CptScienceQuestionView_ViewBinding(CptScienceQuestionView target, View source) {
        AppMethodBeat.i(1055);
        this.target = target;

        target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", QTQuestionView.class);
        target.multiImage = Utils.findRequiredViewAsType(source, R.id.multiImage, "field 'multiImage'", ImageView.class);
        target.questionIndexText = Utils.findRequiredViewAsType(source, R.id.questionIndexText, "field 'questionIndexText'", TextView.class);
        // lineView is a plain View, so it is found without a type check.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.toolsText = Utils.findRequiredViewAsType(source, R.id.toolsText, "field 'toolsText'", TextView.class);
        target.debugText = Utils.findRequiredViewAsType(source, R.id.debugText, "field 'debugText'", TextView.class);
        AppMethodBeat.o(1055);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(1056);
        CptScienceQuestionView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionView = null;
        target.multiImage = null;
        target.questionIndexText = null;
        target.lineView = null;
        target.toolsText = null;
        target.debugText = null;
        AppMethodBeat.o(1056);
    }
}
