/*
 * Passes system type 2 to the base, which runs every check, right answers included, with no added
 * rules.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a judge question (system type 2).
 */
public class XHQuestionValidateJudge<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateJudge(Q question) {
        super(2, question);
    }
}
