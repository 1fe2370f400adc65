/*
 * Looks up four views in an inflated layout and stores them in a TeacherExamNoteFragment's fields,
 * then sets those fields back to null on unbind. The constructor must run first, and unbind works
 * only once per binding: a second call finds target already null and throws.
 */
package com.xh.abrustu.exam.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class TeacherExamNoteFragment_ViewBinding implements Unbinder {
    private TeacherExamNoteFragment target;

    /**
     * Each lookup requires a view with that id and type to exist in source. The recyclerView id
     * comes from the common module's R class instead of this module's.
     */
    public TeacherExamNoteFragment_ViewBinding(TeacherExamNoteFragment target, View source) {
        AppMethodBeat.i(2020);
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.xh.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.handwritingView = Utils.findRequiredViewAsType(source, R.id.handwritingView, "field 'handwritingView'", ExamNoteHandwritingView.class);
        AppMethodBeat.o(2020);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(2021);
        TeacherExamNoteFragment target = this.target;
        // The trace exit call runs before the throw, so the entry mark made with the same id is
        // matched on this path too.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(2021);
            throw illegalStateException;
        }
        this.target = null;

        target.titleText = null;
        target.leftImage = null;
        target.recyclerView = null;
        target.handwritingView = null;
        AppMethodBeat.o(2021);
    }
}
