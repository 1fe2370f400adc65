package com.xh.xhcore.common.http.strategy.xh;

import android.os.Handler;
import android.os.Looper;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.XHRequestCallBack;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A request, upload or download in flight: its id, cancelling, and the hand-over of callbacks to
 * the main thread when asked.
 */
public abstract class XHBaseRequestProxy {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public static final long DEFAULT_TIMEOUT_MS = 30_000L;

    protected final int id = NEXT_ID.getAndIncrement();
    protected volatile boolean canceled;
    protected volatile Call call;

    public int getId() {
        return id;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    /** Starts the work; the answer comes through the callback. */
    public abstract XHBaseRequestProxy request();

    protected abstract boolean exchangesToMainThread();

    /** Runs {@code r} on the main thread when the proxy was asked to, else here. */
    protected void deliver(Runnable r) {
        if (canceled) {
            return;
        }
        if (exchangesToMainThread() && Looper.myLooper() != Looper.getMainLooper()) {
            Handler h = XhBaseApplication.mMainHandler != null ? XhBaseApplication.mMainHandler : new Handler(Looper.getMainLooper());
            h.post(() -> {
                if (!canceled) {
                    r.run();
                }
            });
        } else {
            r.run();
        }
    }

    /** The client with the timeout of the request's JSON options ({"timeout": ms}) or the given one. */
    protected static OkHttpClient client(String requestJsonParams, Long timeoutMs) {
        long timeout = timeoutMs != null ? timeoutMs : DEFAULT_TIMEOUT_MS;
        if (requestJsonParams != null && !requestJsonParams.trim().isEmpty()) {
            try {
                timeout = new JSONObject(requestJsonParams).optLong("timeout", timeout);
            } catch (Exception ignored) {
            }
        }
        return CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Failure code of an HTTP status. */
    protected static int httpErrorCode(int status) {
        return XHRequestCallBack.CODE_HTTP_ERROR_BASE + status;
    }
}
