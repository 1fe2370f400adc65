/*
 * Routes file downloads and URL lookups through the school box when one is known. checkBoxStatus
 * asks the launcher's box provider and stores the trimmed box address in boxUrl, which every later
 * call reads; until it runs, or if it finds nothing, there is no box. download and
 * requestDownloadUrlList move each file URL onto the box, keeping its path and query. download
 * falls back to the original URL once when the box fails, unless the request is box-only or not
 * set to retry.
 */
package com.zalnerex.service.box;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.zalnerex.provider.core.CPVDContract;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceRequest;
import com.zalnerex.service.file.FileServiceStatus;
import com.zalnerex.service.log.ServiceLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The school box: a file server on the school network that keeps copies of the platform's files.
 * The launcher tells whether the school has one; files then come from the box, and from their own
 * address when the box fails (unless the request is box-only). Without a box every file comes
 * from its own address.
 */
public class BoxServer {

    private static final String TAG = "BoxServer";
    /**
     * Error code passed to callbacks when a request needs the box and none is known.
     */
    public static final int NO_BOX = 1001;
    private static final BoxServer INSTANCE = new BoxServer();

    /** Told whether the box is usable. */
    public interface StatusCallback {
        void onStatus(boolean enable);
    }

    /**
     * volatile so an address written by checkBoxStatus is seen by downloads running on other
     * threads.
     */
    private volatile String boxUrl;

    public static BoxServer getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the launcher for the school's box; callback may be null.
     */
    public void checkBoxStatus(StatusCallback callback) {
        // The provider query runs synchronously on the calling thread, and mContext must already
        // be set.
        Context context = XhBaseApplication.mContext;
        String url = null;
        try (Cursor c = context.getContentResolver().query(CPVDContract.BOX, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                url = c.getString(0);
            }
        } catch (RuntimeException e) {
            ServiceLog.d(TAG, "launcher not reachable: " + e);
        }
        // Trailing slashes are stripped so appending a path that starts with a slash never doubles
        // it; an empty or missing value leaves the box unset.
        boxUrl = url == null || url.isEmpty() ? null : url.replaceAll("/+$", "");
        if (callback != null) {
            callback.onStatus(isBoxEnable());
        }
    }

    public boolean isBoxEnable() {
        return boxUrl != null;
    }

    /** The box's copy of url: the same path and query on the box. */
    private String toBoxUrl(String url) {
        Uri uri = Uri.parse(url);
        // A URL without a scheme cannot be mapped, so it is handled as if there were no box.
        if (boxUrl == null || uri.getScheme() == null) {
            return null;
        }
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        // The source scheme and host are dropped: a URL with path /v/a.mp4 and query s=1 becomes
        // the box address followed by /v/a.mp4?s=1.
        return boxUrl + path + query;
    }

    public void download(FileServiceStatus.DownRequest request, FileServiceCallback.Download callback) {
        String boxCopy = toBoxUrl(request.getUrl());
        // Whenever a box copy can be built it is tried first, whatever the request's flags.
        if (boxCopy != null) {
            start(boxCopy, true, request, callback);
        } else if (request.hasFlag(FileServiceRequest.ONLY_FROM_BOX)) {
            callback.failed(NO_BOX, "没有连接学校的盒子");
        } else {
            start(request.getUrl(), false, request, callback);
        }
    }

    private void start(String url, boolean fromBox, FileServiceStatus.DownRequest request, FileServiceCallback.Download callback) {
        XHDownloadOkHttpProxy proxy = new XHDownloadOkHttpProxy().setUrl(url).setSavePath(request.getSavePath());
        // beforeStart runs before the callback is attached and the request is sent, so the caller
        // can adjust the proxy and learn whether this attempt targets the box.
        callback.beforeStart(fromBox, proxy);
        proxy.setCallback(new XHRequestCallBack.XHDownloadCallBack() {
            @Override
            public void success(String localPath) {
                callback.success(localPath);
            }

            @Override
            public void failed(int code, String msg) {
                // Only a box attempt falls back, so the source attempt that follows cannot retry
                // again and reports its own failure.
                if (fromBox && request.isAutoRetry() && !request.hasFlag(FileServiceRequest.ONLY_FROM_BOX)) {
                    ServiceLog.d(TAG, "box download failed, from the source: " + msg);
                    // The same request and callback are reused, so beforeStart fires a second time
                    // with fromBox false.
                    start(request.getUrl(), false, request, callback);
                } else {
                    callback.failed(code, msg);
                }
            }

            @Override
            public void onProgress(int id, double total, double now, String jsonParam) {
                callback.onProgress(id, total, now, jsonParam);
            }
        }).request();
    }

    public void requestDownloadUrlList(List<FileServiceStatus.TransformRequest> requests, FileServiceCallback.MultiTransform callback) {
        List<String> origin = new ArrayList<>();
        List<String> copies = new ArrayList<>();
        for (FileServiceStatus.TransformRequest r : requests) {
            origin.add(r.getUrl());
            // toBoxUrl gives null when there is no box or a URL has no scheme.
            copies.add(toBoxUrl(r.getUrl()));
        }
        // All or nothing: one unmappable URL fails the whole list, and onError gets the original
        // URLs in request order; with an empty list only whether a box is known decides the
        // outcome.
        if (!isBoxEnable() || copies.contains(null)) {
            callback.onError(NO_BOX, "没有连接学校的盒子", origin);
        } else {
            callback.onSuccess(copies);
        }
    }
}
