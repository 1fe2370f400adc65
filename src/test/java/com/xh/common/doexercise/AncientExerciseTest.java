package com.xh.common.doexercise;

import static com.xh.questiontype.AnswerSteps.choice;
import static com.xh.questiontype.AnswerSteps.clickable;
import static com.xh.questiontype.AnswerSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xh.abrustu.AppRouter;
import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.doexercise.ui.impl.DoAncientExerciseActivity;
import com.xh.common.doexercise.ui.impl.SubscribeAncientReportAct;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J36: the ancient-prose subscription's make-up practice, from the weekly task's button, on the
 * backend stand-in's seed (stubs/backend): a passage whose first question is the first level and
 * whose second is the second; the report, and the game posted to the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class AncientExerciseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        backend = new BackendServer();
        System.setProperty("xh.server.default", backend.start(0));
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        System.clearProperty("xh.server.default");
        backend.stop();
        ExerciseTestBooks.logOut();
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

        // the first question missed: the second level is not reached
        Activity wrong = practice("B");
        waitUntil(() -> "真可惜，未达标".equals(text(wrong, R.id.tv_status_name)));
        assertEquals("0%", text(wrong, R.id.tv_accuracy));
        waitUntil(() -> "1".equals(text(wrong, R.id.tv_question_number_error)));
        assertEquals("0", text(wrong, R.id.tv_question_number_right));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Activity practice(String... choices) throws Exception {
        Activity task = open(Robolectric.buildActivity(Activity.class));
        AppRouter.toSupplementDoAncientExerciseActivity(task, "ANCIENT_SERVICE", "初中古文", 6, 1, 1765200000000L, 1, false,
                new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                    }

                    @Override
                    public void onHideProgress() {
                    }
                });
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(task).getNextStartedActivity()) != null);
        assertEquals(DoAncientExerciseActivity.class.getName(), next[0].getComponent().getClassName());
        DoAncientExerciseActivity exercise = open(Robolectric.buildActivity(DoAncientExerciseActivity.class, next[0]));
        for (String name : choices) {
            TextView[] option = new TextView[1];
            waitUntil(() -> (option[0] = choice(exercise.getWindow().getDecorView(), name)) != null);
            clickable(option[0]).performClick();
            Dialog before = ShadowDialog.getLatestDialog();
            pause();
            exercise.findViewById(R.id.tv_submit).performClick();
            pause();
            // the second level reminds of the passage's standard before it is judged
            if (ShadowDialog.getLatestDialog() != before) {
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
                pause();
            }
            // judged; the next tap goes on to the next level or ends the game
            exercise.findViewById(R.id.tv_submit).performClick();
        }
        Intent[] report = new Intent[1];
        waitUntil(() -> (report[0] = shadowOf(exercise).getNextStartedActivity()) != null);
        assertEquals(SubscribeAncientReportAct.class.getName(), report[0].getComponent().getClassName());
        return open(Robolectric.buildActivity(SubscribeAncientReportAct.class, report[0]));
    }

    /** The screen ignores a tap too soon after the last: the student's taps are slower. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }
}
