/*
 * Wraps a callback-based upload proxy into a cold Flow of UploadResult values. upload picks the
 * single-file or zip endpoint from the path count, configures an OkHttp proxy and hands it to
 * uploadAsFlow, which installs a callback and starts the request when the flow is collected.
 * Progress callbacks are forwarded as Progress items. The success callback runs parseResult and
 * emits Success, while a failure or parse error emits Failed, and either of those closes the flow;
 * cancelling the collector cancels the call.
 */
package com.xh.response.libcommon.http.upload

import com.google.gson.reflect.TypeToken
import com.xh.response.libcommon.config.UploadConfig
import com.xh.response.libcommon.exception.customError
import com.xh.response.libcommon.helper.GsonHelper
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * 文件上传协程辅助类
 *
 * 使用说明：
 *   UploadHelper.upload(listOf(path1, path2, ...))
 *       .collect { result ->
 *           when (result) {
 *               is UploadResult.Progress -> { /* 更新进度 */ }
 *               is UploadResult.Success  -> { /* 使用 result.files */ }
 *               is UploadResult.Failed   -> { /* 处理失败 */ }
 *           }
 *       }
 */
object UploadHelper {

    private const val TAG = "UploadHelper"

    // ─────────────────────────────────────────────────────────────────────────
    // 公开入口
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 上传本地文件
     *
     * @param localPaths   待上传的本地文件路径列表（单个或多个）
     * @param jsonParams   附带的 JSON 参数，默认带 30s 超时
     * @param aliYunExtraPath 阿里云附加路径，默认使用配置
     * @return [Flow<UploadResult>]
     */
    fun upload(
        localPaths: List<String>,
        jsonParams: String? = """{"timeout":30000}""",
        aliYunExtraPath: List<String>? = UploadConfig.aliYunExtraPath,
    ): Flow<UploadResult> {
        // Exactly one path goes to uploadUrl through localPath; every other count, including an
        // empty list, goes to uploadZipUrl through localPaths, so three paths give a multi-file
        // request.
        val proxy = if (localPaths.size == 1) {
            XHUploadProxy.createOkHttp().apply {
                this.url = UploadConfig.uploadUrl
                this.localPath = localPaths.firstOrNull()
            }
        } else {
            XHUploadProxy.createOkHttp().apply {
                this.url = UploadConfig.uploadZipUrl
                this.localPaths = localPaths.toTypedArray()
            }
        }.apply {
            // These settings are applied after the branch so that both the single and multi-file
            // proxies receive them.
            requestJsonParams = jsonParams
            this.aliyunExtraPath = aliYunExtraPath
        }
        return proxy.uploadAsFlow()
    }


    // ─────────────────────────────────────────────────────────────────────────
    // 内部实现：将回调式上传包装为 Flow
    // ─────────────────────────────────────────────────────────────────────────

