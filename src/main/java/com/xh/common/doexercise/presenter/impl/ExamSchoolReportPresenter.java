/*
 * Drives an exam practice result screen by reading launch extras from a Bundle and then taking one
 * of two routes. For source 1 it parses the result JSON passed in, then fetches the game's
 * questions from the server and saves them locally, which yields the local gameId. Otherwise it
 * loads the stored game from the local database and uploads it through the main service. Both
 * routes feed processData, which pushes counts, knowledge-point changes, score or overcome status
 * and lecture count to the view, and setLectureNum then asks which questions have micro lectures.
 * The fields filled along the way are read later by the navigation methods, and each asynchronous
 * callback rechecks mView because the view may be gone by then.
 */
package com.xh.common.doexercise.presenter.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.abrustu.homepage.bean.GetTopicListResponseBean;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.main.service.MainService;
import com.xh.abrustu.microlecture.LectureCallBack;
import com.xh.common.base.XHApplication;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.doexercise.ui.IExamSchoolReportView;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExamSchoolReportPresenter extends XhBasePresenter<IExamSchoolReportView> {

    /**
     * Read by setLectureNum and startQuestionsDetailActivity; the latter rewrites 4 to 2 in place,
     * so later reads also see 2.
     */
    private int gameType;
    private int subjectId;
    private int studentId;
    /**
     * Starts as the Bundle value and is replaced by the saved game's KId after a source-1 topic
     * list is stored.
     */
    private long gameId;
    private String bookId;
    private int gameSource;
    private String examId;
    private String nodeListJson;
    private String wrongQuestionId;
    private StudentGameBean mStudentGameBean;
    private SchoolReportModel mModel;

    /**
     * Taken from the parsed or stored game; 2 switches the report to a simulated score, while 0, 1
     * and 3 choose how startPractice picks questions.
     */
    private int examPracticeType;
    /**
     * Kept only to be serialized for the question detail page when examPracticeType is 2.
     */
    private List<ExamGameUploadedResponseBean.QuestionScoreListBean> questionScoreList;
    /**
     * Set first from the upload response and then overwritten by the micro lecture lookup, so the
     * detail page gets the latest list.
     */
    private List<String> questionIdsHasLecture;

    /**
     * @param bundle KEY_GAME_TYPE
     *               KEY_SUBJECT_ID
     *               KEY_GAME_ID
     *               KEY_BOOK_ID
     *               KEY_GAME_SOURCE
     *               KEY_EXAM_ID
     *               KEY_EXAM_WRONG_QUESTION_ID
     *               KEY_EXAM_NODE_LIST
     *               KEY_EXAM_RESPONSE_JSON
     */
    public void init(Bundle bundle) {
        gameType = bundle.getInt("KEY_GAME_TYPE");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        gameId = bundle.getLong("KEY_GAME_ID");
        bookId = bundle.getString("KEY_BOOK_ID");
        gameSource = bundle.getInt("KEY_GAME_SOURCE");
        examId = bundle.getString("KEY_EXAM_ID");
        wrongQuestionId = bundle.getString("KEY_EXAM_WRONG_QUESTION_ID");
        nodeListJson = bundle.getString("KEY_EXAM_NODE_LIST");
        // With no logged-in user init stops here, leaving studentId at 0 and mModel unset, so
        // nothing loads.
        if (UserManager.getInstance().isEmpty()) {
            return;
        }
        // The long user id is narrowed to int for the model and module calls.
        studentId = (int) UserManager.getInstance().getLongUserId();
        mModel = new SchoolReportModel();
        String examResponseJson;
        //来源为1时直接解析传入的结果
        if (gameSource == 1) {
            examResponseJson = bundle.getString("KEY_EXAM_RESPONSE_JSON");
            if (!TextUtils.isEmpty(examResponseJson)) {
                ExamGameUploadedResponseBean bean = null;
                try {
                    bean = new Gson().fromJson(examResponseJson, ExamGameUploadedResponseBean.class);
                } catch (JsonSyntaxException e) {
                    CustomToastUtil.showErrorToast("数据解析失败");
                    e.printStackTrace();
                }
                if (bean != null) {
                    examPracticeType = bean.getExamCaptureType();
                    processData(bean);
                    // Starts empty; exeNetForGameTopicList fills its question list and nodes
                    // before saving it.
                    mStudentGameBean = new StudentGameBean();
                    exeNetForGameTopicList(bean.getGameId(), studentId);
                }
            }
        } else {
            //通过gameId从数据库取StudentGameBean
            mStudentGameBean = mModel.queryStudentGameById(gameId);
            // The local bean must exist for gameId, since its fields are read without a null
            // check.
            examPracticeType = mStudentGameBean.getExamCaptureType();
            // Offline, counts come from the local record: with 10 questions, 7 newQuestionRight
            // and 2 judged, this shows 10 total, 5 right, 3 wrong and 2 pending.
            if (mView != null && !NetWorkUtil.isNetworkAvailable()) {
                mView.setRightAndWrongCount(mStudentGameBean.getQuestionCount(),
                        mStudentGameBean.getNewQuestionRight() - mStudentGameBean.getJudgeCount(),
                        mStudentGameBean.getQuestionCount() - mStudentGameBean.getNewQuestionRight(),
                        mStudentGameBean.getJudgeCount());
            }
            // setLectureNum runs immediately on the Bundle gameId and does not wait for the upload
            // to finish.
            uploadGame();
            setLectureNum();
        }
    }

    private void uploadGame() {
        MainService mainServer = XHApplication.getXHApplication().getMainServer();
        if (mainServer != null) {
            if (mView != null) {
                mView.showProgress();
            }
            // Status 1 carries the server's result JSON as a String; status 2 carries either a
            // RequestFailBean or a plain message.
            mainServer.exeNetForUploadOneGame(mStudentGameBean.getBookId(), mStudentGameBean.getKId(), BookUtil.getBookType(bookId), (status, data) -> {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                if (status == 1) {
                    if (data instanceof String) {
                        ExamGameUploadedResponseBean bean = null;
                        try {
                            bean = new Gson().fromJson((String) data, ExamGameUploadedResponseBean.class);
                        } catch (JsonSyntaxException e) {
                            CustomToastUtil.showErrorToast("数据解析失败");
                            e.printStackTrace();
                        }
                        // A parse failure leaves bean null, and processData then does nothing.
                        processData(bean);
                    }
                } else if (status == 2) {
                    if (data instanceof RequestFailBean) {
                        mView.httpFailed((RequestFailBean)data);
                    } else if (data instanceof String){
                        CustomToastUtil.showErrorToast(data + ", 你可以在攻克/测验记录重新提交本局");
                    }
                }
            });
        }
    }

    /**
     * Fills the view from an uploaded-game response; a null bean or detached view is ignored.
     */
    private void processData(ExamGameUploadedResponseBean bean) {
        if (mView == null) {
            return;
        }
        if (bean != null) {

            questionIdsHasLecture = bean.getLectureQuestionList();
            questionScoreList = bean.getQuestionScoreList();
            // An initial count from the response that a later setLectureNum call may replace.
            int lectureSize = questionIdsHasLecture == null ? 0 : questionIdsHasLecture.size();
            mView.setLectureCount(lectureSize);

            if (!Utils.isListEmpty(bean.getExerciseList())) {
                List<StudentNodeBean> list = bean.getExerciseList();
                List<StudentNodeBean> filterList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    //过滤出没有增长及面积的知识点
                    StudentNodeBean temp = list.get(i);
                    // Keeps nodes whose mastery fell, or stayed equal without being 1: old 0.6 to
                    // new 0.6 is kept, 1 to 1 is dropped, and 0.5 to 0.8 is dropped because it
                    // rose.
                    double dmis = temp.getMastery() - temp.getOldMastery();
                    if (dmis < 0) {
                        //面积降低
                        filterList.add(temp);
                    } else if (dmis == 0){
                        //面积没变化
                        if (temp.getMastery() != 1 || temp.getOldMastery() != 1) {
                            filterList.add(temp);
                        }
                    }
                }
                // The view is refreshed only when the exercise list is non-empty, even if
                // filtering leaves no nodes.
                mView.refreshKnowledgeNodes(filterList);
            }
            mView.setRightAndWrongCount(bean.getQuestionCount(), bean.getRightCount(), bean.getWrongCount(), bean.getPenddingQuestionCount());

            // Type 2 shows a simulated score; every other type shows overcome status, and status 0
            // broadcasts KEY_EXAM_OVERCOME_SUCCESS with the wrong question id so other screens can
            // react.
            if (examPracticeType == 2) {
                mView.setSimulateScore(bean.getTestExamScore());
            } else {
                mView.setOvercomeStatus(bean.getStatus(), gameSource == 1);
                //攻克成功时发送通知
                if (bean.getStatus() == 0) {
                    EventMsg msg = new EventMsg("KEY_EXAM_OVERCOME_SUCCESS");
                    msg.object = wrongQuestionId;
                    EventBusUtil.sendMsg(msg);
                }
            }
        }
    }


    /**
     * 从服务器获取对战题目
     */
    private void exeNetForGameTopicList(final String serverId, int userId) {
        if (mView == null) {
            return;
        }
        mView.showProgress();
        mModel.exeNetForGameTopicList(serverId, userId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String response) {
                if (mView != null) {
                    mView.hideProgress();
                }
                // An empty body or empty JSON array leaves the game unsaved and the lecture count
                // unchanged.
                if (TextUtils.isEmpty(response) || "[]".equals(response)) {
                    return;
                }
                // Parsing and the database save run on the io scheduler, and the result returns to
                // the main thread. gameId is switched to the saved KId before setLectureNum reads
                // questions by it, and any exception, including bad JSON, ends in the error toast.
                Flowable.just(response).map(s -> {
                    GetTopicListResponseBean bean = new Gson().fromJson(s, GetTopicListResponseBean.class);
                    mStudentGameBean.setQuestionList(bean.getResponseBody().getQuestionList());
                    mStudentGameBean.setNodes(bean.getResponseBody().getNodes());
                    mModel.saveGameAndQuestions(serverId, mStudentGameBean);
                    gameId = mStudentGameBean.getKId();
                    return bean;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            setLectureNum();
                        }, t -> {
                            CustomToastUtil.showErrorToast(t.getMessage());
                        });
            }

            @Override
            public void failed(RequestFailBean bean) {
                if (mView == null) {
                    return;
                }
                mView.hideProgress();
                mView.httpFailed(bean);
            }
        });
    }

    /**
     * 设置微课数量
     */
    private void setLectureNum() {
        if (mView == null) {
            return;
        }
        // Looks up the game's stored questions by gameId, book id and gameType; none means zero
        // lectures without a network call.
        List<StudentQuestionBean> beans = mModel.getGameQuestionBeans(gameId, mStudentGameBean.getBookId(), gameType);
        if (Utils.isListEmpty(beans)) {
            mView.setLectureCount(0);
        } else {
            // A set so that a question repeated in the game is queried once.
            Set<String> questionIds = new HashSet<>();
            for (StudentQuestionBean bean : beans) {
                questionIds.add(bean.getQuestionId());
            }
            // Hidden again in onFinish, which runs after either outcome.
            mView.showProgress();
            TopicUtil.requestQuestionMicroLecture(questionIds, new LectureCallBack() {
                @Override
                public void onSuccess(List<String> result) {
                    // Replaces the list from processData so the detail page links to the questions
                    // just confirmed.
                    questionIdsHasLecture = result;
                    if (mView != null) {
                        mView.setLectureCount(Utils.isListEmpty(result) ? 0 : result.size());
                    }
                }

                @Override
                public void onFailed(RequestFailBean bean) {
                    if (mView != null) {
                        mView.httpFailed(bean);
                    }
                }

                @Override
                public void onFinish() {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                }
            });
        }
    }

    /**
     * 到知识点详情
     *
     * @param node 知识点
     */
    public void jump2KnowledgePointDetailActivity(Activity activity, StudentNodeBean node) {
        AppModuleFractory.getKnowledgeGraphModule().jump2KnowledgePointDetailActivity(activity, node.getNodeId(), 2, studentId, subjectId);
    }

    /**
     * 查看做错题详情
     *
     */
    public void startQuestionsDetailActivity(Activity activity) {
        // Serialized only for simulated exams (type 2); for other types the detail page receives
        // null.
        String scoreListJson = null;
        if (examPracticeType == 2) {
            scoreListJson = new Gson().toJson(questionScoreList);
        }
        // Rewrites the field itself, not a local copy, so the 4-to-2 mapping persists for later
        // calls.
        if (gameType == 4) {
            gameType = 2;
        }
        AppModuleFractory.getHomePageModule().jump2WatchProblem(activity, gameId, bookId, gameType, 2, questionIdsHasLecture, scoreListJson, 0);
    }

    /**
     * 继续做题
     *
     */
    public void startPractice(Activity activity) {
        SelectQuestionPresenterForExam.Builder builder = new SelectQuestionPresenterForExam.Builder();
        // Practice always targets the fixed book id and closes this screen after starting, with
        // progress shown through the listener.
        builder.setActivity(activity)
                .setBookId("EXAM_SCIENCE")
                .setSubjectId(subjectId)
                .setExamId(examId)
                .setCloseActivity(true)
                .setOnStartActivityListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        if (mView != null) {
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onHideProgress() {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });

        // Types 3 and 0 draw by the wrong question id, type 1 draws by the knowledge-point ids in
        // the KEY_EXAM_NODE_LIST JSON, and any other type builds with neither set.
        if (examPracticeType == 3 || examPracticeType == 0) {
            //按错题id抽题
            if (TextUtils.isEmpty(wrongQuestionId)) {
                CustomToastUtil.showErrorToast("抽题失败，参数异常：错题id为空");
                return;
            }
            builder.setQuestionId(wrongQuestionId);
        } else if (examPracticeType == 1) {
            //按知识点抽题
            List<String> kps = new Gson().fromJson(nodeListJson, new TypeToken<List<String>>() {}.getType());
            // An empty node list aborts with a toast, before any selection request is made.
            if (Utils.isListEmpty(kps)) {
                CustomToastUtil.showErrorToast("抽题失败，参数异常：知识点为空");
                return;
            }
            builder.setNodeList(kps);
        }
        // Runs the selection with whichever question id or node list was set above.
        builder.build().selectQuestion();
    }

}
