/*
 * Decides from a question's result entries whether it passes automatic proofreading and whether
 * every answer slot has been filled in. Both methods read the question content and the result
 * SparseArray from the question entity. Both return false when the answer file list is empty, then
 * branch on the question system type. Type 1 looks only at the entry under key 0, types 2 and 4
 * look at every entry, and any other type gives false.
 */
package com.xh.abrustu.competition.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTUtils;

public class AutoProofreadUtils {

    /**
     * Type 1 checks the first result only; types 2 and 4 need every result to have proofread result 1.
     */
    public static boolean autoProofread(QTQuestion qtQuestion) {
        AppMethodBeat.i(1315);
        QTQuestionContent qtQuestionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();
        SparseArray<QTResultEntity> resultEntitySparseArray = qtQuestion.getQTQuestionEntity().getResultDataSparse();
        // No answer files means nothing can be compared, so the question never counts as passed.
        if (QTUtils.isListEmpty(qtQuestionContent.getAnswerFileList())) {
            AppMethodBeat.o(1315);
            return false;
        }
        int questionSystemType = qtQuestionContent.getQuestionSystemType();
        // Type 1 requires a result stored under key 0; a proofread value other than 1 falls
        // through to the final false.
        if (questionSystemType == 1) {
            if (resultEntitySparseArray.get(0).getProofreadResult() == 1) {
                AppMethodBeat.o(1315);
                return true;
            }
        } else if (questionSystemType == 4 || questionSystemType == 2) {
            int num = 0;
            // Iterates by position and reads through keyAt, so keys need not be 0..n-1.
            for (int i = 0; i < resultEntitySparseArray.size(); i++) {
                QTResultEntity resultEntity = resultEntitySparseArray.get(resultEntitySparseArray.keyAt(i));
                if (resultEntity.getProofreadResult() == 1) {
                    num++;
                }
            }
            // Example: three entries with proofread results 1, 1, 0 give num 2, not equal to 3, so
            // false. An empty array gives 0 == 0, so true.
            boolean result = num == resultEntitySparseArray.size();
            AppMethodBeat.o(1315);
            return result;
        }
        AppMethodBeat.o(1315);
        return false;
    }

    /**
     * Checks that the reply text is filled in, using the same type branching as autoProofread.
     */
    public static boolean checkInputContent(QTQuestion qtQuestion) {
        AppMethodBeat.i(1316);
        QTQuestionContent qtQuestionContent = qtQuestion.getQTQuestionEntity().getQuestionContent();
        SparseArray<QTResultEntity> resultEntitySparseArray = qtQuestion.getQTQuestionEntity().getResultDataSparse();
        if (QTUtils.isListEmpty(qtQuestionContent.getAnswerFileList())) {
            AppMethodBeat.o(1316);
            return false;
        }
        int questionSystemType = qtQuestionContent.getQuestionSystemType();
        if (questionSystemType == 1) {
            // Type 1 does not trim, so a whitespace-only reply counts as content here, unlike the
            // trimmed check for types 2 and 4.
            boolean hasContent = !TextUtils.isEmpty(resultEntitySparseArray.get(0).getStuReply());
            AppMethodBeat.o(1316);
            return hasContent;
        } else if (questionSystemType == 4 || questionSystemType == 2) {
            // Starts true and only ever turns false, so an empty result array yields true.
            boolean res = true;
            for (int i = 0; i < resultEntitySparseArray.size(); i++) {
                QTResultEntity resultEntity = resultEntitySparseArray.get(resultEntitySparseArray.keyAt(i));
                if (TextUtils.isEmpty(resultEntity.getStuReply().trim())) {
                    res = false;
                }
            }
            AppMethodBeat.o(1316);
            return res;
        } else {
            AppMethodBeat.o(1316);
            return false;
        }
    }
}
