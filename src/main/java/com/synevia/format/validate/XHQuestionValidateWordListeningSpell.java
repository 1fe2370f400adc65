package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a word listening spelling question (system type 23).
 */
public class XHQuestionValidateWordListeningSpell<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateWordListeningSpell(Q question) {
        super(23, question);
    }
}
