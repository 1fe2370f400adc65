package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.bookstore.manager.BookCityManager;
import com.xh.abrustu.highschool.ui.HighSchoolMainActivity;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrustu.main.ui.impl.MainActivity;
import com.xh.abrustu.main.ui.impl.SchemeActivity;
import com.xh.abrustu.main.ui.impl.WelcomeActivity;
import com.xh.abrustu.mine.ui.impl.MineFragment;
import com.xh.abrustu.refereearea.ui.impl.RefereeAreaFragment;
import com.xh.abrutch.rank.fragment.RankFragment;
import com.xh.common.bean.StudentSubjectDto;
import com.xh.standin.backend.BackendServer;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The program's start (J1-J5, J99): from the manifest's launcher activity under XHApplication, with
 * the launcher and backend stand-ins, to the main screen and its five tabs, or to the high-school
 * screen; router:// links through SchemeActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class)
public class StartTest {

    private static final long WAIT_MS = 8000;
    private static BackendServer backend;
    private static String backendUrl;
    private File settings;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StartProgram.startBackendStandIn();
        backendUrl = System.getProperty("xh.server.default");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Each start is a new process: the book city's offer comes from the config this start stores.
        Field instance = BookCityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // The screens' pending frames run in this test, not in the next one's application.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(LauncherProvider.SETTINGS);
        System.setProperty("xh.server.default", backendUrl);
        if (settings != null) {
            settings.delete();
        }
        AppExitTest.removeExitLog();
    }

    /** Logs the student in: the launcher reads (and writes back into) a copy of the seed settings. */
    private void user(String name) throws IOException {
        settings = File.createTempFile(name, ".properties");
        Files.copy(new File("stubs/launcher/" + name + ".properties").toPath(), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
    }

    /** Starts the launcher activity and follows it to the screen it opens (null: it opens none). */
    private static Intent startFromLauncher() throws Exception {
        Activity welcome = StartProgram.launch().get();
        assertTrue(welcome instanceof WelcomeActivity);
        return StartProgram.settle(WAIT_MS);
    }

    private static MainActivity startMain() throws Exception {
        Intent next = startFromLauncher();
        assertNotNull("the start opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = (MainActivity) StartProgram.start(next).get();
        StartProgram.settle(WAIT_MS / 2);
        return main;
    }

    private static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startReachesTheMainScreenWithTheServedSubjectsAndItsFiveTabs() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        Fragment home = shownFragment(main);
        assertTrue(home instanceof HomePageFragment);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        SwipeAdapterWrapper wrapper = (SwipeAdapterWrapper) list.getAdapter();
        List<Integer> subjects = new ArrayList<>();
        for (StudentSubjectDto dto : ((com.xh.abrustu.homepage.adapter.SubjectPageListAdapter) wrapper.getOriginAdapter()).getList()) {
            subjects.add(dto.getSubjectId());
        }
        // stubs/backend/api/v1/desk/user/_/subject/all/POST.json, in the order of their ids
        assertEquals(Arrays.asList(1, 2, 3, 4), subjects);

        int[] tabs = {R.id.layout_tab_homework, R.id.tab_rank, R.id.tab_referee_area, R.id.tab_mine, R.id.tab_home_page};
        Class<?>[] shown = {HomeworkContainerFragment.class, RankFragment.class, RefereeAreaFragment.class,
                MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            StartProgram.settle(500);
            assertEquals(shown[i], shownFragment(main).getClass());
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutALauncherUserTheStartStaysOnTheWelcomeScreen() throws Exception {
        assertNull(startFromLauncher());
    }

    @Test
    public void anEmptyModuleListShowsTheNoPermissionDialog() throws Exception {
        user("student-10003");
        assertNull(startFromLauncher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void whenTheConfigCannotBeFetchedTheStartStaysOnTheWelcomeScreenAndSaysSo() throws Exception {
        user("student-10001");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("xh.server.default", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertNull(startFromLauncher());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void theHomeworkRedDotCountReachesTheLauncher() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        TextView dot = main.findViewById(R.id.redDotView);
        // stubs/backend/api/v1/homeWorks/student/_/red/dot/GET.json
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("1", dot.getText().toString());
        Properties launcher = new Properties();
        try (InputStream in = new FileInputStream(settings)) {
            launcher.load(in);
        }
        assertEquals("1", launcher.getProperty("unread.com.xh.abrustu.10001"));
    }

    @Test
    public void aRouterLinkBeforeTheStartWaitsForItAndThenOpensItsScreen() throws Exception {
        user("student-10001");
        SchemeActivity.Companion.setIState(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("router://abrustu/lookKnowledge"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);
        StartProgram.start(link.setClassName(app, target.activityInfo.name));
        Intent welcome = StartProgram.settle(WAIT_MS);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        // The welcome screen opens the main screen and hands the link on to SchemeActivity.
        StartProgram.start(welcome);
        Intent first = StartProgram.settle(WAIT_MS);
        Intent second = shadowOf(app).getNextStartedActivity();
        Intent relayed = SchemeActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(SchemeActivity.class.getName(), relayed.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), (relayed == first ? second : first).getComponent().getClassName());

        StartProgram.start(relayed);
        Intent main = StartProgram.settle(WAIT_MS);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        StartProgram.start(main);
        Intent opened = StartProgram.settle(WAIT_MS);
        assertEquals(MyStudyInfoActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aHighSchoolStudentGetsTheHighSchoolScreen() throws Exception {
        user("student-10004");
        Intent next = startFromLauncher();
        assertNotNull("the start opened no screen", next);
        assertEquals(HighSchoolMainActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = StartProgram.start(next).get();
        StartProgram.settle(WAIT_MS / 2);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theLaunchersExitBroadcastClosesTheMainScreen() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
        AppExitTest.NoExit noExit = new AppExitTest.NoExit();
        System.setSecurityManager(noExit);
        try {
            main.sendBroadcast(new Intent("com.xh.launcher.exit"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        assertEquals(Integer.valueOf(0), noExit.status);
    }
}
