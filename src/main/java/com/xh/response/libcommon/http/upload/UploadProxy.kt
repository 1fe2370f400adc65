/*
 * Uploads one local file or a list of local files through an uploader from
 * XHUploadProxy.createOkHttp, and reports results to an OnUploadCallback. Each call builds a new
 * uploader, then sets the URL, the local path or paths, the JSON params, main-thread switching and
 * the Aliyun extra path. It then attaches an adapter callback and starts the upload with
 * request(). The adapter passes progress through unchanged and logs successes and failures. It
 * also turns a null result path into an empty string. Nothing is kept between calls.
 */
package com.xh.response.libcommon.http.upload

import com.xh.response.libcommon.http.OnBaseDownloadAndUploadCallback
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy

object UploadProxy {
    private const val TAG = "UploadProxy"

    /**
     * Adds a success result with the uploaded path to the base callback, whose onProgress and
     * failed methods the adapters below also call.
     */
    interface OnUploadCallback : OnBaseDownloadAndUploadCallback {
        fun success(reqId: Int, url: String)
    }

    /**
     * 单文件上传
     * @param localFilePath 本地文件路径
     * @param url 上传 url
     * @param jsonParams json参数
     * @param aliYunExtraPath 图片存放阿里云的路径
     * @param isExchangeToMainThread 是否切换到主线程回调
     * @param callback 上传回调
     */
    @JvmStatic
    fun upload(
            localFilePath: String,
            url: String,
            jsonParams: String? = null,
            aliYunExtraPath: List<String>,
            isExchangeToMainThread: Boolean = true,
            callback: OnUploadCallback
    ) {
        // Every setter runs inside apply before request(), so the uploader is fully configured
        // before it starts.
        val upLoad = XHUploadProxy.createOkHttp().apply {
            setUrl(url)
            setLocalPath(localFilePath)
            setRequestJsonParams(jsonParams)
            setExchangeToMainThread(isExchangeToMainThread)
            setAliyunExtraPath(aliYunExtraPath)
            setCallback(object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String?) {
                    LogUtils.i(TAG, "单文件上传成功，url-->$filePath")
                    // A null path becomes "", so callers always get a non-null String and must
                    // check for empty to detect a missing path.
                    callback.success(reqId, filePath ?: "")
                }

                override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?) {
                    callback.onProgress(id, total, now, jsonParam)
                }

                override fun failed(code: Int, msg: String?) {
                    LogUtils.i(TAG, "单文件上传失败，code-->$code，msg-->$msg")
                    callback.failed(code, msg)
                }

            })
        }
        upLoad.request()
    }

    /**
     * 文件批量上传
     * @param localFilePaths 本地文件路径
     * @param url 上传 url
     * @param jsonParams json参数
     * @param aliYunExtraPath 图片存放阿里云的路径
     * @param isExchangeToMainThread 是否切换到主线程回调
     * @param callback 上传回调
     */
    fun uploadForBatch(
            localFilePaths: List<String>,
            url: String,
            jsonParams: String? = null,
            aliYunExtraPath: List<String>,
            isExchangeToMainThread: Boolean = false,
            callback: OnUploadCallback
    ) {
        // Lacking @JvmStatic, this function is reached from Java via UploadProxy.INSTANCE, and its
        // isExchangeToMainThread defaults to false, unlike upload.
        XHUploadProxy.createOkHttp().apply {
            setUrl(url)
            setLocalPaths(localFilePaths.toTypedArray())
            setRequestJsonParams(jsonParams)
            setExchangeToMainThread(isExchangeToMainThread)
            setAliyunExtraPath(aliYunExtraPath)
            setCallback(object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String?) {
                    LogUtils.i(TAG, "文件批量上传成功，url-->$filePath")
                    // The same null-to-empty mapping is used as in the single-file adapter.
                    callback.success(reqId, filePath ?: "")
                }

                override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?) {
                    callback.onProgress(id, total, now, jsonParam)
                }

                override fun failed(code: Int, msg: String?) {
                    LogUtils.i(TAG, "文件批量上传失败，code-->$code，msg-->$msg")
                    callback.failed(code, msg)
                }

            })
        }.request()
    }
}
