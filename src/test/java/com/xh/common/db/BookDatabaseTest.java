package com.xh.common.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.user.UserManager;
import com.xh.xhcore.common.quesition.EncryptAndDecryptQuestionUtils;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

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
        File settings = tmp.newFile("launcher.properties");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=4202\nschoolId=17\nusername=student\nenvironment=1\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();

        File dir = new File(DBForQuestionUtil.getBookDbPath("book-1"));
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, DBForQuestionUtil.DB_NAME), null);
        db.execSQL("CREATE TABLE xh_question (question_id TEXT, parent_question_id TEXT, son_question_ids TEXT,"
                + " stem_content TEXT, stem_content_type INTEGER, explain_content TEXT, explain_content_type INTEGER,"
                + " question_system_type INTEGER, system_catalog_id TEXT, drawing_url TEXT, local_drawing_url TEXT,"
                + " listening_url TEXT, question_user_type INTEGER, difficulty INTEGER, check_type INTEGER,"
                + " other_field_str TEXT, delete_type INTEGER)");
        db.execSQL("CREATE TABLE xh_answer (question_id TEXT, answer_index INTEGER, answer_content TEXT,"
                + " answer_content_type INTEGER, input_type INTEGER, option_num INTEGER, m_keyboard_type TEXT,"
                + " option_content_file_list TEXT)");
        db.execSQL("CREATE TABLE xh_catalog (book_id TEXT, parent_catalog_id TEXT, catalog_id TEXT, catalog_name TEXT,"
                + " total_count INTEGER, count INTEGER, tag_codes TEXT, delete_type INTEGER, catalog_index INTEGER)");
        db.execSQL("INSERT INTO xh_question (question_id, stem_content, stem_content_type, question_system_type,"
                        + " difficulty, delete_type) VALUES (?, ?, 0, 1, 2, 2)",
                new Object[]{"q-1", EncryptAndDecryptQuestionUtils.encryptContent("1 + 2 = ?")});
        db.execSQL("INSERT INTO xh_answer (question_id, answer_index, answer_content, answer_content_type, input_type,"
                + " option_num) VALUES ('q-1', 0, '3', 0, 0, 0)");
        db.execSQL("INSERT INTO xh_catalog (book_id, catalog_id, catalog_name, delete_type, catalog_index)"
                + " VALUES ('book-1', 'c-2', 'Unit 2', 2, 2), ('book-1', 'c-1', 'Unit 1', 2, 1),"
                + " ('book-1', 'c-x', 'Removed', 1, 0)");
        db.close();
    }

    @After
    public void tearDown() {
        DBForQuestionUtil.close();
        System.clearProperty(LauncherProvider.SETTINGS);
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
