/*
 * Reads a question's id and system type once, so that requests and results can identify the
 * question without keeping the QTQuestion.
 */
package com.xh.questiontype.worker.cr;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;

public class CorrectReviseConfig {

    public final int questionSystemType;

    public final String questionId;

    public CorrectReviseConfig(QTQuestion question) {
        AppMethodBeat.i(126352);
        // The entity and its content must be non-null, or the constructor throws
        // NullPointerException.
        QTQuestionEntity qtQuestionEntity = question.getQTQuestionEntity();
        QTQuestionContent questionContent = qtQuestionEntity.getQuestionContent();
        questionId = questionContent.getQuestionId();
        questionSystemType = questionContent.getQuestionSystemType();
        AppMethodBeat.o(126352);
    }
}
