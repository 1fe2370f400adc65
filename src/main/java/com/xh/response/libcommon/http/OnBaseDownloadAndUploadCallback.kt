package com.xh.response.libcommon.http

/**
 * Base for download and upload callbacks; DownloadProxy reports missing urls here with code 10001.
 */
interface OnBaseDownloadAndUploadCallback {
    /**
     * 上传/下载进度
     *
     * @param id           启动的下载队列 serviceId
     * @param total        服务器返回总长度
     * @param now          当前下载进度
     * @param jsonParam    服务器返回参数
     */
    fun onProgress(id: Int, total: Double, now: Double, jsonParam: String?)

    /**
     * 上传/下载失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    fun failed(code: Int, msg: String?)
}
