/*
 * Turns each click from a question list item into a dialog, a download-then-play step, a network
 * request or an event-bus message. Progress is never drawn here: showProgress posts a show or hide
 * event for whatever listens to draw it. The only state shared between clicks is for listening
 * audio. mPlayer is created once and reused, and mPlayerUrl records the last clip whose download
 * finished, so a repeat click on that clip is refused while it plays. closePlayer is the only
 * place this class closes the player.
 */
package com.xh.abrustu.questionlist

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.abrustu.spelling.widget.SoundManager
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.SendObjectionReqBean
import com.xh.common.http.requests.BookManagerRequest
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.managers.WrongQuestionManager
import com.xh.common.util.BookUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.Utils
import com.xh.common.util.ViewUtils
import com.xh.common.widget.AccessoryPlayer
import com.xh.common.widget.WrongDialog
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * 题目点击处理
 */
open class UniversalQuestionClickManager(val grade: Int, val subjectId: Int, val bookId: String?) : QuestionClickManager {

    /**
     * One player reused across all listening clicks; showPlayer creates it on first use.
     */
    private var mPlayer: AccessoryPlayer? = null
    /**
     * URL of the last listening clip whose download finished; only the download's finish callback
     * sets it, so a failed download leaves it pointing at the earlier clip.
     */
    private var mPlayerUrl: String? = null

