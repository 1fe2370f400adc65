/*
 * Checks that a book's question database, once written to disk, reads back through the app's
 * per-book helpers. setUp logs in with a temporary properties file, builds book-1 through
 * ExerciseTestBooks.book with one question, and adds a catalogue table of three rows. The test
 * then reads the question by id and the catalogue through DBForQuestionUtil, and tearDown logs
 * out.
 */
package com.xh.common.doexercise;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.questionBean.QuestionBean;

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
 * A downloaded book's question database: its questions (stems decrypted), answers and catalogue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class BookDatabaseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The properties file lives in the TemporaryFolder, so each test gets a fresh one that
        // JUnit deletes afterwards.
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        SQLiteDatabase db = ExerciseTestBooks.book("book-1", 1, new String[]{"q-1", "1 + 2 = ?", "1", "3"});
        db.execSQL("CREATE TABLE xh_catalog (book_id TEXT, parent_catalog_id TEXT, catalog_id TEXT, catalog_name TEXT,"
                + " total_count INTEGER, count INTEGER, tag_codes TEXT, delete_type INTEGER, catalog_index INTEGER)");
        // The rows go in out of catalog_index order, plus a c-x row with delete_type 1. The checks
        // below then show that queryAll drops that row (2 results, not 3) and sorts the rest: Unit
        // 1 at index 1 comes before Unit 2 at index 2, though Unit 2 was inserted first.
        db.execSQL("INSERT INTO xh_catalog (book_id, catalog_id, catalog_name, delete_type, catalog_index)"
                + " VALUES ('book-1', 'c-2', 'Unit 2', 2, 2), ('book-1', 'c-1', 'Unit 1', 2, 1),"
                + " ('book-1', 'c-x', 'Removed', 1, 0)");
        // Closed once the rows are written; the test reads the book only through
        // DBForQuestionUtil, never through this handle.
        db.close();
    }

    @After
    public void tearDown() throws Exception {
        ExerciseTestBooks.logOut();
    }

    @Test
    public void readsQuestionsAnswersAndCatalogueOfABook() {
        QuestionBean question = DBForQuestionUtil.getTQuestionHelper("book-1").queryByQuestionId("q-1");
        assertEquals("1 + 2 = ?", question.getStemContent());
        assertEquals(2, question.getStemContentType());
        assertEquals("3", question.getAnswerFileList().get(0).getAnswerContent());

        TCatalogHelper catalog = DBForQuestionUtil.getTCatalogHelper("book-1");
        assertEquals(2, catalog.queryAll().size());
        assertEquals("Unit 1", catalog.queryAll().get(0).getCatalogName());
    }
}
