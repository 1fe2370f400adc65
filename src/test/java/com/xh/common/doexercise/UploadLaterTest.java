package com.xh.common.doexercise;

import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.xh.standin.Taps.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.chinesebasics.ui.impl.ChineseBasicOthersSchoolReportActivity;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.science.helper.ScienceDbHelper;
import com.xh.common.spellword.ui.impl.SpellWordOthersSchoolReportActivity;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;
import com.xh.standin.backend.SeededBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A science game finished while the service could not be reached stays on the device, and is
 * uploaded later through MainService: the service gets the game with its questions, and the game
 * is marked uploaded with the knowledge nodes the service answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class UploadLaterTest {

    private static final String BOOK = "science-book";

    @Rule
    public ExerciseTestBooks.Student student = new ExerciseTestBooks.Student();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.book(BOOK, 1, new String[]{"q-1", "1 + 2 = ? A.3 B.4", "1", "A"}).close();
        student.seed("api/v2/depthStudy/students/_/game", "POST", "{\"hasKnowledgeTree\":true,\"exerciseList\":"
                + "[{\"nodeId\":\"n-1\",\"name\":\"addition\",\"mastery\":0.8,\"oldMastery\":0.5}]}");
        backend = student.serve();
    }

    @Test
    public void aGameFinishedOfflineIsUploadedLater() throws Exception {
        StudentGameBean game = finishedGame();

        assertEquals(1, upload(game));
        List<String> sent = backend.received("POST", "/api/v2/depthStudy/students/4301/game");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"questionId\":\"q-1\""));
        StudentGameBean stored = DBUtil.getStudentGameTable().query(game.getKId());
        assertEquals(5, stored.getStatus());
        assertEquals("n-1", stored.getNodes().get(0).getNodeId());
    }

    @Test
    public void aRefusedUploadLeavesTheGameToUploadAgain() throws Exception {
        new File(student.seed, "api/v2/depthStudy/students/_/game/POST.json").delete();
        StudentGameBean game = finishedGame();

        assertEquals(2, upload(game));
        assertEquals(3, DBUtil.getStudentGameTable().query(game.getKId()).getStatus());
    }

    /**
     * A weak-item practice (isHomeWork 2, as a knowledge point's 去练习 plays it) goes to the weak games' upload,
     * and the game keeps the knowledge node that the service answered (the shipped seed's).
     */
    @Test
    public void aWeakItemPracticeIsUploadedToTheWeakGames() throws Exception {
        String weak = "api/v2/depthStudy/students/_/games/weak";
        student.seed(weak, "POST", SeededBackend.stub(weak + "/POST"));
        StudentGameBean game = finishedGame();
        game.setIsHomeWork(2);
        DBUtil.getStudentGameTable().update(game);

        assertEquals(1, upload(game));
        List<String> sent = backend.received("POST", "/api/v2/depthStudy/students/4301/games/weak");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("\"questionId\":\"q-1\""));
        StudentGameBean stored = DBUtil.getStudentGameTable().query(game.getKId());
        assertEquals(5, stored.getStatus());
        assertEquals("整式的加减", stored.getNodes().get(0).getName());
    }

    /** The not-yet-uploaded screen lists the game; its upload button sends it, and the row says it is sent. */
    @Test
    public void theNotYetUploadedScreenUploadsTheGameItLists() throws Exception {
        StudentGameBean game = finishedGame();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppModuleFractory.getRefereeAreaModule().turnToNotYetUploadActivity(caller, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        NotYetUploadGameActivity screen = student.open(Robolectric.buildActivity(NotYetUploadGameActivity.class, intent));

        RecyclerView list = screen.findViewById(R.id.recycle_not_yet_upload);
        waitUntil(() -> rows(list) == 1);
        // titled for the games it lists
        assertEquals("未上传的练习", ((TextView) screen.findViewById(com.xh.common.R.id.head_center_title_tv)).getText().toString());
        Taps.assertWordOn(list.getChildAt(0).findViewById(R.id.item_upload_indicate), "上传");
        tap(list.getChildAt(0).findViewById(R.id.item_upload_indicate));
        // The row changes once the service's answer reaches the main thread, after the game is
        // marked uploaded and its nodes are stored on a background thread.
        waitUntil(() -> list.getChildAt(0).findViewById(R.id.item_upload_indicate).getVisibility() == View.GONE);
        // and its word with it
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> words = new ArrayList<>();
        list.getChildAt(0).findViewsWithText(words, "上传", View.FIND_VIEWS_WITH_TEXT);
        for (View word : words) {
            assertTrue(!word.isShown() || word.getWidth() == 0);
        }
        assertEquals(5, DBUtil.getStudentGameTable().query(game.getKId()).getStatus());
        assertEquals(1, backend.received("POST", "/api/v2/depthStudy/students/4301/game").size());
        // the title bar's 返回 closes the screen
        Taps.assertWordOn(screen.findViewById(com.xh.common.R.id.head_left_img_iv), "返回");
        tap(screen.findViewById(com.xh.common.R.id.head_left_img_iv));
        assertTrue(screen.isFinishing());
    }

    /** With the upload service not running (the plain Application's binding never connects), 上传 ends its loading and the game stays to upload. */
    @Test
    @Config(application = XHApplication.class)
    public void anUploadWithoutTheServiceEndsItsLoading() throws Exception {
        StudentGameBean game = finishedGame();
        NotYetUploadGameActivity screen = student.open(Robolectric.buildActivity(NotYetUploadGameActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycle_not_yet_upload);
        waitUntil(() -> rows(list) == 1);
        tap(list.getChildAt(0).findViewById(R.id.item_upload_indicate));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, DBUtil.getStudentGameTable().query(game.getKId()).getStatus());
    }

    /**
     * A listed game opens the report of its book: a spell-word game (its book's type
     * asked of the service) and a Chinese-basics game each show what the student got right.
     */
    @Test
    public void aListedGameOpensItsBooksReport() throws Exception {
        student.seed("api/v1/configs/user/_/libraryBook/config", "POST",
                "{\"bookTypeList\":[{\"bookId\":\"words-book\",\"bookType\":4}]}");
        StudentSpellWordGameBean words = new StudentSpellWordGameBean();
        words.setBookId("words-book");
        words.setIsHomeWork(1);
        words.setStatus(2);
        words.setQuestionCount(2);
        words.setQuestionRight(1);
        words.setAccuracy(50);
        DBUtil.getStudentSpellWordGameTable().insert(words);
        ExerciseTestBooks.book("chinese-book", 6, new String[]{"w-1", "chun tian", "4", "春天"}).close();
        StudentChineseBasicGameBean chinese = new StudentChineseBasicGameBean();
        chinese.setBookId("chinese-book");
        chinese.setIsHomeWork(1);
        chinese.setStatus(2);
        chinese.setQuestionCount(4);
        chinese.setQuestionRight(3);
        chinese.setAccuracy(75);
        DBUtil.getStudentChineseBasicGameTable().insert(chinese);
        ExerciseTestBooks.grantStorage();
        NotYetUploadGameActivity screen = student.open(Robolectric.buildActivity(NotYetUploadGameActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycle_not_yet_upload);
        waitUntil(() -> rows(list) == 2);

        Activity wordsReport = report(screen, list, 0, SpellWordOthersSchoolReportActivity.class);
        assertEquals("共对1题", ((TextView) wordsReport.findViewById(R.id.txt_achieve_topic_result)).getText().toString());
        assertEquals("正确率：50%", ((TextView) wordsReport.findViewById(R.id.tv_accuracy)).getText().toString());
        Activity chineseReport = report(screen, list, 1, ChineseBasicOthersSchoolReportActivity.class);
        assertEquals("共对3题", ((TextView) chineseReport.findViewById(R.id.txt_achieve_topic_result)).getText().toString());

        // a row swiped left offers 删除, which takes the game off the list
        finger(list.getChildAt(1).findViewById(R.id.swipe_menu), 300);
        tap(list.getChildAt(1).findViewById(R.id.tv_delete));
        waitUntil(() -> rows(list) == 1);
    }

    /** A finger on the shown row, moved left by dx before it lifts (0: a tap). */
    private static void finger(View row, float dx) {
        Taps.assertShown(row);
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 50L * i, actions[i], i == 0 ? x : x - dx, y, 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game rows the list shows. */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.swipe_menu) != null) {
                rows++;
            }
        }
        return rows;
    }

    /** Taps the list's row and opens the report it starts, which must be of the given screen. */
    private Activity report(Activity screen, RecyclerView list, int row, Class<? extends Activity> expected)
            throws InterruptedException {
        finger(list.getChildAt(row).findViewById(R.id.swipe_menu), 0);
        return student.openNext(screen, expected);
    }

    /** A finished science game of one right question, stored on the device. */
    private static StudentGameBean finishedGame() {
        StudentGameBean game = new StudentGameBean();
        game.setBookId(BOOK);
        game.setBookType("1");
        game.setScore(3);
        List<StudentQuestionBean> questions = new ArrayList<>();
        StudentQuestionBean question = new StudentQuestionBean();
        question.setQuestionId("q-1");
        question.setCatalogId("c-1");
        question.setType(1);
        question.setRight(1);
        question.setStatus(2);
        questions.add(question);
        new ScienceDbHelper(BOOK).save2GameTable(game, questions);
        // finished, as the practice's end stores it
        game.setStatus(2);
        DBUtil.getStudentGameTable().update(game);
        return game;
    }

    /** Uploads the game through the service the Application has bound, as the report and history screens do; the code it reports. */
    private static int upload(StudentGameBean game) throws InterruptedException {
        MainService service = XHApplication.getXHApplication().getMainServer();
        AtomicInteger result = new AtomicInteger();
        service.exeNetForUploadOneGame(BOOK, game.getKId(), 1, (code, msg) -> result.set(code));
        waitUntil(() -> result.get() != 0);
        return result.get();
    }
}
