package com.xh.response.libcommon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.xh.response.libcommon.exception.UserErrorException;
import com.xh.response.libcommon.manager.LibUserManager;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.zalnerex.launcher.standin.LauncherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The requests of the MVVM screens take the user id from the launcher's user, and fail with a
 * user error the screen can show when nobody is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class LibBaseRequestModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File settings;

    @Before
    public void setUp() throws IOException {
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        // The user id a host set (the homework component's config of an earlier test) is not the launcher's
        LibUserManager.get().setUserId(null);
        settings = tmp.newFile("launcher.properties");
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty(LauncherProvider.SETTINGS);
        XhBaseApplication.mContext = null;
    }

    @Test
    public void userIdComesFromTheLauncherAndItsAbsenceIsAUserError() throws IOException {
        try (FileWriter w = new FileWriter(settings)) {
            w.write("userId=4301\nusername=student\nschoolId=17\n");
        }
        assertEquals(4301L, new LibBaseRequestModel().getUserIdWithError());

        try (FileWriter w = new FileWriter(settings)) {
            w.write("username=nobody\n");
        }
        try {
            new LibBaseRequestModel().getUserIdWithError();
            fail("no user must fail");
        } catch (Exception e) {
            assertEquals("用户信息错误", ((UserErrorException) e).showMsg());
        }
    }
}
