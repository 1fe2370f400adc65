/*
 * request() builds the OkHttp request from the fields, then either runs it on the calling thread
 * or enqueues it. Every outcome goes through onResponse, onFailure and fail, each of which hands
 * the callback to the base class's deliver. The setters only store values, and the values are read
 * when request() builds the request, so they must be set before that call. The type a reply is
 * parsed into comes from the callback's getResponseType. The httpMsg given to the callback names
 * the method, the URL, and the status or the exception.
 */
package com.xh.xhcore.common.http.strategy.xh.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.xh.xhcore.common.http.XHMicroServer;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.util.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An HTTP request over OkHttp to a service chosen by its code. The body object goes as JSON (a
 * String as it is); with GET its fields (or those of a JSON object string) go into the query. A 2xx reply is parsed into the
 * callback's type and handed to success; an HTTP error status s reaches failed with
 * {@code 107000000 + s} and the error body as business error message; an unreachable server
 * reaches failed with {@link XHRequestCallBack#CODE_NETWORK_ERROR}.
 */
public class XHRequestOkHttpProxy extends XHBaseRequestProxy {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String serverType;
    private String url;
    /**
     * Always upper case (setMethod converts it), so the GET and HEAD checks in buildRequest can
     * compare exactly.
     */
    private String method = "GET";
    private Object bodyData;
    private Map<String, ?> queryParams;
    /**
     * Keeps insertion order. A later put under the same key replaces the earlier value, and null
     * keys or values are skipped when the request is built.
     */
    private final Map<String, Object> headers = new LinkedHashMap<>();
    private String requestJsonParams;
    private boolean exchangeToMainThread = true;
    private boolean isAsync = true;
    /**
     * Null falls back to the base class default of 30000 ms; a "timeout" in requestJsonParams
     * overrides either value.
     */
    private Long timeout;
    private XHRequestCallBack.HttpCallBack callback;

    public static XHRequestOkHttpProxy createOkHttp() {
        return new XHRequestOkHttpProxy();
    }

    public XHRequestOkHttpProxy setServerType(String serverType) {
        this.serverType = serverType;
        return this;
    }

    public XHRequestOkHttpProxy setUrl(String url) {
        this.url = url;
        return this;
    }

    public XHRequestOkHttpProxy setMethod(String method) {
        // Null resets the method to GET, and "post" becomes "POST". Locale.ROOT keeps the case
        // mapping independent of the device language.
        this.method = method == null ? "GET" : method.toUpperCase(Locale.ROOT);
        return this;
    }

    public XHRequestOkHttpProxy setBodyData(Object bodyData) {
        this.bodyData = bodyData;
        return this;
    }

    public XHRequestOkHttpProxy setQueryParams(Map<String, ?> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    public XHRequestOkHttpProxy setHeaders(Map<String, ?> headers) {
        if (headers != null) {
            // Adds to the headers already set rather than replacing them.
            this.headers.putAll(headers);
        }
        return this;
    }

    public XHRequestOkHttpProxy addHeader(String key, Object value) {
        headers.put(key, value);
        return this;
    }

    /** Options as JSON, e.g. {"timeout": 30000}. */
    public XHRequestOkHttpProxy setRequestJsonParams(String requestJsonParams) {
        this.requestJsonParams = requestJsonParams;
        return this;
    }

    public XHRequestOkHttpProxy setExchangeToMainThread(boolean exchangeToMainThread) {
        this.exchangeToMainThread = exchangeToMainThread;
        return this;
    }

    /** false: the call runs on the calling thread and answers before request() returns. */
    public XHRequestOkHttpProxy setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
        return this;
    }

    /** Timeout in milliseconds. */
    public XHRequestOkHttpProxy setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public XHRequestOkHttpProxy setCallback(XHRequestCallBack.HttpCallBack callback) {
        this.callback = callback;
        return this;
    }

    /** A synchronous call answers on the calling thread, so that request() returns with the answer. */
    @Override
    protected boolean exchangesToMainThread() {
        return isAsync && exchangeToMainThread;
    }

    @Override
    public XHRequestOkHttpProxy request() {
        Request request;
        try {
            // Errors here, such as no configured address or a malformed URL rejected by
            // HttpUrl.get, reach failed with CODE_NETWORK_ERROR before any call exists.
            request = buildRequest();
        } catch (Exception e) {
            fail(XHRequestCallBack.CODE_NETWORK_ERROR, "请求无法发出", method + " " + url + " -> " + e, null);
            return this;
        }
        Call c = client(requestJsonParams, timeout).newCall(request);
        // Stored before execute or enqueue so that cancel() can reach the running call.
        call = c;
        if (!isAsync) {
            // try-with-resources closes the response after onResponse has read its body.
            try (Response response = c.execute()) {
                onResponse(request, response);
            } catch (IOException e) {
                // An IOException thrown while onResponse reads the body also lands here and is
                // reported as a network failure.
                onFailure(request, e);
            }
            return this;
        }
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XHRequestOkHttpProxy.this.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp gives this callback ownership of the response, so the response is closed
                // here once handling ends.
                try (Response r = response) {
                    XHRequestOkHttpProxy.this.onResponse(request, r);
                } catch (IOException e) {
                    XHRequestOkHttpProxy.this.onFailure(request, e);
                }
            }
        });
        return this;
    }

    private Request buildRequest() {
        // With a null serverType, the address comes from the "default" setting, and a relative url
        // is put behind it.
        HttpUrl httpUrl = HttpUrl.get(XHMicroServer.getInstance().getRequestUrl(serverType, url));
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (queryParams != null) {
            for (Map.Entry<String, ?> e : queryParams.entrySet()) {
                // Null values are left out; other values use String.valueOf, so 2 becomes page=2.
                if (e.getValue() != null) {
                    urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        // Only GET and HEAD go without a body. Every other method, DELETE included, sends a JSON
        // body, which is empty when bodyData is null.
        boolean hasBody = !"GET".equals(method) && !"HEAD".equals(method);
        if (!hasBody && bodyData != null) {
            // Only a body that turns into a JSON object adds query parameters; arrays and
            // primitives add nothing.
            JsonElement tree = bodyData instanceof String
                    ? JsonUtil.parseObject((String) bodyData, JsonElement.class)
                    : JsonUtil.getGson().toJsonTree(bodyData);
            if (tree != null && tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) tree).entrySet()) {
                    JsonElement v = e.getValue();
                    if (v != null && !v.isJsonNull()) {
                        // Primitives go as plain text and nested values as compact JSON:
                        // {"id":5,"tags":["a"]} gives id=5 and tags=["a"] before encoding. These
                        // are added after queryParams, so a key present in both appears twice.
                        urlBuilder.addQueryParameter(e.getKey(), v instanceof JsonPrimitive ? v.getAsString() : v.toString());
                    }
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                // header() replaces any earlier header of the same name on this builder.
                builder.header(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        RequestBody body = null;
        if (hasBody) {
            // A String is sent unchanged and other objects are serialized by JsonUtil; the media
            // type is always JSON.
            String json = bodyData == null ? "" : bodyData instanceof String ? (String) bodyData : JsonUtil.toJsonString(bodyData);
            body = RequestBody.create(JSON, json);
        }
        return builder.method(method, body).build();
    }

    private void onResponse(Request request, Response response) throws IOException {
        ResponseBody rb = response.body();
        // The body is read in full before the status check, so an error body can be passed on as
        // the business error message.
        String body = rb != null ? rb.string() : "";
        String httpMsg = request.method() + " " + request.url() + " -> " + response.code();
        if (!response.isSuccessful()) {
            // For example, status 500 reaches failed with code 107000500 and the body as the
            // business error message.
            fail(httpErrorCode(response.code()), "服务器请求失败（" + response.code() + "）", httpMsg, body);
            return;
        }
        XHRequestCallBack.HttpCallBack cb = callback;
        // With no callback, a successful reply is dropped; error statuses still go to fail, which
        // also returns when there is no callback.
        if (cb == null) {
            return;
        }
        Object t;
        try {
            // Parse errors are reported as CODE_PARSE_ERROR along with the body. This includes
            // getTFromString rejecting a non-empty reply that parses to null.
            Type type = cb.getResponseType();
            t = cb.getTFromString(body, type);
        } catch (Exception e) {
            fail(XHRequestCallBack.CODE_PARSE_ERROR, "服务器返回的数据无法识别", httpMsg + " -> " + e, body);
            return;
        }
        final Object result = t;
        deliver(() -> cb.success(result));
    }

    private void onFailure(Request request, IOException e) {
        // The IOException of a cancelled call is not reported; deliver would drop the report
        // anyway.
        if (canceled) {
            return;
        }
        fail(XHRequestCallBack.CODE_NETWORK_ERROR, "网络连接失败，请检查网络",
                request.method() + " " + request.url() + " -> " + e, null);
    }

    private void fail(int code, String msg, String httpMsg, String businessErrorMsg) {
        XHRequestCallBack.HttpCallBack cb = callback;
        if (cb == null) {
            return;
        }
        // Both messages are set on the same thread just before failed runs, so failed can read
        // them. A later success does not clear them.
        deliver(() -> {
            cb.setHttpMsg(httpMsg);
            cb.setBusinessErrorMsg(businessErrorMsg);
            cb.failed(code, msg);
        });
    }
}
