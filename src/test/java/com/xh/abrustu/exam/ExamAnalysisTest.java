package com.xh.abrustu.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.exam.adapter.ExamAnalysisAdapter;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBCore;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.user.UserManager;
import com.xh.standin.backend.BackendServer;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Exam analysis (J21): the student's exams per subject from the backend, with the rank line; an
 * exam opens its paper detail; no exams show the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ExamAnalysisTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        File settings = tmp.newFile("launcher.properties");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=10001\nschoolId=18\nusername=student\nenvironment=1\nsession=s1\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        io.paperdb.Paper.init(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field book = PaperDBManager.class.getDeclaredField("sBook");
        book.setAccessible(true);
        book.set(null, null);
        PaperDBManager.putModuleList("[]");
        DBCore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("xh.server.default");
        System.clearProperty(LauncherProvider.SETTINGS);
    }

    private void startBackend(File seed) throws Exception {
        backend = seed == null ? new BackendServer() : new BackendServer(seed);
        System.setProperty("xh.server.default", backend.start(0));
    }

    /** Runs the main looper until the condition holds or 10 s are over (requests answer on other threads). */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void examsOfTheSubjectAreListedAndOneOpensItsPaper() throws Exception {
        startBackend(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAnalysisActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", 2);
        ExamAnalysisActivity activity = Robolectric.buildActivity(ExamAnalysisActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.examRecyclerView);
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        ExamAnalysisAdapter adapter = (ExamAnalysisAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("七年级上学期 期中考试", adapter.getDataList().get(0).getExamName());

        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExamPaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("exam-2001", next.getStringExtra("examId"));
    }

    @Test
    public void noExamsShowTheEmptyView() throws Exception {
        File seed = tmp.newFolder("seed");
        File exams = new File(seed, "api/v1/exam/user/_/exams/GET.json");
        exams.getParentFile().mkdirs();
        Files.write(exams.toPath(), "[]".getBytes("UTF-8"));
        startBackend(seed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamAnalysisActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", 2);
        ExamAnalysisActivity activity = Robolectric.buildActivity(ExamAnalysisActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.examRecyclerView);
        settle(() -> list.getVisibility() == View.INVISIBLE);

        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
