/*
 * Before each test, installs a SecurityManager that records the status passed to System.exit and
 * throws, so the app's exit path can run inside the test JVM. Teardown removes the manager, clears
 * the launcher settings property and deletes the local log, which other tests also call. One test
 * sends two launcher broadcasts and expects only the logout to finish the open screen. The other
 * writes a settings file whose forbidden span covers the current time and taps the control
 * dialog's exit button. Both expect a finished screen and an exit status of 0.
 */
package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xh.common.db.BoundXHApplication;
import com.xh.common.util.LocalLogManager;
import com.zalnerex.launcher.standin.LauncherProvider;
import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.service.lib.R;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * XHApplication ends the app when the launcher logs out and when usage control refuses a screen:
 * the open screens finish and the process is asked to exit (refused here, so the test goes on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BoundXHApplication.class)
public class AppExitTest {

    /**
     * Holds the launcher settings file written by the usage-control test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Records the exit the app asks for and refuses it. */
    static final class NoExit extends SecurityManager {
        /**
         * Stays null until an exit is asked for; afterwards it holds the status of the latest
         * checkExit call.
         */
        Integer status;

        /**
         * The empty body allows every other permission check, so only exits are blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing makes System.exit end in an exception for its caller instead of halting the
            // JVM.
            throw new SecurityException("exit " + status);
        }
    }

    private NoExit noExit;

    @Before
    public void setUp() {
        noExit = new NoExit();
        System.setSecurityManager(noExit);
    }

    @After
    public void tearDown() throws Exception {
        // Removed so that later code in this JVM exits normally again.
        System.setSecurityManager(null);
        System.clearProperty(LauncherProvider.SETTINGS);
        removeExitLog();
    }

    /** The app's local log (written on the log's own thread, such as the exit's) outlives the test. */
    public static void removeExitLog() throws Exception {
        // Reads LocalLogManager's private static executor by reflection; when it is null there is
        // no pending write to wait for.
        Field executor = LocalLogManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        // Waits up to five seconds for an empty task submitted behind the pending log writes, then
        // deletes the log directory's contents.
        if (executor.get(null) != null) {
            ((ExecutorService) executor.get(null)).submit(() -> { }).get(5, TimeUnit.SECONDS);
        }
        String logDir = LocalLogManager.getInstance().getDirPath();
        if (logDir != null) {
            deleteDir(new File(logDir));
        }
    }

    /**
     * Deletes everything under dir, children before their parent, but leaves dir itself.
     */
    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                child.delete();
            }
        }
    }

    @Test
    public void launcherLogoutExitsTheApp() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // another of the launcher's broadcasts is no logout
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xh.push.message.trans.com.xh.abrustu"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(CPVDContract.ACTION_LAUNCHER_LOGOUT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // 0 is the status the logout path passed to exit, as recorded by NoExit.
        assertEquals(Integer.valueOf(0), noExit.status);
    }

    @Test
    public void usageControlRefusalStopsTheScreen() throws IOException {
        File settings = tmp.newFile("launcher.properties");
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        long now = System.currentTimeMillis();
        try (FileWriter w = new FileWriter(settings)) {
            // A forbidden span from a minute ago to an hour ahead: at 10:30 this writes
            // control.forbid=10:29-11:30, so a screen opened now falls inside it.
            w.write("userId=10001\ncontrol.forbid=" + hhmm.format(now - 60000) + "-" + hhmm.format(now + 3600000) + "\n");
        }
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(screen.isFinishing());
        // The refusal dialog is already showing once the screen is set up; its control_exit button
        // leads to the finish and the exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.control_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Integer.valueOf(0), noExit.status);
    }
}
