/*
 * Uploads the eligible items of a list and writes each returned url back onto its item. upload
 * keeps only the items where isICanUpload is true and sends their local paths to UploadHelper. It
 * applies uploadThrowFailed when withError is set, then the caller's block. Each success index is
 * matched against the filtered list, not the original list. uploadWithList reuses that flow but
 * emits the original item list.
 */
package com.xh.response.libcommon.http.upload

import com.xh.response.libcommon.extension.uploadSuccessEach
import com.xh.response.libcommon.extension.uploadThrowFailed
import com.xh.response.libcommon.http.upload.UploadHelper.UploadResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

object UploadItemHelper {
    fun uploadWithList(
        itemList: List<IUploadItem>,
        withError: Boolean = false,
        block: ((Flow<UploadResult>) -> Flow<UploadResult>)? = null
    ): Flow<List<IUploadItem>> {
        return upload(itemList, withError, block).map { itemList }
    }

    fun upload(
        itemList: List<IUploadItem>,
        withError: Boolean = false,
        block: ((Flow<UploadResult>) -> Flow<UploadResult>)? = null
    ): Flow<UploadResult.Success> {
        // This placeholder, with index -1, is emitted when the input is empty or when no item can
        // be uploaded.
        val result = UploadResult.Success(-1, ArrayList(), false)
        if (itemList.isEmpty()) return flowOf(result)
        val uploadItemList = itemList.filter { it.isICanUpload }
        if (uploadItemList.isEmpty()) return flowOf(result)
        val uploadPathList = uploadItemList.map { it.iLocalPath }
        return UploadHelper.upload(uploadPathList)
            .let { if (withError) it.uploadThrowFailed() else it }
            .let { originFlow -> block?.invoke(originFlow) ?: originFlow }
            .uploadSuccessEach(uploadPathList) { index, _, uploadItem ->
                uploadItemList.getOrNull(index)?.setIServerPath(uploadItem.url)
            }
    }
}
