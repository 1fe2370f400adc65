/*
 * Declares the network calls used here: GET, POST and DELETE requests that return a request proxy,
 * single and multi-file upload, and file download. Each request type has an overload taking an
 * arbitrary body object and one taking a string map of query parameters. All results reach a typed
 * AbstractOnApiListener, and uploads and downloads always deliver a String. Because Map is more
 * specific than Object, a call that passes a literal null in that position resolves to the Map
 * overload.
 */
package com.xh.tagsclassifications.net;

import com.xh.tagsclassifications.net.listener.AbstractOnApiListener;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy;

import java.util.List;
import java.util.Map;

public interface BaseBrushApi {

    <T> XHRequestOkHttpProxy getRequest(String serverType, String url, Object bodyData, AbstractOnApiListener<T> listener);

    <T> XHRequestOkHttpProxy getRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> listener);

    < T>XHRequestOkHttpProxy getRequest(String serverType, String url, Map<String, String> queryParams, boolean isAsync, AbstractOnApiListener<T> listener);

    <T> XHRequestOkHttpProxy postRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> callback);

    <T> XHRequestOkHttpProxy postRequest(String serverType, String url, Object bodyData, AbstractOnApiListener<T> callback);

    <T> XHRequestOkHttpProxy deleteRequest(String serverType, String url, Object bodyData, AbstractOnApiListener<T> listener);

    <T> XHRequestOkHttpProxy deleteRequest(String serverType, String url, Map<String, String> queryParams, AbstractOnApiListener<T> listener);


    /****************************************      上传文件请求           *****************************************************/
    XHUploadOkHttpProxy postFileRequest(String url, String localPath, AbstractOnApiListener<String> listener);

    /****************************************      上传多个文件请求           *****************************************************/
    XHUploadOkHttpProxy postFileRequest(String url, List<String> localPath, AbstractOnApiListener<String> listener);

    /****************************************      下载文件请求           *****************************************************/
    XHDownloadOkHttpProxy downloadFileRequest(String url, String savePath, AbstractOnApiListener<String> listener);

    /**
     * The implementation returns true without looking at the current user.
     */
    boolean checkUserNotEmpty();
}
