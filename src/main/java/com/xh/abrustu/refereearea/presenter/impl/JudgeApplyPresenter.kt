/*
 * Runs a judge application screen: it loads rule and oath text, records a spoken oath to an mp3
 * file, saves a drawn signature as a png, then uploads the application folder and submits the
 * returned URLs. The recording and signature files are written into the folder from
 * FileUtil.getJudgeApplyFilePath. recordFilePath and signaturePath hold the latest files, so
 * applyForJudge can check that they exist and find them in the upload results by local path.
 * Recording is timed by an RxJava interval kept in mDisposable, which stopRecord and onDestroy
 * dispose. Results reach the screen through mView's progress, text, timer and failure callbacks.
 */
package com.xh.abrustu.refereearea.presenter.impl

import android.graphics.Bitmap

import com.google.gson.JsonParser
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.refereearea.model.JudgeApplyModel
import com.xh.abrustu.refereearea.ui.IJudgeApplyView
import com.xh.common.db.FileUtil
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.MediaUtils
import com.xh.common.util.UploadUtils
import com.xh.xhcore.common.base.XhBasePresenter
import com.xh.xhcore.common.http.strategy.LogUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

class JudgeApplyPresenter : XhBasePresenter<IJudgeApplyView>() {
    private val mModel = JudgeApplyModel()


    /**
     * Subscription of the one-second recording timer, replaced on each successful startRecord
     * call.
     */
    private var mDisposable: Disposable? = null
    var isRecording = false // 是否正在录音
    /**
     * In seconds; the timer stops the recording once its tick value reaches this number.
     */
    private val maxRecordTime = 30 // 最大录音时间
    var recordFilePath: String? = null
    private var signaturePath: String? = null

    /**
     * 清除裁判申请材料文件
     */
    fun clearJudgeApplyFiles() {
        val filesPath = FileUtil.getJudgeApplyFilePath()
        if (filesPath.isNullOrEmpty()) {
            return
        }
        // Removes the whole application folder, including any recordings and signatures written by
        // the methods below.
        FileUtil.deleteDir(File(filesPath))
    }

