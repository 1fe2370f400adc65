/*
 * Implements the request interface on the xhcore OkHttp proxies: each method creates a proxy, sets
 * server type, URL, method, body or query parameters, and the callback, then calls request() and
 * returns the proxy. Body-based GET, POST and DELETE share brushRequest; the query-map variants
 * build their proxy inline in the same way. Uploads and downloads use separate proxy builders
 * whose callbacks forward to the listener's success and failed methods. requestSync wraps a
 * non-async request and copies the callback's outcome into a ResponseBean. Every method brackets
 * its work with matched AppMethodBeat enter and exit calls.
 */
package com.xh.tagsclassifications.net;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.tagsclassifications.LibConfig;
import com.xh.tagsclassifications.bean.RequestFailBean;
import com.xh.tagsclassifications.bean.ResponseBean;
import com.xh.tagsclassifications.net.listener.AbstractOnApiListener;
import com.xh.xhcore.common.data.XmData;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy;
import com.xh.xhcore.common.util.JsonUtil;
import com.zalnerex.provider.core.dto.CPVDUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseBrushApiImpl implements BaseBrushApi {


    /**
     * 后台请求接口
     * @param serverType 服务类型
     * @param url 请求URL
     * @param body 发送数据的body
     * @param method 请求方式
     * @param exchangeToMainThread 是否切换到主线程返回结果
     * @param listener 回掉
     * @return okHttp代理类对象
     */
    private <T> XHRequestOkHttpProxy brushRequest(String serverType, String url, Object body, String method, boolean exchangeToMainThread, AbstractOnApiListener<T> listener) {
        // The proxy is dispatched before it is returned, so callers receive a request that is
        // already running.
        AppMethodBeat.i(82988);
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod(method);
        // A null body leaves the proxy's body unset instead of sending an empty one.
        if (body != null) proxy.setBodyData(body);
        proxy.setExchangeToMainThread(exchangeToMainThread);
        proxy.setCallback(listener);
        proxy.request();
        AppMethodBeat.o(82988);
        return proxy;
    }

    /**
     * get 请求，参数封装成json字符串
     * @return okHttp代理类对象
     */
    @Override
    public <T> XHRequestOkHttpProxy getRequest(String serverType, String url, Object body, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(82990);
        XHRequestOkHttpProxy proxy = brushRequest(serverType, url, body, "GET", true, listener);
        AppMethodBeat.o(82990);
        return proxy;
    }

    /**
     * get 请求，参数放在url
     * @return okHttp代理类对象
     */
    @Override
    public <T> XHRequestOkHttpProxy getRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(82994);
        // Same steps as brushRequest, but parameters go into the query string, and results always
        // return on the main thread.
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod("GET");
        if (queryParams != null) {
            proxy.setQueryParams(queryParams);
        }
        proxy.setExchangeToMainThread(true);
        proxy.setCallback(listener);
        proxy.request();
        AppMethodBeat.o(82994);
        return proxy;
    }


    /**
     *  同步请求
     * @param method 请求方式
     * @param serverType 服务类型
     * @param url 请求URL
     * @param queryParams 拼接在url参数
     * @param body 发送数据的body
     * @param t 反序列化的类型
     * @return 返回规定封装的对象
     */
    public <T> ResponseBean<T> requestSync(String method,String serverType,String url, Map<String, String> queryParams, Object body,Class<T> t) {
        AppMethodBeat.i(82997);
        // Unlike the other request methods, this one sets neither a main-thread switch nor a
        // caller listener; the outcome is collected into the bean below.
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod(method);
        proxy.setIsAsync(false);
        if (body != null) {
            proxy.setBodyData(body);
        }
        if (queryParams != null) {
            proxy.setQueryParams(queryParams);
        }

        // Filled in by the callback. A callback that has not run by the time request() returns
        // leaves the bean at its default values.
        ResponseBean<T> bean = new ResponseBean<>();
        proxy.setCallback(new AbstractOnApiListener<String>() {
            @Override
            public void onSuccess(String object) {
                AppMethodBeat.i(82555);
                bean.setSuccess(true);
                // The raw response string is deserialized into the requested class t; for example,
                // t = Foo.class makes getData() return a Foo.
                bean.setData(JsonUtil.parseObject(object, t));
                AppMethodBeat.o(82555);
            }

            @Override
            public void onError(RequestFailBean failBean) {
                AppMethodBeat.i(82559);
                bean.setSuccess(false);
                bean.setCode(failBean.getErrorCode());
                // On failure, data is left unset and only the code and the business error message
                // are copied.
                bean.setMsg(failBean.getBusinessErrorMsg());
                AppMethodBeat.o(82559);
            }
        });
        proxy.request();
        AppMethodBeat.o(82997);
        return bean;
    }

    /**
     * get 请求，参数放在url
     * @return okHttp代理类对象
     */
    @Override
    public <T> XHRequestOkHttpProxy getRequest(String serverType, String url, Map<String, String> queryParams, boolean isAsync, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(83001);
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod("GET");
        if (queryParams != null) {
            proxy.setQueryParams(queryParams);
        }
        // The isAsync argument only decides whether the result is delivered on the main thread;
        // setIsAsync is not called here.
        proxy.setExchangeToMainThread(isAsync);
        proxy.setCallback(listener);
        proxy.request();
        AppMethodBeat.o(83001);
        return proxy;
    }

    /**
     * post 请求，参数放在url
     * @return okHttp代理类对象
     */
    @Override
    public <T> XHRequestOkHttpProxy postRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(83006);
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod("POST");
        if (queryParams != null) {
            proxy.setQueryParams(queryParams);
        }
        proxy.setExchangeToMainThread(true);
        proxy.setCallback(listener);
        proxy.request();
        AppMethodBeat.o(83006);
        return proxy;
    }

    /**
     * post 请求，参数封装成json字符串
     * @return okHttp代理类对象
     */
    @Override
    public <T> XHRequestOkHttpProxy postRequest(String serverType, String url, Object body, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(83011);
        // POST with a JSON body, delivered on the main thread through brushRequest.
        XHRequestOkHttpProxy proxy = brushRequest(serverType, url, body, "POST", true, listener);
        AppMethodBeat.o(83011);
        return proxy;
    }

    @Override
    public <T> XHRequestOkHttpProxy deleteRequest(String serverType, String url, Object bodyData, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(83014);
        // Body-based DELETE shares brushRequest; the map variant below puts its parameters in the
        // query string instead.
        XHRequestOkHttpProxy proxy = brushRequest(serverType, url, bodyData, "DELETE", true, listener);
        AppMethodBeat.o(83014);
        return proxy;
    }

    @Override
    public <T> XHRequestOkHttpProxy deleteRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> listener) {
        AppMethodBeat.i(83017);
        XHRequestOkHttpProxy proxy = XHRequestProxy.createOkHttp();
        proxy.setServerType(serverType);
        proxy.setUrl(url);
        proxy.setMethod("DELETE");
        if (queryParams != null) {
            proxy.setQueryParams(queryParams);
        }
        proxy.setExchangeToMainThread(true);
        proxy.setCallback(listener);
        proxy.request();
        AppMethodBeat.o(83017);
        return proxy;
    }

    @Override
    public XHUploadOkHttpProxy postFileRequest(String url, String localPath, AbstractOnApiListener<String> listener) {
        AppMethodBeat.i(83018);
        // The extra storage path has two segments: a fixed string and the current time in
        // milliseconds, so uploads made in different milliseconds get different paths.
        List<String> list = new ArrayList<>(2);
        list.add("gqstu");
        list.add(System.currentTimeMillis() + "");
        //获取代理类
        XHUploadOkHttpProxy proxy = XHUploadProxy.createOkHttp()
                .setUrl(url)// 设置请求的url
                .setLocalPath(localPath)// 设置本地文件路径
                .setRequestJsonParams("{\"timeout\":30000}")// 设置请求的body的json串
                .setExchangeToMainThread(true)// 是否切换到主线程返回,true-主线程，false-子线程
                .setAliyunExtraPath(list)// aliyun服务需要的路径
                .setCallback(new XHRequestCallBack.XHUploadCallBack() {
                    public void success(int code, String uploadId) {
                        AppMethodBeat.i(82630);
                        // Only the upload id is forwarded; the success code is dropped, and a null
                        // listener makes both callbacks no-ops.
                        if (listener != null) listener.success(uploadId);
                        AppMethodBeat.o(82630);
                    }

                    public void failed(int errorCode, String errorMsg) {
                        AppMethodBeat.i(82631);
                        if (listener != null) listener.failed(errorCode,errorMsg);
                        AppMethodBeat.o(82631);
                    }
                })
                .request();//进行请求
        AppMethodBeat.o(83018);
        return proxy;
    }

    /***
     * 上传多个文件
     */
    @Override
    public XHUploadOkHttpProxy postFileRequest(String url, List<String> localPath, AbstractOnApiListener<String> listener) {
        AppMethodBeat.i(83019);
        // Builds the same two-segment extra path as the single-file upload, so all files in one
        // call share it.
        List<String> list = new ArrayList<>(2);
        list.add("gqstu");
        list.add(System.currentTimeMillis() + "");
        //获取代理类
        String[] lPath = localPath.toArray(new String[localPath.size()]);
        XHUploadOkHttpProxy proxy = XHUploadProxy.createOkHttp()
                .setUrl(url)// 设置请求的url
                .setLocalPaths(lPath)
                .setRequestJsonParams("{\"timeout\":30000}")// 设置请求的body的json串
                .setExchangeToMainThread(true)// 是否切换到主线程返回,true-主线程，false-子线程
                .setAliyunExtraPath(list)// aliyun服务需要的路径
                .setCallback(new XHRequestCallBack.XHUploadCallBack() {
                    public void success(int code, String uploadId) {
                        AppMethodBeat.i(82734);
                        // Each success callback forwards its upload id to the listener.
                        if (listener != null) listener.success(uploadId);
                        AppMethodBeat.o(82734);
                    }

                    public void failed(int errorCode, String errorMsg) {
                        AppMethodBeat.i(82736);
                        if (listener != null) listener.failed(errorCode,errorMsg);
                        AppMethodBeat.o(82736);
                    }
                })
                .request();//进行请求
        AppMethodBeat.o(83019);
        return proxy;
    }

    /**
     * 下载文件
     */
    @Override
    public XHDownloadOkHttpProxy downloadFileRequest(String url, String savePath, AbstractOnApiListener<String> listener) {
        AppMethodBeat.i(83021);
        // No JSON parameters are sent, and callbacks return on the main thread.
        XHDownloadOkHttpProxy proxy = XHDownloadProxy.createOkHttp()
                .setUrl(url)
                .setSavePath(savePath)
                .setRequestJsonParams(null)
                .setExchangeToMainThread(true)
                .setCallback(new XHRequestCallBack.XHDownloadCallBack() {
                    @Override
                    public void success(String savePath) {
                        AppMethodBeat.i(82744);
                        // The listener receives the save path reported by the download callback.
                        if (listener != null) listener.success(savePath);
                        AppMethodBeat.o(82744);
                    }

                    @Override
                    public void failed(int errorCode, String errorMsg) {
                        AppMethodBeat.i(82747);
                        if (listener != null) listener.failed(errorCode,errorMsg);
                        AppMethodBeat.o(82747);
                    }
                })
                .request();
        AppMethodBeat.o(83021);
        return proxy;
    }

    /**
     * Returns the current user's id as text, or "0" with a debug log when no user is available.
     * For example, a user id of 123 yields "123".
     */
    public String getUserId() {
        AppMethodBeat.i(83022);
        CPVDUser user = XmData.getUser();
        if (user != null) {
            String userId = String.valueOf(user.getUserId());
            // The exit marker is called on each return path so every enter call has a matching
            // exit.
            AppMethodBeat.o(83022);
            return userId;
        }
        Log.d(LibConfig.Companion.getTAG(),"获取用户信息为空 userid：0");
        AppMethodBeat.o(83022);
        return "0";
    }

    @Override
    public boolean checkUserNotEmpty() {
        return true;
    }

}
