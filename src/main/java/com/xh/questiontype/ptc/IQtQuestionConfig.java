/*
 * Tag handler configuration that also exposes the stem span click listener and the question being
 * rendered.
 */
package com.xh.questiontype.ptc;

import com.daltezo.text.listener.ITagHandlerConfig;
import com.synevia.format.IQTQuestion;
import com.xh.questiontype.core.IStemSpanClickListener;

public interface IQtQuestionConfig extends ITagHandlerConfig {
    IStemSpanClickListener getStemSpanClickListener();

    IQTQuestion getQtQuestion();

}
