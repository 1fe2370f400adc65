/*
 * Routes a request's result through an optional storage hook and then the subclass handler.
 * Failures call onFailForDb then onFailed on the calling thread. Successes call onSuccessForDB
 * then onSuccess, either directly or, when callOnNewThread is set, as a task on an executor shared
 * by all instances.
 */
package com.xh.common.http;

import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.concurrent.ExecutorService;

/**
 * 请求公共处理
 */
public abstract class BaseResHttpCallBack<T> extends XHRequestCallBack.HttpCallBack<T> {

    static String TAG = BaseResHttpCallBack.class.getSimpleName();

    /**
     * Static, so every instance built with callOnNewThread true submits its success work to this
     * one executor.
     */
    static ExecutorService executorService = Utils.newSingleThreadExecutor();

    boolean callOnNewThread = false;

    public BaseResHttpCallBack() {
    }

    public BaseResHttpCallBack(boolean callOnNewThread) {
        super();
        this.callOnNewThread = callOnNewThread;
    }

    @Override
    public void failed(int code, String msgs) {
        onFailForDb();
        onFailed(code, msgs);
    }

    @Override
    public void success(final T response) {
        if (!callOnNewThread) {
            // Default path: both success hooks run on whatever thread delivered the result.
            successCall(response);
        } else {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    successCall(response);
                }
            });
        }
    }

    private void successCall(T response) {
        onSuccessForDB(response);
        onSuccess(response);
    }

    /**
     * 成功回调，在 onSuccessForDB 之后执行
     * @param response
     */
    protected abstract void onSuccess(T response);

    /**
     * 提供给子类做特殊处理
     * @param t
     */
    protected void onSuccessForDB(T t){ }

    /**
     * 失败回调，在 onFailForDb 之后执行
     * @param errorCode
     * @param msg
     */
    protected abstract void onFailed(int errorCode, String msg);

    /**
     * 提供给子类做特殊失败处理
     */
    protected void onFailForDb(){ }
}
