package com.synevia.format.validate;

import com.synevia.format.IQTQuestion;
import com.synevia.format.base.XHQuestionValidateBase;

/**
 * Checks a objective blank question (system type 4).
 */
public class XHQuestionValidateObj<Q extends IQTQuestion> extends XHQuestionValidateBase<Q> {

    public XHQuestionValidateObj(Q question) {
        super(4, question);
    }
}
