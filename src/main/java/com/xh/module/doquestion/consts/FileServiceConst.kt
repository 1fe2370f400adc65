/*
 * File service endpoint constants: the batch download, upload and zip upload URLs are joined at
 * compile time from one private base address, the XHFileServer path and a shared key placeholder.
 */
package com.xh.module.doquestion.consts

/**
 * 文件服务SDK的接口地址常量类
 */

object FileServiceConst {
    /**
     * 微服务接口地址，需要使用域名路径
     */
    private const val MICRO_FILES_SERVICE = "https://files.example/"

    /**
     * 非微服务接口地址
     */
    private const val FILES_SERVICE = MICRO_FILES_SERVICE + "XHFileServer/"

    /**
     * 批量下载文件的接口地址
     */
    const val BATCH_DOWNLOAD = MICRO_FILES_SERVICE + "XHFileServer/file/batch/download/FILES_KEY_PLACEHOLDER"
    /**
     * 批量文件上传
     */
    const val UPLOAD_URL = "${MICRO_FILES_SERVICE}XHFileServer/file/upload/FILES_KEY_PLACEHOLDER"
    /**
     * 批量文件打包上传
     */
    const val ZIP_UPLOAD = "${MICRO_FILES_SERVICE}XHFileServer/file/zip/upload/FILES_KEY_PLACEHOLDER"

    /**
     * Matches the final path segment of BATCH_DOWNLOAD, UPLOAD_URL and ZIP_UPLOAD.
     */
    const val FILES_KEY = "FILES_KEY_PLACEHOLDER"
    /**
     * 网络请求超时时间
     */
    const val FILE_SERVER_TIMEOUT = 10
}
