package com.xh.logutils;

import android.util.Log;

import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.statistic.ErrorLogPath;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends error logs to the log service: POST {@value #UPLOAD_PATH} on the default service with
 * {"path": log path, "content": text, "time": ms}, one request per log path.
 */
public class LogManager {

    public static final String UPLOAD_PATH = "/log/upload";
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    /** The stack trace of the throwable as text. */
    public static String getErrorMsg(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** A log line of the app (path {@link ErrorLogPath#appUpload}). */
    public void uploadLog(String content) {
        uploadLog(Collections.singletonMap(ErrorLogPath.appUpload.name(), content));
    }

    /** Log texts by log path name. */
    public void uploadLog(Map<String, String> logs) {
        for (Map.Entry<String, String> e : logs.entrySet()) {
            Map<String, Object> body = new HashMap<>();
            body.put("path", e.getKey());
            body.put("content", e.getValue());
            body.put("time", System.currentTimeMillis());
            XHRequestProxy.createOkHttp().setUrl(UPLOAD_PATH).setMethod("POST").setBodyData(body)
                    .setExchangeToMainThread(false)
                    .setCallback(new XHRequestCallBack.HttpCallBack<String>() {
                        @Override
                        public void success(String s) {
                        }

                        @Override
                        public void failed(int code, String msg) {
                            Log.w("LogManager", "log not sent: " + code + " " + msg);
                        }
                    }).request();
        }
    }
}
