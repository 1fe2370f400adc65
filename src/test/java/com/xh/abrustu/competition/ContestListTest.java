package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.activity.MatchDetailActivity;
import com.xh.abrustu.competition.activity.MatchListActivity;
import com.xh.abrustu.competition.view.RoundPagerIndicator;
import com.xh.common.db.BoundXHApplication;
import com.xh.common.db.DBCore;
import com.xh.common.user.UserManager;
import com.xh.standin.backend.BackendServer;
import com.zalnerex.launcher.standin.LauncherProvider;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** J62: the contest list and a contest's detail, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class ContestListTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        File settings = File.createTempFile("launcher", ".properties");
        settings.deleteOnExit();
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=10001\nschoolId=501\nusername=student\nenvironment=1\nsession=s1\ngrade=7\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Paper.init(app);
        UserManager.getInstance().clear();
        UserManager.getInstance().init();
        DBCore.init(app);
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("xh.server.default");
        System.clearProperty(LauncherProvider.SETTINGS);
    }

    @Test
    public void theListShowsTheContestsAndOpensADetailWithItsRounds() throws Exception {
        backend = new BackendServer();
        System.setProperty("xh.server.default", backend.start(0));
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        waitMain(() -> recycle.getAdapter() != null && recycle.getAdapter().getItemCount() == 2);
        // the running contest comes before the one that has ended
        recycle.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycle.layout(0, 0, 1280, 800);
        View first = recycle.getLayoutManager().findViewByPosition(0);
        assertEquals("七年级英语单词赛", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1001", detail.getStringExtra("matchId"));

        Activity screen = Robolectric.buildActivity(MatchDetailActivity.class, detail).setup().get();
        ViewPager rounds = screen.findViewById(R.id.viewpager);
        waitMain(() -> rounds.getAdapter() != null && rounds.getAdapter().getCount() == 2);
        assertEquals("七年级英语单词赛", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        // the round strip has a tab a round
        assertEquals(2, ((android.view.ViewGroup) ((RoundPagerIndicator) screen.findViewById(R.id.pager)).getChildAt(0)).getChildCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        File seed = Files.createTempDirectory("seed").toFile();
        File file = new File(seed, "api/v1/match/user/_/match/list/GET.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"nowTime\": 1767225600000, \"studentMatchResponseList\": []}".getBytes(StandardCharsets.UTF_8));
        backend = new BackendServer(seed);
        System.setProperty("xh.server.default", backend.start(0));
        Activity list = Robolectric.buildActivity(MatchListActivity.class).setup().get();
        waitMain(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refresh).getVisibility());
    }

    interface Condition {
        boolean holds();
    }

    private static void waitMain(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
