/*
 * Offers two download routes behind one callback interface. downloadForBox hands a single url and
 * save directory to BoxServer. downloadForBatch sets up an OkHttp-based XHDownloadProxy with a
 * batch endpoint and several file urls. Both reject empty input at once by calling failed with
 * code 10001. Both log each outcome and pass progress through unchanged. When the library reports
 * a null or empty path on success, both report the save directory instead, so success always
 * receives a non-null path.
 */
package com.xh.module.doquestion.file.download

import android.text.TextUtils

import com.xh.module.doquestion.file.OnBaseHttpCallback
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadProxy
import com.zalnerex.service.box.BoxServer
import com.zalnerex.service.file.FileServiceCallback
import com.zalnerex.service.file.FileServiceStatus

/**
 * 下载代理
 */
class DownloadProxy {

    /**
     * 当数据被下载完成后回调此接口
     */
    interface OnDownloadCallback : OnBaseHttpCallback {
        /**
         * 下载成功
         *
         * @param savePath
         */
        fun success(savePath: String)
    }

    companion object {

        private const val TAG = "DownloadProxy"

        /**
         * 通过盒子下载
         *
         * @param saveDir
         * @param url
         * @param jsonParam
         * @param exchangeToMainThread
         * @param callback
         */
        fun downloadForBox(saveDir: String, url: String, jsonParam: String, exchangeToMainThread: Boolean, callback: OnDownloadCallback) {
            // An empty url fails at once with code 10001, and no request is built or sent.
            if (TextUtils.isEmpty(url)) {
                LogUtils.e(TAG, "从盒子下载失败：没有可下载的url")
                callback.failed(10001, "没有可下载的url")
                return
            }

            val request = FileServiceStatus.DownRequest(url, saveDir)
            BoxServer.getInstance().download(request, object : FileServiceCallback.Download() {

                // If the library supplies an OkHttp proxy before starting, the caller's jsonParam
                // and main-thread flag are copied onto it. If the proxy is null, neither setting
                // is applied.
                override fun beforeStart(isFromBox: Boolean, downloadProxy: XHDownloadOkHttpProxy?) {
                    if (downloadProxy != null) {
                        downloadProxy.setRequestJsonParams(jsonParam)
                        downloadProxy.setExchangeToMainThread(exchangeToMainThread)
                    }

                }

                // Falls back to saveDir when the reported path is null or empty: success(null)
                // with saveDir "/sdcard/q" delivers "/sdcard/q" to the caller.
                override fun success(filePath: String?) {
                    var localFilePath = filePath
                    if (localFilePath.isNullOrEmpty()) {
                        localFilePath = saveDir
                    }
                    LogUtils.i(TAG, "从盒子下载成功：localFilePath-->" + localFilePath + "，url-->" + url)
                    callback.success(localFilePath)
                }

                override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?) {
                    callback.onProgress(id, total, now, jsonParam)
                }

                // The code and message reach the caller unchanged. The url is added only to the
                // log line.
                override fun failed(code: Int, msg: String?) {
                    LogUtils.e(TAG, "从盒子下载失败：code-->" + code + "，msg-->" + msg + "，url-->" + url)

                    callback.failed(code, msg)
                }
            })
        }

        /**
         * 通过直联下载多个文件（可包含单个文件）
         *
         * @param batchDownloadUrl 获取可下载文件地址的接口（例如https://files.example/XHFileServer/file/batch/download/FILES_KEY_PLACEHOLDER）
         * @param saveDir          本地保存路径
         * @param urls             文件下载档地址名称（例如upload/20190106/F18C568F7AE142629627DB501F698647.mp3）
         * @param jsonParam        传回回调函数的json字符串
         * @param callback         回调函数
         */
        fun downloadForBatch(batchDownloadUrl: String, saveDir: String, urls: MutableList<String>, jsonParam: String, callback: OnDownloadCallback) {
            // Only an empty list is rejected here. Blank entries inside a non-empty list still go
            // into the request.
            if (urls.isEmpty()) {
                LogUtils.e(TAG, "批量下载失败：没有可下载的url")
                callback.failed(10001, "没有可下载的url")
                return
            }

            // Every setter below runs before request(), which starts the download using these
            // settings.
            val requestProxy = XHDownloadProxy.createOkHttp()

            requestProxy.setBatchDownloadUrl(batchDownloadUrl)
            requestProxy.setSavePath(saveDir)
            // toTypedArray copies the list, so later changes to urls do not reach this request's
            // array.
            requestProxy.setUrls(urls.toTypedArray())
            requestProxy.setRequestJsonParams(jsonParam)
            // Unlike downloadForBox, this route always asks for main-thread callbacks and gives
            // the caller no choice.
            requestProxy.setExchangeToMainThread(true)
            requestProxy.setCallback(object : XHRequestCallBack.XHDownloadCallBack() {

                // Uses the same null-or-empty fallback to saveDir as the box route.
                override fun success(savePath: String?) {
                    var localFilePath = savePath
                    if (localFilePath.isNullOrEmpty()) {
                        localFilePath = saveDir
                    }
                    LogUtils.i(TAG, "批量下载成功：localFilePath-->$localFilePath")
                    callback.success(localFilePath)
                }

                override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String) {
                    callback.onProgress(id, total, now, jsonParam)
                }

                override fun failed(code: Int, msg: String?) {
                    LogUtils.e(TAG, "批量下载失败：code-->$code，msg-->$msg")
                    callback.failed(code, msg)
                }
            })

            // The call returns after starting the request. Results arrive later through the
            // callback above.
            requestProxy.request()
        }

    }

}