    /**
     * 获取数据
     */
    fun requestData() {
        mView?.showProgress()
        mModel.requestData(object : RequestCallBack.HttpCallBack {
            override fun success(parse: String) {
                mView?.hideProgress()
                // These stay empty if parsing fails. If "rules" parses but "oath" does not, rules
                // keeps its value. The finally block still passes both to bindTextData, so the
                // view is bound on every successful response.
                var rules = ""
                var oath = ""
                try {
                    val jsonObject = JsonParser().parse(parse).asJsonObject
                    rules = jsonObject["rules"].asString
                    oath = jsonObject["oath"].asString
                } catch (e: Exception) {
                    e.printStackTrace()
                    CustomToastUtil.showErrorToast("数据格式异常")
                } finally {
                    mView?.bindTextData(rules, oath)
                }
            }

            override fun failed(requestFailBean: RequestFailBean) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
            }
        })
    }

    /**
     * 开始录音
     */
    fun startRecord(): String? {
        // Drops the previous take so a re-recording does not leave an older mp3 in the folder that
        // applyForJudge uploads.
        FileUtil.deleteFile(recordFilePath)

        val filesPath = FileUtil.getJudgeApplyFilePath()
        if (filesPath.isNullOrEmpty()) {
            // A non-null return is an error message for the caller to show. Null at the end means
            // recording has started.
            return "文件路径创建失败"
        }
        val path = filesPath + File.separator + "swear" + System.currentTimeMillis() + ".mp3"

        val errMsg = MediaUtils.getInstance().startRecord(path)
        if (!errMsg.isNullOrEmpty()) {
            return errMsg
        }

        isRecording = true
        // Emits 0, 1, 2, … at one-second steps starting at once, so each tick value equals the
        // whole seconds elapsed.
        mDisposable = Observable.interval(
            0, 1000,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // At tick 30, which is 30 seconds, the recording is stopped and the timer
                // disposed. updateRecordTime below still receives 30 for that tick.
                if (it >= maxRecordTime) {
                    stopRecord()
                    CustomToastUtil.showInfoToast("录音最长时间${maxRecordTime}秒")
                }
                mView?.updateRecordTime(it)
            }, {
                CustomToastUtil.showErrorToast(it.message)
            })

        return null
    }

    /**
     * 结束录音
     */
    fun stopRecord() {
        val result = MediaUtils.getInstance().stopRecord()
        // Index 0 holds an error message and index 1 holds the file path. On error it clears the
        // recording state and the timer, then returns.
        if (!result[0].isNullOrEmpty()) {
            CustomToastUtil.showErrorToast(result[0])
            isRecording = false
            mDisposable?.dispose()
            return
        }

        // Set only when stopping succeeds; applyForJudge checks this path and uses it as the key
        // in the upload results.
        recordFilePath = result[1]

        LogUtils.d("录音文件路径：$recordFilePath")
        isRecording = false
        mView?.stopRecord()
        // A local copy lets the nullable mutable property be smart-cast before the disposed check.
        val disposable = mDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 保存签名图片
     */
    fun saveSignatureBitmap(bitmap: Bitmap) {
        val filesPath = FileUtil.getJudgeApplyFilePath()
        if (filesPath.isNullOrEmpty()) {

            CustomToastUtil.showErrorToast("签字文件路径生成失败")
            return
        }
        signaturePath = filesPath + File.separator + "signature" +
                System.currentTimeMillis() + ".png"
        val file = File(signaturePath!!)
        // An existing file with this name is deleted and a missing one is created empty; if either
        // step fails, saving stops. After a delete, FileOutputStream creates the file again.
        if (if (file.exists()) !file.delete() else !file.createNewFile()) {
            CustomToastUtil.showErrorToast("签字文件创建失败")
            return
        }

        try {
            val output = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            output.flush()
            output.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Removing the partial file and clearing signaturePath makes applyForJudge report that
            // there is no signature.
            file.delete()
            signaturePath = null
            CustomToastUtil.showErrorToast("签字文件保存失败")
        }
    }

    /**
     * 申请裁判
     */
    fun applyForJudge() {
        // Each file needs a stored path and must still be on disk, for example not removed by
        // clearJudgeApplyFiles. Both cases give the same message.
        if (recordFilePath.isNullOrEmpty()) {
            CustomToastUtil.showInfoToast("你还没有朗读法官誓词！")
            return
        } else if (!File(recordFilePath!!).exists()) {
            CustomToastUtil.showInfoToast("你还没有朗读法官誓词！")
            return
        }
        if (signaturePath.isNullOrEmpty()) {
            CustomToastUtil.showInfoToast("你还没有签字！")
            return
        } else if (!File(signaturePath!!).exists()) {
            CustomToastUtil.showInfoToast("你还没有签字！")
            return
        }

        val folderPath = FileUtil.getJudgeApplyFilePath()
        if (folderPath.isNullOrEmpty()) {
            return
        }
        // Uploads every file in the folder. The callback receives results in a map that is looked
        // up below by local file path.
        UploadUtils.uploadFiles(File(folderPath), object : UploadUtils.UploadCallback {
            override fun onUploadFinish(uploadResultMap: HashMap<String, UploadUtils.UploadResultBean>) {
                // The first failed upload ends the application, and only that failure is reported.
                for (bean in uploadResultMap.values) {
                    if (bean.requestFailBean != null) {
                        mView?.httpFailed(bean.requestFailBean!!)
                        return
                    }
                }

                // A missing entry means that local path was not among the uploaded files, so the
                // application cannot be sent.
                val recordResultBean = uploadResultMap[recordFilePath!!]
                val signatureResultBean = uploadResultMap[signaturePath!!]
                if (recordResultBean == null || signatureResultBean == null) {
                    CustomToastUtil.showErrorToast("文件上传失败")
                    return
                }

                // 上传申请
                mView?.showProgress()
                // Sends the two remote URLs. On success the screen is closed through exit.
                mModel.requestApplyJudge(
                    recordResultBean.uploadUrl!!,
                    signatureResultBean.uploadUrl!!,
                    object : RequestCallBack.HttpCallBack {
                        override fun success(parse: String) {
                            mView?.hideProgress()
                            CustomToastUtil.showSuccessToast("已申请")
                            mView?.exit()
                        }

                        override fun failed(requestFailBean: RequestFailBean) {
                            mView?.hideProgress()
                            mView?.httpFailed(requestFailBean)
                        }
                    })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the media player in case the screen is destroyed mid-recording, then disposes the
        // timer so it stops ticking into a view that is gone.
        MediaUtils.getInstance().stop()
        val disposable = mDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
