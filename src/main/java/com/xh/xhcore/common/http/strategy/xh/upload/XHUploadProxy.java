/*
 * Factory that hands out a new OkHttp upload builder per call.
 */
package com.xh.xhcore.common.http.strategy.xh.upload;

/**
 * Entry point of uploads.
 */
public class XHUploadProxy {

    public static XHUploadOkHttpProxy createOkHttp() {
        return new XHUploadOkHttpProxy();
    }
}
