package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.impl.HomePageFragment;
import com.xh.abrustu.homework.ui.impl.HomeworkContainerFragment;
import com.xh.abrustu.main.ui.impl.MainActivity;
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
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The program's start (J1-J3): from the manifest's launcher activity under XHApplication, with the
 * launcher and backend stand-ins, to the main screen and its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class)
public class StartTest {

    private static final long WAIT_MS = 8000;
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StartProgram.startBackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LauncherProvider.SETTINGS);
        AppExitTest.removeExitLog();
    }

    private static void user(String settings) {
        System.setProperty(LauncherProvider.SETTINGS, "stubs/launcher/" + settings + ".properties");
    }

    /** Starts the launcher activity and follows it to the screen it opens (null: it opens none). */
    private static Intent startFromLauncher() throws Exception {
        ActivityController<? extends Activity> welcome = StartProgram.launch();
        assertTrue(welcome.get() instanceof WelcomeActivity);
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
    public void startReachesTheMainScreenWithTheServedSubjects() throws Exception {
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
        // stubs/backend/api/v1/desk/user/_/subject/all/POST.json
        assertEquals(Arrays.asList(2, 1, 3, 4), subjects);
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
    public void eachOfTheFiveTabsOpens() throws Exception {
        user("student-10001");
        MainActivity main = startMain();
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
