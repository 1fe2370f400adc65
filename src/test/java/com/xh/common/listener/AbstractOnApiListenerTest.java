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
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The app's request callback over a request to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AbstractOnApiListenerTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("xh.server.default", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("xh.server.default");
        server.stop(0);
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String reply = "{\"tagCode\":\"w1\",\"tagName\":\"apple\",\"tagDescription\":\"{}\"}";
        if (path.contains("missing")) {
            status = 500;
            reply = "{\"msg\":\"no such word\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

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

    private static void request(String url, Listener listener) throws InterruptedException {
        XHRequestProxy.createOkHttp()
                .setServerType("SA101010")
                .setUrl(url)
                .setMethod("GET")
                .setExchangeToMainThread(true)
                .setCallback(listener)
                .request();
        long end = System.currentTimeMillis() + 5000;
        while (!listener.done && System.currentTimeMillis() < end) {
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
        assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, listener.failBean.getErrorCode());
        assertTrue(listener.failBean.getBusinessErrorMsg().contains("no such word"));
    }
}
