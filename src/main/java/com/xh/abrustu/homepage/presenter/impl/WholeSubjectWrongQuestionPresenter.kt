/*
 * Drives a screen that shows one wrong question from the whole-subject set together with its
 * sub-questions, and handles the actions the view triggers on a question. init loads the parent
 * question from the model on an IO thread and expands it into questionBeanList: the parent first,
 * then its sub-questions. Back on the main thread, init sets the title and downloads handwriting
 * files, then hands the list to the view. The other public methods are entry points the view calls
 * for collecting, notes, error reports, re-answering, micro-lectures and audio playback. subjectId
 * and grade are read once from the constructor Bundle, and mPlayerUrl holds the listening file
 * that was last opened.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.xh.abrustu.helper.WrongCollectHelper
import com.xh.abrustu.homepage.bean.AnswerTypeContent
import com.xh.abrustu.homepage.model.IWholeSubjectWrongQuestionModel
import com.xh.abrustu.homepage.model.impl.WholeSubjectWrongQuestionModel
import com.xh.abrustu.homepage.note.HomePageRouter
import com.xh.abrustu.homepage.ui.IWholeSubjectWrongQuestionView
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgePointDetailActivity2
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.abrustu.spelling.widget.SoundManager
import com.xh.abrustu.wrongquestion.dialog.OldCollectListDialogFragment
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.db.tableBean.StudentCollectAnswerBean
import com.xh.common.db.tableBean.StudentQuestionBean
import com.xh.common.doexercise.presenter.impl.SelectQuestionPresenterForExam
import com.xh.common.http.requestBean.SendObjectionReqBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.util.BookUtil
import com.xh.common.util.BrushUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TopicUtil
import com.xh.common.util.ViewUtils
import com.xh.common.widget.WrongDialog
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.base.XhBasePresenter

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Presenter bound to IWholeSubjectWrongQuestionView. A null Bundle or a missing key leaves
 * subjectId and grade at 0, and collectQuestion refuses to run in that case.
 */
class WholeSubjectWrongQuestionPresenter(extras: Bundle?) : XhBasePresenter<IWholeSubjectWrongQuestionView>() {

    /**
     * Listening URL whose download last finished. It is set only in clickOnListeningIml, so
     * playListeningAudio can tell a replay of the same file from a switch to another one.
     */
    private var mPlayerUrl: String? = null
    /**
     * Subscription from init, kept so onDestroy can dispose it and results stop reaching a
     * destroyed view.
     */
    private var observable: Disposable? = null
    private val mModel: IWholeSubjectWrongQuestionModel = WholeSubjectWrongQuestionModel()
    /**
     * Flat list passed to the view: the parent question, then the found sub-questions in the order
     * of sonQuestionIds. It is filled on the IO thread and read on the main thread afterwards.
     */
    private val questionBeanList: MutableList<QuestionBean> = ArrayList<QuestionBean>()
    private val subjectId: Int = extras?.getInt("KEY_SUBJECT_ID") ?: 0
    private val grade: Int = extras?.getInt("KEY_STUDENT_GRADE") ?: 0
    companion object {
        const val KEY_IMPART_DATA = "KEY_IMPART_DATA"
    }

