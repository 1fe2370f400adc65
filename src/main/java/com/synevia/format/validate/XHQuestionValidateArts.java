/*
 * Runs the base checks unchanged for system type 5, right answers included, with no rules of its
 * own.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a arts question (system type 5).
 */
public class XHQuestionValidateArts<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateArts(Q question) {
        super(5, question);
    }
}
