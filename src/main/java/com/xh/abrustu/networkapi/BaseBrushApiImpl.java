/*
 * Sends the app's HTTP traffic through the xhcore request proxies and forwards each outcome to an
 * AbstractOnApiListener. Plain GET and POST calls go through brushRequest, which configures an
 * OkHttp proxy, starts it and hands it back. The Map GET builds the same proxy but puts the map
 * into query parameters. Upload and download use their own proxy types and translate the proxy
 * callbacks into listener calls, while getUserId and checkUserNotEmpty read UserManager for
 * subclasses that build user-scoped URLs.
 */
package com.xh.abrustu.networkapi;

import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy;

import java.util.ArrayList;
import java.util.Map;

public class BaseBrushApiImpl implements BaseBrushApi {

    /**
     * Configures one request and starts it before returning, so the proxy the caller gets is
     * already in flight; every caller here passes true for convertToMainThread.
     */
    private <T> XHBaseRequestProxy brushRequest(final String serverType, final String url, final Object body,
                                                final String method, boolean convertToMainThread,
                                                final AbstractOnApiListener<T> onApiListener) {
        // The cast assumes createOkHttp returns an XHRequestOkHttpProxy, and any other type throws
        // ClassCastException.
        XHRequestOkHttpProxy request = (XHRequestOkHttpProxy) XHRequestProxy.createOkHttp();
        request.setServerType(serverType);
        request.setUrl(url);
        request.setMethod(method);
        // A null body is simply not set, so the request goes out without one.
        if (body != null) {
            request.setBodyData(body);
        }
        request.setExchangeToMainThread(convertToMainThread);
        request.setCallback(onApiListener);
        request.request();
        return request;
    }

    @Override
    public <T> XHBaseRequestProxy getRequest(final String serverType, final String url, final Object body,
                                             final AbstractOnApiListener<T> onApiListener) {
        // Here body can be any object and goes through setBodyData just as for POST; an argument
        // declared as Map selects the overload below instead.
        return brushRequest(serverType, url, body, "GET", true, onApiListener);
    }

    @Override
    public <T> XHBaseRequestProxy getRequest(final String serverType, final String url, final Map<String,String> body,
                                             final AbstractOnApiListener<T> onApiListener) {
        XHRequestOkHttpProxy request = (XHRequestOkHttpProxy) XHRequestProxy.createOkHttp();
        request.setServerType(serverType);
        request.setUrl(url);
        request.setMethod("GET");
        if (body != null) {
            // The map becomes query parameters, so a map holding page to 1 sends page with value 1
            // in the query rather than in a body.
            request.setQueryParams(body);
        }
        request.setExchangeToMainThread(true);
        request.setCallback(onApiListener);
        request.request();
        return request;
    }

    @Override
    public <T> XHBaseRequestProxy postRequest(final String serverType, final String url, final Object body,
                                              final AbstractOnApiListener<T> onApiListener) {
        return brushRequest(serverType, url, body, "POST", true, onApiListener);
    }

    @Override
    public boolean checkUserNotEmpty(){
        return  UserManager.getInstance().isNotEmpty();
    }

    /**
     * Not part of BaseBrushApi, so callers need this class type. It wraps the listener, so with a
     * null listener the request is still sent and the result is dropped.
     */
    public <T> XHBaseRequestProxy postBooleanRequest(final String serverType, final String url, final Object body,
                                              final AbstractOnApiListener<Boolean> onApiListener){
        return brushRequest(serverType, url, body, "POST", true, new AbstractOnApiListener<Boolean>() {
            @Override
            public void onSuccess(Boolean b) {
                if (onApiListener != null) {
                    // Success is reported as true whatever value b holds.
                    onApiListener.onSuccess(true);
                }
            }

            @Override
            public void onError(RequestFailBean mErrorInfo) {
                if (onApiListener != null) {
                    onApiListener.onError(mErrorInfo);
                }
            }
        });
    }

    @Override
    public <T> XHBaseRequestProxy postFileRequest(final String url, final String localPath, final AbstractOnApiListener<String> onApiListener) {
        // Uploads the file at localPath to url with fixed JSON parameters and two fixed extra path
        // segments, then starts the upload.
        XHBaseRequestProxy uploadProxy = XHUploadProxy.createOkHttp().setUrl(url)
                .setLocalPath(localPath)
                .setRequestJsonParams("{\"timeout\":30000}")
                .setExchangeToMainThread(true)
                .setAliyunExtraPath(new ArrayList<String>() {{
                    add("brush");
                    add("2019226");
                }})
                .setCallback(new XHRequestCallBack.XHUploadCallBack() {
                    @Override
                    public void success(int code, String remoteUrl) {
                        if (onApiListener != null) {
                            // Only the remote URL is passed on; the success code is dropped.
                            onApiListener.success(remoteUrl);
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        if (onApiListener != null) {
                            onApiListener.failed(code, msg);
                        }
                    }
                });
        uploadProxy.request();
        return uploadProxy;
    }

    @Override
    public <T> XHBaseRequestProxy downloadFileRequest(final String url, final String localPath, final AbstractOnApiListener<String> onApiListener) {
        // Downloads url into localPath with no JSON parameters, and on success reports the local
        // path that the proxy gives back.
        XHBaseRequestProxy proxy = XHDownloadProxy.createOkHttp().setUrl(url)
                .setSavePath(localPath)
                .setRequestJsonParams(null)
                .setExchangeToMainThread(true)
                .setCallback(new XHRequestCallBack.XHDownloadCallBack() {
                    @Override
                    public void success(String localUrl) {
                        if (onApiListener != null) {
                            onApiListener.success(localUrl);
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // Without braces the null check guards only the next statement, which
                        // forwards the code and the message.
                        if (onApiListener != null)
                            onApiListener.failed(code, msg);
                    }
                });
        proxy.request();
        return proxy;
    }

    /**
     * Returns the current user's id, which subclasses put into request paths.
     */
    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }
}
