package com.xh.common.http;

import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy;

/**
 * File downloads through the XH network layer (the download counterpart of BrushXHHttpBaseReq).
 */
public class BrushXHHttpBaseDownload {

    /**
     * Downloads url into localPath; the callback runs on the main thread with the local path or
     * the failure.
     */
    public static XHDownloadOkHttpProxy httpDownload(String url, String localPath, String requestJsonParams,
                                                     XHRequestCallBack.XHDownloadCallBack callBack) {
        return XHDownloadProxy.createOkHttp()
                .setUrl(url)
                .setSavePath(localPath)
                .setRequestJsonParams(requestJsonParams)
                .setExchangeToMainThread(true)
                .setCallback(callBack)
                .request();
    }

    /**
     * The addresses the files are downloaded from, one for each url and in the same order. The
     * network layer gives each its server (xh-server.properties), so the urls are used as they are.
     */
    public static String[] exchangeUrls(String[] urls) {
        return urls == null ? new String[0] : urls.clone();
    }
}
