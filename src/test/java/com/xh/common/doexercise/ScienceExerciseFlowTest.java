package com.xh.common.doexercise;

import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.xh.standin.Taps.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.util.Utils;
import com.xh.questiontype.AnswerSteps;
import com.xh.standin.ScreenTexts;
import com.xh.standin.Taps;
import com.xh.standin.backend.BackendServer;
import com.xh.common.db.DBCore;
import com.xh.common.doexercise.beans.DoExerciseExtraFields;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphContinuousMistakeActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.controller.DoExerciseSubmitController;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.science.helper.ScienceDbHelper;
import com.xh.common.science.util.ScienceActivityUtil;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.util.PreferenceUtil;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;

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
import java.util.Arrays;
import java.util.List;

/**
 * A science practice: the questions come from the book's database, the student answers one right
 * and one wrong, the game is finished, and the report it opens shows the score the right answer
 * earned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ScienceExerciseFlowTest {

    private static final String BOOK = "science-book";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        ExerciseTestBooks.book(BOOK, 1,
                new String[]{"q-1", "1 + 2 = ? A.3 B.4", "1", "A"},
                new String[]{"q-2", "2 + 2 = ? A.3 B.4", "1", "B"},
                new String[]{"q-3", "3 + 3 = ? A.6 B.5", "1", "A"}).close();
        // The book's rule: 3 points a right question, a question passes at 100%.
        PreferenceUtil.updateStudentBookConfig("[{\"type\":1,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
    }

    @After
    public void tearDown() throws Exception {
        // the screens' lookups (the questions' lectures) answer before the user is gone
        ExerciseTestBooks.awaitRequests();
        ExerciseTestBooks.logOut();
    }

    @Test
    public void aRightAndAWrongAnswerGiveTheScoreTheReportShows() throws Exception {
        Intent report = rightThenWrong(1);
        StudentGameBean game = DBUtil.getStudentGameTable().query(entity.mStudentGameBean.getKId());
        assertEquals(2, game.getStatus());
        assertEquals(3.0, game.getNewScore(), 0);
        assertEquals(1, game.getNewQuestionRight());

        assertEquals(KnowledgeGraphSchoolReportActivity.class.getName(), report.getComponent().getClassName());
        Activity reportScreen = report(KnowledgeGraphSchoolReportActivity.class, report);
        assertEquals("+3", ((TextView) reportScreen.findViewById(R.id.txt_achieve_score)).getText().toString());
        // the accuracy is an English game's: a science report shows neither it nor its label
        assertFalse(reportScreen.findViewById(R.id.txt_accuracy_label).isShown());
        assertEquals("成绩单", ((TextView) reportScreen.findViewById(R.id.head_center_title_tv)).getText().toString());
    }

    /** A strengthen game (type 2) ends on the strengthen report, which counts the right and wrong answers. */
    @Test
    public void aStrengthenGameEndsOnTheStrengthenReport() throws Exception {
        Intent report = rightThenWrong(2);
        assertEquals(StrengthenSchoolReportActivity.class.getName(), report.getComponent().getClassName());
        Activity reportScreen = report(StrengthenSchoolReportActivity.class, report);
        assertEquals("答对1题，答错1题", ((TextView) reportScreen.findViewById(R.id.txt_achieve_topic_result)).getText().toString());
        // the accuracy is an English book's (one question judged by its parts): a science game has none
        assertEquals(View.GONE, reportScreen.findViewById(R.id.layout_english_info).getVisibility());
    }

    /** The third wrong answer in a row sends the student from the practice to the break screen. */
    @Test
    public void threeWrongAnswersInARowOpenTheBreak() throws Exception {
        Activity exercise = Robolectric.buildActivity(Activity.class).setup().get();
        DoExerciseSubmitController controller = startGame(exercise, 1, "q-1", "q-2", "q-1", "q-2");

        answer(controller, 0, false);
        answer(controller, 1, false);
        assertFalse(entity.mExtraFields.isShouldShowContinuousMistake());
        answer(controller, 2, false);
        assertTrue(entity.mExtraFields.isShouldShowContinuousMistake());
        // what the practice screen does before its next question
        ScienceActivityUtil.jumpToContinuousMistakeActivityIml(exercise, entity,
                entity.mExtraFields.getContinuousMistakes(), entity.mExtraFields.getContinuousMistakesTime());

        Intent rest = shadowOf(exercise).getNextStartedActivity();
        assertEquals(KnowledgeGraphContinuousMistakeActivity.class.getName(), rest.getComponent().getClassName());
        Activity restScreen = Robolectric.buildActivity(KnowledgeGraphContinuousMistakeActivity.class, rest).setup().get();
        assertEquals(restScreen.getString(R.string.do_exercise_continuous_mistakes3),
                ((TextView) restScreen.findViewById(R.id.txt_mistake_desc)).getText().toString());
    }

    /**
     * The science practice from the book's practice button: answers right as many times in a row as the book's
     * streak (2 here) show the 连对 badge, then the streak dialog, whose 继续做题 goes on to the
     * next question; a wrong answer takes the badge away.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aStreakOfRightAnswersShowsItsBadgeAndDialog() throws Exception {
        PreferenceUtil.updateStudentBookConfig("[{\"type\":1,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0,"
                + "\"continuityCount\":2,\"continuityScore\":2}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
        UserInfoBean user = new UserInfoBean();
        user.setHp(5);
        user.setCredit(100);
        DBUtil.getUserInfoTable().insert(user);
        File seed = tmp.newFolder("backend");
        ExerciseTestBooks.seed(seed, "api/v1/games/_/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":[["
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1},"
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-2\",\"questionUserType\":1},"
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-3\",\"questionUserType\":1}]]}");
        List<ActivityController<?>> screens = new ArrayList<>();
        BackendServer backend = ExerciseTestBooks.serve(seed);
        try {
            Activity bookScreen = ExerciseTestBooks.open(screens, Robolectric.buildActivity(Activity.class));
            Utils.lastActionClickTime = 0;
            new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
            Intent[] next = new Intent[1];
            waitUntil(() -> (next[0] = shadowOf(bookScreen).getNextStartedActivity()) != null);
            DoExerciseScienceActivity practice = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoExerciseScienceActivity.class, next[0]));
            TextView result = practice.findViewById(R.id.txt_result);
            TextView streak = practice.findViewById(R.id.tv_continuous_rights);

            // the header's tools read their words while a question is answered, and hide with them once it is judged
            int[] tools = {R.id.iv_tool, R.id.iv_line, R.id.iv_eraser, R.id.iv_text_size_setting};
            String[] words = {"工具", "线型", "橡皮", "字号"};
            answer(practice, "A");
            tap(practice.findViewById(R.id.tv_submit));
            waitUntil(() -> "提交".equals(((TextView) practice.findViewById(R.id.tv_submit)).getText().toString()));
            for (int i = 0; i < tools.length; i++) {
                Taps.assertWordOn(practice.findViewById(tools[i]), words[i]);
            }
            answer(practice, "B");
            for (String word : words) {
                ArrayList<View> shown = new ArrayList<>();
                practice.getWindow().getDecorView().findViewsWithText(shown, word, View.FIND_VIEWS_WITH_TEXT);
                for (View text : shown) {
                    assertFalse(word, text.isShown());
                }
            }
            assertEquals("回答正确", result.getText().toString());
            Taps.assertShown(streak);
            assertEquals("连对+2", streak.getText().toString());
            // the next question waits for the streak's dialog
            Dialog before = ShadowDialog.getLatestDialog();
            tap(practice.findViewById(R.id.tv_submit));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != before && dialog.isShowing());
            assertTrue(ScreenTexts.texts(dialog.getWindow().getDecorView()).contains("连对特权"));
            tap(dialog.findViewById(R.id.btn_continue_do_exercise));

            answer(practice, "B");
            assertEquals("回答错误", result.getText().toString());
            assertFalse(streak.isShown());
        } finally {
            ExerciseTestBooks.close(screens, backend);
        }
    }

    /**
     * A book whose rule lists one limit of wrong answers in a row (the practice knows two): from
     * the book's practice button, a wrong answer is judged as any other.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void aBookWithOneMistakeLimitJudgesAWrongAnswer() throws Exception {
        PreferenceUtil.updateStudentBookConfig("[{\"type\":1,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0,"
                + "\"continuityCountList\":[3]}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
        // the rest that an earlier test's three wrong answers in a row leave on the subject
        PreferenceUtil.resetContinuousMistakeTime("0", null);
        UserInfoBean user = new UserInfoBean();
        user.setHp(5);
        user.setCredit(100);
        DBUtil.getUserInfoTable().insert(user);
        File seed = tmp.newFolder("backend");
        ExerciseTestBooks.seed(seed, "api/v1/games/_/questions", "GET", "{\"code\":0,\"message\":\"\",\"responseBody\":[["
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-1\",\"questionUserType\":1},"
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-2\",\"questionUserType\":1},"
                + "{\"catalogId\":\"c-1\",\"questionId\":\"q-3\",\"questionUserType\":1}]]}");
        List<ActivityController<?>> screens = new ArrayList<>();
        BackendServer backend = ExerciseTestBooks.serve(seed);
        try {
            Activity bookScreen = ExerciseTestBooks.open(screens, Robolectric.buildActivity(Activity.class));
            Utils.lastActionClickTime = 0;
            new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
            Intent[] next = new Intent[1];
            waitUntil(() -> (next[0] = shadowOf(bookScreen).getNextStartedActivity()) != null);
            DoExerciseScienceActivity practice = ExerciseTestBooks.open(screens, Robolectric.buildActivity(DoExerciseScienceActivity.class, next[0]));

            answer(practice, "B");
            assertEquals("回答错误", ((TextView) practice.findViewById(R.id.txt_result)).getText().toString());
        } finally {
            ExerciseTestBooks.close(screens, backend);
        }
    }

    /** Picks the choice of the question shown and hands it in with 提交, which then offers the next one. */
    private static void answer(Activity practice, String choice) throws InterruptedException {
        View decor = practice.getWindow().getDecorView();
        TextView submit = practice.findViewById(R.id.tv_submit);
        waitUntil(() -> "提交".equals(submit.getText().toString()) && AnswerSteps.choice(decor, choice) != null);
        ExerciseTestBooks.pause();
        tap(AnswerSteps.clickable(AnswerSteps.choice(decor, choice)));
        // the chosen option looks other than the rest
        assertNotEquals(AnswerSteps.shownColour(AnswerSteps.choice(decor, choice)),
                AnswerSteps.shownColour(AnswerSteps.choice(decor, "A".equals(choice) ? "B" : "A")));
        ExerciseTestBooks.pause();
        tap(submit);
        waitUntil(() -> !"提交".equals(submit.getText().toString()));
        ExerciseTestBooks.pause();
    }

    private ExerciseEntity entity;
    private ScienceDbHelper dbHelper;

    /** A game of gameType over the book's questions, stored as the practice screen stores it. */
    /** A game of this type whose first answer is right and second wrong, finished: the report it opens. */
    private Intent rightThenWrong(int gameType) throws Exception {
        Activity exercise = Robolectric.buildActivity(Activity.class).setup().get();
        DoExerciseSubmitController controller = startGame(exercise, gameType, "q-1", "q-2");
        answer(controller, 0, true);
        answer(controller, 1, false);
        controller.operateWhenGameFinish();
        return shadowOf(exercise).getNextStartedActivity();
    }

    /**
     * The report screen, once the upload of the game that it starts (on a background thread) has
     * answered (failed 3 or sent 5, not left uploading 4; nothing serves it here, so failed).
     * A later answer would reach the next test's main looper, where the game is gone.
     */
    private Activity report(Class<? extends Activity> screen, Intent intent) throws InterruptedException {
        Activity report = Robolectric.buildActivity(screen, intent).setup().get();
        long gameId = entity.mStudentGameBean.getKId();
        waitUntil(() -> {
            int status = DBUtil.getStudentGameTable().query(gameId).getStatus();
            return status == 3 || status == 5;
        });
        return report;
    }

    private DoExerciseSubmitController startGame(Activity exercise, int gameType, String... questionIds) {
        // the practice screen is on the app's screen stack, as every BaseActivity is
        AppManager.getAppManager().addActivity(exercise);
        dbHelper = new ScienceDbHelper(BOOK);
        entity = new ExerciseEntity();
        entity.bookId = BOOK;
        entity.bookType = 1;
        entity.gameType = gameType;
        entity.mExtraFields = new DoExerciseExtraFields();
        DoExerciseSubmitController controller = new DoExerciseSubmitController(exercise, entity, dbHelper, null);
        entity.mStudentGameBean = controller.initStudentGameBean();
        entity.questionBeanList = new ArrayList<>();
        for (String id : questionIds) {
            entity.questionBeanList.add(question(id));
        }
        dbHelper.save2GameTable(entity.mStudentGameBean, entity.questionBeanList);
        return controller;
    }

    private static StudentQuestionBean question(String id) {
        StudentQuestionBean bean = new StudentQuestionBean();
        bean.setQuestionId(id);
        bean.setCatalogId("c-1");
        bean.setType(1);
        bean.setStatus(1);
        return bean;
    }

    /** The question as the book gives it, answered and judged (right or not) as its view does. */
    private void answer(DoExerciseSubmitController controller, int index, boolean right) throws Exception {
        entity.curIndex = index;
        StudentQuestionBean bean = entity.questionBeanList.get(index);
        QTQuestion question = dbHelper.getOneQuestion(bean.getQuestionId(), false);
        QTResultEntity result = new QTResultEntity();
        result.setProofreadResult((byte) (right ? 1 : 0));
        SparseArray<QTResultEntity> results = new SparseArray<>();
        results.put(0, result);
        question.getQTQuestionEntity().setResultDataSparse(results);
        entity.curQtQuestion = question;
        entity.curProofreadResult = controller.getProofreadResult(question, null);
        entity.curScore = controller.getCurScore(bean, entity.curProofreadResult);
        entity.curUpLevelScore = controller.getCurUpLevelScore(bean, entity.curProofreadResult);
        controller.storeQuestionBeforeNext(10, false);
    }
}
