/*
 * Each test gets its own server: it starts on a loopback port before the test, the
 * xh.server.default property is pointed at it, and the property is cleared and the server stopped
 * afterwards. answer picks the reply from the request path, so each test chooses its case through
 * the URL it asks for. Two tests send through XHRequestProxy with a Listener and poll the main
 * looper until a callback lands. The other two go through HTTPRequest's Rx single and turn the
 * resulting errors into RequestFailBeans with RxNetHelper.
 */
package com.xh.common.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.http.RequestFailBean;
import com.xh.common.rx.HTTPRequest;
import com.xh.common.rx.RxNetHelper;
import com.xh.common.rx.exception.CustomException;
import com.xh.common.rx.exception.XHNetException;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The app's request callback, and requests as Rx singles, over requests to a server on this
 * machine: a parsed reply, an unreadable reply and an HTTP error.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractOnApiListenerTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, so runs cannot clash on a fixed one; the chosen
        // port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // The requests give only paths, so this property supplies the host and port they reach; it
        // can only be built after start(), once the port is known.
        System.setProperty("xh.server.default", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later tests in the same JVM from aiming at a server that has
        // stopped.
        System.clearProperty("xh.server.default");
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        // Routing by path: a path ending in "/empty" gets 200 with no body, any path containing
        // "missing" gets 500 with a msg field, and every other path gets the w1/apple tag, e.g.
        // ".../tags/w1" returns tagName "apple".
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String reply = "{\"tagCode\":\"w1\",\"tagName\":\"apple\",\"tagDescription\":\"{}\"}";
        if (path.endsWith("/empty")) {
            reply = "";
        } else if (path.contains("missing")) {
            status = 500;
            reply = "{\"msg\":\"no such word\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells HttpServer there is no body, so the empty case sends headers alone
        // rather than promising bytes.
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Records whichever callback ran; done is volatile so the polling loop in request sees it set.
     */
    private static class Listener extends AbstractOnApiListener<CatalogTagBeanFromNet> {
        CatalogTagBeanFromNet data;
        RequestFailBean failBean;
        volatile boolean done;

        @Override
        public void onSuccess(CatalogTagBeanFromNet data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(RequestFailBean failBean) {
            this.failBean = failBean;
            done = true;
        }
    }

    /**
     * Sends a GET whose callback is delivered on the main thread, then waits up to 30 s, in 10 ms
     * steps, for done to be set; if no callback arrives it fails with "timed out".
     */
    private static void request(String url, Listener listener) throws InterruptedException {
        XHRequestProxy.createOkHttp()
                .setServerType("SA101010")
                .setUrl(url)
                .setMethod("GET")
                .setExchangeToMainThread(true)
                .setCallback(listener)
                .request();
        long end = System.currentTimeMillis() + 30_000;
        while (!listener.done && System.currentTimeMillis() < end) {
            // Robolectric's main looper does not run on its own, so a callback posted there would
            // never fire without this idle.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", listener.done);
    }

    @Test
    public void parsedReplyReachesOnSuccess() throws Exception {
        Listener listener = new Listener();
        request("/api/v1/question/question/users/1/tags/w1", listener);
        assertNull(listener.failBean);
        assertEquals("w1", listener.data.getTagCode());
        assertEquals("apple", listener.data.getTagName());
    }

    @Test
    public void httpErrorReachesOnErrorWithCodeAndServerMessage() throws Exception {
        Listener listener = new Listener();
        request("/api/v1/question/question/users/1/tags/missing", listener);
        assertNull(listener.data);
        // The error code is the HTTP status added to CODE_HTTP_ERROR_BASE, here base + 500, and
        // the server's msg text is carried as the business message.
        assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, listener.failBean.getErrorCode());
        assertTrue(listener.failBean.getBusinessErrorMsg().contains("no such word"));
    }

    /**
     * Fills the path with user 1 and the tag, subscribes a TestObserver, waits up to 30 s and
     * requires exactly one error, which it returns.
     */
    private static Throwable rxFailureOf(String tag) {
        TestObserver<CatalogTagBeanFromNet> observer = HTTPRequest.sendGet("/api/v1/question/question/users/%s/tags/%s", 1, tag)
                .<CatalogTagBeanFromNet>send(CatalogTagBeanFromNet.class).test();
        observer.awaitDone(30, TimeUnit.SECONDS);
        assertEquals("request " + tag + " must fail", 1, observer.errorCount());
        return observer.errors().get(0);
    }

    @Test
    public void rxReplyIsParsedIntoTheType() {
        // The timeout makes blockingGet fail instead of hanging if no reply comes.
        CatalogTagBeanFromNet tag = HTTPRequest.sendGet("/api/v1/question/question/users/%s/tags/%s", 1, "w1")
                .<CatalogTagBeanFromNet>send(CatalogTagBeanFromNet.class).timeout(30, TimeUnit.SECONDS).blockingGet();
        assertEquals("apple", tag.getTagName());
    }

    @Test
    public void rxEmptyReplyAndHttpErrorBecomeFailBeans() {
        // A 200 with no body cannot be parsed, so it surfaces as CustomException and converts to
        // code -1 with the server-data tip.
        Throwable empty = rxFailureOf("empty");
        assertTrue(empty instanceof CustomException);
        RequestFailBean parse = RxNetHelper.INSTANCE.toRequestFailBean(empty);
        assertEquals(-1, parse.getErrorCode());
        assertEquals("服务器数据异常，请稍候再试", parse.getTipInfo());

        // The HTTP 500 surfaces as XHNetException and converts to the same base + 500 code the
        // callback path reports.
        Throwable http = rxFailureOf("missing");
        assertTrue(http instanceof XHNetException);
        assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, RxNetHelper.INSTANCE.toRequestFailBean(http).getErrorCode());
    }
}
