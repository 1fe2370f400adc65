/*
 * Drives one exercise session: it reads the launch extras into a shared ExerciseEntity, builds
 * database, network, dialog, audio and submit helpers around it, loads or resumes a game's
 * question list, and shows one top-level question at a time. The entity is the state that this
 * activity, the submit controller and the three bound views all work from; code here mutates its
 * fields and never reassigns it. Loading ends in a micro-lecture request whose finish calls
 * nextTopic. nextTopic either detours to streak screens or advances curIndex and hands off to
 * nextTopicIml for display. Submission goes through DoExerciseSubmitController, whose callback
 * either calls nextTopic again or redraws the views in result or proofread mode. Lifecycle hooks
 * store the current answer on pause or exit and apply collect and text-size changes pushed over
 * EventBus.
 */
package com.xh.common.science;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.main.event.UploadStuReplyEvent;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.networkapi.entity.CollectEventMsg;
import com.xh.brush.activity.BaseComponentActivity;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.R;
import com.xh.common.base.XHApplication;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.doexercise.beans.DoExerciseExtraFields;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.rules.ScoreLevelRule;
import com.xh.common.science.controller.AudioPlayerController;
import com.xh.common.science.controller.DoExerciseSubmitController;
import com.xh.common.science.entity.ExerciseEntity;
import com.xh.common.science.helper.ScienceDbHelper;
import com.xh.common.science.helper.ScienceDialogHelper;
import com.xh.common.science.helper.ScienceNetworkHelper;
import com.xh.common.science.util.ScienceActivityUtil;
import com.xh.common.science.util.ScienceUtils;
import com.xh.common.science.view.DoExerciseHandwritingView;
import com.xh.common.science.view.DoExerciseHeaderView;
import com.xh.common.science.view.DoExerciseQuestionView;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.LeakUtil;
import com.xh.common.util.LocalLogManager;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.common.widget.WrongDialog;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionContent;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoExerciseScienceActivity extends BaseComponentActivity {

    /**
     * Minimum gap in milliseconds between repeated back-key toasts in onKeyDown; presses 2000 ms
     * apart show one toast, while a press 3500 ms after the last shown toast shows another.
     */
    private static final int THREE_SECOND = 3000;

    /**
     * The same instance is handed to the submit controller and to each bound view through update,
     * and every method here only changes its fields.
     */
    protected ExerciseEntity entity = new ExerciseEntity();

    /**
     * All five helpers are created in onRegisterComponent, which returns early when the intent has
     * no extras, so the rest of the class assumes extras were supplied.
     */
    protected DoExerciseSubmitController doExerciseSubmitController;
    protected AudioPlayerController audioPlayerController;
    protected ScienceDbHelper dbHelper;
    protected ScienceNetworkHelper networkHelper;
    protected ScienceDialogHelper dialogHelper;

    /**
     * Bound by ButterKnife; the header raises the click codes handled first in initListener and
     * reports the current write flag and draw type that the other two views copy.
     */
    @BindView(4440)
    DoExerciseHeaderView doExerciseHeaderView;

    /**
     * Shows the current question and its son questions, and raises its own click codes, including
     * code 6 which supplies studentQuestionBean.
     */
    @BindView(4299)
    DoExerciseQuestionView brushQuestionView;

    /**
     * Draft handwriting area, shown by question-view code 1 and hidden by its own code 3.
     */
    @BindView(4600)
    DoExerciseHandwritingView handwritingView;

    /**
     * Last record reported by the question view through code 6; onEvent ignores collect updates
     * while it is null or belongs to another question.
     */
    protected StudentQuestionBean studentQuestionBean;
    /**
     * Time of the last back-key toast; with the 0 start the first press is always further than
     * THREE_SECOND away.
     */
    private long timeMillis = 0L;       //默认为0
    /**
     * Set by the text-size event and consumed once in onResume, so the question view is resized
     * when the activity returns to the front.
     */
    private boolean questionSizeChanged = false;//题目字号改变

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_science_exercise;
    }

    @Override
    protected void onRegisterComponent() {
        // Without extras the entity keeps its defaults and no helper or component is created or
        // registered.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // Bundle getters return null for missing strings and 0 or false for missing numbers and
        // booleans unless a default is passed, as for the match id, the two enabled flags and the
        // correct rate.
        entity.matchId = bundle.getString("KEY_MATCH_ID", null);
        entity.bookId = bundle.getString("KEY_BOOK_ID");
        entity.bookName = bundle.getString("KEY_BOOK_NAME");
        entity.homeworkId = bundle.getString("KEY_HOME_WORK_ID");
        entity.homeworkNum = bundle.getInt("KEY_HOME_WORK_NUM");
        entity.homeworkType = bundle.getInt("KEY_HOME_WORK_TYPE");
        entity.gameType = bundle.getInt("KEY_GAME_TYPE");
        entity.subjectId = bundle.getInt("KEY_SUBJECT_ID");
        entity.versionId = bundle.getInt("KEY_BOOK_VERSION");
        // Derived from the book id rather than read from the extras; initData asks QuestionManager
        // to resolve the type when this yields 0.
        entity.bookType = BookUtil.getBookType(entity.bookId);
        entity.surpriseEnabled = bundle.getBoolean("KEY_SURPRISE_ENABLED", true);
        entity.continuousRightsEnabled = bundle.getBoolean("KEY_CONTINUOUS_RIGHTS_ENABLED", true);
        entity.examCaptureType = bundle.getInt("KEY_EXAM_PRACTICE_TYPE");
        entity.examId = bundle.getString("KEY_EXAM_ID");
        entity.examNodeIdList = bundle.getString("KEY_EXAM_NODE_LIST");
        entity.examWrongQuestionId = bundle.getString("KEY_EXAM_WRONG_QUESTION_ID");
        entity.wrongRest = bundle.getBoolean("KEY_HOMEWORK_WRONG");
        entity.correctRate = bundle.getInt("KEY_CORRECT_RATE", 0);
        entity.reanswerQuestionId = bundle.getString("KEY_QUESTION_ID");
        // The containsKey guards keep the entity's own defaults for these three fields when the
        // caller omits them, instead of overwriting them with 0.
        if (bundle.containsKey("KEY_NODE_CAPTURE_TYPE")) {
            entity.nodeCaptureType = bundle.getInt("KEY_NODE_CAPTURE_TYPE");
        }
        entity.sourceDifficulty = bundle.getDouble("KEY_SOURCEDIFFICULTY");
        if (bundle.containsKey("KEY_EXCERCISEID")) {
            entity.excerciseId = bundle.getLong("KEY_EXCERCISEID");
        }
        if (bundle.containsKey("KEY_HOME_SOURCE")) {
            entity.source = bundle.getInt("KEY_HOME_SOURCE");
        }
        dialogHelper = new ScienceDialogHelper(DoExerciseScienceActivity.this);
        dbHelper = new ScienceDbHelper(entity.bookId);
        // Credit and grade are copied only when a user record exists; grade later goes into
        // objection requests.
        UserInfoBean userInfo = dbHelper.getUserInfo();
        if (userInfo != null) {
            entity.credit = userInfo.getCredit();
            entity.grade = userInfo.getGrade();
        }
        networkHelper = new ScienceNetworkHelper(DoExerciseScienceActivity.this);
        audioPlayerController = new AudioPlayerController(DoExerciseScienceActivity.this);
        registerComponent(AudioPlayerController.class.getSimpleName(), audioPlayerController);
        // The submit controller takes the entity, the database helper and the dialog helper, so it
        // must be built after them.
        doExerciseSubmitController = new DoExerciseSubmitController(this.context, entity, dbHelper, dialogHelper);
        registerComponent(DoExerciseSubmitController.class.getSimpleName(), doExerciseSubmitController);
    }

    @Override
    public void initView() {
        super.initView();
        // Each view reads the entity fields filled in onRegisterComponent.
        doExerciseHeaderView.update(entity);
        brushQuestionView.update(entity);
        handwritingView.update(entity);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Header codes: 2 runs the exit flow, 7 submits without the right-practice flag, 8 copies
        // the write flag and draw type into both views, 12 opens the proofread dialog and 13 opens
        // the text-size setting for the current question.
        doExerciseHeaderView.setOnChildViewClickListener((v, what, data) -> {
            switch (what) {
                case 2:
                    onBackPressed();
                    break;
                case 7:
                    submit(false);
                    break;
                case 8:
                    brushQuestionView.updateDrawType(doExerciseHeaderView.getCurIsWrite(),doExerciseHeaderView.getCurDrawType());
                    handwritingView.updateDrawType(doExerciseHeaderView.getCurIsWrite(),doExerciseHeaderView.getCurDrawType());
                    break;
                case 12:
                    dialogHelper.showProofreadDialog();
                    break;
                case 13:
                    AppModuleFractory.getMineModule().startTextSizeSettingActivity(DoExerciseScienceActivity.this, entity.curQuestionId, entity.bookId);
                    break;
                default:
                    break;
            }
        });

        // Question-view codes: 15 reports an error, 1 shows the draft view, 9 and 10 download and
        // pause audio, 5 fetches the lecture, 11 refreshes draw mode and 6 records the student
        // question.
        brushQuestionView.setOnChildViewClickListener((v, what, data) -> {
            switch (what) {
                case 15:
                    // Code 15 must carry a QuestionBean as data, or the cast fails.
                    reportErrorAndObjection(DoExerciseScienceActivity.this, (QuestionBean) data);
                    break;
                case 1:
                    // The draft view is made visible and then given the header's current write
                    // flag and draw type so both stay in sync.
                    handwritingView.setVisibility(View.VISIBLE);
                    handwritingView.updateHandwriting(doExerciseHeaderView.getCurIsWrite(),doExerciseHeaderView.getCurDrawType());
                    break;
                case 9:
                    // Code 9 must carry non-null data, whose string form is passed as the file to
                    // download.
                    audioPlayerController.downListenerFile(entity.bookId, data.toString());
                    break;
                case 10:
                    audioPlayerController.onPause();
                    break;
                case 5:
                    // Any running audio is closed before the lecture download starts.
                    audioPlayerController.closePlayer();
                    networkHelper.downLectureFile(entity);
                    break;
                case 11:
                    brushQuestionView.updateDrawType(doExerciseHeaderView.getCurIsWrite(),doExerciseHeaderView.getCurDrawType());
                    break;
                case 6:
                    studentQuestionBean = (StudentQuestionBean) data;
                    break;
                default:
                    break;
            }

        });

        // Handwriting codes: 14 puts the header back to write flag 1 with CURVE, 4 opens the clear
        // dialog for the HandWritingView passed as data, and 3 hides the draft view.
        handwritingView.setOnChildViewClickListener((view, what, data) -> {
            switch (what) {
                case 14:
                    doExerciseHeaderView.setNewDrawType(1, DrawType.CURVE);
                    break;
                case 4:
                    dialogHelper.showClearDialog((HandWritingView) data);
                    break;
                case 3:
                    handwritingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 纠错、反馈
     */
    public void reportErrorAndObjection(FragmentActivity context, QuestionBean bean) {
        // Proceeds only when ViewUtils.isFastClick() returns true; otherwise the tap is dropped.
        if (!ViewUtils.isFastClick()) {
            return;
        }
        // Questions without a student record cannot be reported, because the request takes its
        // result and type from that record.
        final StudentQuestionBean studentQuestionBean = bean.getStudentQuestionBean();
        if (studentQuestionBean == null) {
            return;
        }
        SendObjectionReqBean sendObjectionReqBean = new SendObjectionReqBean();
        sendObjectionReqBean.setBookId(entity.bookId);
        sendObjectionReqBean.setGrade(entity.grade);
        sendObjectionReqBean.setSubjectId(entity.subjectId);
        sendObjectionReqBean.setQuestionId(bean.getQuestionId());
        sendObjectionReqBean.setQuestionResult(studentQuestionBean.getRight());
        sendObjectionReqBean.setQuestionType(studentQuestionBean.getType());
        WrongDialog wrongDialog = new WrongDialog();
        wrongDialog.setSendObjectionReqBean(sendObjectionReqBean);
        // Only callback result -2 marks the record as error-reported and persists it; other
        // results leave the record untouched.
        wrongDialog.setCallBack((result, json) -> {
            if (result == -2) {
                studentQuestionBean.setErrorReport(true);
                dbHelper.updateStudentQuestion(studentQuestionBean);
            }
        });
        String tagCode = bean.getStudentQuestionBean().getTagCode();
        wrongDialog.showWrongDialog(context, entity.bookId, bean.getQuestionId(), tagCode, "wrongReasonType");
    }

    @Override
    public void initData() {
        super.initData();
        // A book type of 0 is resolved first; failure shows a dialog and finishes, while an
        // exception only shows a toast and no questions are loaded.
        if (entity.bookType == 0) {
            QuestionManager.getInstance().getBookType(entity.bookId, new QuestionManager.QuestionCallBack() {
                @Override
                public void success(DataSource dataSource) {
                    obtainQuestionBeanList();
                }

                @Override
                public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
                    dialogHelper.showTipDialogAndFinish("解析书籍类型失败");
                }

                @Override
                public void exception(String exception) {
                    CustomToastUtil.showInfoToast(exception);
                }
            });
        } else {
            obtainQuestionBeanList();
        }
    }

    private void obtainQuestionBeanList() {
        // Starting at -1 lets nextTopic's increment land on index 0, or on the resume point chosen
        // by the scan below.
        entity.curIndex = -1;
        // An unfinished game for this book and homework is resumed; otherwise a new game is built
        // and saved in the else branch.
        entity.mStudentGameBean = dbHelper.queryUnFinishGame(entity.bookId, entity.homeworkId);
        if (entity.mStudentGameBean != null) {
            entity.mStudentGameBean.setSource(entity.source);
            dbHelper.updateGameBean2DB(entity.mStudentGameBean);
            entity.questionBeanList = dbHelper.queryUnFinishQuestionListByGameId(entity.mStudentGameBean.getKId());
            // Son questions are dropped so only top-level questions are stepped through;
            // nextTopicIml loads each question's sons separately.
            List<StudentQuestionBean> tempList = new ArrayList<>();
            for (StudentQuestionBean bean : entity.questionBeanList) {
                if (!TopicUtil.isSonQuestion(bean)) {
                    tempList.add(bean);
                }
            }
            entity.questionBeanList = tempList;
            final int availableNum = entity.questionBeanList.size();
            // With no questions left, the dialog is shown and neither the micro-lecture request
            // nor nextTopic runs.
            if (availableNum < 1) {
                dialogHelper.showAvailableNumDialog(availableNum);
                return;
            }
            // curIndex ends one before the first question whose status is 1 or 9, so nextTopic
            // resumes there; statuses 0, 0, 1, 0 set it to 0 then 1, and nextTopic shows index 2.
            // If no status matches it ends at size-1 and nextTopic goes straight to game finish.
            for (int curIndex = 0; curIndex < entity.questionBeanList.size(); curIndex++) {
                int status = entity.questionBeanList.get(curIndex).getStatus();
                if (status == 1 || status == 9) {
                    break;
                }
                entity.curIndex = curIndex;
            }

        } else {
            // A wrong-question repository without a homework id loads the single question being
            // reanswered; every other case fetches the problems for this game.
            if (BookUtil.isWrongRepository(entity.bookId) && TextUtils.isEmpty(entity.homeworkId)) {
                entity.questionBeanList = dbHelper.getReanswerWrongQuestionBeanList(entity.reanswerQuestionId);
            } else {
                entity.questionBeanList = dbHelper.fetchProblemsForOneGame(entity.bookId, entity.homeworkId
                        , entity.homeworkType, entity.gameType);
            }

            final int availableNum = entity.questionBeanList.size();
            if (availableNum < 1) {
                dialogHelper.showAvailableNumDialog(availableNum);
                return;
            }
            // The new game bean is built only after a non-empty list exists; the question info is
            // stored as Gson JSON when the database helper has one.
            entity.mStudentGameBean = doExerciseSubmitController.initStudentGameBean();
            entity.mStudentGameBean.setSource(entity.source);
            if(dbHelper.getQuestionInfoDto()!=null){
                entity.mStudentGameBean.setQuestionInfoDto(new Gson().toJson(dbHelper.getQuestionInfoDto()));
            }
            doExerciseSubmitController.selectSurpriseQuestion();
            // The game and its question list are saved together, after the surprise selection has
            // run.
            dbHelper.save2GameTable(entity.mStudentGameBean, entity.questionBeanList);
        }

        // Streak counts are seeded from the game bean, so a resumed game continues its
        // continuous-right and continuous-mistake counts.
        entity.mExtraFields = new DoExerciseExtraFields();
        entity.mExtraFields.setContinuousMistakes(entity.mStudentGameBean.getContinuousMistakes());
        entity.mExtraFields.setContinuousRights(entity.mStudentGameBean.getContinuousRights());

        // The map drives the micro-lecture flags; with a duplicate id the later bean wins. The id
        // list keeps a trailing comma, for example "a,b,".
        HashMap<String, StudentQuestionBean> questionIdMap = new HashMap<>();
        StringBuilder idListBuilder = new StringBuilder();
        for (StudentQuestionBean bean : entity.questionBeanList) {
            questionIdMap.put(bean.getQuestionId(), bean);
            idListBuilder.append(bean.getQuestionId()).append(",");
        }

        // Logged position is curIndex + 1, the index nextTopic will show; a new game logs 0 and a
        // resume stopped at -1 also logs 0.
        if (!TextUtils.isEmpty(entity.homeworkId)) {
            Utils.saveLogOnDoingHomework(entity.bookId, entity.homeworkId, entity.homeworkNum, entity.mStudentGameBean.getLocalId(), idListBuilder.toString(), entity.curIndex + 1, null);
        }
        // The loader is closed in the micro-lecture callback's onFinish.
        showLoader();
        requestQuestionMicroLecture(questionIdMap);
    }

    private void requestQuestionMicroLecture(HashMap<String, StudentQuestionBean> questionIdMap) {
        // The first question is shown from onFinish rather than onSuccess, and only ids present in
        // this session's map get the micro-lecture flag.
        TopicUtil.requestQuestionMicroLecture(questionIdMap.keySet(), new LectureCallBack() {
            @Override
            public void onSuccess(List<String> microLectureQuestionIds) {
                for (String id : microLectureQuestionIds) {
                    // The key check avoids calling a method on the null that get returns for ids
                    // outside this session.
                    if (questionIdMap.keySet().contains(id)) {
                        questionIdMap.get(id).setHasMicroLecture(true);
                    }
                }
            }

            @Override
            public void onFailed(RequestFailBean requestFailBean) {
                Utils.httpFailed(DoExerciseScienceActivity.this, requestFailBean);
            }

            @Override
            public void onFinish() {
                closeLoader();
                nextTopic();
            }
        });
    }

    public void nextTopic() {
        // Draft strokes are restored before the question changes.
        handwritingView.restore();
        try {
            // Streak checks run only for science or knowledge books that do not skip rests; other
            // books advance directly.
            if (!TopicUtil.isSkipRest(entity.bookId)
                    && (BookUtil.isScience(entity.bookId) || BookUtil.isKnowledge(entity.bookId))) {
                // While a next question exists, any pending continuous-mistake screen is shown,
                // with its time reset first when the count equals limit 2; on the last question
                // only the limit-2 case jumps. Both return without advancing curIndex.
                if (!doExerciseSubmitController.isHaveNoNextQuestion()) {
                    if (entity.mExtraFields.isShouldShowContinuousMistake()) {
                        if (entity.mExtraFields.getContinuousMistakes() == ScoreLevelRule.getContinuousMistakeLimit2(entity.bookId)) {
                            ScienceUtils.resetContinuousMistakeTime(entity);
                        }
                        ScienceActivityUtil.jumpToContinuousMistakeActivityIml(this, entity, entity.mExtraFields.getContinuousMistakes(), entity.mExtraFields.getContinuousMistakesTime());
                        return;
                    }
                } else if (entity.mExtraFields.isShouldShowContinuousMistake()
                        && entity.mExtraFields.getContinuousMistakes() == ScoreLevelRule.getContinuousMistakeLimit2(entity.bookId)) {
                    ScienceUtils.resetContinuousMistakeTime(entity);
                    ScienceActivityUtil.jumpToContinuousMistakeActivityIml(this, entity, entity.mExtraFields.getContinuousMistakes(), entity.mExtraFields.getContinuousMistakesTime());
                    return;
                }

                // The rights dialog is skipped for game type 2; its click re-checks and clears the
                // flag before submit(true), so a second click does nothing.
                if (entity.gameType != 2 && entity.mExtraFields.isShouldShowContinuousRights()) {
                    dialogHelper.showContinuousRightsDialog(v -> {
                        if (entity.mExtraFields.isShouldShowContinuousRights()) {
                            entity.mExtraFields.setShouldShowContinuousRights(false);
                            submit(true);
                        }
                    });
                    return;
                }
            }

            // Moving past the last question ends the game through the submit controller instead of
            // loading a question.
            entity.curIndex++;
            if (entity.curIndex >= entity.questionBeanList.size()) {
                doExerciseSubmitController.operateWhenGameFinish();
                return;
            }

            //进入下一题前，通知上传上一题的作答
            if (entity.curIndex != 0 && XHApplication.isStudent() && !TextUtils.isEmpty(entity.curQuestionId)){
                // curQuestionId still holds the previous question here because it is reassigned
                // below; the upload is skipped for the first question, for non-students and when
                // no id is set yet.
                UploadStuReplyEvent event = new UploadStuReplyEvent();
                event.setBookType(BookProxyManager.getInstance().getBookType(entity.bookId));
                event.setGameId(entity.mStudentGameBean.getKId());
                event.setQuestionId(entity.curQuestionId);
                EventBus.getDefault().post(event);
            }

            entity.curQuestionId = entity.questionBeanList.get(entity.curIndex).getQuestionId();
            // Introduction, difficulty and user type are copied only when the content is a
            // QuestionBean; otherwise they keep their previous values.
            entity.curQtQuestion = dbHelper.getOneQuestion(entity.curQuestionId, false);

            QTQuestionContent content = entity.curQtQuestion.getQTQuestionEntity().getQuestionContent();
            if (content instanceof QuestionBean) {
                entity.introduction = ((QuestionBean) content).getIntroduction();
                entity.difficulty = ((QuestionBean) content).getDifficulty();
                entity.questionUserType = ((QuestionBean) content).getQuestionUserType();
            }
            entity.questionSystemType = content.getQuestionSystemType();

            // A non-empty error message is uploaded except for game type 2, then thrown so the
            // catch below refetches the question.
            String errorMessage = TopicUtil.isQuestionWrong(entity.curQtQuestion);
            if (!TextUtils.isEmpty(errorMessage)) {
                if (entity.gameType != 2) {
                    networkHelper.uploadQuestionError(entity.curQuestionId, entity.bookId, errorMessage, entity.curQtQuestion);
                }
                throw new IllegalArgumentException(errorMessage);
            }

            if (entity.curQtQuestion.getQTQuestionEntity().getQuestionContent() == null) {
                LocalLogManager.getInstance().write("DoExerciseScienceActivity=>nextTopic"
                        , String.format("bookId:%s curQuestionId:%s", entity.bookId, entity.curQuestionId));
                throw new IllegalArgumentException("QTQuestionContent为空,请联系示例老师");
            }

            nextTopicIml();
        } catch (Exception e) {
            // Every exception from the steps above, including the two thrown deliberately, is
            // passed to errorHandler with the current question id for a refetch.
            ArrayList<String> questionIds = new ArrayList<>();
            questionIds.add(entity.curQuestionId);
            errorHandler(e.getMessage(), questionIds);
        }
    }

    private void nextTopicIml() throws Exception {
        //判断是否为复杂题
        String sonQuestionIds = entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getSonQuestionIds();
        entity.isComplexQuestion = !TextUtils.isEmpty(sonQuestionIds);
        //当前题目的小题
        entity.curQtSonQuestions = dbHelper.getQTSonQuestionList(entity.mStudentGameBean.getKId(), sonQuestionIds);
        //判断是否需要合并题
        if (entity.isComplexQuestion && Utils.isListEmpty(entity.curQtSonQuestions)) {
            //本地没有小题时拉取合并题
            List<String> questionIds = new ArrayList<>();
            // Son ids are comma-separated, so "a,b" becomes [a, b] for the merge request.
            String[] ids = sonQuestionIds.split(",");
            for (String id : ids) {
                questionIds.add(id);
            }
            // The method does not wait for this request; the question is shown below with the
            // local son list, and success reloads the sons, redraws and restarts both timers.
            QuestionManager.getInstance().getMergeQuestion(questionIds, new QuestionManager.QuestionCallBack() {
                @Override
                public void success(DataSource dataSource) {
                    entity.curQtSonQuestions = dbHelper.getQTSonQuestionList(entity.mStudentGameBean.getKId(), sonQuestionIds);
                    try {
                        brushQuestionView.showQuestion(entity.curQtQuestion, entity.curQtSonQuestions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    brushQuestionView.updateTopicHeaderView();
                    entity.curDoProblemTime = SystemClock.elapsedRealtime();
                    entity.suripriseDoProblemTime = System.currentTimeMillis();
                }

                @Override
                public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
                    Utils.httpFailed(DoExerciseScienceActivity.this, requestFailBean);
                }

                @Override
                public void exception(String exception) {
                    CustomToastUtil.showInfoToast(exception);
                }
            });
        }
        doExerciseHeaderView.updateHeaderView();
        // Status 8 is the value onBackPressed and onResume test for a question being answered.
        entity.curDoProblemStatus = 8;

        StudentQuestionBean curQuestion = entity.questionBeanList.get(entity.curIndex);
        if (curQuestion != null) {
            // When the local answer check passes, the question is marked status 1 and persisted;
            // otherwise the saved answer is put back into the question and the type fields are
            // refreshed.
            boolean judgeLocalStudentAnswer = TopicUtil.judgeLocalStudentAnswer(curQuestion,entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getAnswerFileList());
            if (judgeLocalStudentAnswer) {
                curQuestion.setStatus(1);
                dbHelper.updateStudentQuestion(curQuestion);
            } else {
                TopicUtil.recoverStudentAnswerDataWhenDoExercise(entity.curQtQuestion,curQuestion.getStudentAnswer());
                curQuestion.setType(entity.curQtQuestion.getQTQuestionEntity().getQuestionContent().getQuestionSystemType());
                curQuestion.setUserType(entity.questionUserType);
                // A stored status of 9 puts the view back into proofread mode through
                // restoreProofreadStatus.
                if (curQuestion.getStatus() == 9) {
                    restoreProofreadStatus();
                }
            }
        }
        brushQuestionView.showQuestion(entity.curQtQuestion, entity.curQtSonQuestions);
        brushQuestionView.updateTopicHeaderView();
        // elapsedRealtime times the answer, while currentTimeMillis anchors the surprise window
        // checked in onBackPressed.
        entity.curDoProblemTime = SystemClock.elapsedRealtime();
        entity.suripriseDoProblemTime = System.currentTimeMillis();
    }

    /**
     * 恢复题目的校对状态
     */
    private void restoreProofreadStatus() {
        // The son list is assigned before the proofread scene is set on the question, then the
        // views switch to proofread layout with keyboard and draft area hidden.
        doExerciseSubmitController.assignSonQuestionList();
        doExerciseSubmitController.setProofreadSceneForQuestion(entity.curQtQuestion);
        doExerciseHeaderView.showProofreadLayout();
        brushQuestionView.setQuestion();
        brushQuestionView.getUsingQtQuestionView().hideKeyboard();
        handwritingView.setFlDraftRoot(View.GONE);
        doExerciseHeaderView.hideFunctionButtons();
    }

    /**
     * synchronized serialises submits on this activity, such as a header tap and the
     * continuous-rights dialog click.
     */
    protected synchronized void submit(boolean rightPractice) {
        brushQuestionView.setQuestion();
        brushQuestionView.getUsingQtQuestionView().hideKeyboard();
        handwritingView.setFlDraftRoot(View.GONE);
        try {
            // The view preparation above runs before the controller is called; a
            // DoExerciseException from the controller becomes an error toast.
            doExerciseSubmitController.submit(rightPractice, new DoExerciseSubmitController.DoExerciseSubmitCallback() {
                @Override
                public void nextTopic() {
                    DoExerciseScienceActivity.this.nextTopic();
                }

                @Override
                public void updateView(QTQuestion question, List<QTQuestion> list, boolean proofread) {
                    handwritingView.restoreHeight();
                    // Proofread mode shows the proofread layout; otherwise the submit button reads
                    // "成绩单" on the last question and "下一题" before others, and the result layout is
                    // shown.
                    if (proofread) {
                        doExerciseHeaderView.showProofreadLayout();
                        brushQuestionView.setQuestion();
                    } else {
                        if (doExerciseSubmitController.isHaveNoNextQuestion()) {
                            doExerciseHeaderView.mTvSubmit.setText("成绩单");
                        } else {
                            doExerciseHeaderView.mTvSubmit.setText("下一题");
                        }
                        doExerciseHeaderView.showResultLayout();
                    }
                    doExerciseHeaderView.hideFunctionButtons();
                    brushQuestionView.showLecture();
                    try {
                        brushQuestionView.showQuestion(question, list);
                    } catch (Exception e) {
                        // A display failure shows a toast instead of leaving updateView with an
                        // exception.
                        BrushToastUtil.showErrorToast(context, "显示题目异常");
                    }
                }

                @Override
                public void cancelCountdown() {
                    audioPlayerController.closePlayer();
                    doExerciseHeaderView.cancelCountdown();
                }
            });
        } catch (DoExerciseException e) {
            BrushToastUtil.showErrorToast(context, e.getMessage());
        }
    }

    private void errorHandler(String msg, List<String> questionIds) {
        // The message is logged, the topics are fetched again, and the callback retries
        // nextTopicIml; a second failure shows a tip dialog that finishes the activity.
        LocalLogManager.getInstance().write("errorHandler", msg);
        networkHelper.exeGetTopics(questionIds, dialogHelper, dbHelper, entity, () -> {
            try {
                nextTopicIml();
            } catch (Exception e) {
                e.printStackTrace();
                dialogHelper.showTipDialogAndFinish(e.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home keys are consumed by returning true and only produce a toast at most once
        // per THREE_SECOND; the header's code 2 is the path into onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            long currentTimeMillis = System.currentTimeMillis();
            if (Math.abs(timeMillis - currentTimeMillis) > THREE_SECOND) {
                timeMillis = currentTimeMillis;
                Toast.makeText(this, "当前正在做题，已屏蔽返回键，请点击左上角关闭按钮退出！", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A list that never loaded means nothing to store, so the countdown is cancelled and the
        // activity closes.
        if (entity.questionBeanList == null) {
            doExerciseHeaderView.cancelCountdown();
            finish();
            return;
        }

        brushQuestionView.setQuestion();
        // An empty list or a curIndex outside it, such as -1 or a finished game, also closes
        // without storing.
        if (entity.questionBeanList.size() <= 0 || entity.curIndex >= entity.questionBeanList.size()
                || entity.curIndex < 0) {
            doExerciseHeaderView.cancelCountdown();
            finish();

        } else {
            StudentQuestionBean studentQuestionBean = entity.questionBeanList.get(entity.curIndex);
            if (entity.curDoProblemStatus == 8) {
                // The surprise window ends at start + limit * 1000 ms; a start at 1,000,000 ms
                // with a 30 s limit counts as in time until 1,030,000 ms, and then the stronger
                // prompt is used.
                boolean isSucc = System.currentTimeMillis() <= entity.suripriseDoProblemTime + entity.mExtraFields.getSurpriseLimitTime() * 1000;
                String prompt = "退出后重新进入可继续做题，是否退出？";
                if (studentQuestionBean.isSurprise() && isSucc) {
                    prompt = "该题为惊喜题，退出后将变成普通题型，是否退出？";
                }
                SelectQuestionJudgeDialog.showCustomCenterDialog(this, null, prompt
                        , "确定", (v, index) -> {
                            try {
                                // The status is checked again inside the confirm click; the
                                // surprise mark is cleared and isBackPressed is set before
                                // storing, so onPause skips its own store.
                                if (entity.curDoProblemStatus == 8) {
                                    entity.mExtraFields.setExitWhileProofread(false);
                                    studentQuestionBean.setSurprise(false);
                                    entity.isBackPressed = true;
                                    doExerciseSubmitController.storeQuestionBeforeNext(entity.curDoProblemStatus, true);
                                } else {
                                    entity.mExtraFields.setExitWhileProofread(false);
                                }
                                doExerciseHeaderView.cancelCountdown();
                                finish();
                            } catch (DoExerciseException e) {
                                BrushToastUtil.showErrorToast(context, e.getMessage());
                            }

                        });
            } else if (entity.curDoProblemStatus == 9) {
                // Status 9 leaves without a dialog, recording that the exit happened during
                // proofreading.
                entity.mExtraFields.setExitWhileProofread(true);
                studentQuestionBean.setSurprise(false);
                try {
                    doExerciseSubmitController.storeQuestionBeforeNext(entity.curDoProblemStatus, true);
                    entity.isBackPressed = true;
                } catch (DoExerciseException e) {
                    BrushToastUtil.showErrorToast(context, e.getMessage());
                }
                doExerciseHeaderView.cancelCountdown();
                finish();
            } else {
                // Other statuses store nothing; isBackPressed still stops onPause from storing.
                entity.isBackPressed = true;
                doExerciseHeaderView.cancelCountdown();
                finish();
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        switch (msg.getAction()) {
            case "EVENT_TEXT_SIZE_CHANGED":
                questionSizeChanged = true;
                break;
            case "EVENT_COLLECT_UPDATE":
                if (msg.object instanceof CollectEventMsg){
                    CollectEventMsg collectEventMsg = (CollectEventMsg)msg.object;
                    // Only statuses 2 and 3 for the tracked question are applied: 2 sets collect
                    // to 1, while 3 changes it to 2 only when it is currently 1, then the record
                    // is persisted and the header refreshed.
                    if (collectEventMsg.getStatus() == 3 || collectEventMsg.getStatus() ==  2){
                        if (studentQuestionBean != null && TextUtils.equals(studentQuestionBean.getQuestionId(),collectEventMsg.getQuestionId())){
                            if (collectEventMsg.getStatus() == 2){
                                if (studentQuestionBean.getCollect() != 1){
                                    studentQuestionBean.setCollect(1);
                                }
                            }else if (collectEventMsg.getStatus() ==  3){
                                if (studentQuestionBean.getCollect() == 1){
                                    studentQuestionBean.setCollect(2);
                                }
                            }
                            dbHelper.updateStudentQuestion(studentQuestionBean);
                            brushQuestionView.updateTopicHeaderView();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The answer timer restarts when the question is being answered, so elapsed time is
        // measured from the return.
        if (entity.curDoProblemStatus == 8) {
            entity.curDoProblemTime = SystemClock.elapsedRealtime();
        }
        if (questionSizeChanged){
            brushQuestionView.changeQuestionSize();
            questionSizeChanged = false;
        }
        // The returned list only decides whether the question view refreshes its collect state;
        // errors are ignored.
        WrongQuestionApiImpl.getWrongQuestionApi().getCollectQuestions(new AbstractOnApiListener<List<CollectQuestionBean>>(){
            @Override
            public void onSuccess(List<CollectQuestionBean> collectQuestionBeans) {
                if (!Utils.isListEmpty(collectQuestionBeans)){
                    if (brushQuestionView != null){
                        brushQuestionView.updateCollect();
                    }
                }
            }

            @Override
            public void onError(RequestFailBean error) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (entity == null) {
                return;
            }
            // Write flag 2 in the header switches the draft view back to flag 1 with CURVE.
            if (handwritingView != null && doExerciseHeaderView.getCurIsWrite() == 2){
                handwritingView.updateHandwriting(1, DrawType.CURVE);
            }
            // The flag is consumed here, because onBackPressed already handled storing for this
            // exit.
            if (entity.isBackPressed) {
                Log.e("TAG", "isBackPressed");
                entity.isBackPressed = false;
                return;
            }

            // The fast store runs only for a valid curIndex into a loaded list, after the view has
            // pushed its answer.
            if (entity.curIndex < 0 || entity.questionBeanList == null || entity.curIndex >= entity.questionBeanList.size()) {
                return;
            }
            brushQuestionView.setQuestion();
            doExerciseSubmitController.storeFastQuestion();
        } catch (DoExerciseException e) {
            BrushToastUtil.showErrorToast(context, e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initListener, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        LeakUtil.getInstance().clearTextHoverCache();
        LeakUtil.getInstance().fixHuaWeiInputMethodManagerLeak(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes each focus change to AppMethodBeat tracing.
        AppMethodBeat.at(this, hasFocus);
    }
}
