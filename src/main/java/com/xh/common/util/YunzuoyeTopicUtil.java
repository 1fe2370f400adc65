package com.xh.common.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;

import java.util.List;

/**
 * Restores answers of questions from cloud homework (scene 1). Unlike the generic restore in
 * TopicUtil, the saved list is the answer itself: there is no local answer file to read, and the
 * replies keep their server (http) paths, since the photos of cloud homework live on the server.
 */
public class YunzuoyeTopicUtil {

    public static void recoverStudentAnswerDataForYunzuoye(QTQuestion qtQuestion, String jsonResultList) {
        if (qtQuestion == null || qtQuestion.getQTQuestionEntity() == null || TextUtils.isEmpty(jsonResultList)) {
            return;
        }
        List<QTResultEntity> results = TopicUtil.getRecoverStudentAnswerData(jsonResultList);
        if (Utils.isListEmpty(results)) {
            return;
        }
        SparseArray<QTResultEntity> sparse = new SparseArray<>(results.size());
        for (QTResultEntity result : results) {
            if (result != null) {
                sparse.put(result.getIndex(), result);
            }
        }
        qtQuestion.getQTQuestionEntity().setResultDataSparse(sparse);
    }
}
