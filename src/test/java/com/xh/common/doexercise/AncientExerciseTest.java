package com.xh.common.doexercise;

import static com.xh.questiontype.AnswerSteps.choice;
import static com.xh.questiontype.AnswerSteps.clickable;
import static com.xh.standin.Taps.assertShown;
import static com.xh.standin.Taps.assertWordOn;
import static com.xh.standin.Taps.tap;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.xh.abrustu.AppRouter;
import com.xh.abrustu.homepage.ui.impl.HistoryTopicListActivity;
import com.xh.abrustu.mine.ui.impl.QuestionViewTextSizeSettingActivity;
import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity;
import com.xh.common.doexercise.ui.impl.SubscribeAncientReportAct;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.TopicUtil;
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

import java.util.List;

/**
 * The ancient-prose subscription's make-up practice, from the weekly task's button: a passage
 * with its introduction, whose first question is the first level and whose second is the second; the report, and the
 * game posted to the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class, qualifiers = "w1280dp-h800dp-land")
public class AncientExerciseTest {

    @Rule
    public ExerciseTestBooks.Student student = new ExerciseTestBooks.Student();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.grantStorage();
        // the backend stand-in's seeds of the subscription (stubs/backend), and the passage's questions
        for (String path : new String[]{"api/v1/configs/user/_/libraryBook/config/POST", "api/v3/configs/student/_/config/info/POST",
                "api/v1/games/_/subscribe/ancient/questions/GET", "api/v1/users/_/lectures/exist/POST", "api/v1/ancient/_/submit/POST",
                "api/v1/question/question/user/_/addErrorLog/POST"}) {
            int slash = path.lastIndexOf('/');
            student.seed(path.substring(0, slash), path.substring(slash + 1), SeededBackend.stub(path));
        }
        student.seed("api/v4/questions/queryQuestions", "POST", "[" + question("aq-1", "", "学而时习之，不亦说乎？有朋自远方来，不亦乐乎？")
                + "," + question("aq-1-1", "A", "“说”的意思是 A. 高兴 B. 说话") + "," + question("aq-1-2", "B", "“朋”指的是 A. 敌人 B. 朋友") + "]");
        backend = student.serve();
    }

    @Test
    public void bothLevelsRightReachTheStandardAndAreSentAWrongFirstLevelEndsTheGame() throws Exception {
        Activity right = practice("A", "B");
        waitUntil(() -> "恭喜你，已达标".equals(text(right, R.id.tv_status_name)));
        assertEquals("100%", text(right, R.id.tv_accuracy));
        waitUntil(() -> "2".equals(text(right, R.id.tv_question_number_right)));
        waitUntil(() -> backend.received("POST", "/api/v1/ancient/4301/submit").size() == 1);
        String sent = backend.received("POST", "/api/v1/ancient/4301/submit").get(0);
        assertTrue(sent, sent.contains("\"questionId\":\"aq-1-2\"") && sent.contains("\"accuracy\":100"));
        // the service's answer marks the game sent (on a background thread): until then a new practice is refused
        waitUntil(() -> !TopicUtil.ifExistsUnUploadGames());
        // its question list (查看题目) shows the passage as a new question worth the book's score (both as the service
        // gave them: the draw's type, the book rule's score) and its first question marked right, as the report counts it
        tap(right.findViewById(R.id.fl_look_question));
        Activity list = student.openNext(right, HistoryTopicListActivity.class);
        waitUntil(() -> list.findViewById(com.xh.abrustu.R.id.txt_topic_type) != null
                && list.findViewById(com.xh.abrustu.R.id.txt_topic_type).isShown());
        assertShown(list.findViewById(com.xh.abrustu.R.id.txt_topic_type));
        assertEquals("新", text(list, com.xh.abrustu.R.id.txt_topic_type));
        assertEquals("1分", text(list, com.xh.abrustu.R.id.txt_topic_score));
        assertShown(list.findViewById(com.xh.questiontype.R.id.qt_proofread_right_iv));
        assertEquals(com.xh.questiontype.R.mipmap.qt_ic_proofread_right_red,
                shadowOf(list.findViewById(com.xh.questiontype.R.id.qt_proofread_right_iv).getBackground()).getCreatedFromResId());

        // the first question missed: the second level is not reached
        Activity wrong = practice("B");
        waitUntil(() -> "真可惜，未达标".equals(text(wrong, R.id.tv_status_name)));
        assertEquals("0%", text(wrong, R.id.tv_accuracy));
        waitUntil(() -> "1".equals(text(wrong, R.id.tv_question_number_error)));
        assertEquals("0", text(wrong, R.id.tv_question_number_right));
        // the error log's answer (the shipped seed's) is not logged again as a reply that is no JSON (type 91), and so on
        ExerciseTestBooks.awaitRequests();
        List<String> logs = backend.received("POST", "/api/v1/question/question/user/4301/addErrorLog");
        assertEquals(logs.toString(), 0, logs.stream().filter(log -> log.contains("\"type\":91")).count());
    }

    /** The passage (no answer: its questions are its sons) or one of its choice questions. */
    private static String question(String id, String answer, String stem) {
        String answers = answer.isEmpty() ? "" : "{\"questionId\":\"" + id + "\",\"index\":0,\"optionNum\":2,\"answerContentType\":0,"
                + "\"answerContent\":\"" + answer + "\",\"score\":2,\"inputType\":0}";
        return "{\"questionId\":\"" + id + "\",\"questionSystemType\":" + (answer.isEmpty() ? "7,\"sonQuestionIds\":\"aq-1-1,aq-1-2\",\"description\":\"<p>孔子论学习与交友。</p>\""
                : "1,\"parentQuestionId\":\"aq-1\"") + ",\"questionUserType\":1,\"subjectId\":1,\"stemContentType\":0,"
                + "\"stemContent\":\"<p>" + stem + "</p>\",\"totalScores\":2,\"answerFiles\":[" + answers + "]}";
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Activity practice(String... choices) throws Exception {
        Activity task = student.open(Robolectric.buildActivity(Activity.class));
        AppRouter.toSupplementDoAncientExerciseActivity(task, "ANCIENT_SERVICE", "初中古文", 6, 1, 1765200000000L, 1, false,
                new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                    }

                    @Override
                    public void onHideProgress() {
                    }
                });
        DoAncientExerciseActivity exercise = student.openNext(task, DoAncientExerciseActivity.class);
        // the passage's introduction comes first, with its start button
        waitUntil(() -> exercise.findViewById(R.id.ancient_btn_start_break_through).isShown());
        ExerciseTestBooks.pause();
        tap(exercise.findViewById(R.id.ancient_btn_start_break_through));
        for (String name : choices) {
            TextView[] option = new TextView[1];
            waitUntil(() -> (option[0] = choice(exercise.getWindow().getDecorView(), name)) != null);
            // the level, the tools and the way out stay on the screen beside the passage and its questions
            for (int id : new int[]{R.id.iv_back, R.id.iv_pen, R.id.iv_line, R.id.iv_eraser, R.id.txt_topic_draft_book,
                    R.id.iv_text_size_setting, R.id.ancient_txt_level, R.id.ancient_txt_translate_num, R.id.qt_question_view_for_complex}) {
                assertShown(exercise.findViewById(id));
            }
            int[] worded = {R.id.iv_back, R.id.iv_pen, R.id.iv_line, R.id.iv_eraser, R.id.iv_text_size_setting};
            String[] words = {"返回", "画笔", "线型", "橡皮", "字号"};
            for (int i = 0; i < worded.length; i++) {
                assertWordOn(exercise.findViewById(worded[i]), words[i]);
            }
            if (choices.length == 1) {
                // its 字号 opens the text size setting, with the sample (the service's passage is in no downloaded book)
                tap(exercise.findViewById(R.id.iv_text_size_setting));
                assertShown(student.openNext(exercise, QuestionViewTextSizeSettingActivity.class).findViewById(com.xh.abrutchrank.R.id.qt_question_view));
                ExerciseTestBooks.pause();
            }
            // the right answer is not shown to the student
            assertFalse(exercise.findViewById(R.id.txt_topic_answer_for_debug).isShown());
            tap(clickable(option[0]));
            Dialog before = ShadowDialog.getLatestDialog();
            ExerciseTestBooks.pause();
            tap(exercise.findViewById(R.id.tv_submit));
            ExerciseTestBooks.pause();
            // the second level reminds of the passage's standard before it is judged
            if (ShadowDialog.getLatestDialog() != before) {
                tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
                ExerciseTestBooks.pause();
            }
            // judged; the next tap goes on to the next level or ends the game
            tap(exercise.findViewById(R.id.tv_submit));
        }
        return student.openNext(exercise, SubscribeAncientReportAct.class);
    }
}