    fun init() {
        // The model lookup and list building run inside the emitter so they happen on the IO
        // scheduler. A null question becomes an error, which the second subscriber lambda shows as
        // a toast.
        observable = Observable.create(ObservableOnSubscribe<QuestionBean> {
            val questionBean = mModel.getQuestionBean()
            if (questionBean == null) {
                it.onError(Throwable("没有数据"))
            } else {
                // The list must be complete before onNext, because the main-thread callback only
                // later passes questionBeanList to the view.
                this.buildSonQuestionList(questionBean)
                it.onNext(questionBean)
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The title uses the parent's index; sub-question numbers are set separately
                    // in buildSonQuestionList.
                    mView?.setMainTitle(it.index)
                    this.downloadStudentAnswerFiles(it)
                }, {
                    CustomToastUtil.showErrorToast(it.message)
                })
    }

    /**
     * 构建题目包含小题
     */
    private fun buildSonQuestionList(questionBean: QuestionBean) {
        questionBeanList.add(questionBean)
        // The parent's stored answer is parsed into a map keyed by sub-question id, so each
        // sub-question takes its own part of the combined answer. An id with no entry gets a null
        // answer.
        val studentAnswerMap = TopicUtil.getRecoverSpecialStudentAnswerData(questionBean.studentQuestionBean.studentAnswer)
        val sonIds = this.getQTSonQuestionList(questionBean.sonQuestionIds)
        // scene 1 selects assignQuestionBean instead of a plain field set below; a null scene
        // counts as not 1.
        val isYZY = questionBean.scene != null && questionBean.scene == 1
        sonIds.forEachIndexed { i, it ->
            val index = i+1
            val sonAids = studentAnswerMap[it.questionId]
            it.index = index//循环里赋值index 用于在题目编号标题上显示
            it.parentIndex = questionBean.index  //父题目的标记index 一级大标题上用来显示的
            // Each sub-question gets a fresh StudentQuestionBean that carries only its own part of
            // the answer.
            val studentQuestionBean = StudentQuestionBean()
            studentQuestionBean.studentAnswer = sonAids
            if (isYZY) {
                it.assignQuestionBean(studentQuestionBean)
            } else {
                it.studentQuestionBean = studentQuestionBean
            }
            // Doing state, closed-answer state and scene are copied from the parent so the
            // sub-questions render in the same mode.
            it.isTopicDoing = questionBean.isTopicDoing
            it.isCloseAnswer = questionBean.isCloseAnswer
            it.scene = questionBean.scene
        }
        questionBeanList.addAll(sonIds)
    }

    /**
     * 获取所有子题目
     */
    fun getQTSonQuestionList(sonQuestionIds: String):List<QuestionBean>{
        // Splits the ids on commas and looks each one up in the model. Ids the model cannot find
        // are dropped, so the result can be shorter than the id list, and an empty string gives an
        // empty list. When called from init, this runs on the IO thread.
        val topicList: MutableList<QuestionBean> = ArrayList<QuestionBean>()
        val tmpQId = sonQuestionIds
        val isEmpty = TextUtils.isEmpty(tmpQId)
        if (!isEmpty) {
            val tmpQIdSplit = tmpQId.split(",")
            for (per in tmpQIdSplit) {
                val questionBeanTest = mModel.queryQuestionById(per)
                if (questionBeanTest != null) {
                    topicList.add(questionBeanTest)
                }
            }
        }
        return topicList
    }

    /**
     * 下载学生答案文件
     */
    private fun downloadStudentAnswerFiles(parentQuestionBean: QuestionBean) {
        // Only the parent's answer is parsed for downloadable content; sub-question answers are
        // not added here.
        val tmpList: ArrayList<AnswerTypeContent> = ArrayList<AnswerTypeContent>()
        val studentAnswer = parentQuestionBean.studentQuestionBean.studentAnswer
        if (!TextUtils.isEmpty(studentAnswer)) {
            tmpList.addAll(TopicUtil.getAnswerTypeContentList(studentAnswer, parentQuestionBean.studentQuestionBean.answerType))
            // For scene 1, every parsed entry is flagged isYunZuoYe before download.
            if (parentQuestionBean.scene != null && parentQuestionBean.scene == 1 && tmpList.isNotEmpty()) {
                tmpList.forEach {
                    it.isYunZuoYe = true
                }
            }
        }
        // Runs even when the list is empty, because the view gets the question list only from this
        // listener's callbacks.
        this.downHandWriteFile(tmpList)
    }

    /**
     * 下载笔迹文件
     */
    private fun downHandWriteFile(tmpList: ArrayList<AnswerTypeContent>) {
        val resourceDownloadManager = ResourceDownloadManager()
        resourceDownloadManager.downHandWriteFile(tmpList, object : ResourceDownloadManager.OnDownHandWriteFileListener {
            // Finish and failure both push the same list, so a failed handwriting download still
            // shows the questions.
            override fun onDownloadFinish() {
                mView?.setNewData(questionBeanList)
            }

            override fun onDownloadFailure() {
                mView?.setNewData(questionBeanList)
            }

            override fun onShowProgress() {
                mView?.showProgress()
            }

            override fun onHideProgress() {
                mView?.hideProgress()
            }
        })
    }
    /**
     * 微课
     * @param questionBean
     */
    fun playMicroLecture(questionBean: QuestionBean, activity: FragmentActivity) {
        // The listening player is closed before the dialog opens so the two audio sources do not
        // overlap.
        mView?.closeListeningPlayer()
        MicroLectureDialog().let {
            val bundle = Bundle().apply {
                putString("KEY_QUESTION_ID", questionBean.questionId)
            }
            it.arguments = bundle
            it.show(activity.supportFragmentManager, "micro_lecture")
            it.onLectureClickCallback = (object : MicroLectureDialog.OnLectureClickCallback{
                override fun onMicroLectureClick( lectureUrl: String,  lectureId: String) {
                    // The lecture file is downloaded through the model, and the player opens with
                    // the local path and lectureId only after the download finishes.
                    mModel.downloadLecture(lectureUrl, object : ResourceDownloadManager.OnDownLectureFileListener {
                        override fun onDownloadFailure() {
                        }

                        override fun onDownloadFinish(localPath: String) {
                            mView?.jumpMicroPlayer(localPath,lectureId)
                        }

                        override fun onShowProgress() {
                            mView?.showProgress()
                        }

                        override fun onHideProgress() {
                            mView?.hideProgress()
                        }
                    })
                }
            })
        }
    }

    /**
     * 收集 调取收藏类型
     */
    fun collectQuestion(questionBean: QuestionBean, activity: Activity) {
        // subjectId is 0 when the Bundle lacked KEY_SUBJECT_ID or held 0; collection stops here
        // with a toast.
        if(subjectId==0){
            CustomToastUtil.showInfoToast("科目Id为0")
            return
        }
        val studentQuestionBean=questionBean.studentQuestionBean
        var studentCollectAnswerBean:StudentCollectAnswerBean?=null
        // Without a student record, no answer is built, and both the helper and the dialog receive
        // null.
        if(studentQuestionBean!=null){
             studentCollectAnswerBean=StudentCollectAnswerBean()
            studentCollectAnswerBean.studentAnswer=studentQuestionBean.studentAnswer
            studentCollectAnswerBean.answerType=studentQuestionBean.answerType
            // When a student record exists, a null scene keeps the collect bean's own default scene.
            studentCollectAnswerBean.scene=questionBean.scene ?: studentCollectAnswerBean.scene
        }
        val collectPrimaryId=questionBean.typeId
        val collectType=questionBean.collectType
        val questionId=questionBean.questionId
        // WrongCollectHelper acts according to collectType. When it invokes the lambda, the
        // old-style collect list dialog opens with typeId as the collect primary id and is shown
        // with the argument the helper passes.
        WrongCollectHelper.handle(activity, collectType,questionId,subjectId,studentCollectAnswerBean){
            OldCollectListDialogFragment().apply {
                setQuestionId(questionBean.questionId)
                        .setCollectPrimaryId(collectPrimaryId)
                        .setWrongList(false)
                        .setSubjectId(subjectId)
                        .setStudentAnswer(studentCollectAnswerBean)
            }.show(it)
        }
    }


    /**
     * 重新优化
     */
    fun overcomeQuestion(questionBean: QuestionBean) {
        // Starts an exercise for this single question under book id EXAM_SCIENCE with no exam id.
        // mView must be an Activity, otherwise the casts here and in the loader callbacks throw
        // ClassCastException.
        val selectQuestionPresenterForExam = SelectQuestionPresenterForExam.Builder()
                .setActivity(mView as Activity)
                .setBookId("EXAM_SCIENCE")
                .setExamId(null)
                .setSubjectId(subjectId)
                .setQuestionId(questionBean.questionId)
                .setOnStartActivityListener(object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        BrushUtil.showLoader(mView as Activity)
                    }

                    override fun onHideProgress() {
                        BrushUtil.closeLoader(mView as Activity)
                    }
                })
                .build()
        selectQuestionPresenterForExam.selectQuestion()
    }


    /**
     * 去写或查看笔记
     */
    fun addOrShowNote(questionBeans: List<QuestionBean>?,questionBean: QuestionBean,activity: Activity) {
        // The question is saved through TopicUtil before the note page is opened with its index,
        // id, current note and subjectId.
        TopicUtil.saveQuestion(questionBean, questionBeans)
        HomePageRouter.nextWrongQuestionNote(activity,questionBean.index,questionBean.questionId,questionBean.note,subjectId)
    }

    /**
     *错误报告
     */
    fun reportQuestionError(questionBean: QuestionBean,activity:Activity) {
        // When ViewUtils.isFastClick returns false, the method shows a toast and stops.
        if (!ViewUtils.isFastClick()) {
            mView?.showToast("不要过快点击哦!")
            return
        }
        // Without a student record there is nothing to report, since the request's right flag and
        // type come from it.
        val studentQuestionBean=questionBean.studentQuestionBean ?: return
        val sendObjectionReqBean = SendObjectionReqBean().apply {
            bookId=questionBean.sourceBookId
            grade=this@WholeSubjectWrongQuestionPresenter.grade
            subjectId=this@WholeSubjectWrongQuestionPresenter.subjectId
            questionId=questionBean.questionId
            questionResult=studentQuestionBean.right
            questionType=studentQuestionBean.type
        }
        WrongDialog().apply {
            setSendObjectionReqBean(sendObjectionReqBean)
        }.let {
            // Action key: wrongReasonType when the record has no tagCode. With a tagCode,
            // spelling-word books get wrongSpellWordType and all other books get
            // wrongChineseBaseType.
            var wrongAction="wrongReasonType"
            val tagCode=questionBean.studentQuestionBean.tagCode
            if(!TextUtils.isEmpty(tagCode)){
                wrongAction=if(BookUtil.isSpellWords(questionBean.sourceBookId)) "wrongSpellWordType" else "wrongChineseBaseType"
            }
            it.showWrongDialog(activity, questionBean.sourceBookId,questionBean.questionId,tagCode,wrongAction)
        }
    }

    fun playListeningAudio(questionBean: QuestionBean) {
        val fileListeningUrl = questionBean.fileListeningUrl
        val isEmpty = TextUtils.isEmpty(fileListeningUrl)
        if (isEmpty) {
            ToastUtil.showToast(XhBaseApplication.mContext, "听力路径为空",0)
            return
        }

        // For the URL of the last finished download: if the player is playing, only a toast is
        // shown; if not, the file is fetched again and reopened. For a different URL, a playing
        // player is stopped first and then the new file is loaded.
        if (fileListeningUrl == mPlayerUrl) {
            if (mView?.isListeningPlaying() == true) {
                ToastUtil.showToast(XhBaseApplication.mContext, "正在播放听力",0)
            } else {
                val sourceBookId=questionBean.sourceBookId
                this.clickOnListeningIml(fileListeningUrl, sourceBookId)
            }
        } else {
            if (mView?.isListeningPlaying() == true) {
                mView?.stopListeningPlayer()
            }
            val sourceBookId=questionBean.sourceBookId
            this.clickOnListeningIml(fileListeningUrl, sourceBookId)
        }

    }
    /**
     * 听力音频
     */
    private fun clickOnListeningIml(listeningUrl: String, sourceBookId: String) {
        val resourceDownloadManager = ResourceDownloadManager()
        resourceDownloadManager.downListenerFile(sourceBookId, listeningUrl,object : ResourceDownloadManager.OnDownLectureFileListener {
            override fun onDownloadFailure() {
                CustomToastUtil.showErrorToast("听力文件下载失败")

            }

            override fun onDownloadFinish(localPath: String) {
                // mPlayerUrl changes only on success, so after a failed download the previous URL
                // stays the comparison point.
                mPlayerUrl = listeningUrl
                mView?.showListeningPlayer(localPath)
            }

            override fun onShowProgress() {
                mView?.showProgress()
            }

            override fun onHideProgress() {
                mView?.hideProgress()
            }
        })
    }

    /**
     *播放中文基础音频
     */
    fun playChineseBasicAudio(questionBean: QuestionBean) {
        // Reads the same fileListeningUrl field as listening playback, but plays through
        // SoundManager instead of the listening player and leaves mPlayerUrl unchanged.
        val audioUrl=questionBean.fileListeningUrl
        if(TextUtils.isEmpty(audioUrl)){
            CustomToastUtil.showInfoToast("题目音频路径为空")
            return
        }
        SoundManager.getInstance().startPlaySound("",audioUrl,object : OnJump2DoExercisePageListener {
            override fun onShowProgress() {
                mView?.showProgress()
            }

            override fun onHideProgress() {
                mView?.hideProgress()
            }
        })
    }


    /**
     * 知识点跳转
     */
    fun startKnowledgePointDetailActivity(tagRelationBean: TagRelationBean,activity: Activity) {
        // The tag's tagCode is passed as the node id, alongside this screen's subjectId.
        val intent = Intent(activity, KnowledgePointDetailActivity2::class.java)
        intent.putExtra("KEY_NODE_ID", tagRelationBean.tagCode)
        intent.putExtra("KEY_SUBJECT_ID", subjectId)
        activity.startActivity(intent)
    }

    /**
     * 再次作答
     */
    fun reanswerQuestion(questionBean: QuestionBean) {
        // Same flow and Activity requirement as overcomeQuestion, but under book id
        // WRONG_REPOSITORY.
        val selectQuestionPresenterForExam = SelectQuestionPresenterForExam.Builder()
                .setActivity(mView as Activity)
                .setBookId("WRONG_REPOSITORY")
                .setExamId(null)
                .setSubjectId(subjectId)
                .setQuestionId(questionBean.questionId)
                .setOnStartActivityListener(object : OnJump2DoExercisePageListener {
                    override fun onShowProgress() {
                        BrushUtil.showLoader(mView as Activity)
                    }

                    override fun onHideProgress() {
                        BrushUtil.closeLoader(mView as Activity)
                    }
                })
                .build()
        selectQuestionPresenterForExam.selectQuestion()
    }

    override fun onDestroy() {
        // Disposes only a live subscription; if init never ran, observable is null and nothing
        // happens.
        if (observable != null && !observable!!.isDisposed) {
            observable?.dispose()
        }
    }

}
