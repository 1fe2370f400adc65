/*
 * Calls SelectQuestionJudgePresenter.selectQuestion against a local seeded backend and checks what
 * each book type and precondition leads to: a started screen, a dialog or a toast. setUp logs in,
 * seeds the science and English question-draw routes, starts the server, builds a plain host
 * activity and stores a user with stamina 5. tearDown closes every opened screen and the server.
 * Each test marks a book as downloaded with its type and score rule, then calls select. select
 * polls until an activity starts, a new dialog shows or a new toast appears.
 */
package com.xh.common.doexercise;

import static com.xh.standin.Taps.assertShown;
import static com.xh.questiontype.AnswerSteps.choice;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.common.R;
import com.xh.common.chinesebasics.ui.impl.StartChineseBasicExerciseActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.doexercise.ui.impl.DoExerciseActivity;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.spellword.ui.impl.StartSpellWordExerciseActivity;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.common.spellword.ui.impl.DoSpellWordExerciseActivity;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A book's practice button draws the questions and opens the practice its book type asks for
 * (science and English draw from the service; words and Chinese basics start on their own screens);
 * a book that is not downloaded, or of no known type, opens none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class SelectQuestionJudgeTest {

    /**
     * Holds the launcher properties file and the backend seed folder, both removed after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;
    /**
     * Kept so a test can add routes after the server has started, as the word-practice test does.
     */
    private File seed;
    /**
     * A bare Activity that hosts selectQuestion's dialogs; select reads the intents it starts.
     */
    private Activity bookScreen;
    /**
     * Controllers opened through ExerciseTestBooks.open; tearDown closes them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        seed = tmp.newFolder("backend");
        // The science draw answers a list of lists whose one entry names question q-1 with user
        // type 1; the English route below answers a catalogue entry that carries a count and its
        // questions.
        ExerciseTestBooks.seed(seed, "api/v1/games/_/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[[{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1}]]}");
        ExerciseTestBooks.seed(seed, "api/v1/games/_/English/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[{\"catalogId\":\"c-1\",\"count\":1,\"questions\":[{\"questionId\":\"q-1\",\"type\":1}]}]}");
        backend = ExerciseTestBooks.serve(seed);
        // setup() takes the activity through create, start and resume, so it can show dialogs.
        bookScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // the student's stamina, as the start stores the user's info
        stamina(5);
    }

    @After
    public void tearDown() throws Exception {
        ExerciseTestBooks.close(screens, backend);
    }

    @Test
    public void aScienceBooksQuestionsAreDrawnAndItsPracticeOpens() throws Exception {
        downloaded("science-book", 1);

        // select returns null when nothing starts within its 30-second wait.
        Intent practice = select("science-book");

        assertEquals(DoExerciseScienceActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("science-book", practice.getStringExtra("KEY_BOOK_ID"));
        // The quotes make the check match the JSON string value "q-1" in the data saved under the
        // book id.
        assertTrue(PaperDBManager.getSelectQuestionData("science-book", null).contains("\"q-1\""));

        // the practice shows the drawn question and its choices
        Activity exercise = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoExerciseScienceActivity.class, practice));
        // A one-slot array, so the lambda below can store the view it finds.
        TextView[] option = new TextView[1];
        // The condition repeats until the practice has loaded and choice A exists.
        waitUntil(() -> (option[0] = choice(exercise.getWindow().getDecorView(), "A")) != null);
        assertShown(option[0]);
    }

    /** Each book type opens its own practice: English its one-question screen, words and Chinese basics their start screens. */
    @Test
    public void theBookTypeChoosesThePractice() throws Exception {
        downloaded("english-book", 2);
        assertEquals(DoExerciseActivity.class.getName(), select("english-book").getComponent().getClassName());

        downloaded("words-book", 4);
        assertEquals(StartSpellWordExerciseActivity.class.getName(), select("words-book").getComponent().getClassName());

        downloaded("chinese-book", 6);
        assertEquals(StartChineseBasicExerciseActivity.class.getName(), select("chinese-book").getComponent().getClassName());
    }

    @Test
    public void noStaminaABookNotDownloadedOrOfNoKnownTypeOpensNoPractice() throws Exception {
        downloaded("science-book", 1);
        // With hp 0, selection shows the not-enough dialog and returns no intent.
        stamina(0);
        assertNull(select("science-book"));
        assertEquals(bookScreen.getString(R.string.do_exercise_title_hp_not_enough), latestDialogTitle());
        // the dialog's message and buttons show under its title
        shadowOf(Looper.getMainLooper()).idle();
        Taps.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message));
        Taps.assertShown(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        // Restores stamina, so the next two cases fail only for their own reason.
        stamina(5);

        // Only the type is registered and downloaded is not called, so no book files exist for
        // this id.
        BookProxyManager.getInstance().putBookType("absent-book", 1);
        assertNull(select("absent-book"));
        assertEquals(bookScreen.getString(R.string.do_exercise_title_book_not_exist), latestDialogTitle());

        // Type 9 matches none of the types the other tests use.
        downloaded("odd-book", 9);
        assertNull(select("odd-book"));
        // This case ends because select also stops waiting when the latest toast changes.
        assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().contains("bookType不正确"));
    }

    /** A word practice whose drawn words include one to hear says so first; its 立即练习 opens the practice. */
    @Test
    public void aWordPracticeWithAWordToHearTellsFirstAndOpensOnDoItNow() throws Exception {
        downloaded("words-book", 4);
        // Added after serve; the word draw carries user type 1301 and tag w-1.
        ExerciseTestBooks.seed(seed, "api/v1/spellWords/games/user/_/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[[{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1301,\"tagCode\":\"w-1\"}]]}");
        Activity start = Robolectric.buildActivity(StartSpellWordExerciseActivity.class, select("words-book")).setup().get();
        // Captured so the wait below can tell when a new dialog has replaced it.
        Dialog before = ShadowDialog.getLatestDialog();
        // the third way to practise, 综合练
        Taps.tap(((ViewGroup) start.findViewById(R.id.fl_choose_mode)).getChildAt(2));
        com.xh.standin.backend.SeededBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_do_practice_now));
        // Reads the intent started from the start screen, not from bookScreen.
        assertEquals(DoSpellWordExerciseActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clears the table first, so exactly one user row with this hp exists.
     */
    private static void stamina(int hp) {
        DBUtil.getUserInfoTable().deleteAll();
        UserInfoBean user = new UserInfoBean();
        user.setHp(hp);
        user.setCredit(100);
        DBUtil.getUserInfoTable().insert(user);
    }

    private static String latestDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
    }

    /** A downloaded book of bookType with the book's score rule, as the book list leaves it. */
    private static void downloaded(String bookId, int bookType) throws Exception {
        // One question row: id q-1, its text, user type 1 and answer A. close releases the
        // database that book returns.
        ExerciseTestBooks.book(bookId, bookType, new String[]{"q-1", "1 + 2 = ? A.3 B.4", "1", "A"}).close();
        // A one-entry config for this book and type; the call below builds the book's score rule
        // from it.
        PreferenceUtil.updateStudentBookConfig("[{\"type\":" + bookType + ",\"bookId\":[\"" + bookId + "\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig(bookId);
    }

    /** Taps the book's practice button; the screen it opened, or null. */
    private Intent select(String bookId) throws InterruptedException {
        // Zeroed before every call, so an earlier selection's click time cannot affect this one.
        Utils.lastActionClickTime = 0;
        // Baselines; a change in the latest dialog or toast means selectQuestion reacted without
        // starting a screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, bookId, bookId);
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        // Exits on the first of: an intent started, 30 s passed, a new dialog, a new toast. For
        // example, with stamina 0 the dialog changes and next stays null.
        while ((next = shadowOf(bookScreen).getNextStartedActivity()) == null && System.currentTimeMillis() < end
                && ShadowDialog.getLatestDialog() == dialog && ShadowToast.getLatestToast() == toast) {
            // Runs the main-looper work that the presenter's background callbacks posted.
            shadowOf(Looper.getMainLooper()).idle();
            // Lets background threads and the server make progress between polls.
            Thread.sleep(20);
        }
        // One more idle, so a dialog's views are laid out before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each later select sees only its
        // own start.
        return next;
    }
}
