/*
 * OkHttp application interceptor that repeats a request while it throws IOException or returns a
 * non-2xx response. It makes up to ApiClient.maxRetries extra attempts and sleeps longer before
 * each one. Every retry is logged with the current session id and the request's seqId header. When
 * attempts run out, the last response is returned even if it failed. If the last attempt produced
 * no response, the IOException recorded for this thread is rethrown.
 */
package com.tencent.taisdkinner.http;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.taisdk.TAIManager;
import com.tencent.taisdkinner.log.TaiLogger;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryInterceptor implements Interceptor {
    private long retryDelayMillis;
    /**
     * Written from every calling thread; intercept itself reads only the per-thread copy below.
     */
    private IOException lastException;
    /**
     * Holds the most recent failure of the current thread, so concurrent calls on other threads
     * cannot overwrite it.
     */
    private final ThreadLocal<IOException> threadLastException = new ThreadLocal<>();

    public RetryInterceptor() {
    	AppMethodBeat.i(48909);
        int maxRetries = ApiClient.maxRetries;
        // Fixed here, so later changes to ApiClient.retryDelayMillis do not reach this instance.
        this.retryDelayMillis = ApiClient.retryDelayMillis;
        AppMethodBeat.o(48909);
        // 设置重试延迟
    }

    /**
     * Returns null instead of throwing, so the loop treats an exception and a failed response the
     * same way.
     */
    private Response proceedSafely(Chain chain, Request request) {
    	AppMethodBeat.i(48911);
        try {
        	Response response = chain.proceed(request);
        	AppMethodBeat.o(48911);
        	return response;
        } catch (IOException e) {
            e.printStackTrace();
            lastException = e;
            threadLastException.set(e);
            // The attempt to connect is failing. Log the exception and prepare for retry.
        }
        AppMethodBeat.o(48911);
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
    	AppMethodBeat.i(48916);
        Request request = chain.request();
        Response response = null;
        String seqId = request.header("seqId");
        response = proceedSafely(chain, request);
        // 第一次尝试请求
        int tryCount = 0;
        // With maxRetries 3 and delay 1000, sleeps are 1000, 2000 and 3000 ms, allowing at most 4
        // attempts and 6 s of waiting; isSuccessful means status 200–299.
        while ((response == null || !response.isSuccessful()) && tryCount < ApiClient.maxRetries) {
            // 如果请求失败或者不成功，并且尚未达到最大重试次数
            tryCount++;
            try {
                Thread.sleep(retryDelayMillis * tryCount); // 延迟一段时间后再重试
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and clears the thread-local so no stale exception
                // survives on this thread.
                Thread.currentThread().interrupt();
                threadLastException.remove();
                if (response != null) {
                    response.close();
                }
                AppMethodBeat.o(48916);
                throw new InterruptedIOException("retry interrupted");
            }
            String sessionId =  TAIManager.getInstance().getSessionId();
            JSONObject extraInfo = new JSONObject();
            try {
                extraInfo.put("sessionId",sessionId);
                extraInfo.put("seqId",seqId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TaiLogger.log("TAISDK", "retry","retryNum:" + tryCount,null, extraInfo.toString());
            // 关闭上一次未成功的响应后再重试
            if (response != null) {
                response.close();
            }
            response = proceedSafely(chain, request); // 重新发起请求
        }
        IOException threadException = threadLastException.get();
        // Cleared every time, because pooled threads run later calls that must not see this call's
        // exception.
        threadLastException.remove();
        if(response == null){
            AppMethodBeat.o(48916);
            // A null response means the last attempt threw, so this is that attempt's IOException.
            throw threadException;
        }
        AppMethodBeat.o(48916);
        return response;
    }

    // 使用 Builder 创建 RetryInterceptor 的实例
    public static class RetryInterceptorBuilder {
        public RetryInterceptorBuilder() {
        	AppMethodBeat.i(48892);
            int maxRetries = ApiClient.maxRetries;
            int retryDelayMillis = ApiClient.retryDelayMillis;
            AppMethodBeat.o(48892);
        }

        /**
         * Each built interceptor takes its delay from ApiClient at the moment it is built.
         */
        public RetryInterceptor build() {
            AppMethodBeat.i(48893);
            RetryInterceptor interceptor = new RetryInterceptor();
            AppMethodBeat.o(48893);
            return interceptor;
        }
    }
}
