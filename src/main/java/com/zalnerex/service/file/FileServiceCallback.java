package com.zalnerex.service.file;

import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;

import java.util.List;

/**
 * Answers of the file service.
 */
public class FileServiceCallback {

    /**
     * One download. beforeStart gets the download before it starts, so that the caller can set
     * its parameters, and tells whether it comes from the school box.
     */
    public abstract static class Download {

        public abstract void beforeStart(boolean fromBox, XHDownloadOkHttpProxy proxy);

        public void onProgress(int id, double total, double now, String jsonParam) {
        }

        public abstract void success(String path);

        public abstract void failed(int code, String msg);
    }

    /**
     * URLs turned into the box's copies, in the order asked; on error the original URLs.
     */
    public interface MultiTransform {

        void onSuccess(List<String> urls);

        void onError(int code, String msg, List<String> urls);
    }
}
