/*
 * Static helpers that send GET, POST and PATCH requests through BrushXHHttpBaseReq and adapt its
 * string callback to the app's RequestCallBack.HttpCallBack. Each overload wraps the caller's
 * callback in an anonymous adapter. On success the adapter can log the exchange via
 * LogBeanManager, passes the body to uploadErrorIfNeed, then forwards the raw string. On failure
 * it can log, packs the code and tip into a RequestFailBean filled with getHttpMsg() and
 * getBusinessErrorMsg(), and forwards that. Overloads without a logEnable flag delegate with
 * logging off.
 */
package com.xh.common.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.managers.LogBeanManager;
import com.xh.networkclient.HttpRequest;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.strategy.xh.XHBaseRequestProxy;

import java.lang.reflect.Type;

/**
 * Desc: 网络请求 基类
 */
public class HttpBaseReq {

    private static final String TAG = "HttpBaseReq";

    // 是否开启 网络请求
    private static boolean OPEN_NET = true;

    private static Gson mGson;

    /**
     * post请求
     *
     * @param url       接口地址
     * @param mBean     请求实体
     * @param callBack  请求回调
     * @param logEnable 是否记录请求日志
     */
    public static <E> int requestPost(String url, final E mBean,
                                      final RequestCallBack.HttpCallBack callBack, final boolean logEnable) {
        // The int result is whatever requestWithObject returns, passed through unchanged; logging
        // and the non-JSON check both run before the caller's success, so they happen even if the
        // caller's handler throws.
        return BrushXHHttpBaseReq.requestWithObject(url, HttpRequest.RequestMethod.POST, mBean, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String response) {
                if (logEnable) {
                    // The log entry pairs the url with the request bean and the raw response text.
                    LogBeanManager.getInstance().saveResBean(url, mBean, response);
                }
                // 异常信息 上报
                uploadErrorIfNeed(response);
                callBack.success(response);
            }

            @Override
            public void failed(int errorCode, String tipInfo) {
                if (logEnable) {
                    // Code and tip are joined with no separator, so errorCode 404 and tipInfo "Not
                    // Found" are saved as "404Not Found".
                    LogBeanManager.getInstance().saveResBean(url, mBean, errorCode + tipInfo);
                }
                // The failure object keeps the transport code and tip as given; upload info and
                // business error text come from getHttpMsg() and getBusinessErrorMsg(), called
                // when the failure callback runs.
                RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                requestFailBean.setUploadInfo(getHttpMsg());
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                callBack.failed(requestFailBean);
            }
        });
    }

    /**
     * post请求
     *
     * @param url      接口地址
     * @param mBean    请求实体
     * @param callBack 请求回调
     */
    public static <E> int requestPost(String url, final E mBean,
                                      final RequestCallBack.HttpCallBack callBack) {
        // Delegates with logEnable false, so neither success nor failure is written to
        // LogBeanManager.
        return requestPost(url, mBean, callBack, false);
    }

    /**
     * post请求
     *
     * @param baseUrl    服务地址
     * @param requestUrl 接口地址
     * @param mBean      请求实体
     * @param callBack   请求回调
     * @param logEnable  是否记录请求日志
     */
    public static <E> int requestPost(String baseUrl, final String requestUrl, final E mBean,
                                      final RequestCallBack.HttpCallBack callBack, final boolean logEnable) {
        // Same adapter as the single-url POST, but the service base and endpoint path are passed
        // separately and log entries are keyed by requestUrl alone, without the base.
        return BrushXHHttpBaseReq.requestWithObject(baseUrl, HttpRequest.RequestMethod.POST, requestUrl, mBean,
                new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, response);
                        }
                        // 异常信息 上报
                        uploadErrorIfNeed(response);
                        callBack.success(response);
                    }

                    @Override
                    public void failed(int errorCode, String tipInfo) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, errorCode + tipInfo);
                        }
                        RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                        requestFailBean.setUploadInfo(getHttpMsg());
                        requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                        callBack.failed(requestFailBean);
                    }
                });
    }

    /**
     * post请求
     *
     * @param baseUrl    服务地址
     * @param requestUrl 接口地址
     * @param mBean      请求实体
     * @param callBack   请求回调
     */
    public static <E> int requestPost(String baseUrl, final String requestUrl, final E mBean,
                                      final RequestCallBack.HttpCallBack callBack) {
        // Delegates with logEnable false, so nothing is logged.
        return requestPost(baseUrl, requestUrl, mBean, callBack, false);
    }

    /**
     * get请求
     *
     * @param url       接口地址
     * @param mBean     请求实体
     * @param callBack  请求回调
     * @param logEnable 是否记录请求日志
     */
    public static <E> int requestGet(String url, final E mBean,
                                     final RequestCallBack.HttpCallBack callBack, final boolean logEnable) {
        // GET counterpart of the single-url POST; only the request method differs, and success and
        // failure handling are the same.
        return BrushXHHttpBaseReq.requestWithObject(url, HttpRequest.RequestMethod.GET, mBean, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String response) {
                if (logEnable) {
                    LogBeanManager.getInstance().saveResBean(url, mBean, response);
                }
                // 异常信息 上报
                uploadErrorIfNeed(response);
                callBack.success(response);
            }

            @Override
            public void failed(int errorCode, String tipInfo) {
                if (logEnable) {
                    LogBeanManager.getInstance().saveResBean(url, mBean, errorCode + tipInfo);
                }
                RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                requestFailBean.setUploadInfo(getHttpMsg());
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                callBack.failed(requestFailBean);
            }
        });
    }

    /**
     * get请求
     *
     * @param url      接口地址
     * @param mBean    请求实体
     * @param callBack 请求回调
     */
    public static <E> int requestGet(String url, final E mBean,
                                     final RequestCallBack.HttpCallBack callBack) {
        // Delegates with logEnable false, so nothing is logged.
        return requestGet(url, mBean, callBack, false);
    }

    /**
     * get请求
     *
     * @param baseUrl    服务地址
     * @param requestUrl 接口地址
     * @param mBean      请求实体
     * @param callBack   请求回调
     * @param logEnable  是否记录请求日志
     */
    public static <E> int requestGet(String baseUrl, final String requestUrl, final E mBean,
                                     final RequestCallBack.HttpCallBack callBack, final boolean logEnable) {
        // Besides the usual success and failure handling, this adapter overrides getTFromString
        // and defers to the inherited conversion except in the one case checked below.
        return BrushXHHttpBaseReq
                .requestWithObject(baseUrl, HttpRequest.RequestMethod.GET, requestUrl, mBean, new XHRequestCallBack.HttpCallBack<String>() {

                    // 书本目录接口要求字符串结果时，直接返回原始响应
                    @Override
                    public String getTFromString(String response, Type tType) {
                        // Both conditions must hold: requestUrl "/user/studentBookCatalog/12" with
                        // tType String.class returns the body untouched, while the same url with
                        // any other type, or any other url, goes through super.getTFromString.
                        if (requestUrl.contains("/user/studentBookCatalog/") && isTypeString(tType)) {
                            return response;
                        }
                        return super.getTFromString(response, tType);
                    }

                    // Matches only a plain Class whose canonical name is java.lang.String; a
                    // parameterized type or any other Type implementation yields false.
                    private boolean isTypeString(Type tType) {
                        return tType != null && tType instanceof Class
                                && "java.lang.String".equals(((Class) tType).getCanonicalName());
                    }

                    @Override
                    public void success(String response) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, response);
                        }
                        // 异常信息 上报
                        uploadErrorIfNeed(response);
                        callBack.success(response);
                    }

                    @Override
                    public void failed(int errorCode, String tipInfo) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, errorCode + tipInfo);
                        }
                        RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                        requestFailBean.setUploadInfo(getHttpMsg());
                        requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                        callBack.failed(requestFailBean);
                    }
                });
    }

    /**
     * get请求
     *
     * @param baseUrl    服务地址
     * @param requestUrl 接口地址
     * @param mBean      请求实体
     * @param callBack   请求回调
     */
    public static <E> int requestGet(String baseUrl, final String requestUrl, final E mBean,
                                     final RequestCallBack.HttpCallBack callBack) {
        // Delegates with logEnable false, so nothing is logged.
        return requestGet(baseUrl, requestUrl, mBean, callBack, false);
    }

    /**
     * get请求，返回请求代理
     *
     * @param mBean    请求实体
     * @param callBack 请求回调
     */
    public static <E> XHBaseRequestProxy requestGetAndProxyReturned(String baseUrl, final String requestUrl, final E mBean,
                                                                    final RequestCallBack.HttpCallBack callBack, final boolean logEnable) {
        // Unlike the int-returning overloads, this returns the XHBaseRequestProxy from
        // requestImplAndProxyReturned. The true, null, null arguments are fixed, and the adapter
        // matches the other GET paths but has no getTFromString override.
        return BrushXHHttpBaseReq.requestImplAndProxyReturned(baseUrl,
                requestUrl,
                HttpRequest.RequestMethod.GET,
                mBean,
                true,
                null, null,
                new XHRequestCallBack.HttpCallBack<String>() {
                    @Override
                    public void success(String response) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, response);
                        }
                        // 异常信息 上报
                        uploadErrorIfNeed(response);
                        callBack.success(response);
                    }

                    @Override
                    public void failed(int errorCode, String tipInfo) {
                        if (logEnable) {
                            LogBeanManager.getInstance().saveResBean(requestUrl, mBean, errorCode + tipInfo);
                        }
                        RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                        requestFailBean.setUploadInfo(getHttpMsg());
                        requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                        callBack.failed(requestFailBean);
                    }
                });
    }


    /**
     * patch请求
     *
     * @param url      接口地址
     * @param mBean    请求实体
     * @param callBack 请求回调
     */
    public static <E> int requestPatch(String url, final E mBean,
                                       final RequestCallBack.HttpCallBack callBack) {
        // PATCH overloads take no logEnable and never write to LogBeanManager; success still goes
        // through uploadErrorIfNeed before the caller is told.
        return BrushXHHttpBaseReq.requestWithObject(url, HttpRequest.RequestMethod.PATCH, mBean, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // 异常信息 上报
                uploadErrorIfNeed(response);
                callBack.success(response);
            }

            @Override
            public void failed(int errorCode, String tipInfo) {
                RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                requestFailBean.setUploadInfo(getHttpMsg());
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                callBack.failed(requestFailBean);
            }
        });
    }

    /**
     * patch请求
     *
     * @param baseUrl    服务地址
     * @param requestUrl 请求地址
     * @param mBean      请求实体
     * @param callBack   请求回调
     */
    public static <E> int requestPatch(String baseUrl, String requestUrl, final E mBean,
                                       final RequestCallBack.HttpCallBack callBack) {
        // Base url and endpoint path are passed separately; handling otherwise matches the
        // single-url PATCH.
        return BrushXHHttpBaseReq.requestWithObject(baseUrl, HttpRequest.RequestMethod.PATCH, requestUrl, mBean, new XHRequestCallBack.HttpCallBack<String>() {
            @Override
            public void success(String response) {
                // 异常信息 上报
                uploadErrorIfNeed(response);
                callBack.success(response);
            }

            @Override
            public void failed(int errorCode, String tipInfo) {
                RequestFailBean requestFailBean = new RequestFailBean(errorCode, tipInfo);
                requestFailBean.setUploadInfo(getHttpMsg());
                requestFailBean.setBusinessErrorMsg(getBusinessErrorMsg());
                callBack.failed(requestFailBean);
            }
        });
    }

    /**
     * 上报异常：响应不是JSON时，作为类型91的错误上报
     */
    public static void uploadErrorIfNeed(String response) {
        // Any exception while building or sending the report is caught and printed, so a failed
        // report never stops the success callback that called this from reaching the caller.
        try {
            // Null or empty bodies are not reported.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            // Only the first character is checked: "{..." or "[..." passes, while an HTML body
            // like "<html>" or one with leading whitespace like " {}" is reported. A body such as
            // "{oops" passes even though it is not valid JSON.
            if (!response.startsWith("{") && !response.startsWith("[")) {
                final QuestionErrorReqBean questionErrorReqBean = new QuestionErrorReqBean();
                questionErrorReqBean.setType(91);
                // The report carries the current epoch milliseconds as its creation time and the
                // whole raw body as its message.
                questionErrorReqBean.setCreateTime(System.currentTimeMillis());
                questionErrorReqBean.setMessage(response);
                // Both callback methods are empty, so whether the report succeeds has no effect on
                // the original request or its caller.
                TopicRequest.uploadQuestionError(questionErrorReqBean, new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String response) {
                    }

                    @Override
                    public void failed(RequestFailBean errorBean) {
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
