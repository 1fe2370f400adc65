/*
 * Binds three views of a layout into fields of DoExerciseScienceActivity and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity
 * window's decor view, the two-argument one finds each view by id and casts it, and unbind nulls
 * the fields and can run only once.
 */
package com.xh.common.science;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.common.science.view.DoExerciseHeaderView;
import com.xh.common.science.view.DoExerciseQuestionView;

public class DoExerciseScienceActivity_ViewBinding implements Unbinder {
    private DoExerciseScienceActivity target;

    public DoExerciseScienceActivity_ViewBinding(DoExerciseScienceActivity target) {
        // Hands the window's decor view to the two-argument constructor as the lookup root, so
        // views anywhere in the activity's hierarchy can be found.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(142251);
        AppMethodBeat.o(142251);
    }

    public DoExerciseScienceActivity_ViewBinding(DoExerciseScienceActivity target, View source) {
        AppMethodBeat.i(142252);
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from source or has another type; the
        // quoted field name goes into that error.
        target.doExerciseHeaderView = Utils.findRequiredViewAsType(source, R.id.doExerciseHeaderView, "field 'doExerciseHeaderView'", DoExerciseHeaderView.class);
        target.brushQuestionView = Utils.findRequiredViewAsType(source, R.id.brushQuestionView, "field 'brushQuestionView'", DoExerciseQuestionView.class);
        target.handwritingView = Utils.findRequiredViewAsType(source, R.id.handwritingView, "field 'handwritingView'", DoExerciseHandwritingView.class);
        AppMethodBeat.o(142252);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(142253);
        DoExerciseScienceActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            AppMethodBeat.o(142253);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.doExerciseHeaderView = null;
        target.brushQuestionView = null;
        target.handwritingView = null;
        AppMethodBeat.o(142253);
    }
}
