/*
 * Runs one answering round of a PK match on screen. On component registration it rebuilds the
 * unfinished game from the local database, resumes at the first question whose status is 0, starts
 * the game timer and hands the match id and robot flag to the socket controller. A PkException
 * instead leads to an error dialog or to uploading the stored game. Each answer is saved to the
 * database before it is sent over the socket, and the socket, timer and countdown callbacks move
 * the index or end the round. Every end path calls submitGame, which reloads the game by kId,
 * uploads it and, on success, shows the result dialog that leads to the report.
 */
package com.xh.abrustu.pk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.PkHomeApiImpl;
import com.xh.abrustu.pk.controller.PkExerciseController;
import com.xh.abrustu.pk.controller.PkSocketController;
import com.xh.abrustu.pk.controller.PkTimerController;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.abrustu.pk.dialog.SubmitTimerDialogFragment;
import com.xh.abrustu.pk.exception.PkException;
import com.xh.abrustu.pk.helper.PkDatabaseHelper;
import com.xh.abrustu.pk.helper.PkTimerHelper;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.abrustu.pk.utils.PkUtils;
import com.xh.abrustu.pk.view.PkExerciseHeaderView;
import com.xh.abrustu.pk.view.PkExerciseTitleView;
import com.xh.abrustu.pk.view.PkQuestionView;
import com.xh.brush.activity.BaseComponentActivity;
import com.xh.brush.view.PkProgressView;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.api.SocketApiImpl;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PkExerciseActivity extends BaseComponentActivity {
    /**
     * Database key of the current game; submitGame queries by it, and it stays null if recovery
     * fails before a game is found, unless uploadPkGame later finds one.
     */
    Long kId;
    /**
     * Index into questionList; -1 until an unanswered question is found, and it can reach
     * questionList.size() once next() runs past the last question.
     */
    int questionIndex = -1;
    boolean isRobot = false;
    /**
     * Set only in prepareSubmit, when this player has finished every question; submitGame passes
     * it to calculateRobotMsgIfNeed.
     */
    boolean isPersonFinish = false;
    /**
     * Match id of the first successful submit; once it is non-empty, showPkDialog ignores further
     * calls, so the end dialog appears at most once.
     */
    String pkIdBySubmit = null;
    @BindView(R.id.pkProgressView)
    PkProgressView pkProgressView;
    @BindView(R.id.pkExerciseTitleView)
    PkExerciseTitleView pkExerciseTitleView;
    @BindView(R.id.pkExerciseHeaderView)
    PkExerciseHeaderView pkExerciseHeaderView;
    @BindView(R.id.pkQuestionView)
    PkQuestionView pkQuestionView;
    PkExerciseController exerciseController;
    PkTimerController timerController;
    PkSocketController socketController;
    PkStudentGameBean studentGameBean;
    PkQuestionBean questionBean;
    /**
     * Loaded once at registration and used by the socket callbacks; submitGame reads its own fresh
     * copy from the database instead.
     */
    List<PkQuestionBean> questionList;
    int dialogType = -1;

    @Override
    protected void onRegisterComponent() {
        AppMethodBeat.i(1771);
        super.onRegisterComponent();
        exerciseController = new PkExerciseController(context);
        timerController = new PkTimerController(context);
        socketController = new PkSocketController(context);
        registerComponent(PkExerciseController.class.getSimpleName(), exerciseController);
        registerComponent(PkTimerController.class.getSimpleName(), timerController);
        registerComponent(PkSocketController.class.getSimpleName(), socketController);
        // The recovery steps must run in this order because each uses the one before: the game
        // gives kId, kId gives the questions, and the filled game gives the remaining time. A
        // PkException skips everything after it, which leaves fields such as questionBean null.
        try {
            exerciseController.checkUnUploadGame();
            studentGameBean = exerciseController.checkUnFinishGame();
            kId = studentGameBean.getKId();
            questionList = PkDatabaseHelper.getInstance().queryQuestionList(kId);
            studentGameBean.setQuestions(questionList);
            Long gameTotalTime = exerciseController.checkTimeEndGame(studentGameBean);
            timerController.start(gameTotalTime);
            // Resumes at the first question with status 0, and saveAndSendLastQuestion sets status
            // 1 on each answer. Example: statuses 1,1,0,0 give questionIndex 2.
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getStatus() == 0) {
                    questionIndex = i;
                    break;
                }
            }
            // With no status-0 question, the list is either empty or fully answered; each case
            // throws a different message, and the catch below handles the two differently.
            if (questionIndex == -1) {
                if (questionList.size() == 0) {
                    throw new PkException("抽到的题目内容为空");
                } else {
                    throw new PkException("当前PK已结束");
                }
            }
            questionBean = questionList.get(questionIndex);
            // Marks when the question was shown; saveAndSendLastQuestion subtracts this from the
            // submit time to get timeConsuming.
            questionBean.setCreateTime(System.currentTimeMillis());
            questionBean.setUpdateTime(questionBean.getCreateTime());
            pkProgressView.setMaxProgress(questionList.size());
            pkProgressView.setSelfProgress(questionIndex);
            pkProgressView.setOtherProgress(studentGameBean.getRivalProgress());
            pkQuestionView.update(questionIndex, questionBean);
            pkExerciseTitleView.postDelayEnable();
            pkExerciseHeaderView.updateName(BrushUtil.resetPKUsers(studentGameBean.getUsers()));
            isRobot = studentGameBean.getRobotPk();
            SocketLogUtils.start(isRobot, studentGameBean.getPkId());
            socketController.setPkId(studentGameBean.getPkId());
            socketController.setRobot(isRobot);
            socketController.setPkStudentGameBean(studentGameBean);
        } catch (PkException e) {
            SocketLogUtils.catchPkException(e);
            //按异常类型弹窗提示，或上传本局并结束
            String pkExceptionMsg = e.getMessage();
            // Handling is chosen by exact message text: a missing game (1) or an empty question
            // list (3) shows a dialog, an ended or un-uploaded game (2) goes to uploadPkGame, and
            // any other message does nothing further. Rewording a thrown message therefore changes
            // which branch runs.
            int pkExceptionType = -1;
            if ("暂时未查到未完成的局".equals(pkExceptionMsg)) {
                pkExceptionType = 1;
            } else if ("当前PK已结束".equals(pkExceptionMsg) || "存在未上传的局".equals(pkExceptionMsg)) {
                pkExceptionType = 2;
            } else if ("抽到的题目内容为空".equals(pkExceptionMsg)) {
                pkExceptionType = 3;
            }
            switch (pkExceptionType) {
                case 1:
                case 3:
                    PkDialogFractory.getInstance().showPkExceptionDialog(PkExerciseActivity.this, e.getMessage());
                    break;
                case 2:
                    uploadPkGame();
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(1771);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1772);
        super.initListener();
        initPkTitleViewListener();
        initTimeChangeListener();
        initPkFinishListener();
        initPkSocketListener();
        AppMethodBeat.o(1772);
    }

    /**
     * socket逻辑
     */
    private void initPkSocketListener() {
        AppMethodBeat.i(1773);
        // These callbacks move this player through the questions, track the rival's progress, and
        // retry a failed upload when the network returns.
        socketController.setOnPkSocketListener(new PkSocketController.OnPkSocketListener() {
            @Override
            public void next(int index) {
                AppMethodBeat.i(1765);
                //-1 表示进入下一题，否则跳到指定下标
                if (index == -1) {
                    questionIndex++;
                } else {
                    questionIndex = index;
                }
                // Going past the end means this player is done. With 10 questions, next(-1) at
                // index 9 gives 10, so submitLastQuestion runs instead of reading past the list,
                // and questionIndex stays at 10.
                if (questionIndex >= questionList.size()) {
                    submitLastQuestion();
                } else {
                    questionBean = questionList.get(questionIndex);
                    // A fresh create time restarts the timing that saveAndSendLastQuestion
                    // measures for this question.
                    questionBean.setCreateTime(System.currentTimeMillis());
                    questionBean.setUpdateTime(questionBean.getCreateTime());
                    pkProgressView.setSelfProgress(questionIndex);
                    pkQuestionView.update(questionIndex, questionBean);
                }
                AppMethodBeat.o(1765);
            }

            @Override
            public void rivalNext(PkSocketMsgRequest request) {
                AppMethodBeat.i(1766);
                // The rival's index serves directly as their progress, so it equals the list size
                // once the rival has finished.
                int rivalIndex = request.getIndex();
                pkProgressView.setOtherProgress(rivalIndex);
                studentGameBean.setRivalProgress(rivalIndex);
                // The tip fires once the rival reaches index 8 in lists longer than 8. With 10
                // questions it reports 2 left; with 8 or fewer questions no tip appears.
                if (questionList.size() > 8 && rivalIndex == 8) {
                    pkExerciseHeaderView.updateTips(String.format("对手只剩 %s 题", questionList.size() - 8));
                }
                // The rival has finished: the game is marked status 1 and the submit timer starts,
                // which submitLastQuestion later checks.
                if (rivalIndex == questionList.size()) {
                    studentGameBean.setStatus(1);
                    timerController.startSubmitTimer();
                }
                // Progress is persisted on every message so a restarted screen restores it through
                // getRivalProgress.
                PkDatabaseHelper.getInstance().update(studentGameBean);
                AppMethodBeat.o(1766);
            }

            @Override
            public void onNetworkConnected() {
                AppMethodBeat.i(1767);
                // Retries only after a failed upload and only when a game key is known, submitting
                // with type 4.
                if (uploadGameFailure && kId != null) {
                    submitGame(4);
                }
                AppMethodBeat.o(1767);
            }
        });
        AppMethodBeat.o(1773);
    }

    /**
     * Marks the game status 1 and saves it first, and for a real opponent reports the finish over
     * the socket API. If the submit timer is running because the rival already finished, it is
     * cancelled and the game is submitted with type 2; otherwise submit is disabled and
     * prepareSubmit's countdown dialog opens.
     */
    private void submitLastQuestion() {
        AppMethodBeat.i(1774);
        studentGameBean.setStatus(1);
        PkDatabaseHelper.getInstance().update(studentGameBean);
        if (!isRobot) {
            SocketApiImpl.getInstance().finish(studentGameBean.getPkId());
        }
        if (timerController.isSubmitTimerRunning()) {
            timerController.submitTimerCancel();
            submitGame(2);
        } else {
            pkExerciseTitleView.updateSubmit(false);
            prepareSubmit();
        }
        AppMethodBeat.o(1774);
    }

    private void initPkFinishListener() {
        AppMethodBeat.i(1775);
        // When resetQuestion is true, the current question's letters and right flag are cleared
        // and saved before upload, so its partial answer is not submitted; then uploadPkGame
        // submits with type 4.
        socketController.setOnPkFinishListener(resetQuestion -> {
            AppMethodBeat.i(1792);
            if (resetQuestion) {
                questionBean.setTotalLetters(new ArrayList<>());
                questionBean.setSelectedLetters(new Stack<>());
                questionBean.setRight(0);
                PkDatabaseHelper.getInstance().update(questionBean);
            }
            uploadPkGame();
            AppMethodBeat.o(1792);
        });
        AppMethodBeat.o(1775);
    }

    private void initTimeChangeListener() {
        AppMethodBeat.i(1776);
        timerController.setOnTimeChangedListener(new PkTimerController.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int type, String timeText, long time) {
                AppMethodBeat.i(1763);
                // Only robot games forward timer ticks to the socket controller.
                if (isRobot) {
                    socketController.onTimeChanged(type, timeText, time);
                }
                // Two timers share this listener and are told apart by type: the exercise timer
                // drives the title countdown, and the finished timer drives the header.
                if (type == PkTimerHelper.ACTION_DO_EXERCISE_TIMER) {
                    pkExerciseTitleView.update(String.format("倒计时:%s", timeText));
                } else if (type == PkTimerHelper.ACTION_DO_EXERCISE_FINISHED_TIMER) {
                    pkExerciseHeaderView.update(timeText);
                }
                AppMethodBeat.o(1763);
            }

            @Override
            public void onTimeFinished(int type) {
                AppMethodBeat.i(1764);
                // The two timers end differently: the exercise timer submits with type 4, and the
                // finished timer submits with type 2 and then cancels the exercise timer. Both
                // paths disable submit afterwards.
                if (type == PkTimerHelper.ACTION_DO_EXERCISE_TIMER) {
                    pkExerciseTitleView.update("倒计时" + (isRobot ? ":" : "：") + "完成");
                    submitGame(4);
                }
                if (type == PkTimerHelper.ACTION_DO_EXERCISE_FINISHED_TIMER) {
                    pkExerciseHeaderView.update("-1");
                    submitGame(2);
                    timerController.exerciseTimerCancel();
                }
                pkExerciseTitleView.updateSubmit(false);
                AppMethodBeat.o(1764);
            }
        });
        AppMethodBeat.o(1776);
    }

    /**
     * PkExerciseTitleView 监听事件
     */
    private void initPkTitleViewListener() {
        AppMethodBeat.i(1777);
        // Rejects an empty answer with a toast; the o call before the early return keeps the i/o
        // pair closed on that path.
        pkExerciseTitleView.setOnChildViewClickListener((view, viewId, position) -> {
            AppMethodBeat.i(1791);
            if (TextUtils.isEmpty(pkQuestionView.getAnswer())) {
                showToast("答案不能为空");
                AppMethodBeat.o(1791);
                return;
            }
            saveAndSendLastQuestion();
            AppMethodBeat.o(1791);
        });
        AppMethodBeat.o(1777);
    }

    /**
     * 保存当前题目并通过 socketController 发送
     */
    private void saveAndSendLastQuestion() {
        AppMethodBeat.i(1778);
        // Guards the case where next() has already pushed questionIndex to questionList.size(),
        // where get() would fail.
        if (questionIndex >= questionList.size()) {
            AppMethodBeat.o(1778);
            return;
        }
        // Elapsed time since the question was shown, for example created at 1000 ms and submitted
        // at 13500 ms gives 12500.
        long timeConsuming = System.currentTimeMillis() - questionBean.getCreateTime();
        questionBean.setTimeConsuming(timeConsuming);
        questionBean.setTotalLetters(pkQuestionView.getLetterEntityList());
        questionBean.setSelectedLetters(pkQuestionView.getSelectedLetterStack());
        questionBean.setRight(pkQuestionView.isRight() ? 1 : 0);
        // Status 1 marks the question answered, so the recovery scan in onRegisterComponent skips
        // it after a restart.
        questionBean.setStatus(1);
        questionBean.setStudentAnswer(pkQuestionView.getAnswer());
        questionBean.setSystemJudge(false);
        // Saved before the check and the socket send so the database holds the answer.
        // questionIndex is not advanced here; only next() moves it.
        PkDatabaseHelper.getInstance().update(questionBean);
        // A true result only adds a tips dialog; the answer is still sent below.
        if(exerciseController.checkExerciseAction(studentGameBean,questionList,questionIndex)){
            PkDialogFractory.getInstance().showTipsDialog(this,PkUtils.getDialogTitle(5));
        }
        socketController.sendPk(studentGameBean.getPkId(), questionIndex, questionBean);
        AppMethodBeat.o(1778);
    }

    /**
     * Sets isPersonFinish for submitGame, then shows a non-cancelable countdown dialog; when it
     * runs out, the exercise timer is cancelled and the game is submitted with type 3.
     */
    public void prepareSubmit() { //完成最后一题时，启动的弹窗
        AppMethodBeat.i(1779);
        isPersonFinish = true;
        SubmitTimerDialogFragment submitTimerDialogFragment = new SubmitTimerDialogFragment();
        submitTimerDialogFragment.setOnTimeFinishedListener(() -> {
            AppMethodBeat.i(1790);
            //取消答题倒计时并提交本局
            timerController.exerciseTimerCancel();
            submitGame(3);
            AppMethodBeat.o(1790);
        });
        submitTimerDialogFragment.setCancelable(false);
        submitTimerDialogFragment.show(getSupportFragmentManager());
        AppMethodBeat.o(1779);
    }

    /**
     * Types used in this class are 2, 3 and 4; the type is logged and passed through to
     * showPkDialog. The game and questions are reloaded from the database by kId, so callers must
     * save in-memory changes first, as they do. Since this can run more than once, showPkDialog
     * keeps the end dialog single.
     */
    public void submitGame(int type) {
        AppMethodBeat.i(1780);
        LogUtils.d("submitGame:dialogType=" + type);
        dialogType = type;
        showLoader();
        PkStudentGameBean pkStudentGameBean = PkDatabaseHelper.getInstance().query(kId);
        List<PkQuestionBean> questionList = PkDatabaseHelper.getInstance().queryQuestionList(kId);
        pkStudentGameBean.setQuestions(questionList);
        exerciseController.calculateRobotMsgIfNeed(isPersonFinish, pkStudentGameBean);
        PkHomeApiImpl.getPkApi().submitGame(pkStudentGameBean, new AbstractOnApiListener() {

            @Override
            public void onSuccess(Object response) {
                AppMethodBeat.i(1770);
                // The response is cast to String and later used as the match id for the report.
                onSuccess((String) response);
                AppMethodBeat.o(1770);
            }

            public void onSuccess(String response) {
                AppMethodBeat.i(1768);
                // Clearing the flag stops onNetworkConnected from retrying; status 2 marks the
                // game uploaded, and socket state is cleared before the end dialog.
                uploadGameFailure = false;
                SocketLogUtils.submitGameOnSuccess(type, response);
                closeLoader();
                pkStudentGameBean.setStatus(2);//结束
                PkDatabaseHelper.getInstance().update(pkStudentGameBean);
                SocketManager.getInstance().clearAll();
                showPkDialog(response, type);
                AppMethodBeat.o(1768);
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                AppMethodBeat.i(1769);
                // Setting the flag arms the retry in onNetworkConnected; the error is shown and
                // the loader closed only while the screen is not finishing.
                uploadGameFailure = true;
                SocketLogUtils.submitGameOnError(requestFailBean);
                if (!isFinishing()) {
                    Utils.httpFailed(PkExerciseActivity.this, requestFailBean);
                    closeLoader();
                }
                AppMethodBeat.o(1769);
            }
        });
        AppMethodBeat.o(1780);
    }

    public void showPkDialog(String pkId, int type) { //弹出PK结束的弹窗
        AppMethodBeat.i(1781);
        // Only the first call with a non-empty pkId opens the dialog; a null or empty pkId leaves
        // the field empty, so a later call can still show it.
        if (TextUtils.isEmpty(pkIdBySubmit)) {
            pkIdBySubmit = pkId;
            PkDialogFractory.getInstance().showPkDialog((Activity) context, type, view -> {
                AppMethodBeat.i(1788);
                // The click opens the report for this match and closes the exercise screen.
                PkRouter.nextPkSchoolReport(context, pkId, "KEY_DO_EXERCISE");
                finish();
                SocketLogUtils.nextPkSchoolReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(1788);
            });
        }
        AppMethodBeat.o(1781);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(1782);
        super.onPause();
        // Saves the current question's in-progress letters and the game on pause; the null checks
        // skip saving when recovery stopped early and left fields unset.
        if (timerController != null && studentGameBean != null && questionBean != null&&kId!=null){
            questionBean.setTotalLetters(pkQuestionView.getLetterEntityList());
            questionBean.setSelectedLetters(pkQuestionView.getSelectedLetterStack());
            PkDatabaseHelper.getInstance().update(questionBean);
            PkDatabaseHelper.getInstance().update(studentGameBean);
        }
        AppMethodBeat.o(1782);
    }

    /**
     * Written by submitGame's callbacks and read by onNetworkConnected to decide on a retry.
     */
    private boolean uploadGameFailure = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_exercise;
    }

    /**
     * Falls back to the database's un-uploaded game when recovery failed before studentGameBean
     * was set. kId is set here because submitGame queries by it; if no game is found, nothing is
     * submitted.
     */
    private void uploadPkGame() {
        AppMethodBeat.i(1784);
        if (studentGameBean == null) {
            studentGameBean = PkDatabaseHelper.getInstance().queryUnUploadGame();
        }
        if (studentGameBean != null) {
            kId = studentGameBean.getKId();
            studentGameBean.setStatus(1);
            pkExerciseHeaderView.updateName(studentGameBean.getUsers());
            PkDatabaseHelper.getInstance().update(studentGameBean);
            submitGame(4);
        }
        AppMethodBeat.o(1784);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(1786);
        // Back and home are consumed with a toast, and returning true stops the default handling;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            showToast("对战中 , 不可退出");
            AppMethodBeat.o(1786);
            return true;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(1786);
        return onKeyDown;
    }
}
