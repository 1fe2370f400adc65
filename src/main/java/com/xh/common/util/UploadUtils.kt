/*
 * Uploads one file, the direct children of a folder, or a list of files as separate HTTP uploads,
 * and reports once after every upload has answered. Each public entry point resets the shared
 * companion state and counts the non-folder files it expects. It then starts one upload per file
 * through uploadFilesImpl and httpUpload. Each success or failure stores a UploadResultBean keyed
 * by local path, and the callback fires once the map holds as many entries as expected.
 */
package com.xh.common.util

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.constants.NetConst
import com.xh.common.http.RequestFailBean
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy
import java.io.File

class UploadUtils {

    companion object {

        private var callback: UploadCallback? = null
        private var uploadTaskSize: Int = 0
        /**
         * Keyed by local file path, so each file has one entry whether it succeeded or failed; its
         * size is what the completion check compares against uploadTaskSize.
         */
        private val uploadResultMap = HashMap<String, UploadResultBean>()

        /**
         * 上传文件（文件夹）
         */
        @JvmStatic
        fun uploadFiles(file: File, callback: UploadCallback) {
            this.callback = callback
            uploadResultMap.clear()
            // Only the folder's direct children are taken; subfolders among them are skipped in
            // uploadFilesImpl, not walked.
            val list = if (file.isDirectory) {
                file.listFiles().asList()
            } else {
                arrayListOf(file)
            }
            // 文件夹不会被上传，不计入任务数
            uploadTaskSize = list.count { !it.isDirectory }
            for (subFile in list) {
                uploadFilesImpl(subFile)
            }
        }

        /**
         * 上传文件（列表）
         */
        @JvmStatic
        fun uploadFiles(fileList: List<File>, callback: UploadCallback) {
            this.callback = callback
            uploadResultMap.clear()
            // 文件夹不会被上传，不计入任务数
            val files = fileList.distinctBy { it.path }
            uploadTaskSize = files.count { !it.isDirectory }
            for (subFile in files) {
                uploadFilesImpl(subFile)
            }
        }

        private fun uploadFilesImpl(file: File) {
            if (file.isDirectory) return
            val path: String = file.path
            httpUpload(path, object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String) {
                    LogUtils.d("上传成功，fileName: ${file.name}, url: $filePath")
                    uploadResultMap[file.path] = UploadResultBean(file.name, file.path, uploadUrl = filePath)
                    // For example, three files and one folder give uploadTaskSize 3, so the
                    // callback fires on the third stored result, whatever order the answers arrive
                    // in.
                    if (uploadResultMap.size >= uploadTaskSize) {
                        callback?.onUploadFinish(uploadResultMap)
                    }
                }

                override fun failed(code: Int, msg: String) {
                    uploadResultMap[file.path] = UploadResultBean(file.name, file.path, RequestFailBean(code, msg))
                    if (uploadResultMap.size >= uploadTaskSize) {
                        callback?.onUploadFinish(uploadResultMap)
                    }
                }
            })
        }

        /**
         * 上传文件，http上传
         */
        private fun httpUpload(localPath: String, uploadCallBack: XHRequestCallBack.XHUploadCallBack): Int {
            val proxy: XHUploadOkHttpProxy =
                XHUploadProxy.createOkHttp().setUrl(NetConst.getBaseFileOssUploadUrl()).setLocalPath(localPath)
                    .setRequestJsonParams("{\"timeout\":30000}")
                    .setExchangeToMainThread(true) // 结果返回到主线程
                    .setAliyunExtraPath(object : ArrayList<String>() {
                        init {
                            add("brush")
                            add("2019226")
                        }
                    }).setCallback(uploadCallBack).request()
            return proxy.id
        }

    }

    data class UploadResultBean(
        val fileName: String,
        val filePath: String,
        val requestFailBean: RequestFailBean? = null,
        var uploadUrl: String? = null
    )

    /**
     * Receives every result, successes and failures together; a failed entry has requestFailBean
     * set and uploadUrl null.
     */
    interface UploadCallback {
        fun onUploadFinish(uploadResultMap: HashMap<String, UploadResultBean>)
    }

}
