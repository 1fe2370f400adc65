/*
 * Runs the base checks for system type 22; the base's input-type rules only apply to types 4 and
 * 23, so none apply here.
 */
package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a sentence spelling question (system type 22).
 */
public class XHQuestionValidateSentenceSpell<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateSentenceSpell(Q question) {
        super(22, question);
    }
}
