/*
 * Passes system type 10 to the base, which runs every check, right answers included, with no added
 * rules.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a sectioned question (system type 10).
 */
public class XHQuestionValidateSubsection<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateSubsection(Q question) {
        super(10, question);
    }
}
