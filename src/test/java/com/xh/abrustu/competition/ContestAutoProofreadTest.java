/*
 * Checks AutoProofreadUtils on QTQuestion objects built by the question helper. Each one has a
 * system type, an optional answer file, and student replies with their proofread results.
 * autoProofread is expected true only when every blank's result is 1. checkInputContent is
 * expected false for a reply that is only spaces, and both are expected false when the question
 * has no answer files.
 */
package com.xh.abrustu.competition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.xh.abrustu.competition.utils.AutoProofreadUtils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answering a contest's science question: the answer counts as complete only when every
 * blank is filled, and as right only when every blank was proofread right.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestAutoProofreadTest {

    /**
     * withAnswers gives a single empty QTQuestionAnswer, otherwise an empty list. Replies sit
     * under keys 0, 2, 4 and so on, not consecutive ones; two replies are stored under keys 0 and
     * 2. Each proofread value is narrowed to a byte.
     */
    private static QTQuestion question(int systemType, boolean withAnswers, String[] replies, int[] proofread) {
        QTQuestionContent content = new QTQuestionContent();
        content.setQuestionSystemType(systemType);
        List<QTQuestionAnswer> answers = withAnswers
                ? new ArrayList<>(Collections.singletonList(new QTQuestionAnswer())) : new ArrayList<>();
        content.setAnswerFileList(answers);
        SparseArray<QTResultEntity> results = new SparseArray<>();
        for (int i = 0; i < replies.length; i++) {
            QTResultEntity result = new QTResultEntity();
            result.setStuReply(replies[i]);
            result.setProofreadResult((byte) proofread[i]);
            results.put(i * 2, result);
        }
        QTQuestionEntity entity = new QTQuestionEntity();
        entity.setQuestionContent(content);
        entity.setResultDataSparse(results);
        QTQuestion question = new QTQuestion();
        question.setQTQuestionEntity(entity);
        return question;
    }

    @Test
    public void blanksQuestionIsRightOnlyWhenEveryBlankIs() {
        // Both results are 1, so the answer is right. The next case has a 2 on its second blank,
        // so it is not.
        assertTrue(AutoProofreadUtils.autoProofread(question(2, true, new String[]{"3", "5"}, new int[]{1, 1})));
        assertFalse(AutoProofreadUtils.autoProofread(question(2, true, new String[]{"3", "6"}, new int[]{1, 2})));
        // Type 1 with a single reply proofread 1 is right too.
        assertTrue(AutoProofreadUtils.autoProofread(question(1, true, new String[]{"A"}, new int[]{1})));
    }

    @Test
    public void unfilledOrBlankAnswersAreIncomplete() {
        // Completeness ignores the proofread result: both results here are 0, yet filled replies
        // count as complete.
        assertTrue(AutoProofreadUtils.checkInputContent(question(4, true, new String[]{"3", "5"}, new int[]{0, 0})));
        // A reply of only spaces counts as unfilled.
        assertFalse(AutoProofreadUtils.checkInputContent(question(4, true, new String[]{"3", "  "}, new int[]{0, 0})));
        // A question without answer files can't be checked here at all.
        assertFalse(AutoProofreadUtils.checkInputContent(question(2, false, new String[]{"3"}, new int[]{1})));
        // With no answer files, a reply proofread 1 still does not count as right.
        assertFalse(AutoProofreadUtils.autoProofread(question(2, false, new String[]{"3"}, new int[]{1})));
    }
}
