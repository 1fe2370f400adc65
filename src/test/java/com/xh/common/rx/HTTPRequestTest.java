package com.xh.common.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.http.RequestFailBean;
import com.xh.common.rx.exception.CustomException;
import com.xh.common.rx.exception.XHNetException;
import com.xh.xhcore.common.http.XHRequestCallBack;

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

/** Requests as Rx singles: a parsed reply, an unreadable reply and a failed request. */
@RunWith(RobolectricTestRunner.class)
public class HTTPRequestTest {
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
        String reply = "{\"tagCode\":\"w1\",\"tagName\":\"apple\"}";
        if (path.endsWith("/empty")) {
            reply = "";
        } else if (path.endsWith("/missing")) {
            status = 500;
            reply = "{\"msg\":\"no such word\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Throwable failureOf(String tag) {
        TestObserver<CatalogTagBeanFromNet> observer = HTTPRequest.sendGet("/api/v1/question/question/users/%s/tags/%s", 1, tag)
                .<CatalogTagBeanFromNet>send(CatalogTagBeanFromNet.class).test();
        observer.awaitDone(5, TimeUnit.SECONDS);
        assertEquals("request " + tag + " must fail", 1, observer.errorCount());
        return observer.errors().get(0);
    }

    @Test
    public void replyIsParsedIntoTheType() {
        CatalogTagBeanFromNet tag = HTTPRequest.sendGet("/api/v1/question/question/users/%s/tags/%s", 1, "w1")
                .<CatalogTagBeanFromNet>send(CatalogTagBeanFromNet.class).timeout(5, TimeUnit.SECONDS).blockingGet();
        assertEquals("apple", tag.getTagName());
    }

    @Test
    public void emptyReplyAndHttpErrorBecomeFailBeans() {
        Throwable empty = failureOf("empty");
        assertTrue(empty instanceof CustomException);
        RequestFailBean parse = RxNetHelper.INSTANCE.toRequestFailBean(empty);
        assertEquals(-1, parse.getErrorCode());
        assertEquals("服务器数据异常，请稍候再试", parse.getTipInfo());

        Throwable http = failureOf("missing");
        assertTrue(http instanceof XHNetException);
        assertEquals(XHRequestCallBack.CODE_HTTP_ERROR_BASE + 500, RxNetHelper.INSTANCE.toRequestFailBean(http).getErrorCode());
    }
}
