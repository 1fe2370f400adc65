/*
 * Passes system type 3 to the base, which runs every check, right answers included, with no added
 * rules.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a subjective question (system type 3).
 */
public class XHQuestionValidateSub<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateSub(Q question) {
        super(3, question);
    }
}
