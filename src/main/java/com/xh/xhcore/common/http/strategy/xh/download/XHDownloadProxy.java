/*
 * Returns a new, unstarted download proxy on every call.
 */
package com.xh.xhcore.common.http.strategy.xh.download;

/**
 * Entry point of downloads.
 */
public class XHDownloadProxy {

    public static XHDownloadOkHttpProxy createOkHttp() {
        return new XHDownloadOkHttpProxy();
    }
}
