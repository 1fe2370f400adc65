/*
 * Builds bare questions and runs QTDoingFactor.autoProofread over them, then reads the result code
 * it writes for each reply. The builder gives every answer the same input type and puts one result
 * per reply under its position. The scene starts at 1, and one test moves to scene 2 to check that
 * a result already set there is kept. judged runs the proofread over the whole question before
 * reading one index, so each call judges every reply again.
 */
package com.xh.questiontype.factor;

import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules by which a reply in the doing scene is marked right (1), half right (3) or wrong (2). */
@RunWith(RobolectricTestRunner.class)
public class AutoProofreadRulesTest {

    /**
     * Answers and replies are separate arrays, so one reply can stand for a key of several
     * answers, as in the multiple choice test; results get only a reply, with no input type.
     */
    private static QTQuestion question(int systemType, int inputType, String[] answers, String... replies) {
        QTQuestionContent content = new QTQuestionContent();
        content.setQuestionSystemType(systemType);
        List<QTQuestionAnswer> list = new ArrayList<>();
        for (int i = 0; i < answers.length; i++) {
            QTQuestionAnswer answer = new QTQuestionAnswer();
            answer.setAnswerContent(answers[i]);
            answer.setInputType(inputType);
            answer.setIndex(i);
            list.add(answer);
        }
        content.setAnswerFileList(list);
        SparseArray<QTResultEntity> results = new SparseArray<>();
        for (int i = 0; i < replies.length; i++) {
            QTResultEntity result = new QTResultEntity();
            result.setStuReply(replies[i]);
            results.put(i, result);
        }
        QTQuestionEntity entity = new QTQuestionEntity();
        entity.setQuestionContent(content);
        entity.setResultDataSparse(results);
        QTQuestion question = new QTQuestion();
        question.setQTQuestionEntity(entity);
        question.setSceneType(1);
        return question;
    }

    /**
     * Proofreads the whole question, then returns the code written on the result at index.
     */
    private static int judged(QTQuestion question, int index) {
        QTDoingFactor.autoProofread(question);
        return question.getQTQuestionEntity().getResultDataSparse().get(index).getProofreadResult();
    }

    @Test
    public void multipleChoiceIsRightOnlyWithEveryKeyAndHalfRightWithSomeOfThem() {
        String[] key = {"A", "C", "D"};
        // System type 1 with input type 7 and a key of A, C, D in one reply; "DCA" is right and is
        // stored reordered as "ACD".
        QTQuestion question = question(1, 7, key, "DCA");
        assertEquals(1, judged(question, 0));
        assertEquals("ACD", question.getQTQuestionEntity().getResultDataSparse().get(0).getStuReply());
        // "CA" holds only some of the keys, giving 3; "AB" holds a wrong letter and "" holds none,
        // both giving 2.
        assertEquals(3, judged(question(1, 7, key, "CA"), 0));
        assertEquals(2, judged(question(1, 7, key, "AB"), 0));
        assertEquals(2, judged(question(1, 7, key, ""), 0));
    }

    @Test
    public void typedAnswersIgnoreBlanksAndFullWidthSignsAndReadToneDigitsAsMarks() {
        String[] key = {"mā", "2", "（1，2）"};
        // "ma1" reads tone digit 1 as the mark in mā, the spaces around " 2 " are dropped, and
        // half-width brackets and comma match the full-width key.
        QTQuestion question = question(4, 2, key, "ma1", " 2 ", "(1,2)");
        assertEquals(1, judged(question, 0));
        assertEquals(1, judged(question, 1));
        assertEquals(1, judged(question, 2));
        // A wrong tone, a wrong number and a swapped pair are each judged 2.
        QTQuestion wrong = question(4, 2, key, "ma2", "3", "(2,1)");
        QTDoingFactor.autoProofread(wrong);
        for (int i = 0; i < 3; i++) {
            assertEquals(2, wrong.getQTQuestionEntity().getResultDataSparse().get(i).getProofreadResult());
        }
    }

    @Test
    public void handwrittenAnswersWaitForTheTeacherAndOnlyBlanksAreMarkedWrong() {
        // System type 6 with handwritten input (3): the reply with strokes stays 0, waiting for
        // the teacher, while the empty reply is judged 2.
        QTQuestion question = question(6, 3, new String[]{"x", "y"}, "strokes", "");
        QTDoingFactor.autoProofread(question);
        SparseArray<QTResultEntity> results = question.getQTQuestionEntity().getResultDataSparse();
        assertEquals(0, results.get(0).getProofreadResult());
        assertEquals(2, results.get(1).getProofreadResult());
        // In scene 2 a result set by hand to 1 stays 1 after another run.
        question.setSceneType(2);
        results.get(0).setProofreadResult((byte) 1);
        QTDoingFactor.autoProofread(question);
        assertEquals(1, results.get(0).getProofreadResult());
    }
}
