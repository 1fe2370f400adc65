/*
 * Static entry points that send HTTP requests through the OkHttp request proxy. The eight
 * requestWithObject overloads fill in defaults (main-thread delivery, no custom headers or raw
 * JSON) and all end in requestImp. requestImp logs GET requests locally, substitutes a no-op
 * callback for a null one, adds a source header for StudentGameBean bodies, sends the request and
 * returns its id. requestImplAndProxyReturned repeats the logging and send but hands back the
 * proxy object instead. The two private helpers format response logs and REST error messages.
 */
package com.xh.common.http;

import com.google.gson.Gson;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.LocalLogManager;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestProxy;
import com.xh.xhcore.common.util.XHLog;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用HTTP网络请求
 *
 */

public class BrushXHHttpBaseReq {
    private static final String TAG = "BrushXHHttpBaseReq";
    private static Gson mGson = new Gson();

    /**
     * 请求入口：主线程回调请求结果
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, E requestBean, XHRequestCallBack.HttpCallBack callBack) {
        // The four overloads without a url argument call the url overloads with a null server type
        // and pass their own serverType value on in the url position.
        return requestWithObject(null, method, serverType, requestBean, true, callBack);
    }

    /**
     * 请求入口：自定义header和请求参数，主线程回调请求结果
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, E requestBean,
                                            Map<String, Object> customHeader, String customRequestJson, XHRequestCallBack.HttpCallBack callBack) {
        return requestWithObject(null, method, serverType, requestBean, true, customHeader, customRequestJson, callBack);
    }

    /**
     * 请求入口：可指定是否切换至主线程回调
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, E requestBean, boolean exchangeToMainThread, XHRequestCallBack.HttpCallBack callBack) {
        return requestWithObject(null, method, serverType, requestBean, exchangeToMainThread, callBack);
    }

    /**
     * 请求入口：可指定是否切换至主线程回调，以及自定义header和请求参数
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, E requestBean, boolean exchangeToMainThread,
                                            Map<String, Object> customHeader, String customRequestJson, XHRequestCallBack.HttpCallBack callBack) {
        return requestWithObject(null, method, serverType, requestBean, exchangeToMainThread, customHeader, customRequestJson, callBack);
    }

    /**
     * 请求入口：指定serverType和url，主线程回调请求结果
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, String url, E requestBean, XHRequestCallBack.HttpCallBack callBack) {
        // The four url overloads forward to requestImp, using true for main-thread delivery and
        // null headers and JSON when those are not given.
        return requestImp(serverType, url, method, requestBean, true, null, null, callBack);
    }

    /**
     * 请求入口：自定义header和请求参数，主线程回调请求结果
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, String url, E requestBean, Map<String, Object> customHeader, String requestJson, XHRequestCallBack.HttpCallBack callBack) {
        return requestImp(serverType, url, method, requestBean, true, customHeader, requestJson, callBack);
    }

    /**
     * 请求入口：true:主线程回调请求结果，false:不切换线程
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, String url, E requestBean,
                                            boolean requestResultInMainThread, XHRequestCallBack.HttpCallBack callBack) {
        return requestImp(serverType, url, method, requestBean, requestResultInMainThread, null, null, callBack);
    }
    /**
     * 请求入口：true:主线程回调请求结果，false:不切换线程，以及自定义header和请求参数
     */
    public static <E> int requestWithObject(String serverType, HttpRequest.RequestMethod method, String url, E requestBean,
                                            boolean requestResultInMainThread, Map<String, Object> customHeader, String requestJson, XHRequestCallBack.HttpCallBack callBack) {
        return requestImp(serverType, url, method, requestBean, requestResultInMainThread, customHeader, requestJson, callBack);
    }