    private fun XHUploadOkHttpProxy.uploadAsFlow(): Flow<UploadResult> = callbackFlow {
        // Multi-file mode is inferred from localPaths being non-null, which upload sets only in
        // its multi-path branch; success and failed both read this flag.
        val isMultiFile = localPaths != null
        exchangeToMainThread = false
        callback = object : XHRequestCallBack.XHUploadCallBack() {

            override fun success(reqId: Int, filePath: String?) {
                // This is the file count parseResult must see: 1 for a single upload, otherwise
                // the number of local paths.
                val fileCount = if (!isMultiFile) 1 else (localPaths?.size ?: 0)
                runCatching {
                    // Errors from parseResult, including those raised by customError, reach
                    // onFailure and are reported through failed with code -1.
                    parseResult(fileCount, filePath)
                }.onSuccess { resultFiles ->
                    runCatching {
                        // trySendBlocking waits for buffer space so the final result is not lost
                        // behind queued progress items; runCatching keeps a send to an already
                        // closed channel from escaping the callback.
                        trySendBlocking(UploadResult.Success(reqId, resultFiles, isMultiFile))
                        close()
                    }
                }.onFailure { e ->
                    failed(-1, e.message)
                }
            }

            override fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?) {
                runCatching {
                    // Progress uses the non-blocking trySend, so an update can be dropped when the
                    // buffer is full instead of stalling the upload.
                    trySend(UploadResult.Progress(id, total, now, jsonParam))
                }
            }

            override fun failed(code: Int, msg: String?) {
                if (isMultiFile) {
                    logE("多文件上传失败，code-->$code，msg-->$msg")
                } else {
                    logE("单文件上传失败，code-->$code，msg-->$msg")
                }
                runCatching {
                    trySendBlocking(UploadResult.Failed(code, msg, isMultiFile))
                    // Closing the channel ends collection after the Failed item and runs the
                    // awaitClose block.
                    close()
                }
            }
        }
        // request() starts the upload, and its return value is kept so that awaitClose can cancel
        // it.
        val call = request() as XHUploadOkHttpProxy
        // 协程取消时中断上传
        awaitClose {
            // This block runs on collector cancellation and also after success or failed has
            // closed the channel, which is why cancel is guarded by isCanceled.
            if (!call.isCanceled) call.cancel()
        }
    }.flowOn(Dispatchers.IO)

    // ─────────────────────────────────────────────────────────────────────────
    // 解析上传结果字符串
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 解析上传成功后返回的数据字符串
     *
     * 单文件：返回值直接作为文件 URL
     * 多文件：返回值是 JSON 字符串
     */
    private fun parseResult(
        fileCount: Int,
        data: String?,
    ): List<UploadResult.SuccessFile> {
        logI("解析数据，fileCount-->$fileCount，data-->$data")
        return if (fileCount == 1) {
            // customError never returns normally, since data is used as non-null after it, so a
            // null or blank response ends parsing with an error. Otherwise the raw string becomes
            // the only url, with md5 left null.
            if (data.isNullOrBlank()) {
                customError("单文件上传成功数据解析出错")
            }
            arrayListOf(UploadResult.SuccessFile(data))
        } else {
            // 多文件：解析 JSON
            val parsed = runCatching {
                // Malformed JSON becomes null here, and the count check below then rejects it.
                GsonHelper.gson.fromJson<List<UploadResult.SuccessFile>>(
                    data,
                    object : TypeToken<List<UploadResult.SuccessFile>>() {}.type
                )
            }.getOrNull()
            // The array length must equal the number of uploaded paths; for example, 3 paths with
            // a 2-element array fail.
            if (parsed.isNullOrEmpty() || fileCount != parsed.size) {
                customError("多文件上传成功数据解析出错")
            }
            runCatching {
                // Gson can leave the Kotlin non-null url as null, and reading it with isBlank then
                // fails for that entry, which is turned into the same error.
                parsed.forEach { it.url.isBlank() }
            }.onFailure {
                customError("多文件上传成功数据解析出错")
            }
            parsed
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    //  Log
    // ─────────────────────────────────────────────────────────────────────────

    private fun logE(msg: String) = LogUtils.e(TAG, msg)

    /**
     * logI records every parseResult input, including the raw response string.
     */
    private fun logI(msg: String) = LogUtils.i(TAG, msg)

    // ─────────────────────────────────────────────────────────────────────────
    // 结果类型
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 上传结果密封类
     */
    sealed class UploadResult {

        /**
         * 进度回调
         *
         * @param id        请求 ID
         * @param total     总大小
         * @param now       已上传大小
         * @param jsonParam 附加 JSON 参数
         */
        data class Progress(
            val id: Int,
            val total: Double,
            val now: Double,
            val jsonParam: String?,
        ) : UploadResult()

        /**
         * 上传成功
         *
         * @param reqId       请求 ID
         * @param files       上传成功的文件列表（单文件时 size==1）
         * @param isMultiFile 是否多文件上传
         */
        data class Success(
            val reqId: Int,
            val files: List<SuccessFile>,
            val isMultiFile: Boolean,
        ) : UploadResult()

        /**
         * 上传失败
         *
         * @param code        错误码
         * @param msg         错误信息
         * @param isMultiFile 是否多文件上传
         */
        data class Failed(
            val code: Int,
            val msg: String?,
            val isMultiFile: Boolean,
        ) : UploadResult()

        /**
         * 单个上传成功文件
         *
         * @param url 文件 URL
         * @param md5 文件 MD5
         */
        data class SuccessFile(
            val url: String,
            val md5: String? = null,
        )
    }
}
