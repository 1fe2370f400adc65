/*
 * Factory that hands out a new OkHttp request builder per call.
 */
package com.xh.xhcore.common.http.strategy.xh.request;

/**
 * Entry point of requests.
 */
public class XHRequestProxy {

    public static XHRequestOkHttpProxy createOkHttp() {
        return new XHRequestOkHttpProxy();
    }
}
