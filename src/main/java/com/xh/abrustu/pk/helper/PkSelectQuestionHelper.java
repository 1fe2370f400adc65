/*
 * Runs the checks that come before a PK match and then sends the user to a page. A control check
 * runs first; then nextStep stops on a forced update and branches on the builder's pageOrigin. The
 * default do-exercise origin goes to twoStep, which matches any locally stored game against the
 * server's connectionCheck and leads to the recover-match page, the school report, the undone-game
 * dialog, recoverData or the callback. Any other origin calls the again API with the cached
 * subject and opens the match page only on code 0. The helper reads every setting through
 * mBuilder, so it has to come from PkConfigBuilder.build(), and all its dialogs cast the activity
 * to AppCompatActivity.
 */
package com.xh.abrustu.pk.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.abrustu.networkapi.PkGameApiImpl;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.networkapi.entity.ChooseSubjectBean;
import com.xh.abrustu.networkapi.entity.ConnectionCheckResponse;
import com.xh.abrustu.pk.constant.PkConst;
import com.xh.abrustu.pk.constant.PkConstant;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.AppStatusCode;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.HashMap;
import java.util.List;

public class PkSelectQuestionHelper {
    private PkDatabaseHelper mModel;
    private PkConfigBuilder mBuilder;
    private Activity activity;
    /**
     * Scratch map filled by recoverData and cleared on each recovery, so tags from an earlier
     * recovery never leak in; if two questions share a tag code, the later one wins.
     */
    private HashMap<String, PkQuestionBean> questionsByTagCode = new HashMap<>();
    private int examPracticeType;
    /**
     * Set only by the callback overload of selectQuestion, and never cleared, so a later call to
     * the other overload on the same helper still reports to the old callback; when null, the
     * onFinish branches do nothing.
     */
    private SelectQuestionCallBack mCallback;

    /**
     * Same flow as the overload below, but with no callback of its own.
     */
    public void selectQuestion() {
        activity = mBuilder.mActivity;
        // When the check returns false, nextStep runs at once; when it returns true, nextStep runs
        // only from onSure, and onExit quits the whole app.
        boolean judge = ControlServer.getInstance().checkControlAndShow(activity, XHApplication.sPackageName,
                new ControlDialog.ControlCallBack() {
                    @Override
                    public void onSure() {
                        nextStep();
                    }

                    @Override
                    public void onExit() {
                        AppManager.getAppManager().appExit();
                    }
                });
        if (!judge) {
            nextStep();
        }
    }

    public void selectQuestion(SelectQuestionCallBack callBack) {
        activity = mBuilder.mActivity;
        mCallback = callBack;
        boolean judge = ControlServer.getInstance().checkControlAndShow(activity, XHApplication.sPackageName,
                new ControlDialog.ControlCallBack() {
                    @Override
                    public void onSure() {
                        nextStep();
                    }

                    @Override
                    public void onExit() {
                        AppManager.getAppManager().appExit();
                    }
                });
        if (!judge) {
            nextStep();
        }
    }

