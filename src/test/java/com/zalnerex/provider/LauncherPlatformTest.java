/*
 * Points the LauncherProvider.SETTINGS property at a temporary properties file, which launcher()
 * rewrites so each test controls what the launcher reports. One test reads the user and session
 * through CPVDUserData. Usage control is tested with forbid windows built relative to the current
 * time. An active window shows a ControlDialog whose exit button reports the screen to the exit
 * callback. A future window lets checkControlAndShow return false with no dialog. A window about
 * to start shows a dialog whose sure button calls back.
 */
package com.zalnerex.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.zalnerex.launcher.standin.LauncherProvider;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlRealTimeManager;
import com.zalnerex.service.control.ControlServer;
import com.zalnerex.service.control.TimeControl;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The launcher platform as the app reaches it: the user the launcher serves and usage control
 * (its logout broadcast: AppExitTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPlatformTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File settings;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // A new, empty file for each test.
        settings = tmp.newFile("launcher.properties");
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(LauncherProvider.SETTINGS);
    }

    /**
     * FileWriter without append replaces the whole file, so each call drops every key written
     * before. The logout check relies on this to remove userId.
     */
    private void launcher(String... lines) throws IOException {
        try (FileWriter w = new FileWriter(settings)) {
            for (String l : lines) {
                w.write(l + "\n");
            }
        }
    }

    /**
     * Formats now plus offsetMinutes as 24-hour HH:mm in the JVM's default time zone. For example,
     * 60 at 10:15 gives "11:15".
     */
    private static String hhmm(long offsetMinutes) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(System.currentTimeMillis() + offsetMinutes * 60000);
    }

    @Test
    public void readsTheLauncherUserAndNoneAfterLogout() throws IOException {
        launcher("userId=42", "username=Li Lei", "schoolId=7", "schoolName=No. 1 School",
                "environment=2", "schoolFabricated=1", "accessToken=tok", "session=s-1");
        CPVDUser user = CPVDUserData.getUser(app);
        assertEquals(42, user.getUserId());
        assertEquals("Li Lei", user.getUsername());
        assertEquals(7, user.getSchoolId());
        assertEquals(2, user.getEnvironment());
        assertTrue(user.isSchoolFabricated());
        assertEquals("tok", user.getAccessToken());
        assertEquals("s-1", CPVDUserData.getSession(app));

        // Only the session key is left. With no user, both the user and the session are expected
        // to read as null.
        launcher("session=s-1");
        assertNull(CPVDUserData.getUser(app));
        assertNull(CPVDUserData.getSession(app));
    }

    @Test
    public void usageControlRefusalStopsTheScreen() throws IOException {
        // The window began a minute ago and ends in an hour, so the current time falls inside it.
        launcher("userId=42", "control.forbid=" + hhmm(-1) + "-" + hhmm(60), "control.message=locked");
        Activity[] exited = {null};
        TimeControl[] why = {null};
        // The exit callback is set before init, and the screen is created only after init.
        ControlRealTimeManager.get().setControlCallBack(new ControlRealTimeManager.ControlRealTimeCallBack() {
            @Override
            public void onExit(Activity activity, TimeControl timeControl) {
                exited[0] = activity;
                why[0] = timeControl;
            }
        }).init(app);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // Creating the screen alone is expected to show the refusal dialog.
        ControlDialog dialog = (ControlDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // A refusal hides the sure button, leaving only exit.
        assertEquals(View.GONE, dialog.findViewById(R.id.control_sure).getVisibility());
        dialog.findViewById(R.id.control_exit).performClick();
        assertSame(screen, exited[0]);
        assertTrue(why[0].isRefused());
    }

    @Test
    public void usageControlLetsTheAppOnWhenAllowedOrOnlyWarned() throws IOException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ControlDialog.ControlCallBack callBack = new ControlDialog.ControlCallBack() {
            @Override
            public void onSure() {
                screen.setTitle("sure");
            }

            @Override
            public void onExit() {
                screen.setTitle("exit");
            }
        };
        // The window starts in two hours, so it is not yet active: false is returned and no dialog
        // is shown.
        launcher("userId=42", "control.forbid=" + hhmm(120) + "-" + hhmm(180));
        assertFalse(ControlServer.getInstance().checkControlAndShow(screen, app.getPackageName(), callBack));
        assertNull(ShadowDialog.getLatestDialog());

        // The window starts in three minutes: true is returned and a dialog is shown whose sure
        // button leads to onSure.
        launcher("userId=42", "control.forbid=" + hhmm(3) + "-" + hhmm(60));
        assertTrue(ControlServer.getInstance().checkControlAndShow(screen, app.getPackageName(), callBack));
        ShadowDialog.getLatestDialog().findViewById(R.id.control_sure).performClick();
        assertEquals("sure", screen.getTitle());
    }
}
