/*
 * Binds the five views of a WrongQuestionAdapter card holder and clears them on unbind. The
 * gradient view is bound as a plain View and the others are checked against their declared types.
 * The constructor throws on any missing id.
 */
package com.xh.abrustu.wrongquestion.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.shadow.BrushShadowLayout;

public class WrongQuestionAdapter$WrongQuestionViewHolder_ViewBinding implements Unbinder {
    private WrongQuestionAdapter.WrongQuestionViewHolder target;

    public WrongQuestionAdapter$WrongQuestionViewHolder_ViewBinding(WrongQuestionAdapter.WrongQuestionViewHolder target,
                                                                    View source) {
        AppMethodBeat.i(4569);
        this.target = target;

        target.gradientView = Utils.findRequiredView(source, R.id.gradientView,
                "field 'gradientView'");
        target.prefixText = Utils.findRequiredViewAsType(source, R.id.prefixText,
                "field 'prefixText'", TextView.class);
        target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.subjectNameText,
                "field 'subjectNameText'", TextView.class);
        target.wrongCountText = Utils.findRequiredViewAsType(source, R.id.wrongCountText,
                "field 'wrongCountText'", TextView.class);
        // This must be a BrushShadowLayout because the holder sets its shadow radius and click
        // listener on it.
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout,
                "field 'shadowLayout'", BrushShadowLayout.class);
        AppMethodBeat.o(4569);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(4571);
        WrongQuestionAdapter.WrongQuestionViewHolder target = this.target;
        // Calling unbind twice throws, since the first call nulls target; the trace exit is
        // recorded before the throw.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(4571);
            throw illegalStateException;
        }
        this.target = null;

        target.gradientView = null;
        target.prefixText = null;
        target.subjectNameText = null;
        target.wrongCountText = null;
        target.shadowLayout = null;
        AppMethodBeat.o(4571);
    }
}
