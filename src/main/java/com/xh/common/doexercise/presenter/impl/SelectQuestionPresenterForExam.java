/*
 * Starts an exam-practice session: after a debounce, a usage-control check and app-level gates, it
 * either reopens a local game, sends the user to upload pending games, or asks the server for a
 * question set and then opens DoExerciseScienceActivity. A Builder carries all inputs, and the
 * presenter reads them through its shared reference. The practice type is worked out in nextStep
 * from which of examId, nodeList and questionId are set. The server call in exeNetSelectQuestion
 * and the extras in startDoExerciseActivity branch the same way on those inputs. The network
 * callback stores the difficulty and exercise id that the launch step later passes on for type 3.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.abrustu.networkapi.GameApiImpl;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.base.XHApplication;
import com.xh.common.doexercise.beans.ExamSelectQuestionBean;
import com.xh.common.doexercise.beans.QuestionInfoDtoBean;
import com.xh.common.doexercise.model.impl.SelectQuestionJudgeModel;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.ExamNodeReqBean;
import com.xh.common.http.requestBean.ExamSimulateTestReqBean;
import com.xh.common.http.requestBean.ExamWrongQuestionReqBean;
import com.xh.common.http.requestBean.SubjectWrongQuestionReqBean;
import com.xh.common.interfaces.AbstractOnJump2DoExercisePageListener;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.science.DoExerciseScienceActivity;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.zalnerex.service.control.ControlDialog;
import com.zalnerex.service.control.ControlServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Built only through Builder.build(), which sets mBuilder; calling selectQuestion on an instance
 * created any other way throws on the first mBuilder access.
 */
public class SelectQuestionPresenterForExam {
    private Builder mBuilder;
    /**
     * Replaced on every nextStep call, so judgeLocalUnFinishGame works only after nextStep has
     * run.
     */
    private SelectQuestionJudgeModel mModel;
    /**
     * Set only by a successful response that has questions; otherwise it keeps its earlier value,
     * which starts as null, and is still sent as an extra for type 3.
     */
    private Double sourceDifficulty;
    private Long excerciseId;
    /**
     * 0, 1, 2 or 3, set in nextStep before any launch path reads it in startDoExerciseActivity.
     */
    private int examPracticeType;

