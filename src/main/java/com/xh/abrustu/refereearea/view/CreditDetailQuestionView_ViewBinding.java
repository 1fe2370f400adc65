/*
 * Connects a CreditDetailQuestionView to its question view: the constructor looks up
 * qt_question_view in the source and stores it in the field, and unbind clears that field once.
 */
package com.xh.abrustu.refereearea.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xh.abrutchrank.R;
import com.xh.questiontype.QTQuestionView;

public class CreditDetailQuestionView_ViewBinding implements Unbinder {
    private CreditDetailQuestionView target;

    public CreditDetailQuestionView_ViewBinding(CreditDetailQuestionView target) {
        // Uses the view itself as the tree to search.
        this(target, target);
    }

    public CreditDetailQuestionView_ViewBinding(CreditDetailQuestionView target, View source) {
        this.target = target;
        target.mQtQuestionView = Utils.findRequiredViewAsType(source, R.id.qt_question_view, "field 'mQtQuestionView'", QTQuestionView.class);
    }

    @Override
    public void unbind() {
        CreditDetailQuestionView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mQtQuestionView = null;
    }
}
