/*
 * Checks that QTQuestionFormatBase.formatQuestion accepts well-formed questions and rejects
 * malformed ones by throwing IllegalArgumentException. content() builds each case, question()
 * wraps it as an IQTQuestion, and failure() runs the formatter and turns the outcome into the
 * exception's message or null.
 */
package com.synevia.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.synevia.format.impl.QTQuestionFormatBase;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionValidationTest {

    /**
     * Wraps content in a fixed question with scene type 1, client type 1 and no score style, so
     * only the content differs between cases.
     */
    private static IQTQuestion question(QTQuestionContent content) {
        // The lambda compiles only because IQTQuestionEntity has a single abstract method, here
        // one that returns content.
        IQTQuestionEntity entity = () -> content;
        return new IQTQuestion() {
            @Override
            public int getSceneType() {
                return 1;
            }

            @Override
            public int getClientType() {
                return 1;
            }

            @Override
            public IQTQuestionEntity getQTQuestionEntity() {
                return entity;
            }

            @Override
            public boolean isScoreStyle() {
                return false;
            }
        };
    }

    /**
     * Each answer string becomes one answer with input type 1. Passing no answers leaves an empty
     * list, which is how the no-right-answer case is built.
     */
    private static QTQuestionContent content(int systemType, String stem, String... answers) {
        QTQuestionContent content = new QTQuestionContent();
        content.setQuestionSystemType(systemType);
        content.setStemContent(stem);
        List<QTQuestionAnswer> list = new ArrayList<>();
        for (String a : answers) {
            QTQuestionAnswer answer = new QTQuestionAnswer();
            answer.setAnswerContent(a);
            answer.setInputType(1);
            list.add(answer);
        }
        content.setAnswerFileList(list);
        return content;
    }

    /**
     * Only IllegalArgumentException counts as a validation failure. Any other exception propagates
     * and fails the test, and a null return means the question passed.
     */
    private static String failure(QTQuestionContent content) {
        try {
            // A new formatter is made for every call, so no state carries from one case to the
            // next.
            new QTQuestionFormatBase<>().formatQuestion(question(content));
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void wellFormedChoiceAndJudgeQuestionsPass() {
        assertEquals(null, failure(content(1, "<p>2+2=?</p>A.3 B.4", "B")));
        assertEquals(null, failure(content(2, "<p>The sun is a star.</p>", "1")));
    }

    @Test
    public void malformedQuestionsFailValidation() {
        // Each case must fail on its own, and the loop does not check which message comes back.
        for (QTQuestionContent bad : Arrays.asList(
                content(1, "", "B"),                                            // no stem
                content(1, "<p>2+2=?</p>"),                                     // no right answer
                content(4, "<p>1+1=<answer></answer></p>", ""),                 // empty answer
                content(1, "<span style=\"text-align:center\">x</span>", "A"),  // aligned span
                content(8, "<p>?</p>", "A"))) {                                 // unknown type
            assertTrue(failure(bad) != null);
        }
        QTQuestionContent reading = content(7, "<p><translate>apple</translate></p>");
        // A type-7 question with a translate tag and no answers must fail, and its message must
        // contain $$.
        assertTrue(failure(reading).contains("$$"));
    }
}
