/*
 * Wraps single-file and batch downloads. Each call checks its input, sets up a new
 * XHDownloadProxy, and attaches a callback that logs results and forwards them to the caller's
 * OnDownloadCallback. It then starts the request. An empty url, or an empty url list, fails at
 * once with code 10001 and no proxy is created. On success the reported local path is passed on,
 * unless it is null or empty, in which case saveDir is passed instead.
 */
package com.xh.response.libcommon.http.down

import android.text.TextUtils

import com.xh.response.libcommon.http.OnBaseDownloadAndUploadCallback
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy

import kotlin.jvm.JvmStatic

/**
 * 封装下载请求
 */
object DownloadProxy {
    private const val TAG = "DownloadProxy"

    /**
     * 下载请求
     *
     * @param saveDir         下载路径 含文件名称以及后缀
     * @param url             下载路径
     * @param jsonParam       服务器需要的json参数
     * @param exchangeToMainThread  是否需要切换主线程回调
     * @param callback        请求回调
     */
    @JvmStatic
    fun download(
        saveDir: String,
        url: String,
        jsonParam: String? = null,
        exchangeToMainThread: Boolean = true,
        callback: OnDownloadCallback
    ) {
        // Only a zero-length url is rejected here. A blank one such as " " still goes on to the
        // request.
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "文件下载失败：没有可下载的url")
            callback.failed(10001, "没有可下载的url")
            return
        }

        val okHttpProxy = XHDownloadProxy.createOkHttp()
        okHttpProxy.url = url
        okHttpProxy.savePath = saveDir
        okHttpProxy.requestJsonParams = jsonParam
        okHttpProxy.isExchangeToMainThread = exchangeToMainThread
        // Only the single-file path sets this flag. The batch path leaves it untouched.
        okHttpProxy.isDownloadAgainWhenFail = true
        // Only success and failed are overridden, so nothing here forwards progress to
        // callback.onProgress.
        okHttpProxy.setCallback(object : XHRequestCallBack.XHDownloadCallBack() {
            override fun success(localFilePath: String) {
                // An empty localFilePath yields saveDir. A path such as "/a/b.zip" is passed
                // through as is.
                val savePath = if (localFilePath.isNullOrEmpty()) saveDir else localFilePath
                LogUtils.i(TAG, "文件下载成功：localFilePath-->$savePath，url-->$url")
                callback.success(savePath)
            }

            override fun failed(code: Int, msg: String) {
                LogUtils.e(TAG, "文件下载失败：code-->$code，msg-->$msg，url-->$url")
                callback.failed(code, msg)
            }
        })

        okHttpProxy.request()
    }

    @JvmStatic
    fun downloadForBatch(
        batchDownloadUrl: String,
        saveDir: String,
        urls: List<String>,
        jsonParam: String,
        isExchangeToMainThread: Boolean = true,
        callback: OnDownloadCallback
    ) {
        // Only an empty list is rejected. The individual entries and batchDownloadUrl are not
        // checked.
        if (urls.isEmpty()) {
            LogUtils.e(TAG, "批量下载失败：没有可下载的url")
            callback.failed(10001, "没有可下载的url")
            return
        }

        val okHttpProxy = XHDownloadProxy.createOkHttp()
        okHttpProxy.batchDownloadUrl = batchDownloadUrl
        okHttpProxy.savePath = saveDir
        // toTypedArray copies the list into a new array, so later changes to urls do not alter
        // this request.
        okHttpProxy.urls = urls.toTypedArray()
        okHttpProxy.requestJsonParams = jsonParam
        okHttpProxy.isExchangeToMainThread = isExchangeToMainThread

        okHttpProxy.setCallback(object : XHRequestCallBack.XHDownloadCallBack() {
            override fun success(localFilePath: String?) {
                val savePath = if (localFilePath.isNullOrEmpty()) saveDir else localFilePath
                LogUtils.i(TAG, "批量下载成功：localFilePath-->$savePath")
                callback.success(savePath)
            }

            // Unlike the single-file download, progress is relayed unchanged, including the id and
            // jsonParam the proxy reports.
            override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?) {
                callback.onProgress(id, total, now, jsonParam)
            }

            override fun failed(code: Int, msg: String?) {
                LogUtils.e(TAG, "批量下载失败：code-->$code，msg-->$msg")
                callback.failed(code, msg)
            }
        })

        okHttpProxy.request()
    }

    /**
     * savePath passed to success is never null, because a missing path falls back to saveDir.
     */
    interface OnDownloadCallback : OnBaseDownloadAndUploadCallback {
        /**
         * 下载成功
         *
         * @param savePath 本地存储路径
         */
        fun success(savePath: String)
    }
}
