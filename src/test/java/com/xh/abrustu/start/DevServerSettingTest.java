/*
 * Types a host and port into the developer screen, confirms them, and checks what PaperDBManager
 * keeps as the development base URL. The full case starts a second BackendServer from a temporary
 * seed folder. It accepts the exit dialog under AppExitTest's NoExit manager, then sends the
 * micro-service request through CommonApiImpl to see it answered by that server. The port-less
 * case expects no dialog and an unchanged URL. Teardown clears the manager, the exit log and the
 * stored URL, and stops the server when one was started.
 */
package com.xh.abrustu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.xh.abrustu.R;
import com.xh.abrustu.mine.ui.impl.DevActivity;
import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.networkapi.entity.MicroEntity;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.standin.backend.BackendServer;
import com.xh.standin.backend.SeededBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The developer server setting: host and port are kept as the development base URL, the app
 * exits so that the user logs in again, and the next requests to the app's API go to that address;
 * with either one missing nothing is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartXHApplication.class)
public class DevServerSettingTest {

    @Rule
    public SeededBackend backend = new SeededBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set only by the full test; null otherwise, which tearDown checks.
     */
    private BackendServer devServer;

    @After
    public void tearDown() throws Exception {
        System.setSecurityManager(null);
        AppExitTest.removeExitLog();
        // Emptying the URL keeps the next test on the default server.
        PaperDBManager.updateDevBaseUrl("");
        if (devServer != null) {
            devServer.stop();
        }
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
    public void theServerIsKeptTheAppExitsAndTheNextRequestsGoThere() throws Exception {
        // The development server answers the micro services; the default one has no seed for them.
        File seed = tmp.newFolder("dev-seed");
        // The seed path mirrors the request path, with one file per method, GET.json here.
        File answer = new File(seed, "api/v1/users/_/microService/GET.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "[{\"url\":\"dev\"}]".getBytes(StandardCharsets.UTF_8));
        devServer = new BackendServer(seed);
        String port = devServer.start(0).replaceFirst(".*:", "");

        DevActivity dev = enter("127.0.0.1", port);
        assertEquals("http://127.0.0.1:" + port, PaperDBManager.getDevBaseUrl());
        // Installed only after the URL is kept, so just the dialog's exit is caught.
        AppExitTest.NoExit noExit = new AppExitTest.NoExit();
        System.setSecurityManager(noExit);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(dev.isFinishing());
        assertEquals(Integer.valueOf(0), noExit.status);
        // Removed at once so the request below runs without it.
        System.setSecurityManager(null);

        List<List<MicroEntity>> got = new ArrayList<>();
        // onError adds nothing, so a failed request leaves got empty and the get(0) below throws.
        CommonApiImpl.getCommonApi().microService(new AbstractOnApiListener<List<MicroEntity>>() {
            @Override
            public void onSuccess(List<MicroEntity> data) {
                got.add(data);
            }

            @Override
            public void onError(RequestFailBean failBean) {
            }
        });
        // At most five settle rounds, stopping as soon as the answer arrives.
        for (int i = 0; i < 5 && got.isEmpty(); i++) {
            SeededBackend.settle();
        }
        // dev is the url from the temporary seed, which the default server has no seed for.
        assertEquals("dev", got.get(0).get(0).getUrl());
    }

    @Test
    public void withoutAPortNothingIsKept() {
        String before = PaperDBManager.getDevBaseUrl();
        enter("192.168.1.11", "");
        // No dialog means the confirm stopped before any exit prompt.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, PaperDBManager.getDevBaseUrl());
    }
}
