/*
 * Runs FileManager.uploadMultiBatch against an in-process HttpServer on a free port, and points
 * the app's default server at it through a system property. The server records the request path
 * and returns the canned JSON in answer. setUp also sets user 7 and school 3 and initialises the
 * component database, where upload records are kept. The upload helper blocks until the success or
 * the failure listener fires. The three cases are: an answer with one entry per file, an answer
 * with fewer entries than files, and a file left in state 1 by an earlier run.
 */
package com.xh.module.doquestion.file.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xh.module.doquestion.db.impl.UploadFileDaoImpl;
import com.xh.module.doquestion.file.upload.bean.UploadFileBean;
import com.xh.module.doquestion.manager.FileManager;
import com.xh.module.doquestion.db.impl.DbServiceImpl;
import com.xh.module.doquestion.user.UserFactory;
import com.xh.response.libcommon.manager.LibUserManager;
import com.xh.xhcore.common.base.XhBaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The handwriting files of a submit go to the zip upload of the file server (a server on 127.0.0.1 here). */
@RunWith(RobolectricTestRunner.class)
public class UploadMultiBatchTest {

    private HttpServer server;
    /**
     * These fields are volatile because the server's handler thread reads answer and writes
     * uploadPath while the test thread does the opposite.
     */
    private volatile String answer;
    private volatile String uploadPath;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            uploadPath = exchange.getRequestURI().getPath();
            // The request body is drained before replying, so the client's upload completes before
            // the response is sent.
            exchange.getRequestBody().readAllBytes();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property is set before any upload and cleared in tearDown, so later tests do not
        // inherit this server.
        System.setProperty("xh.server.default", "http://127.0.0.1:" + server.getAddress().getPort());

        Context context = RuntimeEnvironment.getApplication();
        XhBaseApplication.mContext = context;
        LibUserManager.get().setUserId(7L);
        UserFactory.get().setSchoolId(3);
        // The database is initialised after the user and school ids are set.
        DbServiceImpl.getInstance().init(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("xh.server.default");
        server.stop(0);
    }

    private static void waitFor(CountDownLatch latch) throws InterruptedException {
        // The loop polls for up to 10 seconds, idling the main looper between 20 ms waits so
        // listeners posted there can run. The final assert fails if neither listener ever fired.
        long end = System.currentTimeMillis() + 10_000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }

    /**
     * Returns a two-slot array: slot 0 holds the path-to-URL map on success, and slot 1 holds the
     * failure message; the unused slot stays null.
     */
    private Object[] upload(List<String> files) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Map<String, String>> urls = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // With setSaveOfSuccess(false), a successful upload does not mark the records as uploaded,
        // which the state-0 check below relies on.
        FileManager.uploadMultiBatch(files).setSaveOfSuccess(false)
                .setOnSuccessListener(result -> {
                    urls.set(result);
                    done.countDown();
                })
                .setOnFailedListener((code, msg) -> {
                    error.set(msg);
                    done.countDown();
                })
                .startSync();
        waitFor(done);
        return new Object[]{urls.get(), error.get()};
    }

    @Test
    public void handwritingFilesAreUploadedAndGetTheirUrls() throws Exception {
        String a = FileManager.writeHandWrite2File("paper-1", "strokes a");
        String b = FileManager.writeHandWrite2File("paper-1", "strokes b");
        // Two entries for the two files, so each path can be given a URL.
        answer = "[{\"url\":\"http://127.0.0.1/f/1.txt\",\"md5\":\"1\"},{\"url\":\"http://127.0.0.1/f/2.txt\",\"md5\":\"2\"}]";

        Object[] result = upload(Arrays.asList(a, b));

        assertNull((String) result[1]);
        @SuppressWarnings("unchecked") Map<String, String> urls = (Map<String, String>) result[0];
        assertEquals(2, urls.size());
        assertTrue(urls.get(a).startsWith("http://127.0.0.1/f/"));
        assertTrue(urls.get(b).startsWith("http://127.0.0.1/f/"));
        // The whole batch went in a single request to the zip upload path.
        assertEquals("/XHFileServer/file/zip/upload/CA101010", uploadPath);
        // not kept as uploaded (setSaveOfSuccess(false)): the next submit sends the files again
        for (UploadFileBean bean : UploadFileDaoImpl.getUploadFiles(Arrays.asList(a, b))) {
            assertEquals(0, bean.getState());
        }
    }

    @Test
    public void anAnswerThatDoesNotMatchTheFilesFailsAndFreesThem() throws Exception {
        String a = FileManager.writeHandWrite2File("paper-2", "strokes a");
        String b = FileManager.writeHandWrite2File("paper-2", "strokes b");
        // One entry for two files: the counts differ, so the upload must fail instead of pairing
        // URLs with the wrong files.
        answer = "[{\"url\":\"http://127.0.0.1/f/1.txt\",\"md5\":\"1\"}]";

        Object[] result = upload(Arrays.asList(a, b));

        assertNull(result[0]);
        assertTrue(String.valueOf(result[1]).contains("不匹配"));
        for (UploadFileBean bean : UploadFileDaoImpl.getUploadFiles(Arrays.asList(a, b))) {
            // After the failure, every record is back in state 0, so the files can be sent again.
            assertEquals(0, bean.getState());
        }
    }

    @Test
    public void aFileLeftUploadingWhenTheAppEndedIsUploadedAtTheNextSubmit() throws Exception {
        String a = FileManager.writeHandWrite2File("paper-3", "strokes a");
        // an earlier run of the app marked it as uploading and ended before the answer came
        UploadFileBean left = new UploadFileBean();
        left.setPath(a);
        left.setUrl("");
        // State 1 with an empty URL is what an upload cut off mid-way leaves behind; the upload
        // below must still send this file rather than skip it as busy.
        left.setState(1);
        UploadFileDaoImpl.getInstance().save(left);
        answer = "[{\"url\":\"http://127.0.0.1/f/1.txt\",\"md5\":\"1\"}]";

        Object[] result = upload(Arrays.asList(a));

        assertNull((String) result[1]);
        assertEquals("http://127.0.0.1/f/1.txt", ((Map<?, ?>) result[0]).get(a));
    }
}
