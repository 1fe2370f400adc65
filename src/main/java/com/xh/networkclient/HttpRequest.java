/*
 * Wraps the core's OkHttp request and download proxies as tasks keyed by proxy id, with callbacks
 * kept off the main thread. start registers a proxy in the concurrent tasks map before issuing it.
 * done removes the entry and only then calls onEvent, so each registered id reports at most one
 * event. stop removes and cancels a task, after which any late success, failure or progress
 * callback finds no entry and is dropped. getInstance exposes one shared instance.
 */
package com.xh.networkclient;

import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.util.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older task-style HTTP client: RESTful requests and downloads by id, answered on a worker
 * thread through {@link NetworkCallback}; runs on the core's request and download proxies.
 */
public class HttpRequest {

    public enum RequestMethod {
        GET, POST, PUT, PATCH, DELETE
    }

    private static final HttpRequest INSTANCE = new HttpRequest();
    /**
     * Type token that lets JsonUtil parse the header JSON into a string-keyed map.
     */
    private static final Type HEADER_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();

    /**
     * Live tasks by proxy id; the map is shared between the calling threads and the worker threads
     * that deliver callbacks, hence ConcurrentHashMap.
     */
    private final Map<Integer, XHBaseRequestProxy> tasks = new ConcurrentHashMap<>();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    /**
     * @param headerJson headers as a JSON object, may be null
     * @param body       the body as sent, may be null
     * @return the task id (> 0)
     */
    public int requestWithRESTful(String url, RequestMethod method, String headerJson, String body, NetworkCallback callback) {
        // Null header JSON means no headers map is passed to the proxy.
        Map<String, Object> headers = headerJson == null ? null : JsonUtil.parseObject(headerJson, HEADER_TYPE);
        // The enum name is sent as the method string, so RequestMethod.PATCH becomes "PATCH".
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp()
                .setUrl(url)
                .setMethod(method.name())
                .setBodyData(body)
                .setHeaders(headers)
                .setExchangeToMainThread(false);
        proxy.setCallback(new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String s) {
                done(proxy.getId(), callback, XHRequestCallBack.CODE_SUCCESS, "Success", s);
            }

            @Override
            public void failed(int code, String msg) {
                // On failure, the data argument carries getBusinessErrorMsg() from the callback
                // instead of a reply body.
                done(proxy.getId(), callback, code, msg, getBusinessErrorMsg());
            }
        });
        return start(proxy);
    }

    /**
     * Downloads url to the file savePath.
     *
     * @return the task id (> 0)
     */
    public int download(String url, String savePath, String jsonParams, NetworkCallback callback) {
        XHDownloadOkHttpProxy proxy = XHDownloadProxy.createOkHttp()
                .setUrl(url)
                .setSavePath(savePath)
                .setRequestJsonParams(jsonParams)
                .setExchangeToMainThread(false);
        proxy.setCallback(new XHRequestCallBack.XHDownloadCallBack() {
            @Override
            public void success(String localPath) {
                done(proxy.getId(), callback, XHRequestCallBack.CODE_SUCCESS, "Success", localPath);
            }

            @Override
            public void failed(int code, String msg) {
                // Download failures pass null data.
                done(proxy.getId(), callback, code, msg, null);
            }

            @Override
            public void onProgress(int id, double total, double now, String jsonParam) {
                // Progress is forwarded only while the task is still registered, so nothing is
                // reported after stop or completion.
                if (callback != null && tasks.containsKey(proxy.getId())) {
                    callback.onProgress(id, total, now, jsonParam);
                }
            }
        });
        return start(proxy);
    }

    /** Stops the task; it reports nothing more. */
    public void stop(int id) {
        // Removing first makes any later done call for this id return early, so a cancelled task
        // raises no onEvent.
        XHBaseRequestProxy proxy = tasks.remove(id);
        if (proxy != null) {
            proxy.cancel();
        }
    }

    private int start(XHBaseRequestProxy proxy) {
        // The task is registered before request(), so a callback that fires at once still finds it
        // in the map.
        tasks.put(proxy.getId(), proxy);
        proxy.request();
        return proxy.getId();
    }

    private void done(int id, NetworkCallback callback, int code, String description, String data) {
        // A missing entry means the task was stopped or has already reported, and the event is
        // dropped.
        if (tasks.remove(id) == null) {
            return;
        }
        if (callback != null) {
            callback.onEvent(id, code, description, data);
        }
    }
}
