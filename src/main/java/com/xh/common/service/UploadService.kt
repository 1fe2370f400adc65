/*
 * Zips the local upload directory into upload.zip, uploads the archive, and then reports the
 * remote file path to the server. An MD5 of the archive is stored only after that report succeeds,
 * so an archive with unchanged contents is skipped, while a failed upload or report lets the next
 * intent try again. The status field blocks new work while an upload or report is in progress. The
 * callbacks are asked to run on the main thread, whereas onHandleIntent runs on the IntentService
 * worker thread; that is why status is volatile.
 */
package com.xh.common.service

import android.app.IntentService
import android.content.Intent
import android.text.TextUtils

import com.xh.common.constants.NetConst
import com.xh.common.db.FileUtil
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.ZipUtil
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadOkHttpProxy
import com.xh.xhcore.common.http.strategy.xh.upload.XHUploadProxy
import com.xh.xhcore.common.util.XHLog

import java.util.Locale

class UploadService : IntentService("UploadService") {
    val tag = "UploadService"
    /**
     * 0 idle, 1 zipped and uploading, 2 uploaded and reporting; reset to 0 when the archive was
     * already sent, or when the upload or the address report ends.
     */
    @Volatile
    var status = 0


    override fun onHandleIntent(intent: Intent?) {
        // An intent that arrives while status is not 0 is dropped, not retried. The intent's
        // contents are never read.
        if (status != 0 || intent == null) return
        // 获取压缩文件的保存目录
        val localUploadPath = FileUtil.getLocalTempUploadPath()
        if (TextUtils.isEmpty(localUploadPath)) {
            return
        }
        // 创建压缩包文件，没有就创建
        val uploadFile = FileUtil.createFile(localUploadPath, "upload.zip")
        if (!uploadFile.exists()) uploadFile.parentFile.mkdirs()
        // 压缩文件夹
        val zip = ZipUtil.zip(FileUtil.getLocalUploadPath(), uploadFile.path)
        // If zipping fails, the method ends with status still 0.
        if (zip) {// 压缩文件动作成功，开始上传
            status = 1
            val checkPath = uploadFile.path
            // 判断当前压缩包是否已经上传过
            val fileMD5 = FileUtil.getFileMD5(uploadFile)
            // The stored MD5 matches only when an earlier archive with the same contents passed
            // both the upload and the address report.
            if (fileMD5 == PaperDBManager.getUploadFileMd5()) {// 已上传过直接返回
                status = 0
                return
            }
            // 上传文件
            httpUpload(checkPath, object : XHRequestCallBack.XHUploadCallBack() {
                override fun success(reqId: Int, filePath: String) {
                    XHLog.d(tag, "上传文件成功，${reqId}")
                    // Status 2 lasts until the address report calls back; both of its outcomes
                    // reset it to 0.
                    status = 2
                    // 上传远程压缩包成功后，需要告知服务器文件的地址信息
                    uploadFileAddress(filePath, object : RequestCallBack.HttpCallBack {
                        override fun success(parse: String?) {
                            // The MD5 is recorded before the zip is deleted, so the next identical
                            // archive is recognised as already sent.
                            PaperDBManager.updateUploadFileMd5(fileMD5)
                            FileUtil.deleteFile(uploadFile.path)
                            status = 0
                        }

                        override fun failed(requestFailBean: RequestFailBean?) {
                            status = 0
                            XHLog.d(tag, "远程压缩包上传失败，${requestFailBean!!.businessErrorMsg}")
                        }
                    })
                }

                override fun failed(code: Int, msg: String) {
                    status = 0
                    XHLog.d(tag, "上传文件失败，${code}")
                }
            })
        }
    }

    private fun httpUpload(localPath: String, uploadCallBack: XHRequestCallBack.XHUploadCallBack): XHUploadOkHttpProxy {
        // The request JSON and the two extra path segments are fixed. The callback receives the
        // remote filePath that is later reported to the server.
        return XHUploadProxy.createOkHttp()
                .setUrl(NetConst.getBaseFileOssUploadUrl())
                .setLocalPath(localPath)
                .setRequestJsonParams("{\"timeout\":30000}")
                .setExchangeToMainThread(true)
                .setAliyunExtraPath(object : ArrayList<String>() {
                    init {
                        add("brush")
                        add("2019226")
                    }
                })
                .setCallback(uploadCallBack)
                .request() as XHUploadOkHttpProxy
    }

    /**
     * 告知服务器压缩包文件的地址
     */
    private fun uploadFileAddress(fileAddress: String, httpCallBack: RequestCallBack.HttpCallBack) {
        val userId = UserManager.getInstance().userId
        // The user id and the remote path are placed into the query string by String.format.
        val url = String.format(Locale.getDefault(), "/api/v1/log/student/%s/add/fileAddress?fileAddress=%s", userId, fileAddress)
        // A GET request with no extra parameters; its callback decides whether the MD5 is saved
        // and the zip removed.
        HttpBaseReq.requestGet("SA101010", url, null, httpCallBack)
    }
}
