/*
 * Downloads one file, or a batch reply, on a worker thread of its own. The setters fill public
 * fields and return this. request() starts a thread named "xh-download-" plus the id, which runs
 * download() once, or twice when retry is set, and reports through the base class's deliver, so a
 * cancelled proxy reports nothing. download() resolves the address through XHMicroServer with no
 * service code, so a relative path goes under the "default" address. It streams the body into a
 * ".tmp" file, sends progress after each chunk, then moves the file onto the target. Errors travel
 * as the private Failure exception, which carries the code for failed().
 */
package com.xh.xhcore.common.http.strategy.xh.download;

import com.xh.xhcore.common.http.XHMicroServer;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Downloads {@link #url} to {@link #savePath} (a file path, or a folder that takes the URL's file
 * name), or, with {@link #batchDownloadUrl}, asks that endpoint for {@link #urls} and saves the
 * reply into the folder {@link #savePath}. The file is written under a ".tmp" name and renamed
 * when complete; success gets the local path.
 */
public class XHDownloadOkHttpProxy extends XHBaseRequestProxy {

    public String url;
    public String[] urls;
    public String batchDownloadUrl;
    public String savePath;
    public String requestJsonParams;
    /**
     * Defaults to true, so callbacks go through deliver to the main thread, because this worker
     * thread is never the main thread.
     */
    public boolean isExchangeToMainThread = true;
    /** Try once more when the first attempt fails. */
    public boolean isDownloadAgainWhenFail;
    public XHRequestCallBack.XHDownloadCallBack callback;

    public XHDownloadOkHttpProxy setUrl(String url) {
        this.url = url;
        return this;
    }

    public XHDownloadOkHttpProxy setUrls(String[] urls) {
        this.urls = urls;
        return this;
    }

    public XHDownloadOkHttpProxy setBatchDownloadUrl(String batchDownloadUrl) {
        this.batchDownloadUrl = batchDownloadUrl;
        return this;
    }

    public XHDownloadOkHttpProxy setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public XHDownloadOkHttpProxy setRequestJsonParams(String requestJsonParams) {
        this.requestJsonParams = requestJsonParams;
        return this;
    }

    public XHDownloadOkHttpProxy setExchangeToMainThread(boolean exchangeToMainThread) {
        this.isExchangeToMainThread = exchangeToMainThread;
        return this;
    }

    public XHDownloadOkHttpProxy setCallback(XHRequestCallBack.XHDownloadCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected boolean exchangesToMainThread() {
        return isExchangeToMainThread;
    }

    @Override
    public XHDownloadOkHttpProxy request() {
        Thread worker = new Thread(() -> {
            // The loop also stops once cancel() sets canceled; if that happens before any attempt,
            // last stays null.
            int attempts = isDownloadAgainWhenFail ? 2 : 1;
            Failure last = null;
            for (int i = 0; i < attempts && !canceled; i++) {
                try {
                    String local = download();
                    XHRequestCallBack.XHDownloadCallBack cb = callback;
                    if (cb != null) {
                        deliver(() -> cb.success(local));
                    }
                    // Returning ends the thread, so the failure report below runs only when every
                    // attempt failed or a cancel stopped the loop.
                    return;
                } catch (Failure f) {
                    last = f;
                }
            }
            Failure f = last;
            XHRequestCallBack.XHDownloadCallBack cb = callback;
            // f is null only when the loop never ran, and then nothing is reported.
            if (cb != null && f != null) {
                deliver(() -> cb.failed(f.code, f.getMessage()));
            }
        }, "xh-download-" + id);
        worker.start();
        return this;
    }

    private String download() throws Failure {
        // A non-empty batchDownloadUrl takes precedence over url; an empty string counts as unset.
        boolean batch = batchDownloadUrl != null && !batchDownloadUrl.isEmpty();
        Request request;
        File target;
        try {
            if (batch) {
                // A null urls is sent as an empty array.
                String body = JsonUtil.toJsonString(urls == null ? new String[0] : urls);
                request = new Request.Builder().url(XHMicroServer.getInstance().getRequestUrl(null, batchDownloadUrl))
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).build();
                // A batch reply always goes into the folder savePath, named after the last path
                // segment of the endpoint: "/file/batchDownload?x=1" is saved as "batchDownload".
                target = new File(savePath, fileName(batchDownloadUrl));
            } else {
                request = new Request.Builder().url(XHMicroServer.getInstance().getRequestUrl(null, url)).build();
                File save = new File(savePath);
                // Only an existing folder gets the URL's file name appended. Any other path,
                // including one that does not exist yet, is used as the file itself.
                target = save.isDirectory() ? new File(save, fileName(url)) : save;
            }
        } catch (Exception e) {
            // Any error while building, such as no configured address, an invalid URL or a null
            // savePath, is reported as a network failure.
            throw new Failure(XHRequestCallBack.CODE_NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        OkHttpClient client = client(requestJsonParams, null);
        // Stored in the shared field so that cancel() can abort the blocking execute or read
        // below; the abort surfaces as an IOException.
        call = client.newCall(request);
        try (Response response = call.execute()) {
            // A non-2xx status s fails with 107000000 + s; for example, 404 gives 107000404.
            if (!response.isSuccessful() || response.body() == null) {
                throw new Failure(httpErrorCode(response.code()), "下载失败（" + response.code() + "）");
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File tmp = new File(target.getPath() + ".tmp");
            // This is -1 when the server sends no length, and that value is passed on as total.
            long total = response.body().contentLength();
            long start = System.currentTimeMillis();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                long now = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    now += n;
                    XHRequestCallBack.XHDownloadCallBack cb = callback;
                    if (cb != null) {
                        long done = now;
                        // Bytes divided by milliseconds equals KB per second when 1 KB is 1000
                        // bytes: 512000 bytes after 250 ms gives "2048KB/s". max(1, …) avoids
                        // dividing by zero in the first millisecond.
                        String speed = "{\"speed\":\"" + done / Math.max(1, System.currentTimeMillis() - start) + "KB/s\"}";
                        // One progress callback per read, each read at most 8192 bytes; each
                        // callback is posted separately when it goes to the main thread.
                        deliver(() -> cb.onProgress(id, total, done, speed));
                    }
                }
            }
            // An existing target is deleted first so that the rename can succeed. If the delete or
            // the rename fails, the ".tmp" file stays behind and the download fails with
            // CODE_PARSE_ERROR.
            if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
                throw new Failure(XHRequestCallBack.CODE_PARSE_ERROR, "文件无法保存：" + target);
            }
            return target.getPath();
        } catch (IOException e) {
            // Read, write and cancel errors all become CODE_NETWORK_ERROR. A Failure thrown above
            // is not an IOException, so it passes through with its own code.
            throw new Failure(XHRequestCallBack.CODE_NETWORK_ERROR, "网络连接失败，请检查网络");
        }
    }

    private static String fileName(String url) {
        String path = url.replaceFirst("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download" : name;
    }

    /**
     * A checked exception that carries the failure code back to the retry loop in request().
     */
    private static class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
