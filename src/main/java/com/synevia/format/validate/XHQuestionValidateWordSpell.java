package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a word spelling question (system type 21).
 */
public class XHQuestionValidateWordSpell<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateWordSpell(Q question) {
        super(21, question);
    }
}
