package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.ui.impl.DevActivity;
import com.xh.common.managers.PaperDBManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The developer server setting (J7): host and port are kept as the development base URL, and the
 * app exits so that the user logs in again; with either one missing nothing is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class)
public class DevServerSettingTest {

    @After
    public void tearDown() throws Exception {
        System.setSecurityManager(null);
        AppExitTest.removeExitLog();
    }

    private static DevActivity enter(String host, String port) {
        DevActivity dev = Robolectric.setupActivity(DevActivity.class);
        ((EditText) dev.findViewById(R.id.edit_dev_url)).setText(host);
        ((EditText) dev.findViewById(R.id.edit_dev_url_port)).setText(port);
        dev.findViewById(R.id.btn_sure).performClick();
        // The click guard opens again on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return dev;
    }

    @Test
    public void theServerIsKeptAndTheAppExits() {
        DevActivity dev = enter("192.168.1.10", "8089");
        assertEquals("http://192.168.1.10:8089", PaperDBManager.getDevBaseUrl());
        AppExitTest.NoExit noExit = new AppExitTest.NoExit();
        System.setSecurityManager(noExit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(dev.isFinishing());
        assertEquals(Integer.valueOf(0), noExit.status);
    }

    @Test
    public void withoutAPortNothingIsKept() {
        String before = PaperDBManager.getDevBaseUrl();
        enter("192.168.1.11", "");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, PaperDBManager.getDevBaseUrl());
    }
}
