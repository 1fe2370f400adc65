package com.xh.abrustu.homework.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The homework tab (J18) as the main screen shows it: when the homework list can't be had from the
 * backend, the list stays empty and shows its error footer (tap to retry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class HomeworkTabTest {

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

    private HomeWorkFragment openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkContainerFragment tab = new HomeworkContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeWorkFragment && !((HomeWorkFragment) child).getArguments().getBoolean("KEY_IS_FINISHED")) {
                return (HomeWorkFragment) child;
            }
        }
        throw new AssertionError("no unfinished homework page");
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        backend = new BackendServer(tmp.newFolder("empty-seed"));
        System.setProperty("xh.server.default", backend.start(0));
        HomeWorkFragment page = openTab();
        settle(() -> page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));

        assertEquals(0, page.homeWorkBookListAdapter.getList().size());
        assertTrue(page.homeWorkBookList.getFooterViewList().contains(page.bottomLoadingError));
    }
}
