package com.xh.abrustu.microlecture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.common.db.BoundXHApplication;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J46: a question's micro-lecture button lists the question's lectures from the service, the
 * school's own first and the fine ones marked, and a tapped lecture goes to the screen's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class MicroLectureDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        File settings = tmp.newFile("launcher.properties");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=4301\nschoolId=17\nusername=student\nenvironment=1\nsession=s1\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        File seed = tmp.newFolder("backend");
        File list = new File(seed, "api/v1/users/_/lectures/questionIdList");
        list.mkdirs();
        Files.write(new File(list, "GET.json").toPath(), ("["
                + "{\"lectureId\":\"l-1\",\"lectureName\":\"platform lecture\",\"publicType\":\"1\",\"source\":\"1\",\"fineStatus\":\"0\",\"lectureLength\":\"65\",\"lectureUrl\":\"http://127.0.0.1:1/l-1.mp4\",\"userName\":\"A\"},"
                + "{\"lectureId\":\"l-2\",\"lectureName\":\"school lecture\",\"publicType\":\"2\",\"source\":\"1\",\"fineStatus\":\"1\",\"lectureLength\":\"30\",\"lectureUrl\":\"http://127.0.0.1:1/l-2.mp4\",\"userName\":\"B\"}"
                + "]").getBytes(StandardCharsets.UTF_8));
        backend = new BackendServer(seed);
        System.setProperty("xh.server.default", backend.start(0));
    }

    @After
    public void tearDown() {
        System.clearProperty("xh.server.default");
        System.clearProperty(LauncherProvider.SETTINGS);
        backend.stop();
    }

    @Test
    public void theQuestionsLecturesAreListedAndATappedOneGoesToThePlayer() throws Exception {
        FragmentActivity question = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MicroLectureDialog dialog = new MicroLectureDialog();
        Bundle args = new Bundle();
        args.putString("KEY_QUESTION_ID", "q-7");
        dialog.setArguments(args);
        String[] tapped = new String[2];
        dialog.setOnLectureClickCallback((url, id) -> {
            tapped[0] = url;
            tapped[1] = id;
        });
        dialog.show(question.getSupportFragmentManager(), "micro_lecture");

        RecyclerView list = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            list = dialog.getDialog() == null ? null : dialog.getDialog().findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);

        View first = list.getChildAt(0);
        assertEquals("school lecture", ((TextView) first.findViewById(R.id.tv_lecture_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_high_quality).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_high_quality).getVisibility());

        list.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:1/l-1.mp4", tapped[0]);
        assertEquals("l-1", tapped[1]);
    }
}