    private void nextStep() {
        // mModel is assigned only here, so queryUnUploadOrFinishGame and the other local queries
        // below work only after nextStep has run.
        mModel = PkDatabaseHelper.getInstance();
        //强升
        if (Utils.isForceUpdate(activity)) {
            return;
        }
        // pageOrigin defaults to PAGE_ORIGIN_DO_EXERCISE, so a builder that never calls
        // setPageOrigin always takes the twoStep path and never reaches the again API.
        if (mBuilder.pageOrigin == PkConst.PkConfig.PAGE_ORIGIN_DO_EXERCISE) {
            twoStep();
            return;
        }
        //本地获取科目数据
        ChooseSubjectBean pkSubjectBean = PaperDBManager.getPkSubjectBean();
        // The again request needs a subject id, so a missing cached subject stops here with only a
        // toast.
        if (pkSubjectBean == null || pkSubjectBean.getSubjectId() == null) {
            CustomToastUtil.showInfoToast("科目数据为空");
            return;
        }

        PkHomeApiImpl.getPkApi().again(pkSubjectBean.getSubjectId(),
                new AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBeanHelper.BaseResponseBean result) {
                        // Each result code maps to exactly one outcome; only code 0 moves on to
                        // the match page.
                        int code = result.getCode();
                        if (code == PkConst.HttpStatusCode.BAN_GAME) {
                            //禁赛
                            if (result.getResponseBody() instanceof Double) {
                                Double banTime = (Double) result.getResponseBody();
                                PkDialogFractory.getInstance().showBanGameDialog((AppCompatActivity) activity,
                                        PkUtils.getDialogTitle(code),
                                        result.getMessage(),
                                        banTime);
                            }
                        } else if (code == PkConst.HttpStatusCode.UN_FINISH_HOMEWORK) {
                            //有待完成作业
                            PkDialogFractory.getInstance().showUndoneHomeworkDialog2((AppCompatActivity) activity,
                                    result.getMessage());
                        } else if (code == PkConstant.UN_NO_TICKTES) {
                            //没有赛卷
                            PkDialogFractory.getInstance().showUnTicketsDialog((AppCompatActivity) activity,
                                    result.getMessage());
                        } else if (code == 0) {
                            //跳转匹配界面
                            exeNetSelectQuestion();
                        } else {
                            // Any code not handled above gets a generic dialog with no cancel
                            // choice, whose title and button text are derived from the code.
                            SelectQuestionJudgeDialog.showCustomNoCancelDialog(activity, PkUtils.getDialogTitle(code),
                                    result.getMessage(), AppStatusCode.getDialogCancelText(activity, code),
                                    null);
                        }
                    }

                    @Override
                    public void onError(RequestFailBean errors) {
                        // Network failures on every request in this class go to Utils.httpFailed
                        // with the current activity.
                        Utils.httpFailed(activity, errors);
                    }
                });
    }

    private void twoStep() {
        PkStudentGameBean pkStudentGameBean = queryUnUploadOrFinishGame();
        // An empty id means no local game, and it sends the response handling into the first
        // branch at 148.
        String localPkId = pkStudentGameBean != null ? pkStudentGameBean.getPkId() : "";
        PkGameApiImpl.getPkGameApi().connectionCheck(localPkId,
                new AbstractOnApiListener<ConnectionCheckResponse>() {
                    @Override
                    public void onSuccess(ConnectionCheckResponse result) {
                        // With no local game: status 1 opens the recover-match page, code 0 ends
                        // with onFinish, and any other code starts recoverData with the server's
                        // pkId; an empty pkId there does nothing.
                        if (TextUtils.isEmpty(localPkId)) {
                            if (result.getStatus() == 1) {
                                PkRouter.nextRecoverMatchPage(activity);
                            } else {
                                if (result.getCode() == 0) {
                                    if (mCallback != null) mCallback.onFinish();
                                } else {
                                    if (!TextUtils.isEmpty(result.getPkId())) {
                                        recoverData(result.getPkId());
                                    }
                                }
                            }
                        } else {
                            // With a local game, status 1 still wins and reopens the recover-match
                            // page, ahead of the code check.
                            if (result.getStatus() == 1) {
                                PkRouter.nextRecoverMatchPage(activity);
                            } else if (result.getCode() == 0 && pkStudentGameBean != null) {
                                //已完成未上传状态，
                                if (pkStudentGameBean.getStatus() != 2) {
                                    //修改状态
                                    pkStudentGameBean.setStatus(2);
                                    // The new status is written to the database before the report
                                    // page opens, so the report sees the stored status 2; an
                                    // already-2 record is not written again.
                                    PkDatabaseHelper.getInstance().update(pkStudentGameBean);
                                }
                                PkRouter.nextPkSchoolReport(activity,
                                        pkStudentGameBean.getPkId(),
                                        "KEY_DO_EXERCISE");

                            } else {
                                // Reached on a non-zero code, since a non-empty localPkId implies
                                // a non-null bean; confirming the dialog reopens the exercise
                                // page.
                                PkDialogFractory.getInstance().showUndoneGameDialog((AppCompatActivity) activity,
                                        v -> startDoExerciseActivity());
                            }
                        }
                    }

                    @Override
                    public void onError(RequestFailBean errors) {
                        Utils.httpFailed(activity, errors);
                    }
                });
    }

    /**
     * Pulls the server copy of a game, stores it locally and offers to resume it, unless that game
     * is already uploaded.
     */
    private void recoverData(String pkId) {
        PkGameApiImpl.getPkGameApi().recoverData(pkId,
                new AbstractOnApiListener<PkStudentGameBean>() {
                    @Override
                    public void onSuccess(PkStudentGameBean result) {
                        if (result != null && !TextUtils.isEmpty(result.getPkId())) {
                            // A game already uploaded locally goes straight to its report, so it
                            // is not inserted a second time.
                            PkStudentGameBean uploadedPkStudentGameBean = PkDatabaseHelper.getInstance().queryUploadedGame(result.getPkId());
                            if (uploadedPkStudentGameBean != null) {
                                PkRouter.nextPkSchoolReport(activity,
                                        uploadedPkStudentGameBean.getPkId(), "KEY_DO_EXERCISE");
                            } else {
                                LogUtils.d("PKTime", "恢复时间" + result.getCreateTime());
                                // The deadline is createTime plus 15 minutes plus one second
                                // (901000 ms, the same as PkTimerHelper.DO_EXERCISE_TIMER); for
                                // example, a createTime of 1000000 gives 1901000.
                                result.setCountTimer(result.getCreateTime() + 15 * 60 * 1000 + 1000);
                                List<PkQuestionBean> questions = result.getQuestions();
                                questionsByTagCode.clear();
                                for (PkQuestionBean questionsBean : questions) {
                                    questionsByTagCode.put(questionsBean.getTagCode(), questionsBean);
                                }
                                // Copies tag descriptions from questions onto the matching
                                // pkQuestionDtoList entries by tag code; entries with no match
                                // keep their own description, and the DTO list then replaces the
                                // question list.
                                List<PkQuestionBean> pkQuestionDtoList = result.getPkQuestionDtoList();
                                for (PkQuestionBean questionsBean : pkQuestionDtoList) {
                                    PkQuestionBean pkQuestionBean = questionsByTagCode.get(questionsBean.getTagCode());
                                    if (pkQuestionBean != null) {
                                        questionsBean.setTagDescription(pkQuestionBean.getTagDescription());
                                    }
                                }
                                result.setQuestions(pkQuestionDtoList);
                                //插入数据
                                PkDatabaseHelper.getInstance().insertPkData(result);

                                // The recovered game is inserted before this dialog, so the
                                // exercise page opened from it can read it locally.
                                PkDialogFractory.getInstance().showUndoneGameDialog((AppCompatActivity) activity,
                                        v -> startDoExerciseActivity());
                            }
                        } else {
                            // A null result or an empty pkId means there is nothing to recover, so
                            // the flow ends with onFinish.
                            if (mCallback != null) mCallback.onFinish();
                        }
                    }

                    @Override
                    public void onError(RequestFailBean errors) {
                        Utils.httpFailed(activity, errors);
                    }
                });
    }

    /**
     * Reads the subject again instead of reusing nextStep's copy; the caller activity is finished
     * only after the match page has been started, and only when closeActivity is set.
     */
    private void exeNetSelectQuestion() {
        ChooseSubjectBean pkSubjectBean = PaperDBManager.getPkSubjectBean();
        if (pkSubjectBean != null) {
            PkRouter.nextMatchPage(activity, pkSubjectBean);
            if (mBuilder.closeActivity) {
                activity.finish();
            }
        } else {
            CustomToastUtil.showInfoToast("匹配科目数据为空");
        }
    }

    private void startDoExerciseActivity() {
        PkRouter.nextPkExercise(activity, false);
    }

    private boolean judgeLocalUnFinishGame() {
        return mModel.queryUnFinishGame() != null;
    }

    private boolean judgeLocalUnUploadGame() {
        return mModel.queryUnUploadGame() != null;
    }

    /**
     * Returns the single local game that twoStep matches against the server; mModel must already
     * be set by nextStep.
     */
    private PkStudentGameBean queryUnUploadOrFinishGame() {
        return mModel.queryUnUploadOrFinishGame();
    }

    /**
     * Called when the checks find nothing to resume or report.
     */
    public interface SelectQuestionCallBack {
        void onFinish();
    }

    /**
     * Each setter returns this for chaining, and build() hands the builder object itself to the
     * helper, so setter calls made after build() still change how that helper behaves.
     */
    public static class PkConfigBuilder {
        private Activity mActivity;
        private OnJump2DoExercisePageListener mListener;
        private List<String> nodeList;
        private int subjectId;
        private String questionId;
        private boolean closeActivity;
        private int pageOrigin = PkConst.PkConfig.PAGE_ORIGIN_DO_EXERCISE;

        public PkConfigBuilder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public PkConfigBuilder setOnStartActivityListener(OnJump2DoExercisePageListener listener) {
            mListener = listener;
            return this;
        }

        public PkConfigBuilder setNodeList(List<String> list) {
            nodeList = list;
            return this;
        }

        public PkConfigBuilder setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public PkConfigBuilder setQuestionId(String questionId) {
            this.questionId = questionId;
            return this;
        }

        public PkConfigBuilder setCloseActivity(boolean closeActivity) {
            this.closeActivity = closeActivity;
            return this;
        }

        public PkSelectQuestionHelper build() {
            PkSelectQuestionHelper helper = new PkSelectQuestionHelper();
            helper.mBuilder = this;
            return helper;
        }

        public PkConfigBuilder setPageOrigin(int pageOrigin) {
            this.pageOrigin = pageOrigin;
            return this;
        }
    }
}
