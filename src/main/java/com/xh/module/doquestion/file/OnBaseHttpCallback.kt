package com.xh.module.doquestion.file

/**
 * Both download methods in DownloadProxy report code 10001 here when given nothing to download.
 */
interface OnBaseHttpCallback {
    /**
     * 下载失败
     *
     * @param code :10001 --没有可下载的url
     * @param msg
     */
    fun failed(code: Int, msg: String?)

    /**
     * 下载进度
     *
     * @param id
     * @param total
     * @param now
     * @param jsonParam
     */
    fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?)
}
