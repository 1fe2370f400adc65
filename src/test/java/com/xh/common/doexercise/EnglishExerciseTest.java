package com.xh.common.doexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xh.common.R;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.doexercise.ui.impl.DoExerciseActivity;
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.Utils;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * J35: an English book's practice draws a question from the service, the student picks the right
 * choice and hands it in; the report shows the accuracy and that the standard was reached, and the
 * game is sent to the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class EnglishExerciseTest {

    private static final String BOOK = "english-book";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ExerciseTestBooks.logIn(RuntimeEnvironment.getApplication(), tmp.newFile("launcher.properties"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File seed = tmp.newFolder("backend");
        File draw = new File(seed, "api/v1/games/_/English/questions");
        draw.mkdirs();
        Files.write(new File(draw, "GET.json").toPath(), ("{\"code\":0,\"message\":\"\",\"responseBody\":"
                + "[{\"catalogId\":\"c-1\",\"count\":1,\"questions\":[{\"questionId\":\"q-1\",\"type\":1}]}]}").getBytes(StandardCharsets.UTF_8));
        File upload = new File(seed, "api/v1/games/_/learn/game");
        upload.mkdirs();
        Files.write(new File(upload, "POST.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        backend = new BackendServer(seed);
        System.setProperty("xh.server.default", backend.start(0));
        UserInfoBean user = new UserInfoBean();
        user.setHp(5);
        DBUtil.getUserInfoTable().insert(user);
        ExerciseTestBooks.book(BOOK, 2, new String[]{"q-1", "An ___ a day. A.apple B.pear", "1", "A"}).close();
        PreferenceUtil.updateStudentBookConfig("[{\"type\":2,\"bookId\":[\"" + BOOK + "\"],\"score\":3,\"accuracy\":1.0}]");
        ScoreLevelRule.getRenewStudentBookConfig(BOOK);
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
    public void aRightChoiceReachesTheStandardAndIsSent() throws Exception {
        Activity right = practice("A");
        assertEquals("100%", ((TextView) right.findViewById(R.id.txt_accuracy)).getText().toString());
        assertEquals("已达标", ((TextView) right.findViewById(R.id.txt_reach_to_standard)).getText().toString());
        // the report hands the right game to the service
        waitUntil(() -> backend.received("POST", "/api/v1/games/4301/learn/game").size() == 1);
        assertTrue(backend.received("POST", "/api/v1/games/4301/learn/game").get(0).contains("\"q-1\""));
    }

    /** From the book's button: the practice, the choice handed in, and the report it ends on. */
    private Activity practice(String choice) throws Exception {
        Activity bookScreen = open(Robolectric.buildActivity(Activity.class));
        Utils.lastClickTime2 = 0;
        new SelectQuestionJudgePresenter().selectQuestion(bookScreen, BOOK, BOOK);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(bookScreen).getNextStartedActivity()) != null);
        assertEquals(DoExerciseActivity.class.getName(), next[0].getComponent().getClassName());
        DoExerciseActivity exercise = open(Robolectric.buildActivity(DoExerciseActivity.class, next[0]));
        TextView option = null;
        long end = System.currentTimeMillis() + 10_000;
        while ((option = choice(exercise.getWindow().getDecorView(), choice)) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(option);
        clickable(option).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        pause();
        exercise.findViewById(R.id.tv_submit).performClick();
        // the reminder of the book's accuracy before handing in
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // judged; the next tap ends the one-question game
        Utils.lastClickTime2 = 0;
        pause();
        exercise.findViewById(R.id.tv_submit).performClick();
        Intent[] report = new Intent[1];
        waitUntil(() -> (report[0] = shadowOf(exercise).getNextStartedActivity()) != null);
        assertEquals(KnowledgeGraphSchoolReportActivity.class.getName(), report[0].getComponent().getClassName());
        return open(Robolectric.buildActivity(KnowledgeGraphSchoolReportActivity.class, report[0]));
    }

    /** The screen ignores a tap too soon after the last (by the clock and the uptime): the student's taps are slower. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        boolean reached;
        while (!(reached = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(reached);
    }

    private static TextView choice(View view, String name) {
        if (view instanceof TextView && view.getParent() instanceof RadioGroup
                && name.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = choice(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
