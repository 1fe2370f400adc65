/*
 * Runs the base checks for system type 9 with the right-answer list turned off, so only the
 * entity, content and stem are checked.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a listening question (system type 9).
 */
public class XHQuestionValidateListening<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateListening(Q question) {
        super(9, question);
    }

    @Override
    protected boolean hasAnswerFileList() {
        return false;
    }
}
