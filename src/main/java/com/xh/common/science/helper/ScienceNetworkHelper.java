/*
 * Runs the network side of a science exercise for one BaseBrushActivity: reporting a broken
 * question, fetching question content, and opening a micro-lecture whose file is downloaded before
 * it plays. exeGetTopics shows the loader and asks QuestionManager for the given ids. On success
 * it reads curQuestionId back through ScienceDbHelper into the shared ExerciseEntity, validates it
 * and calls the listener. Each failure path closes the loader and, through ScienceDialogHelper,
 * shows a tip that finishes the page on confirm. downLectureFile shows MicroLectureDialog and,
 * when a lecture is picked, downloads it and starts the player.
 */
package com.xh.common.science.helper;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.doexercise.beans.NewQTQuestion;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.util.QuestionExceptionReportUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;
import java.util.Locale;

public class ScienceNetworkHelper {
    BaseBrushActivity activity;

    public ScienceNetworkHelper(BaseBrushActivity activity) {
        this.activity = activity;
    }

    /**
     * 上报题目异常
     * type: 0本地1网络
     */
    public void uploadQuestionError(String questionId, String bookId, String content, QTQuestion nowQuestion) {
        AppMethodBeat.i(116252);
        QuestionErrorReqBean errorReqBean = new QuestionErrorReqBean();
        errorReqBean.setCreateTime(System.currentTimeMillis());
        errorReqBean.setMessage(content);
        // A null question counts as local (0) and a network one as 1; any non-null question must
        // be a NewQTQuestion, or the cast throws.
        errorReqBean.setType(nowQuestion != null && ((NewQTQuestion) nowQuestion).isFromNet() ? 1 : 0);
        // Both ids are joined into one string, e.g. q1 and b2 give "q1, bookId: b2".
        errorReqBean.setQuestionId(questionId + ", bookId: " + bookId);
        // The stem is copied only when the question, its entity and its content are all non-null.
        if (nowQuestion != null && nowQuestion.getQTQuestionEntity() != null
                && nowQuestion.getQTQuestionEntity().getQuestionContent() != null) {
            errorReqBean.setQuestionContent(nowQuestion.getQTQuestionEntity().getQuestionContent().getStemContent());
        }

        QuestionExceptionReportUtil.uploadQuestionException(content, bookId, questionId, null, nowQuestion);
        AppMethodBeat.o(116252);
    }

    /**
     * 获取题目
     */
    public void exeGetTopics(List<String> questionIdList, ScienceDialogHelper dialogHelper,
                             ScienceDbHelper scienceDbHelper, ExerciseEntity entity, OnSuccessListener onSuccessListener) {
        AppMethodBeat.i(116254);
        // activity销毁后不再请求
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(116254);
            return;
        }
        // Each callback below closes the loader first, so it never stays up after the request
        // ends.
        activity.showLoader();
        QuestionManager.getInstance().getMergeQuestion(questionIdList, new QuestionManager.QuestionCallBack() {
            @Override
            public void exception(String message) {
                AppMethodBeat.i(133247);
                activity.closeLoader();
                // exception appends its message after the formatted text, while failed shows the
                // same text with no detail.
                dialogHelper.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给星河老师", entity.curQuestionId) + message);
                AppMethodBeat.o(133247);
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean errorMsg) {
                AppMethodBeat.i(133249);
                activity.closeLoader();
                dialogHelper.showTipDialogAndClose(String.format(Locale.getDefault(), "获取题目内容失败，题目id为：%s，请将问题反馈给星河老师", entity.curQuestionId));
                AppMethodBeat.o(133249);
            }

            @Override
            public void success(DataSource dataSource) {
                AppMethodBeat.i(133252);
                activity.closeLoader();

                // The callback carries only a DataSource, so the question is read back through
                // ScienceDbHelper by curQuestionId.
                entity.curQtQuestion = scienceDbHelper.getOneQuestion(entity.curQuestionId, true);
                ((NewQTQuestion) entity.curQtQuestion).setFromNet(true);
                // The question is flagged as from the network before this check, so an error
                // report below sends type 1; an empty result from isQuestionWrong counts as valid.
                String checkErrorContent = TopicUtil.isQuestionWrong(entity.curQtQuestion);
                if (!TextUtils.isEmpty(checkErrorContent)) { // 说明获取到的题目基础字段验证异常
                    uploadQuestionError(entity.curQuestionId, entity.bookId, "服务器返回的题目基础字段验证异常", entity.curQtQuestion);
                    dialogHelper.showTipDialogAndClose(String.format(Locale.getDefault(), "题目加载异常，请将问题反馈给星河老师。题目id为：%s，原因：%s", entity.curQuestionId, checkErrorContent));
                    AppMethodBeat.o(133252);
                    return;
                }
                // The listener runs only after validation passes, with entity.curQtQuestion
                // already set.
                if (null != onSuccessListener) onSuccessListener.onSuccess();
                AppMethodBeat.o(133252);
            }
        });
        AppMethodBeat.o(116254);
    }

    /**
     * 打开微课并下载
     */
    public void downLectureFile(ExerciseEntity entity) {
        AppMethodBeat.i(116259);
        // activity销毁后不再弹窗
        if (Utils.isActivityDestroyed(activity)) {
            AppMethodBeat.o(116259);
            return;
        }

        MicroLectureDialog microLectureDialog = new MicroLectureDialog();
        Bundle bundle = new Bundle();
        // The fragment gets the current question id as its argument under KEY_QUESTION_ID.
        bundle.putString("KEY_QUESTION_ID", entity.curQuestionId);
        microLectureDialog.setArguments(bundle);
        microLectureDialog.show(activity.getSupportFragmentManager(), "micro_lecture");
        // Each lecture pick starts a new download with its own ResourceDownloadManager, and the
        // local path it delivers is passed to the player together with lectureId.
        microLectureDialog.setOnLectureClickCallback((path, lectureId) -> {
            AppMethodBeat.i(116262);
            new ResourceDownloadManager().downLectureFile(path, new ResourceDownloadManager.OnDownLectureFileListener() {
                @Override
                public void onDownloadFinish(String localPath) {
                    AppMethodBeat.i(141059);
                    Utils.startLecturePlayer(localPath, lectureId, 1, activity);
                    AppMethodBeat.o(141059);
                }

                @Override
                public void onDownloadFailure() {

                }

                @Override
                public void onShowProgress() {
                    AppMethodBeat.i(141060);
                    activity.showLoader();
                    AppMethodBeat.o(141060);
                }

                @Override
                public void onHideProgress() {
                    AppMethodBeat.i(141061);
                    activity.closeLoader();
                    AppMethodBeat.o(141061);
                }

            });
            AppMethodBeat.o(116262);
        });
        AppMethodBeat.o(116259);
    }

    /**
     * Callback for exeGetTopics, fired only once a validated question is stored in the entity.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }
}
