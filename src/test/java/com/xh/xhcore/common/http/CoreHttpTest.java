/*
 * Starts a JDK HttpServer on a free local port before each test, logs every request it receives in
 * seen, and answers by path prefix. The replies are fixed user JSON, a 500 with an error body, an
 * upload URL, or a 20000-byte patterned file. The tests drive the library's request builder, its
 * coroutine API helper, the uploader and the downloader against this server. They pump the
 * Robolectric main looper through await where results are posted there, then compare both what the
 * callbacks received and what seen recorded. The server and the default-server property are torn
 * down after each test.
 */
package com.xh.xhcore.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xh.response.libcommon.config.UploadConfig;
import com.xh.response.libcommon.http.down.DownloadProxy;
import com.xh.response.libcommon.http.upload.UploadHelper;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.quesition.EncryptAndDecryptQuestionUtils;
import com.yzy.http.ApiRequestHelper;
import com.yzy.http.BaseHttpRequest;
import com.yzy.http.HttpRequestMethod;
import com.yzy.http.callback.IHttpApiRequest;
import com.yzy.http.exception.XhNetException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** Requests, uploads and downloads of the core library against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CoreHttpTest {

    /**
     * A fresh folder per test holds the upload source and the download target, and is deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Written from the server's handler threads while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    public static class User {
        long userId;
        String name;
    }

    public static class UserReq {
        final int schoolId;

        UserReq(int schoolId) {
            this.schoolId = schoolId;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so runs never clash over a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // The tests rely on requests for the default server going to the address in this property;
        // tearDown clears it.
        System.setProperty("xh.server.default", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("xh.server.default");
        server.stop(0);
    }

    /**
     * Logs each request as "METHOD path source-header body", for example "POST /api/user/info 3
     * {\"schoolId\":12}". A missing source header prints as null. ISO-8859-1 maps each byte to one
     * char, so binary multipart bodies log without decoding errors.
     */
    private void answer(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = ex.getRequestURI().toString();
        seen.add(ex.getRequestMethod() + " " + path + " " + ex.getRequestHeaders().getFirst("source") + " "
                + new String(body, StandardCharsets.ISO_8859_1));
        int status = 200;
        byte[] reply;
        // Prefix matching lets paths with a query string, such as /api/broken?schoolId=1, still
        // reach their branch.
        if (path.startsWith("/api/user")) {
            reply = "{\"userId\":7,\"name\":\"Li\"}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/broken")) {
            status = 500;
            reply = "{\"msg\":\"服务忙\",\"code\":5001}".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/XHFileServer/file/upload/")) {
            reply = "http://127.0.0.1/files/a.png".getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/book.zip")) {
            // Byte i holds i % 251, so byte 19999 is 19999 % 251 = 170. Unlike an all-zero file,
            // this makes the download test's last-byte check fail if bytes end up shifted.
            reply = new byte[20000];
            for (int i = 0; i < reply.length; i++) {
                reply[i] = (byte) (i % 251);
            }
        } else {
            status = 404;
            reply = new byte[0];
        }
        // The declared length is the exact reply size. For the 404 a length of 0 makes the JDK
        // server send a chunked, empty body.
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Runs main-looper tasks until done holds, at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass runs the tasks posted to the main looper, then sleeps 10 ms so network threads
        // can progress. The final assert re-checks done after the 5000 ms deadline, so a result
        // that lands on the last pass still passes.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Records the first outcome and whether it arrived on the main looper. done is volatile
     * because the delivering thread sets it while the test thread polls it. result and code are
     * read only after done is seen true. Tests use anonymous subclasses so the type argument User
     * stays in the class's generic superclass, where reflection can read it.
     */
    private static class Recorder<T> extends XHRequestCallBack.HttpCallBack<T> {
        T result;
        int code;
        boolean onMain;
        volatile boolean done;

        @Override
        public void success(T t) {
            result = t;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        public void failed(int code, String msg) {
            this.code = code;
            onMain = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    @Test
    public void requestAsTheApiClassesMakeItReachesServerAndBeanReachesCallbackOnMainThread() throws Exception {
        Recorder<User> cb = new Recorder<User>() {
        };
        // headers and request JSON params are set to null here, yet the single seen entry shows
        // the source header 3 still arrives. It also shows the UserReq body sent as JSON.
        int id = XHRequestProxy.createOkHttp()
                .addHeader("source", 3)
                .setServerType("SA101010")
                .setUrl("/api/user/info")
                .setMethod("POST")
                .setBodyData(new UserReq(12))
                .setExchangeToMainThread(true)
                .setHeaders(null)
                .setRequestJsonParams(null)
                .setCallback(cb)
                .request().getId();
        await(() -> cb.done);
        // The returned request id is expected to be positive.
        assertTrue(id > 0);
        assertEquals(Collections.singletonList("POST /api/user/info 3 {\"schoolId\":12}"), seen);
        assertEquals(7, cb.result.userId);
        assertEquals("Li", cb.result.name);
        assertTrue(cb.onMain);
    }

    @Test
    public void aSynchronousRequestOffTheMainThreadAnswersBeforeItReturns() throws Exception {
        Recorder<User> cb = new Recorder<User>() {
        };
        // setIsAsync(false) on a worker thread: done is asserted right after join with no looper
        // pump. So the callback must have run on the worker before request() returned, which
        // onMain false confirms.
        Thread worker = new Thread(() -> XHRequestProxy.createOkHttp().setServerType("SA101010")
                .setUrl("/api/user/me").setMethod("GET").setIsAsync(false).setCallback(cb).request());
        worker.start();
        worker.join(5000);
        assertTrue(cb.done);
        assertEquals(7, cb.result.userId);
        assertFalse(cb.onMain);
    }

    @Test
    public void httpErrorAndUnreachableServerReachFailed() throws Exception {
        Recorder<User> error = new Recorder<User>() {
        };
        // For a GET the body object becomes the query ?schoolId=1 and the body stays empty, as the
        // seen check shows.
        XHRequestProxy.createOkHttp().setServerType("SA101010").setUrl("/api/broken")
                .setMethod("GET").setBodyData(new UserReq(1)).setCallback(error).request();
        await(() -> error.done);
        // An HTTP 500 is reported as CODE_HTTP_ERROR_BASE + 500, and the business message is taken
        // from the JSON body's msg field.
        assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, error.code);
        assertTrue(error.getBusinessErrorMsg().contains("服务忙"));
        assertEquals(Collections.singletonList("GET /api/broken?schoolId=1 null "), seen);

        int closedPort;
        // Binding to port 0 and closing at once leaves a port with no listener, so the connection
        // is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        // This per-type property is set for SA101010 only and cleared in finally, so later
        // requests use the default address again.
        System.setProperty("xh.server.SA101010", "http://127.0.0.1:" + closedPort);
        try {
            Recorder<User> down = new Recorder<User>() {
            };
            XHRequestProxy.createOkHttp().setServerType("SA101010").setUrl("/api/user")
                    .setExchangeToMainThread(false).setCallback(down).request();
            await(() -> down.done);
            assertEquals(XHRequestCallBack.CODE_NETWORK_ERROR, down.code);
            // With exchange to main turned off, the failure callback stays on a background thread.
            assertFalse(down.onMain);
        } finally {
            System.clearProperty("xh.server.SA101010");
        }
    }

    /**
     * runBlocking lets plain Java call the suspend helper: the lambda passes its continuation on.
     * The bean comes back as the result, and a failure is thrown out of runBlocking.
     */
    private static Object send(IHttpApiRequest request) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiRequestHelper.sendAsSuspend(request, User.class, continuation));
    }

    @Test
    public void modelRequestsReturnTheBeanOrThrowTheFailure() throws Exception {
        IHttpApiRequest request = new BaseHttpRequest().getApiRequest().useGzipRequest(false)
                .setRequestMethod(HttpRequestMethod.GET).setApiPath("/api/user/me").setServerType("SA101010");
        User user = (User) send(request);
        assertEquals(7, user.userId);

        // This request sets no server type, yet seen.get(1) shows it reaching the local server,
        // through the default address.
        IHttpApiRequest broken = new BaseHttpRequest().getApiRequest().setRequestMethod(HttpRequestMethod.POST)
                .setApiPath("/api/broken").setParams(new UserReq(2));
        try {
            send(broken);
            fail("no failure");
        } catch (Exception e) {
            // The failure is expected as an XhNetException whose fail bean carries the same code
            // and message as the callback path reports.
            XhNetException net = (XhNetException) e;
            assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, net.getFailBean().getCode());
            assertTrue(net.getFailBean().getMsg().contains("服务忙"));
        }
        // Entry 0 is the GET above. For a POST the params go in the JSON body, and no source
        // header is sent.
        assertEquals("POST /api/broken null {\"schoolId\":2}", seen.get(1));
    }

    @Test
    public void uploadAndDownloadGoThrough() throws Exception {
        File local = temp.newFile("a.png");
        Files.write(local.toPath(), new byte[3000]);
        List<Object> results = new ArrayList<>();
        // FlowKt.toList collects every emission of the upload flow into results. runBlocking
        // returns only when the flow completes, and the last element is expected to be Success.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toList(
                UploadHelper.INSTANCE.upload(Collections.singletonList(local.getPath()), "{\"timeout\":30000}",
                        UploadConfig.INSTANCE.getAliYunExtraPath()), results, continuation));
        UploadHelper.UploadResult.Success success = (UploadHelper.UploadResult.Success) results.get(results.size() - 1);
        assertEquals("http://127.0.0.1/files/a.png", success.getFiles().get(0).getUrl());
        // The upload is the first request of this test, so its multipart POST is seen.get(0).
        String post = seen.get(0);
        assertTrue(post, post.startsWith("POST /XHFileServer/file/upload/"));
        assertTrue(post, post.contains("filename=\"a.png\"") && post.contains("response-family"));

        File target = new File(temp.getRoot(), "books/book.zip");
        // Single-element arrays let the anonymous callback write results that the lambda passed to
        // await can read.
        String[] saved = new String[1];
        int[] failure = new int[1];
        // The books directory does not exist yet. The checks below expect the saved file to match
        // this server's /files/book.zip reply in length and last byte.
        DownloadProxy.download(target.getPath(), "https://pkg.prod.example/files/book.zip", null, true,
                new DownloadProxy.OnDownloadCallback() {
                    @Override
                    public void success(String savePath) {
                        saved[0] = savePath;
                    }

                    @Override
                    public void onProgress(int id, double total, double now, String jsonParam) {
                    }

                    @Override
                    public void failed(int code, String msg) {
                        failure[0] = code;
                    }
                });
        // Stops on success or on any nonzero failure code.
        await(() -> saved[0] != null || failure[0] != 0);
        assertEquals(target.getPath(), saved[0]);
        byte[] bytes = Files.readAllBytes(target.toPath());
        assertEquals(20000, bytes.length);
        // 19999 % 251 = 170, the value the server wrote at the last index.
        assertEquals((byte) (19999 % 251), bytes[19999]);
    }

    @Test
    public void questionContentFormatWorksBothWaysAndRefusesPlainText() throws Exception {
        String stem = "<p>已知 x+1=2，求 x</p>";
        String sealed = EncryptAndDecryptQuestionUtils.encryptContent(stem);
        // the text's bytes are not in the sealed form (its Base64 holds a random IV and the
        // ciphertext, so a short piece of the text may turn up in it by chance)
        String sealedBytes = new String(java.util.Base64.getDecoder().decode(sealed), StandardCharsets.ISO_8859_1);
        // Both sides are built as one char per byte (UTF-8 bytes read as ISO-8859-1), so the
        // search compares raw bytes.
        assertFalse(sealedBytes.contains(new String(stem.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)));
        assertEquals(stem, EncryptAndDecryptQuestionUtils.decryptContent(sealed));
        try {
            // Input that is not in the sealed format is expected to throw IllegalArgumentException
            // rather than return text.
            EncryptAndDecryptQuestionUtils.decryptContent("plain text");
            fail("plain text accepted");
        } catch (IllegalArgumentException expected) {
            // TopicHelper falls back to the stored text on this
        }
    }
}
