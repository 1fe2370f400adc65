/*
 * Captures, at construction, the data a correct-status load needs from a question. This covers its
 * id, system type, selected index and content, the input type of its first answer file, and the
 * section text with a pixel text size. Only the section fields can change later.
 */
package com.xh.questiontype.worker.cs;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import java.util.List;

public class CorrectConfig {

    public final int questionSystemType;

    public final String questionId;

    /**
     * The entity's selected index at the moment of construction; later selection changes are not
     * seen here.
     */
    public final int index;

    public final QTQuestionContent questionContent;

    public final int inputType;

    /**
     * section文本内容
     */
    public String sectionOriginContent;

    public float sectionTextSizePx;

    public CorrectConfig(QTQuestion question) {
        AppMethodBeat.i(126443);
        QTQuestionEntity qtQuestionEntity = question.getQTQuestionEntity();
        this.questionContent = qtQuestionEntity.getQuestionContent();
        questionId = questionContent.getQuestionId();
        index = qtQuestionEntity.getSelectedIndex();
        questionSystemType = questionContent.getQuestionSystemType();

        // 无答案文件时输入类型记为 -1
        List<QTQuestionAnswer> answerFileList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(answerFileList)) {
            inputType = -1;
        } else {
            // Only the first answer file counts; for example, files with input types 2 and 3 give
            // 2.
            inputType = answerFileList.get(0).getInputType();
        }

        this.sectionOriginContent = questionContent.getSectionOriginContent();
        float textSize = question.getTextSize();
        // In the new note version, the question's text size is scaled by the adaptation ratio, so
        // 20 at a ratio of 1.5 gives 30 px. Otherwise the size is used unchanged.
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            this.sectionTextSizePx = TextViewAdaptationUtil.getAdaptationRadio() * textSize;
        } else {
            this.sectionTextSizePx = textSize;
        }
        AppMethodBeat.o(126443);
    }
}
