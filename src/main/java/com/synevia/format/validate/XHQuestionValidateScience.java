/*
 * Passes system type 6 to the base, which runs every check, right answers included, with no added
 * rules.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a science question (system type 6).
 */
public class XHQuestionValidateScience<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateScience(Q question) {
        super(6, question);
    }
}