    /**
     * Entry point. When the usage-control dialog is shown, the flow waits for onSure, and onExit
     * closes the whole app.
     */
    public void selectQuestion() {
        // A second tap within the debounce window is dropped.
        if (Utils.isFastDoubleClickForSecond()) {
            return;
        }
        boolean isControl = ControlServer.getInstance()
                .checkControlAndShow(mBuilder.mActivity, XHApplication.sPackageName,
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

        // If the control check did not apply, continue right away; if it did, nextStep runs only
        // from the dialog's onSure.
        if (!isControl) {
            nextStep();
        }
    }

    /**
     * Gates run in a fixed order: force update, usable time window, then practice type, unfinished
     * local game, un-uploaded games, wrong-question repository, and last the network fetch. Each
     * gate that handles the request returns early.
     */
    private void nextStep() {
        mModel = new SelectQuestionJudgeModel();
        if (Utils.isForceUpdate(mBuilder.mActivity)) {
            return;
        }

        if (!Utils.checkIfInUsableTimePeriod(mBuilder.mActivity)) {
            return;
        }

        // 3: subject wrong questions, 1: knowledge nodes, 0: exam wrong question, 2: simulate test
        if (TextUtils.isEmpty(mBuilder.examId)) {
            examPracticeType = 3;
        } else {
            if (!Utils.isListEmpty(mBuilder.nodeList)) {
                examPracticeType = 1;
            } else {
                if (!TextUtils.isEmpty(mBuilder.questionId)) {
                    examPracticeType = 0;
                } else {
                    examPracticeType = 2;
                }
            }
        }

        // A null bookId skips the unfinished-game check entirely.
        if (mBuilder.bookId != null && judgeLocalUnFinishGame(mBuilder.bookId)) {
            // Callers that already know about the unfinished game can reopen it with no prompt.
            if (mBuilder.skipUnFinishDialog) {
                startDoExerciseActivity();
                return;
            }
            // The message differs for wrong-question repository books, but both dialogs lead to
            // the same launch.
            int unFinishExamId =
                    BookUtil.isWrongRepository(mBuilder.bookId) ? R.string.exists_unfinish_reanswer_game
                            : R.string.has_unfinish_exam_game;
            // Only the "现在做" button has a handler, and it reopens the unfinished game. No handler
            // is given for "稍后".
            SelectQuestionJudgeDialog.showCustomDialog(mBuilder.mActivity, StringUtils.loadStringRes(
                    R.string.has_unfinish_questions), StringUtils.loadStringRes(unFinishExamId), "稍后",
                    "现在做", (dialog, which) -> {
                        startDoExerciseActivity();
                    });
            return;
        }
        // Games that are finished but not yet uploaded block new selection until the user goes to
        // upload them.
        if (mModel.judgeExistLocalUnUploadNum()) {
            showUnUploadGameExistDialog();
            return;
        }
        // Wrong-question repository books open the exercise screen without a server question
        // fetch.
        if (BookUtil.isWrongRepository(mBuilder.bookId)) {
            startDoExerciseActivity();
            return;
        }
        exeNetSelectQuestion();
    }

    /**
     * Shows the progress indicator; every callback path in getRequestCallback hides it again.
     */
    private void exeNetSelectQuestion() {
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShowProgress();
        }
        AbstractOnApiListener<ExamSelectQuestionBean> requestCallback = getRequestCallback();
        // The request choice follows the practice-type order in nextStep: no examId gives subject
        // wrong questions, a non-empty nodeList gives knowledge nodes, and so on.
        if (TextUtils.isEmpty(mBuilder.examId)) {
            SubjectWrongQuestionReqBean requestBean =
                    new SubjectWrongQuestionReqBean(mBuilder.questionId);
            GameApiImpl.getGameApi().requestSubjectWrongQuestions(requestBean, requestCallback);
        } else {
            if (!Utils.isListEmpty(mBuilder.nodeList)) {
                ExamNodeReqBean examNodeReqBean =
                        new ExamNodeReqBean(mBuilder.examId, mBuilder.nodeList);
                GameApiImpl.getGameApi().requestKnowledgeNodeQuestions(examNodeReqBean, requestCallback);
            } else {
                // Here ctgk alone routes to the wrong-overcome request, even when questionId is
                // empty. For example, examId "E", no nodes and ctgk true sends
                // ExamWrongQuestionReqBean("E", null), while nextStep has set examPracticeType to
                // 2.
                if (mBuilder.ctgk || !TextUtils.isEmpty(mBuilder.questionId)) {
                    ExamWrongQuestionReqBean wrongQuestionReqBean =
                            new ExamWrongQuestionReqBean(mBuilder.examId, mBuilder.questionId);
                    GameApiImpl.getGameApi()
                            .requestWrongOvercomeQuestions(wrongQuestionReqBean, requestCallback);
                } else {
                    // Reached only with examId set, no nodes, ctgk false and an empty questionId.
                    ExamSimulateTestReqBean simulateTestReqBean =
                            new ExamSimulateTestReqBean(mBuilder.examId);
                    GameApiImpl.getGameApi().requestSimulateTestQuestions(simulateTestReqBean, requestCallback);
                }
            }
        }
    }

