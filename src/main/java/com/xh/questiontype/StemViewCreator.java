/*
 * Chooses and constructs the stem view for one question, or returns null when the question has no
 * entity or content. Old-style keyboard-subject questions in scene 1 get a web view, and system
 * types 21 and 23 get a spell view. Every other question gets the power text view or the plain
 * text view, depending on a global format flag.
 */
package com.xh.questiontype;

import android.content.Context;

import com.synevia.format.impl.QTQuestionFormatUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.utils.QTQuestionUtils;

public class StemViewCreator {
    private StemViewCreator() {
    }

    public static IStemView<QTQuestion> createStemView(Context context, QTQuestion question) {
        AppMethodBeat.i(108261);
        IStemView<QTQuestion> stemView = null;
        QTQuestionEntity questionEntity = question.getQTQuestionEntity();
        // Callers must handle a null result, which is returned here and when the content is
        // missing.
        if (questionEntity == null) {
            AppMethodBeat.o(108261);
            return null;
        }
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            AppMethodBeat.o(108261);
            return null;
        }
        // All three conditions must hold for the web view; otherwise selection falls to the system
        // type.
        if (question.isOldStyle() // 是否是老样式题目
                && question.getSceneType() == 1
                && QTQuestionUtils.isKeyboardSubject(questionEntity)
        ) {
            stemView = new StemWebView<>(context);
        } else {
            int systemType = questionContent.getQuestionSystemType();
            switch (systemType) {
                case 21:
                case 23:
                    stemView = new StemSpellView<>(context);
                    break;
                default:
                    // The flag is read on each call, so changing it affects only views created
                    // afterwards.
                    if (QTQuestionFormatUtils.IS_POWERFUL_FORMAT){
                        stemView = new StemTextPowerView<>(context);
                    } else{
                        stemView = new StemTextView<>(context);
                    }
                    break;
            }
        }
        AppMethodBeat.o(108261);
        return stemView;
    }
}
