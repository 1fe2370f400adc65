/*
 * Checks DoChineseBasicExerciseModel.getOneQuestion against a type 6 book that holds one word
 * question, w-1, and one tag row with code t-1. The question built for w-1 must get null from
 * ChineseBasicTopicUtil.isQuestionWrong and carry both the tag's name and the book's stem. w-9,
 * absent from the book, must come back flagged with a non-null result. No backend is served here,
 * so the book is the only source of questions.
 */
package com.xh.common.doexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.xh.common.chinesebasics.common.manager.BookWordsManager;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.chinesebasics.model.impl.DoChineseBasicExerciseModel;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.questiontype.bean.QTQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A Chinese-basics practice reads its question from the book with the word of its tag; a question
 * neither the book nor the service has is reported wrong, so the practice asks the service again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ChineseBasicsQuestionTest {

    private static final String BOOK = "chinese-book";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        SQLiteDatabase db = ExerciseTestBooks.book(BOOK, 6, new String[]{"w-1", "chun tian", "4", "春天"});
        db.execSQL("CREATE TABLE xh_catalog_tag (catalog_tag_id TEXT, catalog_id TEXT, tag_type INTEGER,"
                + " tag_name TEXT, tag_code TEXT, tag_description TEXT, delete_type INTEGER, catalog_tag_index INTEGER)");
        db.execSQL("INSERT INTO xh_catalog_tag VALUES ('ct-1', 'c-1', 4, '春天', 't-1', '', 2, 1)");
        db.close();
    }

    @After
    public void tearDown() throws Exception {
        ExerciseTestBooks.logOut();
    }

    @Test
    public void theQuestionComesWithTheWordOfItsTagAndAMissingOneIsReported() {
        // Built for BOOK, the database written in setUp.
        DoChineseBasicExerciseModel model = new DoChineseBasicExerciseModel(BOOK);

        QTQuestion question = model.getOneQuestion(word("w-1", "t-1"), false);
        // A null result is what a usable question is expected to get; any non-null value marks it
        // wrong.
        assertNull(ChineseBasicTopicUtil.isQuestionWrong(question));
        QuestionBean content = (QuestionBean) question.getQTQuestionEntity().getQuestionContent();
        // The tag name comes from the xh_catalog_tag row whose tag_code, t-1, matches the bean's
        // tag code.
        assertEquals("春天", content.getCatalogTagBean().getTagName());
        assertEquals("chun tian", content.getStemContent());

        // The tag code is the same, but w-9 is not among the book's questions; getOneQuestion must
        // still return an object, and isQuestionWrong must flag it.
        assertNotNull(ChineseBasicTopicUtil.isQuestionWrong(model.getOneQuestion(word("w-9", "t-1"), false)));
    }

    /**
     * Sets only the two fields the model is tested with; every other field keeps its default.
     */
    private static BookWordsManager.BookWordsManagerBean word(String questionId, String tagCode) {
        BookWordsManager.BookWordsManagerBean bean = new BookWordsManager.BookWordsManagerBean();
        bean.setQuestionId(questionId);
        bean.setTagCode(tagCode);
        return bean;
    }
}
