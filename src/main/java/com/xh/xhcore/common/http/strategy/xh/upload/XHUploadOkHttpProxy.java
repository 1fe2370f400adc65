/*
 * Builds and sends a multipart POST of one or more local files, and reports progress, success and
 * failure through the callback field. The setters fill public fields and return this for chaining.
 * request() then calls buildRequest, which checks every file and wraps the form in ProgressBody,
 * and enqueues the call on the client taken from the base class. Every callback call goes through
 * deliver, and exchangesToMainThread hands the base class the exchangeToMainThread flag. Fields
 * are read only when request() runs, so the setters must come before it.
 */
package com.xh.xhcore.common.http.strategy.xh.upload;

import com.xh.xhcore.common.http.XHMicroServer;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads one file ({@link #localPath}) or several ({@link #localPaths}) as multipart form parts
 * named "file", with the extra path as form field "extraPath" (parts joined by "/"). success gets
 * the request id and the server's reply: the remote address of one file, or a JSON list for
 * several.
 */
public class XHUploadOkHttpProxy extends XHBaseRequestProxy {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    /**
     * Path resolved by XHMicroServer.getRequestUrl with a null first argument.
     */
    public String url;
    /**
     * Used only when localPaths is null.
     */
    public String localPath;
    /**
     * Takes precedence over localPath; each entry becomes its own "file" part.
     */
    public String[] localPaths;
    public List<String> aliyunExtraPath;
    public String requestJsonParams;
    public boolean exchangeToMainThread = true;
    public XHRequestCallBack.XHUploadCallBack callback;

    public XHUploadOkHttpProxy setUrl(String url) {
        this.url = url;
        return this;
    }

    public XHUploadOkHttpProxy setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public XHUploadOkHttpProxy setLocalPaths(String[] localPaths) {
        this.localPaths = localPaths;
        return this;
    }

    public XHUploadOkHttpProxy setAliyunExtraPath(List<String> aliyunExtraPath) {
        this.aliyunExtraPath = aliyunExtraPath;
        return this;
    }

    public XHUploadOkHttpProxy setRequestJsonParams(String requestJsonParams) {
        this.requestJsonParams = requestJsonParams;
        return this;
    }

    public XHUploadOkHttpProxy setExchangeToMainThread(boolean exchangeToMainThread) {
        this.exchangeToMainThread = exchangeToMainThread;
        return this;
    }

    public XHUploadOkHttpProxy setCallback(XHRequestCallBack.XHUploadCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected boolean exchangesToMainThread() {
        return exchangeToMainThread;
    }

    @Override
    public XHUploadOkHttpProxy request() {
        Request request;
        try {
            request = buildRequest();
        } catch (Exception e) {
            fail(XHRequestCallBack.CODE_NETWORK_ERROR, String.valueOf(e.getMessage()));
            return this;
        }
        Call c = client(requestJsonParams, null).newCall(request);
        // Stored in the base class's call field before enqueueing, so the running call can be
        // reached from there.
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // While the canceled flag is set the failure is swallowed, so a cancelled upload
                // reports nothing.
                if (!canceled) {
                    fail(XHRequestCallBack.CODE_NETWORK_ERROR, "网络连接失败，请检查网络");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early
                // return.
                try (Response r = response) {
                    // The body is read before the status check; an unsuccessful reply, e.g. 500,
                    // is reported with the mapped code and a message that contains the status.
                    String body = r.body() != null ? r.body().string() : "";
                    if (!r.isSuccessful()) {
                        fail(httpErrorCode(r.code()), "上传失败（" + r.code() + "）");
                        return;
                    }
                    // Copied to a local so the lambda uses the same non-null callback that was
                    // checked, even if the field changes before delivery.
                    XHRequestCallBack.XHUploadCallBack cb = callback;
                    if (cb != null) {
                        // The reply is passed on with surrounding whitespace trimmed.
                        deliver(() -> cb.success(id, body.trim()));
                    }
                } catch (IOException e) {
                    fail(XHRequestCallBack.CODE_NETWORK_ERROR, "网络连接失败，请检查网络");
                }
            }
        });
        return this;
    }

    private Request buildRequest() {
        String[] paths = localPaths != null ? localPaths : new String[]{localPath};
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        long total = 0;
        for (String path : paths) {
            // A null entry becomes an empty path, which is never a file, so it throws like a
            // missing file.
            File file = new File(path == null ? "" : path);
            if (!file.isFile()) {
                throw new IllegalArgumentException("文件不存在：" + path);
            }
            // Counts only file contents, not multipart headers or boundaries; ProgressBody reports
            // against this size.
            total += file.length();
            form.addFormDataPart("file", file.getName(), RequestBody.create(OCTET, file));
        }
        // Parts are joined with slashes, e.g. [a, b] gives "a/b". A null or empty list adds no
        // field, and with no files as well the form has no parts, so OkHttp's build throws and
        // request reports a failure.
        if (aliyunExtraPath != null && !aliyunExtraPath.isEmpty()) {
            form.addFormDataPart("extraPath", String.join("/", aliyunExtraPath));
        }
        RequestBody body = new ProgressBody(form.build(), total);
        String fullUrl = XHMicroServer.getInstance().getRequestUrl(null, url);
        return new Request.Builder().url(fullUrl).post(body).build();
    }

    private void fail(int code, String msg) {
        XHRequestCallBack.XHUploadCallBack cb = callback;
        if (cb != null) {
            deliver(() -> cb.failed(code, msg));
        }
    }

    /** Tells the callback how many file bytes went out. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final long fileBytes;

        ProgressBody(RequestBody delegate, long fileBytes) {
            this.delegate = delegate;
            this.fileBytes = fileBytes;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The all > 0 check below skips progress when the length is unknown (-1) or zero,
            // which also avoids dividing by zero.
            final long all = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                // A new sink is made for each writeTo, so the count starts again if the body is
                // written a second time.
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    XHRequestCallBack.XHUploadCallBack cb = callback;
                    if (cb != null && all > 0) {
                        // Written bytes include multipart overhead, so they are scaled to file
                        // bytes and capped: with 1000 file bytes in a 1200-byte body, 600 written
                        // reports 500.
                        double now = Math.min(fileBytes, fileBytes * (double) written / all);
                        deliver(() -> cb.onProgress(id, fileBytes, now, requestJsonParams));
                    }
                }
            });
            delegate.writeTo(counting);
            // Pushes the bytes still held in the Okio buffer through the counting sink; without it
            // the tail would not reach the network sink and the last progress report would be
            // missing.
            counting.flush();
        }
    }
}
