/*
 * Wraps the core library's OkHttp-backed upload proxy so callers can send either one local file or
 * a list of files to an upload endpoint, together with JSON parameters and extra Aliyun path
 * segments. Each call builds a fresh proxy, configures it, attaches an adapter callback, then
 * starts the request. The adapter logs each outcome and forwards success, progress and failure to
 * the caller's OnUploadCallback. The two entry points differ in single versus multiple paths and
 * in the flag passed to setExchangeToMainThread.
 */
package com.xh.module.doquestion.file.upload

import com.xh.module.doquestion.file.OnBaseHttpCallback
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy

/**
 * 文件上传代理
 */
class UploadProxy {
    /**
     * Holds only stateless entry points: nothing is kept between calls, and every upload gets its
     * own proxy instance.
     */
    companion object {

        private const val TAG = "UploadProxy"

        /**
         * 文件上传
         *
         * @param localFilePath 需要文件上传的本地路径
         * @param url 上传文件接口地址
         * @param jsonParams 接口参数，跟随阿里云oss一同上传，可为""
         * @param callback 回调
         */
        fun upload(
            localFilePath: String,
            url: String,
            jsonParams: String,
            aliYunExtraPath: List<String>,
            callback: OnUploadCallback
        ) {
            val uploadProxy = XHUploadProxy.createOkHttp()
            uploadProxy.url = url
            uploadProxy.localPath = localFilePath
            uploadProxy.requestJsonParams = jsonParams
            // Passes true here, while uploadForBatch passes false, so code that touches the UI
            // from OnUploadCallback should account for which variant it used.
            uploadProxy.setExchangeToMainThread(true)
            uploadProxy.setAliyunExtraPath(aliYunExtraPath)
            uploadProxy.setCallback(object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String?) {
                    LogUtils.i(TAG, "单文件上传成功，url-->$filePath")
                    // A null path from the library becomes an empty string, because
                    // OnUploadCallback.success takes a non-null url.
                    callback.success(reqId, filePath ?: "")
                }

                override fun onProgress(
                    id: Int,
                    total: Double,
                    now: Double,
                    jsonParam: String?
                ) {
                    callback.onProgress(id, total, now, jsonParam)
                }

                override fun failed(code: Int, msg: String?) {
                    LogUtils.i(TAG, "单文件上传失败，code-->$code，msg-->$msg")
                    callback.failed(code, msg)
                }
            })
            // Runs last so that the url, path, parameters and callback are all set before the
            // upload begins.
            uploadProxy.request()

        }

        /**
         * 文件上传
         *
         * @param localFilePaths 需要文件上传的本地路径集
         * @param url 上传文件接口地址
         * @param jsonParams 接口参数，跟随阿里云oss一同上传，可为""
         * @param callback 回调
         */
        fun uploadForBatch(
            localFilePaths: List<String>,
            url: String,
            jsonParams: String,
            aliYunExtraPath: List<String>,
            callback: OnUploadCallback
        ) {
            val uploadProxy = XHUploadProxy.createOkHttp()
            uploadProxy.url = url
            // toTypedArray copies the list into the array type the proxy's localPaths property
            // takes. An empty list is passed through without any check.
            uploadProxy.localPaths = localFilePaths.toTypedArray()
            uploadProxy.requestJsonParams = jsonParams
            uploadProxy.setExchangeToMainThread(false)
            uploadProxy.setAliyunExtraPath(aliYunExtraPath)
            uploadProxy.setCallback(object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String?) {
                    LogUtils.i(TAG, "文件批量上传成功，url-->$filePath")
                    // Same null-to-empty conversion as the single-file path, since the caller's
                    // success method needs a non-null string.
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
            uploadProxy.request()

        }
    }

    /**
     * 上传回调
     */
    interface OnUploadCallback : OnBaseHttpCallback {
        /**
         * Adds the success signal to the onProgress and failed methods inherited from
         * OnBaseHttpCallback. url receives the file path reported by the library, or an empty
         * string.
         */
        fun success(reqId: Int, url: String)

    }
}
