/*
 * Runs the base checks for system type 7 with the right-answer list turned off, so only the
 * entity, content and stem are checked.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a reading question (system type 7).
 */
public class XHQuestionValidateReading<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateReading(Q question) {
        super(7, question);
    }

    @Override
    protected boolean hasAnswerFileList() {
        return false;
    }
}
