/*
 * Runs one timed competition exercise round for the current player, resuming from a game and
 * question list kept in a local database. onRegisterComponent reads the round parameters from the
 * launch intent, rejects finished, uploaded or abandoned games, starts the countdown and shows the
 * first unanswered question. Submitting saves the answer and sends it over the socket; the
 * socket's onNext callback scores the answered question, moves to the next one, and after the last
 * one marks the game finished and uploads it. A Home-key exit marks the current question so it
 * scores nothing. The listeners set in initListener use the controllers created in
 * onRegisterComponent.
 */
package com.xh.abrustu.competition.activity;

import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.controller.CptSocketController;
import com.xh.abrustu.competition.controller.HomeKeyEventController;
import com.xh.abrustu.competition.helper.CptDatabaseHelper;
import com.xh.abrustu.competition.helper.ExerciseTimerHelper;
import com.xh.abrustu.competition.listener.OnSocketListener;
import com.xh.abrustu.competition.utils.CptRouter;
import com.xh.abrustu.competition.view.CptHeaderViewStyle1;
import com.xh.abrustu.competition.view.CptHeaderViewStyle2;
import com.xh.abrustu.competition.view.CptQuestionView;
import com.xh.abrustu.competition.view.CptTitleView;
import com.xh.abrustu.networkapi.CptGameApiImpl;
import com.xh.abrustu.pk.TdConfig;
import com.xh.abrustu.pk.dialog.PkAlertDialogFragment;
import com.xh.abrustu.pk.dialog.PkDialogFractory;
import com.xh.abrustu.pk.exception.PkException;
import com.xh.abrustu.pk.router.PkRouter;
import com.xh.brush.activity.BaseComponentActivity;
import com.xh.brush.listener.OnChildViewClickListener;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.socketv2.SocketManager;
import com.xh.common.socketv2.api.SocketApiImpl;
import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.request.SocketMsgRequest;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.user.UserManager;
import com.xh.common.util.BrushUtil;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Back presses are swallowed, so the round ends only through the upload path or an exception
 * dialog.
 */
public class CptExerciseActivity extends BaseComponentActivity {
    @BindView(R.id.titleView)
    CptTitleView titleView;
    @BindView(R.id.headerView)
    CptHeaderViewStyle2 headerView;
    @BindView(R.id.headerView1)
    CptHeaderViewStyle1 headerView1;
    @BindView(R.id.questionView)
    protected CptQuestionView questionView;

    /**
     * Created and registered in onRegisterComponent; initListener attaches its callbacks, so it
     * must not run before registration.
     */
    private CptSocketController socketController;
    private HomeKeyEventController homeKeyEventController;

    //pk模式
    private int pattern;
    //房间ID
    private String matchId;
    //pk局ID
    private String pkId;
    //结束时间
    private Long sceneEndTime;
    //本人对局信息
    private CompetitionGameBean studentGameBean;
    //游戏题目索引（0开始）
    private int questionIndex = -1;
    //题目对象
    private CompetitionQuestionBean questionBean;
    //题目列表
    private List<CompetitionQuestionBean> questionList = new ArrayList<>();
    //已计分的题目索引集合
    private List<Integer> questionHandlerList = new ArrayList<>();
    //本人答对题数
    private int totalRight;
    //本人总分
    private double totalScore;