    /**
     * 注：这里使用OKhttp请求的网关版本
     */
    private static <E> int requestImp(String serverType, String url, HttpRequest.RequestMethod method,
                                      E requestBean, boolean requestResultInMainThread,
                                      Map<String, Object> customHeader, String requestJson, XHRequestCallBack.HttpCallBack callBack) {

        // GET requests are logged with the body serialized to JSON, and other methods are not
        // logged. The bean itself, not this string, is what setBodyData receives below.
        if (HttpRequest.RequestMethod.GET == method) {
            String requestBeanJson = new Gson().toJson(requestBean);
            LocalLogManager.getInstance().write("KEY_GET_REQUEST_LOG", String.format(Locale.getDefault(), "url: %s\nrequestBean: %s\ntime: %d\n", url, requestBeanJson, System.currentTimeMillis()));
        }

        // A null callback is swapped for one that ignores both outcomes, so the proxy is always
        // given a callback.
        if(callBack == null){
            callBack = new XHRequestCallBack.HttpCallBack<Object>() {
                @Override
                public void success(Object response) { }

                @Override
                public void failed(int errorCode, String msgs) {  }
            };
        }

        XHRequestOkHttpProxy okHttpProxy = XHRequestProxy.createOkHttp();

        // Only a StudentGameBean body with a non-null source adds the source header; any other
        // body, or null, leaves the proxy as created.
        if(requestBean != null && requestBean instanceof StudentGameBean){
            Integer source = ((StudentGameBean) requestBean).getSource();
            if(source != null){
                // The result is cast back to XHRequestOkHttpProxy so the chain below keeps using
                // the OkHttp proxy.
                okHttpProxy = (XHRequestOkHttpProxy) okHttpProxy.addHeader("source", source);
            }
        }

        // The int returned to callers is the id of the request object produced by request().
        return okHttpProxy.setServerType(serverType)
                .setUrl(url)
                .setMethod(method.name())
                .setBodyData(requestBean)
                .setExchangeToMainThread(requestResultInMainThread)
                .setHeaders(customHeader)
                .setRequestJsonParams(requestJson)
                .setCallback(callBack)
                .request().getId();
    }

    /**
     * 适用的场景：自定义处理 header、url 并且需要返回请求代理对象的情况
     */
    public static <E> XHBaseRequestProxy requestImplAndProxyReturned(String serverType, String url, HttpRequest.RequestMethod method,
                                                                     E requestBean, boolean requestResultInMainThread,
                                                                     Map<String, Object> customHeader, String requestJson, XHRequestCallBack.HttpCallBack callBack) {

        if (HttpRequest.RequestMethod.GET == method) {
            String requestBeanJson = new Gson().toJson(requestBean);
            LocalLogManager.getInstance().write("KEY_GET_REQUEST_LOG", String.format(Locale.getDefault(), "url: %s\nrequestBean: %s\ntime: %d\n", url, requestBeanJson, System.currentTimeMillis()));
        }

        // Unlike requestImp, a null callback is passed through as is and no source header is
        // added; the caller gets the proxy returned by request() rather than its id.
        return XHRequestProxy.createOkHttp()
                .setServerType(serverType)
                .setUrl(url)
                .setMethod(method.name())
                .setBodyData(requestBean)
                .setExchangeToMainThread(requestResultInMainThread)
                .setHeaders(customHeader)
                .setRequestJsonParams(requestJson)
                .setCallback(callBack)
                .request();
    }

    private static void printHttpResponseXHLog(int requestId, int code, String msg, String body) {
        // Writes one debug line holding the request id, code, description and body.
        XHLog.d(TAG, "HttpResponse: id = " + requestId + ";code = " + code + ";description = " + msg + ";jsonParam = " + body);
    }

    /**
     * 解析错误码，返回REST服务规范的错误码和具体错误信息。
     */
    private static String getRESTFullErrorMsg(int code, String message, String content) {
        // Codes from 107000400 up to 107000503 read msg, traceId and code from the JSON content,
        // e.g. content {"msg":"m","traceId":"t","code":5} gives "m,服务端错误:t,5", and a missing key
        // prints as null. Content that fails to parse yields the format-error text with the
        // numeric code, while every other code, 107000504 included, gives message plus the gateway
        // error suffix.
        String showErrorMsg;
        //107000400-107000504 时从返回内容中解析服务端错误信息
        if (code >= 107000400 && code < 107000504) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                showErrorMsg = jsonObject.opt("msg") + ",服务端错误:" + jsonObject.opt("traceId") + "," + jsonObject.opt("code");
            } catch (JSONException e) {
                e.printStackTrace();
                showErrorMsg = "Json格式不对" + ",服务端错误:" + code;
            }
        } else {
            showErrorMsg = message + ",网关错误:" + code;
        }
        return showErrorMsg;
    }
}
