/*
 * Callbacks for handwriting unzipping: batches of entries as they are read, a completion flag, and
 * per-URL checks and success notices.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.question.api.IHandwriting

interface IUnzipCallback {

    /**
     * 笔迹解压监听
     */
    fun onProgress(list: List<IHandwriting>)

    /**
     * 解压完成回调
     */
    fun onComplete(success: Boolean)

    fun onUnzipSuccess(url: String)

    fun needUnzip(url: String): Boolean

    fun getPathByUrl(url: String): String?

}