    @Override
    protected void onRegisterComponent() {
        super.onRegisterComponent();
        //组件注册
        registerComponent(CptSocketController.class.getSimpleName(), socketController = new CptSocketController(context));
        registerComponent(HomeKeyEventController.class.getSimpleName(), homeKeyEventController = new HomeKeyEventController(context));

        // Every rejected state is thrown as a PkException and routed by its message in the catch
        // below, so the message texts double as case labels there.
        try {
            // pattern chooses the header: integral shows headerView, knockout shows headerView1
            // with per-player progress.
            pattern = getIntent().getIntExtra("pattern", TdConfig.PATTERN_INTEGRAL);
            matchId = getIntent().getStringExtra("matchId");
            pkId = getIntent().getStringExtra("pkId");
            // With the 901000 default, far below the current epoch millis, the countdown below is
            // negative and the round is treated as ended.
            sceneEndTime = getIntent().getLongExtra("sceneEndTime", 901000L);
            /**
             * 数据库查询组局
             * 获取组局状态
             * 判断用户作答状态
             * */
            studentGameBean = CptDatabaseHelper.getInstance().queryStudentGame(pkId);
            if (studentGameBean == null) {
                throw new PkException("暂时未查到未完成的局");
            }
            // Status 1 is written when every question is done but not uploaded, 2 after a
            // successful upload, and 3 is reported as an abandoned game.
            Integer status = studentGameBean.getStatus();
            if (status == 1) {
                throw new PkException("存在未上传的局");
            }
            if (status == 2) {
                throw new PkException("当前局已经上传");
            }
            if (status == 3) {
                throw new PkException("你已放弃比赛，不可以做题");
            }

            SocketLogUtils.sceneEndTime(sceneEndTime);
            // Example: an end time 60000 ms after now gives a 60000 ms countdown; an end time
            // already passed gives zero or less and the ended path runs.
            long countdownMillis = sceneEndTime - System.currentTimeMillis();//得到倒计时的时间（毫秒）
            if (countdownMillis <= 0) {
                throw new PkException("当前PK已结束");
            }
            ExerciseTimerHelper.getInstance().start(countdownMillis);//开始计时

            // Stored totals may be null for a fresh game; they start from zero then, and onNext
            // adds to them.
            totalRight = studentGameBean.getTotalRight() == null ? 0 : studentGameBean.getTotalRight();
            totalScore = studentGameBean.getTotalScore() == null ? 0 : studentGameBean.getTotalScore();

            //本地数据库中查询历史答题记录
            questionList = CptDatabaseHelper.getInstance().queryQuestionList(pkId);
            // The game bean holds the same list instance, so status changes made to questions
            // later are also visible through it.
            studentGameBean.setQuestions(questionList);
            //找到第一道未做的题目
            for (int i = 0; i < questionList.size(); i++) {
                // Example: statuses 1, 1, 0, 0 give questionIndex 2, resuming at the third
                // question.
                if (questionList.get(i).getStatus() == 0) {
                    questionIndex = i;
                    break;
                }
            }
            //没有未做的题目
            if (questionIndex == -1) {
                // An empty list is a setup error shown in a dialog, while a non-empty list with
                // every question done leads to upload.
                if (questionList.size() == 0) {
                    throw new PkException("抽到的题目内容为空");
                } else {
                    throw new PkException("当前PK已结束");
                }
            }
            //更新当前题目
            questionBean = questionList.get(this.questionIndex);
            // createTime is set only once, so a resumed question keeps its first start time, which
            // is later sent with the answer.
            if (questionBean.getCreateTime() == null) {
                questionBean.setCreateTime(System.currentTimeMillis());
            }
            //视图数据初始化
            if (pattern == TdConfig.PATTERN_INTEGRAL) {
                headerView.setVisibility(View.VISIBLE);
                headerView1.setVisibility(View.GONE);
            } else if (pattern == TdConfig.PATTERN_KNOCKOUT) {
                headerView.setVisibility(View.GONE);
                headerView1.setVisibility(View.VISIBLE);
                // The knockout progress bar runs from zero to the question count, and this
                // player's mark starts at the resumed index.
                headerView1.setMaxProgress(questionList.size());
                headerView1.updateUsers(BrushUtil.resetPKUsers(studentGameBean.getUsers()));
                headerView1.updateProgress(UserManager.getInstance().getUserId(), this.questionIndex);
                headerView1.updateUserProgress(studentGameBean.getUserProgress());
            }
            titleView.updateCptType(pattern);
            headerView.update(pattern, totalRight, totalScore);
            questionView.updateQuestion(this.questionIndex, questionBean);
            // Persists the createTime that may just have been set, so a restart resumes with the
            // same value.
            CptDatabaseHelper.getInstance().updateQuestionBean(questionBean);
        } catch (PkException e) {
            // The ended and not-yet-uploaded cases try to upload; any other message shows the
            // exception dialog.
            switch (e.getMessage()) {
                case "当前PK已结束":
                case "存在未上传的局":
                    uploadPkGame();
                    break;
                default:
                    PkDialogFractory.getInstance().showPkExceptionDialog(this, e.getMessage());
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        titleView.setOnChildViewClickListener(new OnChildViewClickListener() {
            @Override
            public void onChildViewClick(View childView, int action, Object obj) {
                if (action == 101) {//提交答案
                    try {
                        // Only a question with input is saved and sent; any exception while
                        // reading the input is shown as a toast.
                        if (questionView.checkInputContent()) {
                            questionBean = questionView.getQuestionBean();
                            CptDatabaseHelper.getInstance().updateQuestionBean(questionBean);
                            // Scoring happens later, when the socket reports the next index
                            // through onNext, not here.
                            sendSocketRequest();
                        } else {
                            showToast("请先做题再提交");
                        }
                    } catch (Exception e) {
                        showToast(e.getMessage());
                    }
                } else if (action == 103) {//上传本局
                    uploadPkGame();
                }
            }
        });
        socketController.setOnSocketListener(new OnSocketListener() {
            @Override
            public void onNext(int index) {
                //防止重复计分
                if (questionHandlerList.contains(index)) {
                    // A repeated index returns before anything else runs, so no score, status or
                    // view is changed twice.
                    return;
                }
                // index is the next question's index. Scoring applies to questionBean, the
                // question just answered, before it is replaced. A correct answer without a Home
                // exit adds its score once; index is recorded so a repeat is not handled again.
                questionHandlerList.add(index);
                if (questionBean.getRight() == 1 && !questionBean.getHomeExit()) {
                    totalRight++;
                    totalScore += questionBean.getQuestionScore();
                    studentGameBean.setTotalRight(totalRight);
                    studentGameBean.setTotalScore(totalScore);
                    CptDatabaseHelper.getInstance().updateGameBean(studentGameBean);
                }
                // Status 1 marks the question as answered, so a restart skips it when searching
                // for the first unanswered one.
                questionBean.setStatus(1);
                CptDatabaseHelper.getInstance().updateQuestionBean(questionBean);
                //记录下一题的索引
                questionIndex = index;
                /***
                 * 全部题目已完成：
                 * --更新数据库中对局状态
                 * --上传当前局
                 * */
                if (questionIndex + 1 > questionList.size()) {
                    // Example: with 5 questions, index 5 means all are answered; the game is saved
                    // with status 1 before upload, so a failed upload is retried on the next
                    // launch.
                    studentGameBean.setStatus(1);
                    CptDatabaseHelper.getInstance().updateGameBean(studentGameBean);
                    uploadPkGame();
                    return;
                }
                // For an index below the list size the next question replaces the answered one,
                // and the header and question view are refreshed with the updated totals.
                questionBean = questionList.get(questionIndex);
                //更新头部信息
                headerView.update(pattern, totalRight, totalScore);
                headerView1.updateProgress(UserManager.getInstance().getUserId(), questionIndex);
                questionView.updateQuestion(questionIndex, questionBean);
            }

            @Override
            public void rivalNext(PkSocketMsgRequest pkSocketMsgRequest) {
                SocketLogUtils.rivalNext(String.valueOf(pkSocketMsgRequest.getUserId()), pkSocketMsgRequest.getIndex());
                headerView1.updateProgress(String.valueOf(pkSocketMsgRequest.getUserId()), pkSocketMsgRequest.getIndex());
                // Stores the rival's progress with the game so the knockout header can be restored
                // from it on a restart.
                CptDatabaseHelper.getInstance().updateStudentGameBean(studentGameBean, pkSocketMsgRequest.getUserId(), pkSocketMsgRequest.getIndex());
            }
        });
        homeKeyEventController.setOnHomeKeyPressedListener(new HomeKeyEventController.OnHomeKeyPressedListener() {
            @Override
            public void onHomeKeyPressed() {
                SocketLogUtils.onHomeKeyPressed();
                // Before a question is loaded there is nothing to mark, so the key press is only
                // logged.
                if (questionBean == null) {
                    return;
                }
                //标记当前题为home键退出并保存
                questionBean.setHomeExit(true);
                // The saved flag keeps the question at zero score even after a restart: onNext
                // skips scoring it and sendSocketRequest forces a zero result.
                CptDatabaseHelper.getInstance().updateQuestionBean(questionBean);
                //关闭之前的提醒弹窗
                try {
                    // Any earlier warning is dismissed first so repeated key presses leave at most
                    // one dialog open.
                    if (warnDialogFragment != null) {
                        warnDialogFragment.dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //弹出违规提醒
                try {
                    warnDialogFragment = new PkAlertDialogFragment();
                    warnDialogFragment.setCancelable(false);
                    warnDialogFragment.setTitle("违规提醒").setContent("监测到home键或菜单键退出，此题算错，请认真比赛。")
                            .setConfirmRes(R.mipmap.btn_pk_four)
                            .show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaced with a new instance on each Home-key press; the field keeps the shown one so it can
     * be dismissed next time.
     */
    private PkAlertDialogFragment warnDialogFragment = new PkAlertDialogFragment();

    /**
     * Sends the current answer over the socket when the network is up and the socket is connected;
     * otherwise a toast is shown and nothing is sent.
     */
    private void sendSocketRequest() {
        if (!NetWorkUtil.isNetworkAvailable()) {
            BrushToastUtil.showToast(context, "网络不可用");
            return;
        }
        if (!SocketManager.getInstance().isConnect()) {
            BrushToastUtil.showToast(context, "通道未连接");
            return;
        }
        if (questionIndex >= questionList.size()) {
            return;
        }
        SocketMsgRequest socketMsgRequest = new SocketMsgRequest();
        // The index sent is one past the current question, the same form of index that onNext
        // receives.
        socketMsgRequest.setIndex(this.questionIndex + 1);
        socketMsgRequest.setCreateTime(questionBean.getCreateTime());
        socketMsgRequest.setUserId(UserManager.getInstance().getLongUserId());
        socketMsgRequest.setPkId(pkId);
        socketMsgRequest.setMatchId(matchId);
        socketMsgRequest.setResult(questionBean.getRight());
        socketMsgRequest.setQuestionId(questionBean.getQuestionId());
        socketMsgRequest.setSystemJudge(questionBean.getSystemJudge());
        // With the test flag set, a fixed 5000 ms answer time is sent instead of the measured
        // time.
        if (PkRouter.openTest) {
            socketMsgRequest.setTime(5000L);
        } else {
            socketMsgRequest.setTime(questionBean.getTimeConsuming());
        }
        socketMsgRequest.setTagName(questionBean.getTagName());
        socketMsgRequest.setTagCode(questionBean.getTagCode());
        socketMsgRequest.setQuestionCount(questionList.size());
        // Only a correct answer sends the question's score; a wrong one sends 0.
        socketMsgRequest.setScore(questionBean.getRight() == 1 ? questionBean.getQuestionScore() : 0);
        String totalLetters;//字母总和
        String selectedLetters;//选中字母
        String filling;//学生答案
        // Letter lists are sent as JSON arrays, while the typed answer is sent as a plain string.
        selectedLetters = new Gson().toJson(questionBean.getSelectedLetters());
        totalLetters = new Gson().toJson(questionBean.getTotalLetters());
        filling = questionBean.getStudentAnswer();
        socketMsgRequest.setTotalLetters(totalLetters);
        socketMsgRequest.setSelectedLetters(selectedLetters);
        socketMsgRequest.setAnswer(filling);
        // A Home-key exit overrides the result computed above with 0 and flags the message.
        if (questionBean.getHomeExit()) {
            socketMsgRequest.setHomeExit(true);
            socketMsgRequest.setResult(0);
        }
        SocketApiImpl.getInstance().cpt(this.pattern, socketMsgRequest);
    }

    /**
     * Set before an upload starts and cleared only on failure, so calls made while an upload is
     * running or after it succeeded return early.
     */
    private boolean isUpload;

    @Override
    public void onBackPressed() {
    }

    /**
     * Reloads the game and its questions from the database rather than using the in-memory bean,
     * so the saved answers are what gets uploaded.
     */
    private void uploadPkGame() {
        SocketLogUtils.uploadPkGame(pkId);
        /**
         * 防止再次上传
         */
        if (isUpload) {
            return;
        }
        isUpload = true;
        CompetitionGameBean gameBean = CptDatabaseHelper.getInstance().queryStudentGame(pkId);
        if (gameBean != null) {
            showLoader();
            // The stored game bean does not carry its questions, so they are queried and attached
            // before sending.
            gameBean.setQuestions(CptDatabaseHelper.getInstance().queryQuestionList(pkId));//加载当前对局题目
            CptGameApiImpl.getCptGameApi().updateCptGame(gameBean, new AbstractOnApiListener<Boolean>() {
                @Override
                public void onSuccess(Boolean b) {
                    closeLoader();
                    // Status 2 is saved before going to settlement, so a later launch of this
                    // round reports it as already uploaded.
                    gameBean.setStatus(2);
                    CptDatabaseHelper.getInstance().updateGameBean(gameBean);
                    //跳转结算页
                    CptRouter.nextCptSettlement(context, getIntent().getExtras());
                    // The settlement screen receives the same intent extras this activity was
                    // started with.
                    finish();
                }

                @Override
                public void onError(RequestFailBean errorBean) {
                    closeLoader();
                    // Clearing the guard lets a later submit or upload action try again.
                    isUpload = false;
                    Utils.httpFailed(CptExerciseActivity.this, errorBean);
                    // While the countdown still runs the player can keep going, so the failure
                    // dialog is shown only after time is up.
                    if (!ExerciseTimerHelper.getInstance().isRunning()) {
                        PkDialogFractory.getInstance().showPkExceptionDialog(CptExerciseActivity.this, "局上传失败，请检查网络");
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpt_exercise;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
