/*
 * Drives a screen that shows excellent answers for one exam question. `init` reads the launch
 * extras, sets up the view's note buttons and loads the parent question and its sub-questions from
 * the local topic model. It then requests the answers from the server and passes both lists to the
 * view. The lecture and note actions reuse the `examId`, `questionId` and `parentQuestion` values
 * that `init` stored, so `init` must run first.
 */
package com.xh.abrustu.exam.presenter.impl

import android.os.Bundle
import com.xh.abrustu.exam.ExamRouter
import com.xh.abrustu.exam.bean.ExcellentAnswerBean
import com.xh.abrustu.exam.model.ExcellentAnswerModel
import com.xh.abrustu.exam.ui.IExcellentAnswerView
import com.xh.abrustu.exam.ui.impl.ExcellentAnswerActivity
import com.xh.abrustu.homepage.model.impl.TopicListModel
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBasePresenter

class ExcellentAnswerPresenter : XhBasePresenter<IExcellentAnswerView>() {
    val mTopicModel = TopicListModel(null, 0)
    val mModel = ExcellentAnswerModel()

    var examId: String? = null
    var questionId: String? = null
    var noteUrl: String? = null

    /**
     * Copied onto the parent question's `index`, which is later passed to the note routes.
     */
    var questionIndex = 0
    var parentQuestion: QuestionBean? = null
    var qtSonQuestionList: MutableList<QuestionBean>? = null

    fun init(extras: Bundle?) {
        questionId = extras?.getString("KEY_QUESTION_ID")
        examId = extras?.getString("KEY_EXAM_ID")
        noteUrl = extras?.getString("noteUrl")
        // Stays null when `extras` is null; the `?: false` applied to the parent question then
        // turns that into false.
        val hasLecture = extras?.getBoolean("KEY_QUESTIONS_HAS_LECTURE")
        // `getInt` gives 0 for a missing key, and `?: 0` covers null extras, so the index defaults
        // to 0.
        questionIndex = extras?.getInt("KEY_QUESTION_INDEX") ?: 0
        val isExitTeacherNote = extras?.getBoolean("isExitTeacherNote") ?: false
        // Runs before the id checks, so the buttons are set even when nothing loads. The second
        // flag is true only for a non-empty `noteUrl`.
        mView?.initUI(isExitTeacherNote, !noteUrl.isNullOrEmpty())

        // With no question id, no request is made and the question list stays null.
        if (questionId.isNullOrEmpty()) {
            return
        }

        parentQuestion = mTopicModel.queryByQuestionId(questionId)
        if (parentQuestion == null) {
            return
        }

        parentQuestion?.apply {
            index = questionIndex
            setHasMicroLecture(hasLecture ?: false)
        }
        // If this returns null, the parent is not prepended either, and `refreshData` later
        // receives null.
        qtSonQuestionList = mTopicModel.getQTSonQuestionList(parentQuestion?.sonQuestionIds)
        // The parent question is shown first, ahead of its sub-questions
        qtSonQuestionList?.add(0, parentQuestion!!)

        requestAnswer(examId, questionId!!)
    }

    private fun requestAnswer(examId: String?, questionId: String) {
        mView?.showProgress()
        mModel.requestAnswer(examId, questionId, object : AbstractOnApiListener<List<ExcellentAnswerBean>>() {
            override fun onSuccess(data: List<ExcellentAnswerBean>?) {
                mView?.hideProgress()
                // Only a null result is treated as an error; an empty list still reaches
                // `refreshData`.
                if (data == null) {
                    CustomToastUtil.showErrorToast("返回数据为空")
                } else {
                    mView?.refreshData(qtSonQuestionList, data)
                }
            }

            override fun onError(bean: RequestFailBean) {
                // Progress is hidden on both the success and failure paths before the outcome is
                // reported.
                mView?.hideProgress()
                mView?.httpFailed(bean)
            }
        })
    }

    /**
     * Does nothing until `init` has loaded a parent question. The dialog receives that question's
     * id, and the lecture the user picks is downloaded and then played from its local path.
     */
    fun onLectureClick(activity: ExcellentAnswerActivity) {
        parentQuestion?.let {
            val lectureDialog = MicroLectureDialog()
            val bundle = Bundle()
            bundle.putString("KEY_QUESTION_ID", it.questionId)
            lectureDialog.arguments = bundle
            lectureDialog.show(activity.supportFragmentManager, "micro_lecture")
            lectureDialog.onLectureClickCallback = (object : MicroLectureDialog.OnLectureClickCallback {
                override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
                    // Each click creates a new download manager, whose progress callbacks drive
                    // the activity's own spinner.
                    ResourceDownloadManager().downLectureFile(lectureUrl, object :
                        ResourceDownloadManager.OnDownLectureFileListener {
                        override fun onDownloadFinish(localPath: String) {
                            Utils.startLecturePlayer(localPath, lectureId, 1, activity)
                        }

                        override fun onDownloadFailure() {
                            CustomToastUtil.showErrorToast("微课下载失败")
                        }

                        override fun onShowProgress() {
                            activity.showProgress()
                        }

                        override fun onHideProgress() {
                            activity.hideProgress()
                        }
                    })
                }
            })
        }
    }

    fun startTeacherNotesActivity(activity: ExcellentAnswerActivity) {
        // Both ids must be non-null and non-empty. The question and its sub-list are saved through
        // `TopicUtil` before routing.
        if (examId != null && examId!!.isNotEmpty() && questionId != null && questionId!!.isNotEmpty()) {
            parentQuestion?.let {
                TopicUtil.saveQuestion(it, qtSonQuestionList)
                ExamRouter.nextTeacherExamNote(activity, examId, questionId, it.index)
            }
        }
    }

    fun startMyNotesActivity(activity: ExcellentAnswerActivity) {
        if (examId != null && examId!!.isNotEmpty() && questionId != null && questionId!!.isNotEmpty()) {
            // With no parent question this does nothing, and neither does the teacher-notes path.
            parentQuestion?.let {
                TopicUtil.saveQuestion(it, qtSonQuestionList)
                // Unlike the teacher route, this one also passes `noteUrl`, and it puts the index
                // before `questionId`.
                ExamRouter.nextExamNote(activity, examId, it.index, questionId, noteUrl)
            }
        }
    }
}