    /**
     * Builds the listener shared by all four question requests.
     */
    private AbstractOnApiListener<ExamSelectQuestionBean> getRequestCallback() {
        AbstractOnApiListener<ExamSelectQuestionBean> requestCallback =
                new AbstractOnApiListener<ExamSelectQuestionBean>() {

                    @Override
                    public void onSuccess(ExamSelectQuestionBean bean) {
                        if (mBuilder.mListener != null) {
                            mBuilder.mListener.onHideProgress();
                        }
                        // An empty or missing result still opens the exercise screen; difficulty
                        // and exercise id are left unchanged.
                        if (bean == null || Utils.isListEmpty(bean.getQuestionList())) {
                            startDoExerciseActivity();
                            return;
                        }
                        sourceDifficulty = bean.getSourceDifficulty();
                        // Cast to long so it is stored in the Long field and passed as a long
                        // extra.
                        excerciseId = (long) bean.getExerciseId();
                        Gson gson = new Gson();
                        // Clears the result list before serializing, so the JSON saved under this
                        // bookId has the question list and metadata but no results.
                        bean.setQuestionResultList(null);
                        String otherInfo = gson.toJson(bean);
                        PaperDBManager.saveSelectQuestionData(mBuilder.bookId, null, otherInfo);
                        List<QuestionInfoDtoBean> list = bean.getQuestionList();
                        ArrayList<String> ids = new ArrayList<>();
                        for (QuestionInfoDtoBean data : list) {
                            ids.add(data.getQuestionId());
                        }
                        // Fetches the full content of every returned question id. The exercise
                        // screen opens only on success; an exception shows a toast, a failure goes
                        // to the shared HTTP error handler, and the progress indicator is already
                        // hidden by this point.
                        QuestionManager.getInstance().getMergeQuestion(ids, new QuestionManager.QuestionCallBack() {

                            @Override
                            public void exception(String e) {
                                CustomToastUtil.showErrorToast(e);

                            }

                            @Override
                            public void failed(DataSource s, RequestFailBean failBean) {
                                Utils.httpFailed(mBuilder.mActivity, failBean);
                            }

                            @Override
                            public void success(DataSource s) {
                                startDoExerciseActivity();
                            }
                        });
                    }

                    @Override
                    public void onError(RequestFailBean failBean) {
                        if (mBuilder.mListener != null) {
                            mBuilder.mListener.onHideProgress();
                        }
                        // Only listeners that extend AbstractOnJump2DoExercisePageListener receive
                        // the failure; the generic error handling runs for every listener.
                        if (mBuilder.mListener instanceof AbstractOnJump2DoExercisePageListener) {
                            ((AbstractOnJump2DoExercisePageListener) mBuilder.mListener)
                                    .failed(failBean);
                        }
                        Utils.httpFailed(mBuilder.mActivity, failBean);
                    }
                };
        return requestCallback;
    }

    /**
     * The positive button opens the not-yet-uploaded screen, passing false for its flag.
     */
    private void showUnUploadGameExistDialog() {
        SelectQuestionJudgeDialog
                .showCustomDialog(mBuilder.mActivity, StringUtils
                                .loadStringRes(R.string.has_not_yet_upload_game),
                        StringUtils.loadStringRes(R.string.has_not_yet_upload_game_msg),
                        StringUtils.loadStringRes(R.string.go_to_upload), (dialog, which) -> {
                            AppModuleFractory.getRefereeAreaModule()
                                    .turnToNotYetUploadActivity(mBuilder.mActivity, false);
                        });
    }