    /**
     * 点击了微课
     *
     * @param questionId
     */
    override fun onMicroLectureClick(questionId: String, context: Context) {
        // The dialog needs a FragmentManager, so a click from any other kind of context is dropped
        // without feedback.
        if (context !is FragmentActivity) return
        val lectureDialog = MicroLectureDialog()
        val bundle = Bundle()
        bundle.putString("KEY_QUESTION_ID", questionId)
        lectureDialog.arguments = bundle
        lectureDialog.show(context.supportFragmentManager, "micro_lecture")
        // The callback is attached after show(); it fires when a lecture is picked inside the
        // dialog, then the lecture file is downloaded and opened in the lecture player.
        lectureDialog.onLectureClickCallback = (object : MicroLectureDialog.OnLectureClickCallback {
            override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
                ResourceDownloadManager().downLectureFile(lectureUrl, object : ResourceDownloadManager.OnDownLectureFileListener {
                    override fun onShowProgress() {
                        showProgress(true)
                    }

                    override fun onHideProgress() {
                        showProgress(false)
                    }

                    override fun onDownloadFailure() {

                    }

                    override fun onDownloadFinish(localFilePath: String) {
                        Utils.startLecturePlayer(localFilePath, lectureId, 1, context)
                    }
                })
            }
        })
    }

    /**
     * true shows and false hides; onCollectTypeClick posts the same event key directly.
     */
    protected fun showProgress(isAnimate: Boolean) {
        EventBusUtil.sendMsg(EventMsg("EVENT_SHOW_OR_HIDE_PROGRESS", isAnimate))
    }

    /**
     * 点击了收藏按钮
     *
     * @param questionBean
     */
    override fun onCollectTypeClick(bookId: String?, questionBean: QuestionBean, context: Context) {
        // Chinese-basic books toggle collection with a direct request; all other books open the
        // shared collect dialog instead.
        if (BookUtil.isChineseBasic(bookId)) {
            // 1 = 收藏, 2 = 取消收藏
            val targetCollectType = if (questionBean.collectType == 1) 2 else 1
            EventBusUtil.sendMsg(EventMsg("EVENT_SHOW_OR_HIDE_PROGRESS", true))
            // Example: collectType 1 gives target 2, and after success the toast reads "取消收藏成功"
            // and the bean holds 2.
            BookManagerRequest.postCollectTopic(targetCollectType, questionBean.questionId, bookId, object : RequestCallBack.HttpCallBack {
                override fun success(parse: String) {
                    CustomToastUtil.showSuccessToast(if (targetCollectType == 1) "收藏题目成功" else "取消收藏成功")
                    // The bean changes only after the server accepts, then the question id is
                    // posted so views can redraw the collect icon.
                    questionBean.collectType = targetCollectType
                    EventBusUtil.sendMsg(EventMsg("EVENT_ON_COLLECT_TYPE_CHANGED", questionBean.questionId))
                    EventBusUtil.sendMsg(EventMsg("EVENT_SHOW_OR_HIDE_PROGRESS", false))
                }

                // On failure collectType keeps its old value and the failure bean is passed on
                // over the bus.
                override fun failed(requestFailBean: RequestFailBean) {
                    EventBusUtil.sendMsg(EventMsg("EVENT_SHOW_OR_HIDE_PROGRESS", false))
                    EventBusUtil.sendMsg(EventMsg("EVENT_ON_HTTP_FAILED", requestFailBean))
                }
            })
        } else {
            // Without a subject id the collect dialog isn't opened and the click does nothing.
            if (subjectId == 0){
                return
            }
            val questionId: String = questionBean.questionId
            WrongQuestionManager.showCollectDialog(context, bookId, subjectId, questionId)
        }
    }

    /**
     * 点击了听力按钮
     *
     * @param listeningUrl
     */
    override fun onListeningClick(bookId: String?, listeningUrl: String?, context: Context) {
        // A null or empty URL stops here with a toast, so nothing below runs for it.
        if (TextUtils.isEmpty(listeningUrl)) {
            ToastUtil.showToast(XhBaseApplication.mContext, "听力路径为空", Toast.LENGTH_SHORT)
            return
        }
        // Same clip: refuse while it plays, otherwise download and play it again. Different clip:
        // stop any playback first, then load the new one.
        if (listeningUrl == mPlayerUrl) {
            if (mPlayer != null && mPlayer!!.isPlaying) {
                ToastUtil.showToast(XhBaseApplication.mContext, "正在播放听力", Toast.LENGTH_SHORT)
            } else {
                clickOnListeningIml(listeningUrl, bookId, context)
            }
        } else {
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer?.stop()
            }
            clickOnListeningIml(listeningUrl, bookId, context)
        }
    }


    /**
     * 点击听力的内层方法
     *
     * @param listeningUrl
     */
    private fun clickOnListeningIml(listeningUrl: String?, bookId: String?, context: Context) {
        ResourceDownloadManager().downListenerFile(bookId, listeningUrl, object : ResourceDownloadManager.OnDownLectureFileListener {
            override fun onShowProgress() {
                showProgress(true)
            }

            override fun onHideProgress() {
                showProgress(false)
            }

            override fun onDownloadFailure() {

            }

            override fun onDownloadFinish(localFilePath: String) {
                mPlayerUrl = listeningUrl
                showPlayer(localFilePath, context)
            }
        })
    }

    /**
     * The chain uses ?. so a null return at any step skips the steps after it; playOrPause then
     * starts the file just loaded.
     */
    private fun showPlayer(localFilePath: String?, context: Context) {
        if (mPlayer == null) {
            mPlayer = AccessoryPlayer()
        }
        mPlayer?.reset()
                ?.initView(context)
                ?.setParams(localFilePath)
                ?.show()
        mPlayer?.playOrPause()
    }

    fun closePlayer() {
        mPlayer?.closePlayer()
    }


    /**
     * 点击优乐错按钮
     *
     * @param questionBean
     */
    override fun onReportErrorClick(bookId: String?, questionBean: QuestionBean, context: Context) {
        // When ViewUtils.isFastClick returns false the click is rejected with a toast and no
        // dialog opens.
        if (!ViewUtils.isFastClick()) {
            CustomToastUtil.showErrorToast("不要过快点击哦!")
            return
        }
        val studentQuestionBean =  questionBean.studentQuestionBean
        val sendObjectionReqBean = SendObjectionReqBean()
        sendObjectionReqBean.bookId = bookId
        sendObjectionReqBean.grade = grade
        sendObjectionReqBean.subjectId = subjectId
        sendObjectionReqBean.questionId = questionBean.questionId
        // With no student answer data, result and type both default to 0.
        sendObjectionReqBean.questionResult = studentQuestionBean?.right ?: 0
        sendObjectionReqBean.questionType = studentQuestionBean?.type ?: 0

        val dialog = WrongDialog()
        dialog.setSendObjectionReqBean(sendObjectionReqBean)
        val tagCode = studentQuestionBean?.tagCode ?: ""
        // A non-empty tagCode picks the spell-words type for spelling books and the Chinese-basic
        // type for other books; no tagCode gives wrongReasonType.
        val dialogType: String = if (!TextUtils.isEmpty(tagCode)) {
            if (BookUtil.isSpellWords(bookId)) "wrongSpellWordType" else "wrongChineseBaseType"
        } else {
            "wrongReasonType"
        }
        dialog.showWrongDialog(context, bookId, questionBean.questionId, tagCode, dialogType)
    }


    /**
     * 点击听音频进行名词解释
     *
     * @param questionBean
     */
    override fun onPlayChineseBasicAudioClick(questionBean: QuestionBean) {
        val playUrl = questionBean.fileListeningUrl
        if (TextUtils.isEmpty(playUrl)) {
            CustomToastUtil.showInfoToast("题目音频路径为空")
            return
        }

        // Uses the bookId given to the constructor, not a per-click one as the other handlers do.
        SoundManager.getInstance().startPlaySound(bookId, playUrl, object : OnJump2DoExercisePageListener {

            override fun onShowProgress() {
                showProgress(true)
            }

            override fun onHideProgress() {
                showProgress(false)
            }

        })
    }

    /**
     * Only posts the question id; opening the draft book is left to whoever receives the event.
     */
    override fun onDraftBookClick(questionId: String) {
        EventBusUtil.sendMsg(EventMsg("EVENT_OPEN_DRAFT_BOOK", questionId))
    }

    override fun onOtherItemClick(v: View, questionBean: QuestionBean) {
    }

}
