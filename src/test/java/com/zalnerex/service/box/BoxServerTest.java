/*
 * A local HttpServer answers /files/a.txt with "lecture" and everything under /box with 404. The
 * launcher settings point at a temporary file. The test downloads once with no box.url, then
 * writes a box.url at /box/ and checks that the box is enabled. The box attempt then fails and the
 * download falls back to the source address. A URL transform rewrites the source address onto the
 * box. BoxServer is a singleton, so its state carries from one call to the next within the test.
 */
package com.zalnerex.service.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.zalnerex.launcher.standin.LauncherProvider;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Files come from the school box when the launcher names one, from their own address when the
 * box fails or there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxServerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;
    private File settings;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/a.txt", ex -> {
            byte[] body = "lecture".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/box", ex -> {
            // Length -1 sends the 404 with no body, which makes every box download fail.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Gives the static application context a value for this test; tearDown sets it back to
        // null.
        XhBaseApplication.mContext = RuntimeEnvironment.getApplication();
        settings = tmp.newFile("launcher.properties");
        System.setProperty(LauncherProvider.SETTINGS, settings.getPath());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(LauncherProvider.SETTINGS);
        XhBaseApplication.mContext = null;
    }

    /**
     * Records each attempt's fromBox flag as a Boolean, then the saved path on success or "failed
     * msg" on failure. Polls until the last event is a String, for at most 100 × 50 ms = 5 s.
     */
    private List<Object> download(String savePath) throws InterruptedException {
        // Callbacks may arrive on other threads, hence the synchronized list.
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        BoxServer.getInstance().download(new FileServiceStatus.DownRequest(base + "/files/a.txt", savePath),
                new FileServiceCallback.Download() {
                    @Override
                    public void beforeStart(boolean fromBox, XHDownloadOkHttpProxy proxy) {
                        events.add(fromBox);
                    }

                    @Override
                    public void success(String path) {
                        events.add(path);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        events.add("failed " + msg);
                    }
                });
        for (int i = 0; i < 100 && !(events.get(events.size() - 1) instanceof String); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void filesComeFromTheBoxAndFromTheSourceWhenTheBoxFails() throws Exception {
        // With no box.url in the settings, the check leaves the box disabled.
        BoxServer.getInstance().checkBoxStatus(null);
        assertFalse(BoxServer.getInstance().isBoxEnable());
        File first = new File(tmp.getRoot(), "first.txt");
        // One direct attempt (false), then the saved path.
        assertEquals(List.of(false, first.getPath()), download(first.getPath()));

        try (FileWriter w = new FileWriter(settings)) {
            w.write("box.url=" + base + "/box/\n");
        }
        // The check is run again after the settings change, so the singleton picks up the new
        // box.url.
        BoxServer.getInstance().checkBoxStatus(null);
        assertTrue(BoxServer.getInstance().isBoxEnable());
        File second = new File(tmp.getRoot(), "second.txt");
        // true is the box attempt that hits the 404, false the retry from the source, then the
        // saved path. The file content shows the fallback fetched the real bytes.
        assertEquals(List.of(true, false, second.getPath()), download(second.getPath()));
        assertEquals("lecture", new String(Files.readAllBytes(second.toPath()), StandardCharsets.UTF_8));

        List<String> converted = new ArrayList<>();
        BoxServer.getInstance().requestDownloadUrlList(
                List.of(new FileServiceStatus.TransformRequest(base + "/files/a.txt?v=2")),
                new FileServiceCallback.MultiTransform() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        converted.addAll(urls);
                    }

                    @Override
                    public void onError(int code, String msg, List<String> urls) {
                    }
                });
        // The origin is replaced by the box prefix, keeping path and query: base/files/a.txt?v=2
        // becomes base/box/files/a.txt?v=2. The check runs right after the call, so onSuccess ran
        // before it returned.
        assertEquals(List.of(base + "/box/files/a.txt?v=2"), converted);
    }
}