    /**
     * Common extras first. Wrong-question repository books return early with game type 4 and no
     * exam extras, and in that case the caller is never finished, even when closeActivity is set.
     */
    private void startDoExerciseActivity() {
        Intent intent = new Intent(mBuilder.mActivity, DoExerciseScienceActivity.class);
        intent.putExtra("KEY_BOOK_ID", mBuilder.bookId);
        intent.putExtra("KEY_SUBJECT_ID", mBuilder.subjectId);
        intent.putExtra("KEY_SURPRISE_ENABLED", false);
        intent.putExtra("KEY_CONTINUOUS_RIGHTS_ENABLED", false);
        intent.putExtra("KEY_QUESTION_ID", mBuilder.questionId);
        if (BookUtil.isWrongRepository(mBuilder.bookId)) {
            intent.putExtra("KEY_GAME_TYPE", 4);
            mBuilder.mActivity.startActivity(intent);
            return;
        }
        // Game type depends on the practice type: 1 adds the node list as JSON, 0 adds the wrong
        // question id, 3 adds question id, difficulty and exercise id with game type 4, and 2 uses
        // game type 2 alone.
        intent.putExtra("KEY_EXAM_PRACTICE_TYPE", examPracticeType);
        intent.putExtra("KEY_EXAM_ID", mBuilder.examId);
        if (examPracticeType == 1) {
            intent
                    .putExtra("KEY_EXAM_NODE_LIST", new Gson().toJson(mBuilder.nodeList));
            intent.putExtra("KEY_GAME_TYPE", 2);
        } else {
            if (examPracticeType == 0) {
                intent.putExtra("KEY_EXAM_WRONG_QUESTION_ID", mBuilder.questionId);
                intent.putExtra("KEY_GAME_TYPE", 2);
            } else {
                // Type 3 means examId was empty, so KEY_EXAM_ID above was set to that empty or
                // null value.
                if (examPracticeType == 3) {
                    intent.putExtra("KEY_EXAM_WRONG_QUESTION_ID", mBuilder.questionId);
                    intent.putExtra("KEY_SOURCEDIFFICULTY", sourceDifficulty);
                    intent.putExtra("KEY_EXCERCISEID", excerciseId);
                    intent.putExtra("KEY_GAME_TYPE", 4);
                } else {
                    intent.putExtra("KEY_GAME_TYPE", 2);
                }
            }
        }
        mBuilder.mActivity.startActivity(intent);
        // The caller is finished only after the new activity has been started.
        if (mBuilder.closeActivity) {
            mBuilder.mActivity.finish();
        }
    }

    /**
     * True when the model holds an unfinished game for this book, with null for the second
     * argument.
     */
    private boolean judgeLocalUnFinishGame(String bookId) {
        StudentGameBean data = mModel.queryUnFinishGame(bookId, null);
        return data != null;
    }

    /**
     * build() keeps a reference to this Builder rather than a copy, so setter calls made after
     * build() still change how the presenter behaves. An Activity must be set, because the
     * dialogs, gates and launch all use it.
     */
    public static class Builder {
        private Activity mActivity;
        private OnJump2DoExercisePageListener mListener;
        private String bookId;
        private List<String> nodeList;
        private int subjectId;
        private String questionId;
        private String examId;
        private boolean closeActivity;
        private boolean skipUnFinishDialog;
        /**
         * Forces the wrong-overcome request for an exam even when no questionId is given; it is
         * not read anywhere else.
         */
        private boolean ctgk;

        public Builder setActivity(Activity activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setCtgk(boolean ctgk) {
            this.ctgk = ctgk;
            return this;
        }

        public Builder setOnStartActivityListener(OnJump2DoExercisePageListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setBookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder setNodeList(List<String> nodeList) {
            this.nodeList = nodeList;
            return this;
        }

        public Builder setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public Builder setQuestionId(String questionId) {
            this.questionId = questionId;
            return this;
        }

        public Builder setExamId(String examId) {
            this.examId = examId;
            return this;
        }

        public Builder setCloseActivity(boolean closeActivity) {
            this.closeActivity = closeActivity;
            return this;
        }

        public Builder setSkipUnFinishDialog(boolean skipUnFinishDialog) {
            this.skipUnFinishDialog = skipUnFinishDialog;
            return this;
        }

        /**
         * Creates a fresh presenter for each call; any builder fields that were never set keep
         * their Java defaults: null, 0 or false.
         */
        public SelectQuestionPresenterForExam build() {
            SelectQuestionPresenterForExam presenter = new SelectQuestionPresenterForExam();
            presenter.mBuilder = this;
            return presenter;
        }
    }
}
