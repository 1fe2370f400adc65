/*
 * Binds the note pad's handwriting surface field by id and clears it on unbind. The one-argument
 * constructor uses the view itself as the search root, so only its own children are searched; a
 * second unbind throws IllegalStateException.
 */
package com.xh.abrustu.exam.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrutchrank.R;
import com.pelnotor.xh_handwriting.HandWritingView;

/**
 * Description - 错题详情手写
 */
public class ExamNoteHandwritingView_ViewBinding implements Unbinder {

    private ExamNoteHandwritingView target;

    public ExamNoteHandwritingView_ViewBinding(ExamNoteHandwritingView view) {
        this(view, view);
    }

    public ExamNoteHandwritingView_ViewBinding(ExamNoteHandwritingView target, View source) {
        this.target = target;
        // Fails if the id is missing or not a HandWritingView.
        target.handWritingView = Utils.findRequiredViewAsType(source, R.id.handWritingView, "field 'handWritingView'", HandWritingView.class);
    }

    @Override
    public void unbind() {
        ExamNoteHandwritingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.handWritingView = null;
    }
}
