/*
 * Passes system type 1 to the base, which runs every check, right answers included, with no added
 * rules.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a choice question (system type 1).
 */
public class XHQuestionValidateChoice<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateChoice(Q question) {
        super(1, question);
    }
}
