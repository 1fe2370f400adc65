/*
 * Drives the Chinese-basics flow of a type 6 book through its screens under Robolectric, against a
 * local backend. setUp logs in and writes the book with a word question and the
 * DEFAULT_CHINESE_BASIC question. It adds a tag row whose JSON description carries the word's
 * explanation and per-character pinyin, stores the book config and a user with 5 hp, and seeds the
 * two question endpoints. Each test goes through chooseMode, which opens the start screen and taps
 * a mode, then follows the started intents with next. Every opened controller goes into screens,
 * so tearDown can close them with the backend before logging out.
 */
package com.xh.common.doexercise;

import static com.xh.standin.Taps.assertShown;
import static com.xh.standin.Taps.tap;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.common.R;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicWrongQuestionsToAnswerActivity;
import com.xh.common.chinesebasics.ui.impl.DoChinesBasicPreparationActivity;
import com.xh.common.chinesebasics.ui.impl.DoChineseBasicExerciseActivity;
import com.xh.common.chinesebasics.ui.impl.StartChineseBasicExerciseActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.BookUtil;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.standin.ScreenTexts;
import com.xh.standin.backend.BackendServer;
import com.xh.standin.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A Chinese-basics book (type 6) as its practice button opens it: the start screen's mixed
 * practice draws the questions from the service and opens the exercise on the book's question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ChineseBasicExerciseTest {

    private static final String BOOK = "chinese-book";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;
    /**
     * Handed to ExerciseTestBooks.open with every controller the tests build, and to
     * ExerciseTestBooks.close in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        ExerciseTestBooks.grantStorage();
        // 预习 shows each word on the book's DEFAULT_CHINESE_BASIC question
        SQLiteDatabase db = ExerciseTestBooks.book(BOOK, 6, new String[]{"w-1", "chun tian", "4", "春天"},
                new String[]{BookUtil.DEFAULT_CHINESE_BASIC, "", "4", ""});
        // Tag ct-1 ties catalog c-1 to tag code t-1, the same catalogId and tagCode the seeded
        // question JSON carries. Its tag_description is the only source of the explanation and the
        // pinyin the preparation test expects.
        db.execSQL("CREATE TABLE xh_catalog_tag (catalog_tag_id TEXT, catalog_id TEXT, tag_type INTEGER,"
                + " tag_name TEXT, tag_code TEXT, tag_description TEXT, delete_type INTEGER, catalog_tag_index INTEGER)");
        // The description is bound as an argument rather than spliced into the SQL, so its double
        // quotes need no escaping.
        db.execSQL("INSERT INTO xh_catalog_tag VALUES ('ct-1', 'c-1', 4, '春天', 't-1', ?, 2, 1)", new Object[]{"{\"explain\":\"一年的第一季\","
                + "\"wordsSegmentList\":[{\"character\":\"春\",\"spell\":\"chūn\"},{\"character\":\"天\",\"spell\":\"tiān\"}]}"});
        db.close();
        // One config entry for type 6 naming this book, with score 3 and accuracy 1.0; it is
        // stored before getRenewStudentBookConfig is called for the same book.
        PreferenceUtil.updateStudentBookConfig("[{\"type\":6,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
        // the student's stamina, as the start stores the user's info
        DBUtil.getUserInfoTable().deleteAll();
        UserInfoBean user = new UserInfoBean();
        user.setHp(5);
        DBUtil.getUserInfoTable().insert(user);
        File seed = tmp.newFolder("backend");
        // One question JSON, reused by both seeds: question w-1 under catalog c-1 with tag t-1,
        // matching the rows written above.
        String word = "{\"catalogId\":\"c-1\",\"questionId\":\"w-1\",\"questionUserType\":2101,\"tagCode\":\"t-1\"}";
        // The games endpoint answers with a list of lists, here a single list holding the one
        // word.
        ExerciseTestBooks.seed(seed, "api/v1/chineseBase/games/user/_/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":[[" + word + "]]}");
        // the words of 预习, one list
        ExerciseTestBooks.seed(seed, "api/v1/chineseBase/games/student/_/questions/study", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":[" + word + "]}");
        // Served after both responses are seeded; the handle is kept so tearDown can close it.
        backend = ExerciseTestBooks.serve(seed);
    }

    @After
    public void tearDown() throws Exception {
        // Screens and backend are closed before logOut, the reverse of setUp's order.
        ExerciseTestBooks.close(screens, backend);
        ExerciseTestBooks.logOut();
    }

    @Test
    public void theMixedPracticeDrawsItsQuestionsAndOpensTheExercise() throws Exception {
        // the second mode is the mixed practice
        Intent exercise = chooseMode(1, "综合练");
        // next() returns the intent the start screen launched; the test checks it without starting
        // it, then builds the exercise from it below.
        assertEquals(DoChineseBasicExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        // The default 0 makes a missing extra fail; the expected 1 equals the position tapped in
        // chooseMode.
        assertEquals(1, exercise.getIntExtra("KEY_GAME_TYPE", 0));

        Activity doing = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoChineseBasicExerciseActivity.class, exercise));
        ExerciseTestBooks.pause();
        assertFalse(doing.isFinishing());
        assertShown(doing.findViewById(R.id.qt_question_view));
        // Starting the exercise is expected to have stored exactly one game row.
        assertEquals(1, DBUtil.getStudentChineseBasicGameTable().loadAll().size());

        // the question's 15 s run out: the end is told and handed in
        long end = System.currentTimeMillis() + 30_000;
        // Polls for at most 30 s: each pass idles the main looper and sleeps 50 ms, stopping once
        // the latest dialog is showing with the title 答题结束. If time runs out the loop just ends,
        // and the assertions below fail on the wrong or missing dialog.
        while (!(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "答题结束".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText()))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals("好的，我知道了", ((TextView) over.findViewById(R.id.dialog_btn_ok)).getText().toString());
        tap(over.findViewById(R.id.dialog_btn_ok));
        // nothing written: the word is shown as missed, then the game ends
        waitUntil(() -> ShadowDialog.getLatestDialog() != over && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        // The tap on the second dialog's OK is followed by the next screen's start, which next
        // waits for.
        Intent check = next(doing);
        // the missed word waits on the proofreading screen, whose 错题重答 answers it again
        assertEquals(ChineseBasicWrongQuestionsToAnswerActivity.class.getName(), check.getComponent().getClassName());
        Activity proofreading = ExerciseTestBooks.open(screens, Robolectric.buildActivity(ChineseBasicWrongQuestionsToAnswerActivity.class, check));
        TextView again = proofreading.findViewById(R.id.tv_wrong_question_answer);
        assertShown(again);
        assertEquals("错题重答", again.getText().toString());
        // the missed word's row shows the word; tapped, its explanation
        ViewGroup rows = proofreading.findViewById(R.id.spelling_recycle_view);
        // The list's rows may appear after the activity opens, so the test waits for the first one
        // before reading it.
        waitUntil(() -> rows.getChildCount() > 0);
        TextView word = rows.getChildAt(0).findViewById(R.id.item_correct_answer);
        assertShown(word);
        // Trimmed so that only the word itself is compared, not the spacing around it.
        assertEquals("春天", word.getText().toString().trim());
        // Tapping the row's container opens its words_detail, which must then show the explanation
        // from the tag's JSON.
        tap(rows.getChildAt(0).findViewById(R.id.ll_wrong_questions_item));
        assertShown(rows.getChildAt(0).findViewById(R.id.words_detail));
        assertTrue(ScreenTexts.texts(rows.getChildAt(0).findViewById(R.id.words_detail)).contains("一年的第一季"));
        // The tap goes to the container rl_wrong_question_answer, not to the label checked above,
        // and must start the exercise again.
        tap(proofreading.findViewById(R.id.rl_wrong_question_answer));
        assertEquals(DoChineseBasicExerciseActivity.class.getName(), next(proofreading).getComponent().getClassName());
    }

    /** 预习: the word to remember is shown with its pinyin and explanation, beside 记得, 记不清 and 不会. */
    @Test
    public void thePreparationShowsTheWordToRemember() throws Exception {
        // Position 0 of the mode list is expected to read 预习.
        Intent preparation = chooseMode(0, "预习");
        assertEquals(DoChinesBasicPreparationActivity.class.getName(), preparation.getComponent().getClassName());
        Activity learning = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoChinesBasicPreparationActivity.class, preparation));
        ViewGroup word = learning.findViewById(R.id.flow_tag_view);
        // Two children, one per entry of the tag's wordsSegmentList: 春, then 天.
        waitUntil(() -> word.getChildCount() == 2);
        TextView first = word.getChildAt(0).findViewById(R.id.tv_character);
        assertShown(first);
        assertEquals("春", first.getText().toString());
        // each character large in its square, its pinyin above it
        assertTrue(first.getTextSize() >= 30 * first.getResources().getDisplayMetrics().scaledDensity);
        // The pinyin comes from the segment's spell field, so it keeps its tone mark.
        assertEquals("chūn", ((TextView) word.getChildAt(0).findViewById(R.id.tv_spell)).getText().toString());
        assertEquals("天", ((TextView) word.getChildAt(1).findViewById(R.id.tv_character)).getText().toString());
        assertTrue(ScreenTexts.texts(learning.findViewById(R.id.words_detail)).contains("一年的第一季"));
        Taps.assertWordOn(learning.findViewById(R.id.img_topic_voice), "播放");
        // the student answers by one of the three words
        for (int id : new int[]{R.id.remember_btn, R.id.vague_btn, R.id.not_remember_btn}) {
            assertShown(learning.findViewById(id));
        }
    }

    /** The book's practice button opens the start screen, where the student taps the mode at position by its word. */
    private Intent chooseMode(int position, String word) throws Exception {
        // A plain Activity is built only as the context that selectQuestion starts the next screen
        // from, so next() can read its started intent.
        Activity bookScreen = Robolectric.buildActivity(Activity.class).setup().get();
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, "语文基础");
        Intent start = next(bookScreen);
        assertEquals(StartChineseBasicExerciseActivity.class.getName(), start.getComponent().getClassName());
        Activity choose = ExerciseTestBooks.open(screens, Robolectric.buildActivity(StartChineseBasicExerciseActivity.class, start));
        ViewGroup modes = choose.findViewById(R.id.fl_choose_mode);
        // Reset to 0 before the tap, as the tests do before every tap or selectQuestion that must
        // start a screen.
        Utils.lastActionClickTime = 0;
        // Checked before tapping, so a mode list in another order fails here instead of opening
        // the wrong mode.
        Taps.assertWordOn(modes.getChildAt(position), word);
        tap(modes.getChildAt(position));
        return next(choose);
    }

    /** The screen that from opened, waiting up to 30 s for the requests. */
    private static Intent next(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call yields a
        // newer start or null. Idling the main looper between polls runs the posted work that may
        // start one.
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with this message when nothing started within 30 s.
        assertNotNull("no screen opened", next);
        return next;
    }
}
