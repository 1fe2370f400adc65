/*
 * Plays an English book's practice end to end under Robolectric. A plain Activity calls
 * SelectQuestionJudgePresenter.selectQuestion, and the started DoExerciseActivity shows the
 * question the local backend served. The test answers and submits, then follows the report or
 * proofreading steps. setUp seeds the question list and the game post through the Student rule and
 * serves them, stores a user with 5 hp, and writes the type 2 book with q-1 and its config.
 * practice is shared by the two choice tests; the proofreading test adds a blank question and
 * lecture responses, and the last test restarts the running exercise with a second book.
 */
package com.xh.common.doexercise;

import static com.xh.questiontype.AnswerSteps.choice;
import static com.xh.questiontype.AnswerSteps.clickable;
import static com.xh.standin.Taps.assertShown;
import static com.xh.standin.Taps.tap;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.doexercise.ui.impl.DoExerciseActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.questiontype.core.XHTextEditView;
import com.xh.questiontype.ptc.span.XHTextInputTextSpan;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;
import com.xh.xhcore.common.quesition.EncryptAndDecryptQuestionUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * An English book's practice draws a question from the service, the student picks a choice
 * and hands it in; the report shows the accuracy and whether the standard was reached, and the
 * game is sent to the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class EnglishExerciseTest {

    private static final String BOOK = "english-book";

    /**
     * Every backend response and every opened screen in this class goes through this rule's seed,
     * serve, open and openNext.
     */
    @Rule
    public ExerciseTestBooks.Student student = new ExerciseTestBooks.Student();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.grantStorage();
        // Seeded before serve; the list carries catalog c-1 with one question, q-1 of type 1.
        student.seed("api/v1/games/_/English/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[{\"catalogId\":\"c-1\",\"count\":1,\"questions\":[{\"questionId\":\"q-1\",\"type\":1}]}]}");
        // The game post only needs an empty JSON object back; the test checks what was sent, not
        // the reply.
        student.seed("api/v1/games/_/learn/game", "POST", "{}");
        backend = student.serve();
        UserInfoBean user = new UserInfoBean();
        user.setHp(5);
        DBUtil.getUserInfoTable().insert(user);
        // The book uses the same question id q-1 as the served list, with choices A and B, and the
        // first test treats A as the right one.
        ExerciseTestBooks.book(BOOK, 2, new String[]{"q-1", "An ___ a day. A.apple B.pear", "1", "A"}).close();
        // With accuracy 1.0 in this config, the tests expect a 100% result to read 已达标 and a 0%
        // result to read 未达标.
        PreferenceUtil.updateStudentBookConfig("[{\"type\":2,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
    }

    @Test
    public void aRightChoiceReachesTheStandardAndIsSent() throws Exception {
        Activity right = practice("A");
        assertEquals("100%", ((TextView) right.findViewById(R.id.txt_accuracy)).getText().toString());
        assertShown(right.findViewById(R.id.txt_accuracy_label));
        assertEquals("已达标", ((TextView) right.findViewById(R.id.txt_reach_to_standard)).getText().toString());
        // the passed report's two buttons say what each does: the other trains the weak points
        assertEquals("训练知识点", ((TextView) right.findViewById(R.id.btn_watch_problem)).getText().toString());
        TextView questions = right.findViewById(R.id.btn_watch_questions);
        assertEquals("查看题目", questions.getText().toString());
        tap(questions);
        // Tapping 查看题目 must start HistoryTopicListActivity; openNext waits for it and opens it.
        student.openNext(right, HistoryTopicListActivity.class);
        // the report hands the right game to the service
        waitUntil(() -> backend.received("POST", "/api/v1/games/4301/learn/game").size() == 1);
        assertTrue(backend.received("POST", "/api/v1/games/4301/learn/game").get(0).contains("\"q-1\""));
    }

    @Test
    public void aWrongChoiceScoresLess() throws Exception {
        Activity wrong = practice("B");
        assertEquals("0%", ((TextView) wrong.findViewById(R.id.txt_accuracy)).getText().toString());
        assertEquals("未达标", ((TextView) wrong.findViewById(R.id.txt_reach_to_standard)).getText().toString());
    }

    /** A blank the student proofreads, handed in, offers its 微课, which lists the question's lectures. */
    @Test
    public void aQuestionToProofreadOffersItsLectures() throws Exception {
        // The same path is seeded again after setUp served it; this test expects the list to
        // return q-2 of type 3, the blank added below.
        student.seed("api/v1/games/_/English/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[{\"catalogId\":\"c-1\",\"count\":1,\"questions\":[{\"questionId\":\"q-2\",\"type\":3}]}]}");
        // the book's blank, typed on the keyboard
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(DBForQuestionUtil.getBookDbPath(BOOK), "download.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // The stem is stored encrypted with EncryptAndDecryptQuestionUtils, and its single
        // <answer></answer> is the one input span the wait below looks for.
        db.execSQL("INSERT INTO xh_question (question_id, stem_content, stem_content_type, question_system_type, question_user_type,"
                + " difficulty, delete_type) VALUES ('q-2', ?, 0, 3, 3, 2, 2)", new Object[]{EncryptAndDecryptQuestionUtils.encryptContent(
                "<p>I <answer></answer> a student.</p>")});
        // One answer row at index 0 holding am, the same word the test commits into the blank.
        db.execSQL("INSERT INTO xh_answer (question_id, answer_index, answer_content, answer_content_type, input_type, option_num)"
                + " VALUES ('q-2', 0, 'am', 0, 2, 0)");
        db.close();
        // The exists call answers with q-2, and the list call with one lecture, whose name 一般现在时
        // is checked in the dialog at the end.
        student.seed("api/v1/users/_/lectures/exist", "POST", "[\"q-2\"]");
        student.seed("api/v1/users/_/lectures/questionIdList", "GET", "[{\"lectureId\":\"l-1\",\"lectureName\":\"一般现在时\","
                + "\"publicType\":\"1\",\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\"}]");
        // the question views' configuration, which the start makes (WelcomePresenter: setConfigAndInitDb) before any practice
        DoQuestionConfigFactory.get().initQTConfig(RuntimeEnvironment.getApplication());
        Activity bookScreen = student.open(Robolectric.buildActivity(Activity.class));
        Utils.lastActionClickTime = 0;
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
        DoExerciseActivity exercise = student.openNext(bookScreen, DoExerciseActivity.class);
        // A one-element array lets the lambda passed to waitUntil store the view it finds, since a
        // lambda can only read effectively final locals.
        XHTextEditView[] stem = new XHTextEditView[1];
        // Waits until the question view holds an XHTextEditView whose text has exactly one input
        // span, which shows the blank is laid out.
        waitUntil(() -> (stem[0] = find(exercise.findViewById(R.id.qt_question_view), XHTextEditView.class)) != null
                && ((Spanned) stem[0].getText()).getSpans(0, stem[0].length(), XHTextInputTextSpan.class).length == 1);
        // the student types the blank's word
        stem[0].updateFocus(((Spanned) stem[0].getText()).getSpans(0, stem[0].length(), XHTextInputTextSpan.class)[0], 1f, 1f);
        // Once updateFocus has put the blank's span in focus, the text is committed through the
        // view's own InputConnection, the path a soft keyboard takes.
        stem[0].onCreateInputConnection(new EditorInfo()).commitText("am", 1);
        // Before handing in, the 微课 entry is not shown, even though the lectures are already
        // seeded.
        assertFalse(exercise.findViewById(R.id.txt_topic_lecture).isShown());
        // the header's five tools read their words while the question is answered
        int[] tools = {R.id.iv_tool, R.id.iv_line, R.id.iv_eraser, R.id.iv_pen, R.id.iv_text_size_setting};
        String[] words = {"工具", "线型", "橡皮", "画笔", "字号"};
        // tools and words are walked by the same index, so they must keep the same length and
        // order.
        for (int i = 0; i < tools.length; i++) {
            Taps.assertWordOn(exercise.findViewById(tools[i]), words[i]);
        }
        // after 橡皮, 画笔 writes again: a finger's stroke over the stem is drawn, not erased
        tap(exercise.findViewById(R.id.iv_eraser));
        tap(exercise.findViewById(R.id.iv_pen));
        HandWritingView pad = exercise.findViewById(R.id.qt_stem_hw);
        // A horizontal drag from x 20 to x 300 along the pad's vertical middle; with the pen
        // chosen after the eraser, the pad must record a stroke.
        Taps.drag(pad, 20, pad.getHeight() / 2, 300, pad.getHeight() / 2);
        assertFalse(pad.getStrokes().isEmpty());
        // The dialog showing before the submit is kept, so the wait below ends only on a newly
        // shown dialog, not on an earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        ExerciseTestBooks.pause();
        tap(exercise.findViewById(R.id.tv_submit));
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        // handed in, to be proofread: the blank's marks read 错 and 对, and take the student's tap
        waitUntil(() -> exercise.findViewById(R.id.qt_proofread_right_iv) != null);
        Taps.assertWordOn(exercise.findViewById(R.id.qt_proofread_wrong_iv), "错");
        Taps.assertWordOn(exercise.findViewById(R.id.qt_proofread_right_iv), "对");
        // the tools that hide once it is handed in take their words with them
        for (int id : new int[]{R.id.layout_tools, R.id.layout_text_size}) {
            assertFalse(exercise.findViewById(id).isShown());
        }
        // Marking the blank 对 comes before 微课 is checked.
        tap(exercise.findViewById(R.id.qt_proofread_right_iv));
        // handed in, to be proofread: its 微课
        View lecture = exercise.findViewById(R.id.txt_topic_lecture);
        Taps.assertWordOn(lecture, "微课");
        tap(lecture);
        // Waits for a dialog that has a lecture name view, which tells the lecture list apart from
        // the earlier confirm dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_lecture_name);
        assertShown(name);
        assertEquals("一般现在时", name.getText().toString());
    }

    /** The running practice, started again with another book's extras, draws that book's question. */
    @Test
    public void aNewStartOfTheRunningPracticeDrawsItsBook() throws Exception {
        // A second type 2 book reuses question id q-1 with a different stem, so only the stem
        // words apple and tea tell which book is shown.
        ExerciseTestBooks.book("english-book-2", 2, new String[]{"q-1", "A cup of ___. A.tea B.pen", "1", "A"}).close();
        Activity bookScreen = student.open(Robolectric.buildActivity(Activity.class));
        Utils.lastActionClickTime = 0;
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
        Intent[] start = new Intent[1];
        waitUntil(() -> (start[0] = shadowOf(bookScreen).getNextStartedActivity()) != null);
        // The controller is kept because newIntent is later called on it to hand the second start
        // to the same activity.
        ActivityController<DoExerciseActivity> screen = Robolectric.buildActivity(DoExerciseActivity.class, start[0]);
        DoExerciseActivity exercise = student.open(screen);
        waitUntil(() -> shows(exercise.findViewById(R.id.qt_question_view), "apple"));
        Utils.lastActionClickTime = 0;
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, "english-book-2", "english-book-2");
        waitUntil(() -> (start[0] = shadowOf(bookScreen).getNextStartedActivity()) != null);
        // ActivityController.newIntent delivers the intent to the activity already open, so the
        // same exercise object must switch to the second book and show tea.
        screen.newIntent(start[0].addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        waitUntil(() -> shows(exercise.findViewById(R.id.qt_question_view), "tea"));
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the word,
     * ignoring case, so a part of a longer stem is enough.
     */
    private static boolean shows(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * A depth-first search that checks a view before its children and returns the first match, or
     * null when nothing in the tree has the type. For a view that is not a ViewGroup, the loop
     * ends at its first check.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the book's button: the practice, the choice handed in, and the report it ends on. */
    private Activity practice(String choice) throws Exception {
        Activity bookScreen = student.open(Robolectric.buildActivity(Activity.class));
        Utils.lastActionClickTime = 0;
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
        DoExerciseActivity exercise = student.openNext(bookScreen, DoExerciseActivity.class);
        TextView[] option = new TextView[1];
        // The option appears only after the question arrives from the backend, so the test waits
        // until the option for the given letter can be found in the decor view.
        waitUntil(() -> (option[0] = choice(exercise.getWindow().getDecorView(), choice)) != null);
        // the right answer is not shown to the student (only to three schools)
        assertFalse(exercise.findViewById(R.id.txt_topic_answer_for_debug).isShown());
        tap(clickable(option[0]));
        // Kept so that the wait below ends only on the reminder dialog this submit opens.
        Dialog before = ShadowDialog.getLatestDialog();
        ExerciseTestBooks.pause();
        tap(exercise.findViewById(R.id.tv_submit));
        // the reminder of the book's accuracy before handing in
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        // Idling the main looper runs the work the OK tap posted, before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        // judged; the next tap ends the one-question game
        Utils.lastActionClickTime = 0;
        ExerciseTestBooks.pause();
        tap(exercise.findViewById(R.id.tv_submit));
        // openNext waits for the report to start and returns it opened, so callers read its views
        // directly.
        return student.openNext(exercise, KnowledgeGraphSchoolReportActivity.class);
    }
}
