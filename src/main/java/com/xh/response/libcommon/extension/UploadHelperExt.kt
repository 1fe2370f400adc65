/*
 * Flow operators for upload results: one copies each result into LiveData, the Success operators
 * drop all other results and pair returned files with local paths by position, and one turns
 * Failed into an exception. uploadThrowFailed must precede the Success operators in a chain, since
 * they filter Failed out.
 */
package com.xh.response.libcommon.extension

import androidx.lifecycle.MutableLiveData
import com.xh.response.libcommon.exception.XHUploadException
import com.xh.response.libcommon.exception.customError
import com.xh.response.libcommon.http.upload.UploadHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

/**
 * [UploadResult] 中的Loading
 * 便捷方法，将每个上传结果写入 [result]
 */
inline fun Flow<UploadHelper.UploadResult>.uploadLoading(
    result: MutableLiveData<UploadHelper.UploadResult>
) = onEach { result.value = it }

/**
 * [UploadResult] 中的Success
 */
fun Flow<UploadHelper.UploadResult>.uploadSuccess() =
    filterIsInstance<UploadHelper.UploadResult.Success>()

/**
 * [UploadResult] 中的Success
 *
 * 便捷方法，用于监听 [Success] 事件，并检查文件数量是否一致
 *
 * 如果数量不一致，会抛出异常
 */
inline fun Flow<UploadHelper.UploadResult>.uploadSuccessEach(
    localPaths: List<String>,
    crossinline block: (index: Int, path: String, item: UploadHelper.UploadResult.SuccessFile) -> Unit
) = uploadSuccess().onEach { response ->
    val files = response.files
    // files is indexed by each path's position, so counts are compared first; three paths against
    // two files would reach files[2].
    if (files.size != localPaths.size) {
        customError("文件上传数量不匹配")
    }
    // The mapped list is discarded; block runs for its effects and the Success passes downstream
    // unchanged.
    localPaths.mapIndexed { index, path ->
        block(index, path, files[index])
    }
}

/**
 * [UploadResult] 中的Success
 *
 * 便捷方法, 同[uploadSuccessEach]，并将 [block] 的结果作为列表发出
 */
inline fun <R> Flow<UploadHelper.UploadResult>.uploadSuccess(
    localPaths: List<String>,
    crossinline block: (index: Int, path: String, item: UploadHelper.UploadResult.SuccessFile) -> R
) = uploadSuccess().transform { response ->
    val files = response.files
    if (files.size != localPaths.size) {
        customError("文件上传数量不匹配")
    }
    // Emits one list per Success in localPaths order, e.g. [block(0, a, files[0]), block(1, b,
    // files[1])].
    emit(localPaths.mapIndexed { index, path ->
        block(index, path, files[index])
    })
}

/**
 * 便捷方法，如果上传失败，抛出异常 [XHUploadException]
 */
fun Flow<UploadHelper.UploadResult>.uploadThrowFailed() = onEach {
    // Non-Failed results pass through unchanged.
    if (it is UploadHelper.UploadResult.Failed) {
        throw XHUploadException(it.code, it.msg, it.isMultiFile)
    }
}
