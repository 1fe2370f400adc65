/*
 * Builds the question list for an ITopicListView from one of two sources. The first is a game's
 * answer history read from the local database (topicType 2 or 4). The second is paged
 * wrong-question records fetched from the server. For either source, each question id is looked up
 * in the local question store, and student answers and sub-questions are attached. Ids that cannot
 * be found locally are fetched online, saved, and the list is rebuilt through loadLineData, for at
 * most requestQuestionContentLimit rounds. Once content is complete, handwritten answer files are
 * downloaded and only then is the list pushed to the view. init must run before loadData, click
 * handlers route per-item actions, and onDestroy clears pending Rx work.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.helper.WrongCollectHelper;
import com.xh.abrustu.homepage.adapter.TopicAdapter;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.homepage.bean.WrongTopicBean;
import com.xh.abrustu.homepage.model.ITopicListModel;
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.homepage.presenter.ITopicListPresenter;
import com.xh.abrustu.homepage.ui.ITopicListView;
import com.xh.abrustu.homepage.ui.impl.LookQuestionActivity;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.abrustu.networkapi.WrongQuestionApiImpl;
import com.xh.abrustu.spelling.widget.SoundManager;
import com.xh.abrustu.wrongquestion.dialog.OldCollectListDialogFragment;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TTagRelationHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentCollectAnswerBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.managers.WrongQuestionManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.common.widget.CompainDialog;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.ExplainDialog;
import com.xh.common.widget.WrongDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the mutable state of one list screen. Asynchronous callbacks recheck mView before touching
 * it, so a response that arrives while mView is null only updates the model or the fields.
 */
public class TopicListPresenter extends XhBasePresenter<ITopicListView> implements ITopicListPresenter {



    //做题历史
    private List<StudentQuestionBean> mStudentQuestionBeanList;
    /**
     * The current page of wrong-question records from the last successful server response.
     * loadLineData rebuilds from these records without asking the server again.
     */
    private List<WrongQuestionBean> mWrongQuestionBean;
    /**
     * Created lazily in showPlayer and reused afterwards. onPause, onDestroy and
     * clickOnShowLecture close it.
     */
    private AccessoryPlayer mPlayer;
    /**
     * Url of the last listening file that downloaded successfully. clickOnListening uses it to
     * tell a replay of the same file from a new one.
     */
    private String mPlayerUrl;

    /**
     * Reset to 1 only when page 0 is built, so numbering continues across load-more pages. For
     * example, page 0 with three parent questions numbers them 1 to 3, and the next page starts at
     * 4.
     */
    private int curIndex = 0;//题目序号，从1开始
    /**
     * Ids read from the bundle. They are applied only in history mode, where each question is
     * flagged as having a micro lecture when its id is in this list.
     */
    private ArrayList<String> questionsHasLecture;
    /**
     * Ids whose content is missing locally. Every build starts a fresh list, and a non-empty
     * result is handed to exeNetGetTopicContent.
     */
    private List<String> topicContentList;//所有没有上下文的问题
    /**
     * Page of the last wrong-question request. After the downloads finish it decides whether the
     * view replaces the list (page 0) or appends to it.
     */
    private int pageNum = 0;
    private int bookType;
    private int subjectId;
    private int gameType;
    private long gameId;
    private String serverId;
    private int topicType;//题目类型：错题、历史游戏
    /**
     * Filled from the server's shield list on every page and never cleared after init, so ids keep
     * accumulating. In wrong mode, a question in this set has its answer closed unless it is also
     * in topicDoingList.
     */
    private HashSet<String> closeAnswerQuestionList;

    
    
    /**
     * History records of sub-questions keyed by question id. They are split out before building,
     * and each one is attached when its parent's sub-questions are expanded.
     */
    private HashMap<String, StudentQuestionBean> sonQuestionHashMap;//子题的作答情况
    /**
     * A single downloader reused for the handwritten answer files of every build.
     */
    private ResourceDownloadManager mSelectQuestionJudgePresenter;//手写作答文件下载
    private String bookId;
    /**
     * Ids queried once in init. Questions in this set, and their sub-questions, are marked as
     * doing.
     */
    private HashSet<String> topicDoingList;
    /**
     * Counts completed rounds of online content fetching. Every fresh load resets it, and once it
     * reaches requestQuestionContentLimit (2), exeNetGetTopicContent stops with a toast instead of
     * fetching and rebuilding again.
     */
    int exeGetTopicIterationNum = 0;//已拉取题目内容的次数
    private final int requestQuestionContentLimit = 2;//重复拉取QuestionContent的次数
    /**
     * Rebuilt from scratch on each build. Each parent question is followed by its sub-questions,
     * in the order the view shows them.
     */
    private List<QuestionBean> mQuestionBeanList;
    /**
     * Set through setFirst. The first page-0 request after that passes cache=true, and the flag is
     * then cleared.
     */
    private boolean isFirst;
    ITopicListModel mModel;
    /**
     * Reset only in init. isStrengthenGameHistory requires it to be 0, so the request by server id
     * can happen once per init.
     */
    private int exeStrengthenGameHistoryNum;
    /**
     * Read from the model in the game-id modes and forced to true otherwise. It only feeds
     * isCollectEnabled.
     */
    private boolean finishStatus;
    /**
     * Keys are ids of questions flagged as revised. It can come from the bundle or be filled by
     * checkIfQuestionChanged, and startLookActivity passes it on.
     */
    private HashMap<String, String> oldQuestionsMap;
    /**
     * Maps question id to score. It is non-null only when the bundle carried a non-empty marks
     * string, and that non-null check is all showExamScore tests.
     */
    private HashMap<String, Double> questionMarksMap;
    /**
     * The latest subscription. Each one is also added to compositeDisposable so that onDestroy
     * cancels it.
     */
    Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int grade;
    /**
     * Stays null unless the book's file exists. refreshPage then skips the tag lookup.
     */
    private TTagRelationHelper tTagRelationHelper;
    public long getGameId() {
        return gameId;
    }

    @Override
    public void init(Bundle bundle) {
        // Every field the loaders depend on is derived here. loadData returns early while mModel
        // is still null.
        bookId = bundle.getString("KEY_BOOK_ID");
        gameType = bundle.getInt("KEY_GAME_TYPE");
        questionsHasLecture = bundle.getStringArrayList("KEY_QUESTIONS_HAS_LECTURE");
        // The marks string is parsed as a JSON list of score entries. If parsing fails, the trace
        // is printed and the map stays empty but non-null. In that case showExamScore reports
        // true, while refreshPageAfterDownloadFinish skips the marks because the map size is 0.
        String tempQuestionMarks = bundle.getString("KEY_QUESTION_MARKS");
        if(!TextUtils.isEmpty(tempQuestionMarks)){
            questionMarksMap = new HashMap<>();
            List<ExamGameUploadedResponseBean.QuestionScoreListBean> scoreListBeans = null;
            try{
                Type type = new TypeToken<List<ExamGameUploadedResponseBean.QuestionScoreListBean>>(){
                }.getType();
                scoreListBeans = new Gson().fromJson(tempQuestionMarks, type);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!Utils.isListEmpty(scoreListBeans)){
                for (ExamGameUploadedResponseBean.QuestionScoreListBean scoreListBean : scoreListBeans) {
                    questionMarksMap.put(scoreListBean.getQuestionId(), scoreListBean.getScore());
                }
            }
        }
        // The tag helper is created only when the book's file exists.
        if(DBForQuestionUtil.checkBookFileExist(bookId)){
            tTagRelationHelper = DBForQuestionUtil.getTTagRelationHelper(bookId);
        }
        // This is null when the key is absent. checkIfQuestionChanged may create the map later.
        oldQuestionsMap = (HashMap<String, String>) bundle.getSerializable("KEY_QUESTIONS_REVISED_MAP");
        // The model is built from bookId and gameType, and bookType, grade and, when needed,
        // subjectId are then read from it.
        mModel = new TopicListModel(bookId, gameType);
        bookType = mModel.getBookType(bookId);
        grade = mModel.getGrade();
        // A subject id present in the bundle wins even if it is 0. clickOnTopicItem later refuses
        // to collect when it is 0.
        if (bundle.containsKey("KEY_SUBJECT_ID")) {
            subjectId = bundle.getInt("KEY_SUBJECT_ID");
        }else{
            subjectId = mModel.getSubjectId(bookId);
        }
        // A missing key gives 0, which selects wrong-question paging, because only 2 and 4 are
        // game-id modes.
        topicType = bundle.getInt("KEY_TOPIC_TYPE",0);

        // Only the game-id modes read gameId and serverId. Otherwise gameId stays 0 and serverId
        // stays null, which makes isServer false.
        if (isTopicFromGameId()) {
            gameId = bundle.getLong("KEY_GAME_ID");
            serverId = mModel.queryServerIdByGameId(bookType,gameId);
            finishStatus = mModel.queryFinishStatueByGameId(bookType,gameId);
        }else {
            finishStatus = true;
        }
        // Resetting the counter allows one request by server id for this screen.
        exeStrengthenGameHistoryNum = 0;
        mSelectQuestionJudgePresenter = new ResourceDownloadManager();
        topicDoingList = mModel.queryDoingTopicList(bookType);
        closeAnswerQuestionList = new HashSet<>();
        // Stamps the collect time with the current time. A requestNet within the next ten minutes
        // then passes cache=false, unless it is the first page-0 request after setFirst(true).
        PaperDBManager.updateWrongCollectTime(System.currentTimeMillis());
    }

    /**
     * 通过游戏id查询做题历史的
     *
     * @return
     */
    private boolean isTopicFromGameId() {
        // Topic types 2 and 4 read a game's history by gameId. Every other value selects
        // wrong-question paging.
        return this.topicType == 2 || topicType == 4;
    }

    /**
     * 是否显示考试分数
     */
    public boolean showExamScore() {
        return questionMarksMap != null;
    }

    @Override 
    public void loadData() {
        // Nothing loads until init has built the model and a view is attached.
        if (mModel == null || mView == null) {
            return;
        }
        loadTopicData();
    }

    public void getQuestionListByUpdateTime(){
        // The list is reloaded only when the collect-questions call returns a non-empty list.
        // Errors are ignored.
        WrongQuestionApiImpl.getWrongQuestionApi().getCollectQuestions(new AbstractOnApiListener<List<CollectQuestionBean>>() {
            @Override
            public void onSuccess(List<CollectQuestionBean> obj) {
                if(!Utils.isListEmpty(obj)){
                    loadTopicData();
                }
            }

            @Override
            public void onError(RequestFailBean error) {
                
            }
        });
    }

    private void loadTopicData(){
        // History mode rereads the records from the database. Wrong mode restarts paging from page
        // 0.
        if (isTopicFromGameId()) {
            loadDataForTopicHistory();
        } else {
            onRefresh();
        } 
    }
    
    /**
     * Re-entry point after content has been fetched online. It rebuilds from the records already
     * held, the history records or the current page's wrong records, without a new list request.
     */
    public void loadLineData(){
        if (mModel == null || mView == null) {
            return;
        } 

        if (isTopicFromGameId()) {
            getTopicContextList();
        } else {
            refreshPage(pageNum, mWrongQuestionBean);
        }
    }

    /**
     * 通过游戏id查询做题历史的
     */
    private void loadDataForTopicHistory() {
        // A new history load gets a fresh budget of fetch rounds.
        exeGetTopicIterationNum = 0;
        // For English and ancient-text books, topicType 4 is rejected with an exception. For other
        // books, topicType 4 uses a different query from the other history type.
        if (BookUtil.isEnglish(bookType) || BookUtil.isAncientSubscription(bookType)) {
            if (topicType == 4) {
                throw new IllegalStateException("English topic can not come here");
            }
            mStudentQuestionBeanList = mModel.queryStudentEnglishQuestionListByGameId(gameId);
        }else{
            if (topicType == 4) {
                mStudentQuestionBeanList = mModel.queryDoingQuestionWrongListByGameId(gameId);
            } else {
                mStudentQuestionBeanList = mModel.queryStudentQuestionListByGameId(gameId);
            }
        }
        // Sub-question records go into the map, and only parent records are kept for iteration.
        // Sub-questions rejoin the list when their parent's ids are expanded in
        // getTopicContextList.
        sonQuestionHashMap = new HashMap<>();
        List<StudentQuestionBean> tempQuestionBeans = new ArrayList<>();

        //可能是子题
        for (StudentQuestionBean studentQuestionBean : mStudentQuestionBeanList) {
            if (TopicUtil.isSonQuestion(studentQuestionBean)) {
                String qId = studentQuestionBean.getQuestionId();
                sonQuestionHashMap.put(qId, studentQuestionBean);
            } else {
                tempQuestionBeans.add(studentQuestionBean);
            }
        }

        mStudentQuestionBeanList = tempQuestionBeans;
        // Knowledge books with network access fetch every id online first. The success path then
        // calls loadLineData, which lands in getTopicContextList.
        if (isOnlineGetHistoryContext()) {
            getOnLineQuestionContext();//知识点题目直接在线获取
        } else {
            getTopicContextList();
        }
    }

    /**
     * 知识点做题历史且有网络时在线请求题目
     */
    private boolean isOnlineGetHistoryContext() {
        // True only for a knowledge book that has at least one history record and an available
        // network.
        return BookUtil.isKnowledge(bookId) && !Utils.isListEmpty(mStudentQuestionBeanList) &&
                NetWorkUtil.isNetworkAvailable();
    }
    
    /**
     * Wrong-mode counterpart, based on the current page's wrong records.
     */
    private boolean isOnlineGetWrongContext(){
        return BookUtil.isKnowledge(bookId) && !Utils.isListEmpty(mWrongQuestionBean) &&
                NetWorkUtil.isNetworkAvailable(); 
    }

    private void getTopicContextList() {
        // For each history record, looks the question up locally. A missing question, or one with
        // an empty stem, is queued for fetching and skipped. Found questions get their record,
        // collect status, lecture url and revision flags.
        mQuestionBeanList = new ArrayList<>();
        topicContentList = new ArrayList<>();
        // This per-game flag is applied to every question and sub-question as closeAnswer =
        // !isDisplayAnswer.
        boolean isDisplayAnswer = mModel.isGameQuestionDisplayAnswer(bookType,gameId);
        int tempIndex = 0;
        for (int i = 0; i < mStudentQuestionBeanList.size(); i++) {
            StudentQuestionBean studentQuestionBean = mStudentQuestionBeanList.get(i);
            QuestionBean questionBean = mModel.queryByQuestionId(studentQuestionBean.getQuestionId());
            if (questionBean == null || TextUtils.isEmpty(questionBean.getStemContent())) {
                topicContentList.add(studentQuestionBean.getQuestionId());
                continue;
            }
            questionBean.setStudentQuestionBean(studentQuestionBean);
            boolean isTopicDoing;
            // topicDoingList can be null, in which case nothing is marked as doing.
            if (this.topicDoingList != null) {
                isTopicDoing = this.topicDoingList.contains(studentQuestionBean.getQuestionId());
            } else {
                isTopicDoing = false;
            }
            WrongQuestionManager.updateCollectStatus(subjectId, questionBean.getQuestionId(), questionBean);
            questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(studentQuestionBean.getQuestionId()));
            setWrongQuestionBeanCorrect(studentQuestionBean, questionBean);
            mQuestionBeanList.add(questionBean);
            // Only parent questions take the running number. For example, parent A with two
            // sub-questions followed by parent B gives A=1, its sub-questions 1 and 2 with parent
            // index 1, and B=2.
            if (!TopicUtil.isSonQuestion(questionBean)) {
                questionBean.setIndex((++tempIndex));
                questionBean.setTopicDoing(isTopicDoing);
                questionBean.setCloseAnswer(!isDisplayAnswer);
            }
            // A non-empty list of sub-question ids means the sub-questions are loaded and placed
            // right after their parent.
            if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {
                List<QuestionBean> qtSonQuestionBeans = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                for (int j = 0; j < qtSonQuestionBeans.size(); j++) {
                    QuestionBean sonQuestionBean = qtSonQuestionBeans.get(j);
                    // When a sub-question is missing locally, the parent's id is queued for online
                    // fetching and the rest of that parent's sub-questions are skipped.
                    if (sonQuestionBean == null) { 
                        topicContentList.add(studentQuestionBean.getQuestionId());
                        break;
                    }
                    // The map lookup gives null for a sub-question that has no history record.
                    sonQuestionBean.setStudentQuestionBean(sonQuestionHashMap.get(sonQuestionBean.getQuestionId()));
                    sonQuestionBean.setIndex(j + 1);
                    sonQuestionBean.setParentIndex(tempIndex);
                    // Only uploaded records copy the parent's show-origin flag to the
                    // sub-questions.
                    if (isServer()) {
                        sonQuestionBean.setShowOriginQuestion(questionBean.isShowOriginQuestion());
                    }
                    sonQuestionBean.setTopicDoing(isTopicDoing);
                    sonQuestionBean.setCloseAnswer(!isDisplayAnswer);
                }
                mQuestionBeanList.addAll(qtSonQuestionBeans);
            }
        }
        // Goes online when any id is missing, or when the strengthen history request has not been
        // made yet. A strengthen history therefore fetches once even when all content is local.
        if (!Utils.isListEmpty(topicContentList) || isStrengthenGameHistory()) {
            exeNetGetTopicContent(topicContentList);
        } else {
            // Collects the answer and answer type of every question that has a record. The view is
            // refreshed only after the handwriting downloads finish or fail.
            List<AnswerTypeContent> answerTypeContents = new ArrayList<>();
            for (int i = 0; i < mQuestionBeanList.size(); i++) {
                QuestionBean questionBean = mQuestionBeanList.get(i);
                StudentQuestionBean studentQuestionBean = questionBean.getStudentQuestionBean();
                if (studentQuestionBean != null) {
                    AnswerTypeContent answerTypeContent = new AnswerTypeContent(studentQuestionBean.getStudentAnswer(), studentQuestionBean.getAnswerType());
                    answerTypeContents.add(answerTypeContent);
                }
            }
            downHandWriteFile(answerTypeContents);
        }
    }

    /**
     * Sets revision flags only for uploaded data. For gameType 2, the record is compared with the
     * question. For knowledge books, the question is checked on its own. Otherwise the model is
     * asked whether the question was revised. The origin flag is set when the record has an
     * original question id.
     */
    private void setWrongQuestionBeanCorrect(StudentQuestionBean studentQuestionBean, QuestionBean questionBean) {
        //判断是否显示新旧题
        boolean isOriginStudentQuestionBean = !TextUtils.isEmpty(studentQuestionBean.getOriginalQuestionId());
        if (isServer()) {
            boolean isShowOriginRevised = gameType == 2
                    ? TopicUtil.isShowOriginRevised(studentQuestionBean, questionBean)
                    : BookUtil.isKnowledge(bookType) ? TopicUtil.isShowOriginRevised(null, questionBean) : mModel.isRevisedQuestions(studentQuestionBean.getQuestionId());
            questionBean.setShowQuestionRevised(isShowOriginRevised);
            questionBean.setShowOriginQuestion(isOriginStudentQuestionBean);
        }
    }


    /**
     * 触发拉取题目详情
     */
    private void exeNetGetTopicContent(List<String> topicContentList) {

        // After two successful rounds, any further call stops here. The toast lists the ids joined
        // by commas, for example "q1,q2".
        if (exeGetTopicIterationNum >= requestQuestionContentLimit) {
            CustomToastUtil.showErrorToast("在线获取题目内容失败：题目id: " + toQuestionIds(topicContentList));
            return;
        }

        if (mView != null) {
            mView.showProgress();
        }

        // This callback is used only by the strengthen request made by server id.
        RequestCallBack.HttpCallBack callBack = new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String t) {
                // An empty body or "[]" means the server has no such questions. A dialog lists the
                // ids, and no retry follows.
                if (TextUtils.isEmpty(t) || "[]".equals(t)) {
                    if (mView != null) {
                        mView.showTipDialog(String.format(Locale.getDefault(), "当前服务器找不到题目，题目id为：%s，请将问题反馈给星河老师", Arrays.toString(topicContentList.toArray())));
                        mView.hideProgress();
                    }
                    return;
                }

                // The body is parsed and saved on the io thread. Back on the main thread, the
                // round is counted and loadLineData rebuilds from the database, which now holds
                // the content.
                disposable = Flowable.just(t).map(t1 -> {
                    List<JudgeQuestion> beanList = new Gson().fromJson(t1, new TypeToken<List<JudgeQuestion>>() {
                    }.getType());
                    mModel.saveJudgeQuestion2Db(beanList);
                    return t1;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    exeGetTopicIterationNum++;
                    loadLineData();
                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    CustomToastUtil.showErrorToast(throwable.getMessage());
                });
                // Added to the composite so that onDestroy cancels the save and the rebuild if the
                // screen goes away.
                compositeDisposable.add(disposable);
            }

            @Override
            public void failed(RequestFailBean error) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(error);
                    mView.showTipDialog(String.format(Locale.getDefault(), "当前题目没有内容，题目id为：%s，请将问题反馈给星河老师", Arrays.toString(topicContentList.toArray())));
                }
            }
        };
        // The strengthen branch requests by serverId instead of by ids. Incrementing the counter
        // makes isStrengthenGameHistory false afterwards, so later rebuilds fetch by ids.
        if (isStrengthenGameHistory()) {
            TopicRequest.getTopicsByStrengthenGame(serverId, callBack);
            exeStrengthenGameHistoryNum++;
        } else {
            // Fetches content by the given ids. Success counts the round and rebuilds. Failure and
            // exception only hide the progress and report the error.
            QuestionManager.getInstance().getMergeQuestion(topicContentList, new QuestionManager.QuestionCallBack() {
                @Override
                public void exception(String e) {
                    if (mView != null) {
                        mView.hideProgress();
                        CustomToastUtil.showErrorToast(e);
                    }
                }

                @Override
                public void failed(DataSource dataSource, RequestFailBean error) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.httpFailed(error);
                    }
                }

                @Override
                public void success(DataSource dataSource) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    exeGetTopicIterationNum++;
                    loadLineData(); 
                }
            });
        }
    }

    /**
     * Joins the ids with commas. For example, ["q1","q2"] gives "q1,q2", and an empty or null list
     * gives "".
     */
    private String toQuestionIds(List<String> topicContentList) {
        StringBuilder result = new StringBuilder();
        if (!Utils.isListEmpty(topicContentList)) {
            for (int i = 0; i < topicContentList.size(); i++) {
                if (i > 0) {
                    result.append(",");
                }
                result.append(topicContentList.get(i));
            }
        }
        return result.toString();
    }

    private boolean isStrengthenGameHistory() {
        // True only when serverId is set, both topicType and gameType are 2, and no strengthen
        // request has been made yet.
        return !TextUtils.isEmpty(serverId) && topicType == 2 && gameType == 2 && exeStrengthenGameHistoryNum == 0;
    }

    /**
     * 已经上传服务器的数据
     */
    private boolean isServer() {
        // serverId is set only in the game-id modes, and only when the model finds one for the
        // game.
        return !TextUtils.isEmpty(serverId);
    }

    private void getOnLineQuestionContext() {
        // Builds the id list from whichever source is active. If the list is empty, nothing is
        // sent, so neither progress nor a refresh follows.
        List<String> requestList = new ArrayList<>();
        if (isTopicFromGameId()) {
            for (StudentQuestionBean studentQuestionBean : mStudentQuestionBeanList) {
                requestList.add(studentQuestionBean.getQuestionId());
            }
        }else{
            for (WrongQuestionBean wrongQuestionBean : mWrongQuestionBean) {
                requestList.add(wrongQuestionBean.getQuestionId());
            }
        }

        if (!Utils.isListEmpty(requestList)) {
            exeNetGetTopicContent(requestList);
        }
    }

    @Override
    public void onPause() {
        // Stops any listening playback when the screen pauses.
        closePlayer();
    }

    @Override
    public void onDestroy() {
        closePlayer();
        // Disposes pending parse-and-save subscriptions so their main-thread steps never run. The
        // plain HTTP callbacks still guard on mView.
        compositeDisposable.clear();
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 0. The view then replaces its list instead of appending.
        pageNum = 0;
        requestNet(pageNum);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is rolled back if the request fails.
        pageNum++;
        requestNet(pageNum);
    }

    /**
     * 加载错题本网络数据
     *
     * @param pageNum 页码
     */
    private void requestNet(int pageNum) {
        // cache is true for the first page-0 request after setFirst(true). Otherwise it is true
        // only when more than 600000 ms have passed since the stored time, which is then
        // restamped. For example, with the time stamped at t, a request at t+11min gets true and a
        // new stamp, while one at t+5min gets false.
        boolean cache;
        if (isFirst && pageNum == 0) {
            isFirst = false;
            cache = true;
        } else {
            if ((System.currentTimeMillis() - PaperDBManager.getWrongCollectTime()) - 10 * 60 * 1000 > 0) {
                PaperDBManager.updateWrongCollectTime(System.currentTimeMillis());
                cache = true;
            } else {
                cache = false;
            }
        }

        if (mModel == null || mView == null) {
            return;
        }
        // Each fresh page gets a fresh budget of fetch rounds.
        exeGetTopicIterationNum = 0;
        mView.showProgress();
        // The pageNum used in this callback is the captured parameter, not the field, so a later
        // change to the field does not affect it.
        mModel.getWrongTopicFromNet(topicType, bookId, pageNum, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String t) {
                if (TextUtils.isEmpty(t)) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    return;
                }

                // The response is parsed off the main thread. Shield ids are merged before
                // building so that refreshPage can close those answers.
                disposable = Flowable.just(t).map(s -> new Gson().fromJson(s, WrongTopicBean.class)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(wrongTopicBean -> {
                    TopicUtil.addShieldResponseList(wrongTopicBean.getShieldResponseList(), closeAnswerQuestionList);
                    mWrongQuestionBean = wrongTopicBean.getWrongQuestionResponseList();
                    // Knowledge books with network access fetch every id on the page first.
                    // loadLineData then rebuilds the page.
                    if (isOnlineGetWrongContext()) {
                        getOnLineQuestionContext();
                    } else {
                        refreshPage(pageNum, mWrongQuestionBean);
                    }

                }, throwable -> {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    CustomToastUtil.showErrorToast(throwable.getMessage());
                });
                compositeDisposable.add(disposable);
            }

            @Override
            public void failed(RequestFailBean error) {
                // The rollback never takes the page below 0.
                if (pageNum > 0) {
                    TopicListPresenter.this.pageNum = pageNum - 1;
                }
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(error);
                }
            }
        }, cache);
    }

    /**
     * 手写作答文件下载
     */
    private void downHandWriteFile(List<AnswerTypeContent> answerTypeContents) {
        // Both finish and failure refresh the view, so the list appears even when handwriting
        // files fail to download.
        mSelectQuestionJudgePresenter.downHandWriteFile(answerTypeContents, new ResourceDownloadManager.OnDownHandWriteFileListener() {
            @Override
            public void onDownloadFinish() {
                refreshPageAfterDownloadFinish();
            }

            @Override
            public void onDownloadFailure() {
                refreshPageAfterDownloadFinish();
            }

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
    }

    /**
     * History mode adds lecture flags and exam marks, then replaces the whole list. Wrong mode
     * replaces the list on page 0 and appends on later pages. In both modes the change dialog is
     * skipped for topicType 4.
     */
    private void refreshPageAfterDownloadFinish() {
        if(mView != null){
            mView.hideProgress();
            if (isTopicFromGameId()) {
                if (!Utils.isListEmpty(mQuestionBeanList)) {
                    boolean hasMicroLecture = !Utils.isListEmpty(questionsHasLecture);
                    // Marks are applied only when the map has entries. Questions without a score
                    // get null from the map.
                    boolean showMark = questionMarksMap != null && questionMarksMap.size() != 0;
                    for (QuestionBean question : mQuestionBeanList) {
                        if (hasMicroLecture){
                            question.setHasMicroLecture(questionsHasLecture.contains(question.getQuestionId()));
                        }
                        if (showMark) {
                            question.setExamMarks(questionMarksMap.get(question.getQuestionId()));
                        }
                    }
                }
                mView.refreshPage(mQuestionBeanList, topicDoingList);
                if (topicType != 4) {
                    mView.showQuestionChangeDialogIfNeed(mQuestionBeanList);
                }
            }else {
                if (pageNum == 0) {
                    mView.refreshPage(mQuestionBeanList, topicDoingList);
                } else {
                    mView.refreshPageMore(mQuestionBeanList);
                }
                // An empty page tells the view that there is nothing more to load.
                if(Utils.isListEmpty(mQuestionBeanList)){
                    mView.loadMoreEnd();
                }
                if (topicType != 4) {
                    mView.showQuestionChangeDialogIfNeed(mQuestionBeanList);
                }
            }
        }
    }

    /**
     * Builds one page from wrong records. Each record's question is looked up locally, and a new
     * StudentQuestionBean is created holding only the server answer and an optional tag.
     * Sub-questions get answers split out of the parent's answer content.
     */
    private void refreshPage(int pageNum, List<WrongQuestionBean> wrongQuestionBeanList) {
        if (mView == null) {
            return;
        }
        if (pageNum == 0) {
            // Page 0 restarts numbering. Later pages continue from where the previous page
            // stopped.
            curIndex = 1;
        }
        mQuestionBeanList = new ArrayList<>();
        // A null list builds nothing and goes straight to the download step with no answers, so
        // the view receives an empty list.
        if (wrongQuestionBeanList != null) {
            int size = wrongQuestionBeanList.size();
            topicContentList = new ArrayList<>();
            boolean isSpellWords = BookUtil.isSpellWords(bookType);
            // The tag lookup runs only for spell-word or Chinese-basic books. The lookup's type
            // argument is 4 for spell-word books and 7 for the others.
            boolean isUnify = isSpellWords || BookUtil.isChineseBasic(bookType);
            for (int i = 0; i < size; i++) {
                WrongQuestionBean wrongQuestionBean = wrongQuestionBeanList.get(i);
                QuestionBean questionBean = mModel.queryByQuestionId(wrongQuestionBean.getQuestionId());
                if (questionBean == null) {
                    topicContentList.add(wrongQuestionBean.getQuestionId());
                    XHLog.d("WrongQuestion", String.format(Locale.getDefault(), "找不到题目。QuestionId:%s,BookId:%s", wrongQuestionBean.getQuestionId(), bookId));
                    continue;
                }
                questionBean.setHasMicroLecture(wrongQuestionBean.isExistLesson());
                questionBean.setCollectType(wrongQuestionBean.getCollectType());
               
                StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
                studentQuestionBean.setStudentAnswer(wrongQuestionBean.getAnswersContent());
                //设置标签
                if(isUnify && tTagRelationHelper != null) {
                    TagRelationBean tagRelationBean = tTagRelationHelper.queryQuestionByQuestionId(wrongQuestionBean.getQuestionId(),isSpellWords ? 4 : 7);
                    studentQuestionBean.setTagCode(tagRelationBean == null ? "" : tagRelationBean.getTagCode());
                }
                questionBean.setStudentQuestionBean(studentQuestionBean);
                questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(wrongQuestionBean.getQuestionId()));
                mQuestionBeanList.add(questionBean);
                boolean isTopicDoing = false;
                boolean isCloseAnswer = false;
                // When topicDoingList is null, both flags stay false. A doing question never has
                // its answer closed, even if it is in the shield set.
                if (topicDoingList != null) {
                    isTopicDoing = topicDoingList.contains(wrongQuestionBean.getQuestionId());
                    if (!isTopicDoing && closeAnswerQuestionList != null) {
                        isCloseAnswer = closeAnswerQuestionList.contains(wrongQuestionBean.getQuestionId());
                    }
                }
                if (!TopicUtil.isSonQuestion(questionBean)) {
                    // Post-increment gives the parent the current number. Its sub-questions then
                    // use curIndex - 1 as their parent index.
                    questionBean.setIndex(curIndex++);
                    questionBean.setTopicDoing(isTopicDoing);
                    questionBean.setCloseAnswer(isCloseAnswer);
                }
                if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {
                    // The parent's answer content is split into a map from sub-question id to
                    // answer.
                    HashMap<String, String> answerFromServiceHashMap = TopicUtil.getRecoverSpecialStudentAnswerData(wrongQuestionBean.getAnswersContent());
                    List<QuestionBean> qtSonQuestionBeans = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                    for (int j = 0; j < qtSonQuestionBeans.size(); j++) {
                        QuestionBean sonQuestionBean = qtSonQuestionBeans.get(j);
                        if (sonQuestionBean == null) {
                            topicContentList.add(wrongQuestionBean.getQuestionId());
                            break;
                        }
                        sonQuestionBean.setIndex(j + 1);
                        sonQuestionBean.setParentIndex(curIndex - 1);
                        StudentQuestionBean sonStudentQuestionBean = new StudentQuestionBean();
                        sonStudentQuestionBean.setStudentAnswer(answerFromServiceHashMap.get(sonQuestionBean.getQuestionId()));
                        sonQuestionBean.setStudentQuestionBean(sonStudentQuestionBean);
                        sonQuestionBean.setTopicDoing(isTopicDoing);
                        sonQuestionBean.setCloseAnswer(isCloseAnswer);
                    }
                    mQuestionBeanList.addAll(qtSonQuestionBeans);
                }
                // The revision check is skipped for topicType 4.
                if (topicType != 4) {
                    checkIfQuestionChanged(questionBean, wrongQuestionBean);
                }
            }
        }
        //判断题图片等信息仓库获取
        if (!Utils.isListEmpty(topicContentList)) {
            // If any id is missing, this build is only provisional. The fetch success calls
            // loadLineData, which rebuilds the same page from scratch.
            exeNetGetTopicContent(topicContentList);
        } else {
            List<AnswerTypeContent> answerTypeContents = new ArrayList<>();
            // Answer types are taken from every record that has non-empty answer content,
            // including records whose question was not found.
            for (int i = 0; wrongQuestionBeanList != null && i < wrongQuestionBeanList.size(); i++) {
                WrongQuestionBean wrongQuestionBean = wrongQuestionBeanList.get(i);
                if (!TextUtils.isEmpty(wrongQuestionBean.getAnswersContent())) {
                    answerTypeContents.addAll(TopicUtil.getAnswerTypeContentList(wrongQuestionBean.getAnswersContent(),
                            wrongQuestionBean.getAnswersContentType()));
                }
            }
            downHandWriteFile(answerTypeContents);
        }
    }

    /**
     * If a revised map came with the bundle, membership in it alone decides the revised flag.
     * Otherwise knowledge books compute the flag and record old id to new id, so startLookActivity
     * can pass the map on. The origin flag is set when existOldVersion equals 1.
     */
    private void checkIfQuestionChanged(QuestionBean questionBean, WrongQuestionBean wrongQuestionBean) {
        if (oldQuestionsMap != null && oldQuestionsMap.size() != 0) {
            questionBean.setShowQuestionRevised(oldQuestionsMap.keySet().contains(questionBean.getQuestionId()));
        } else {
            if (BookUtil.isKnowledge(bookId)) {
                boolean showOriginRevised = TopicUtil.isShowOriginRevised(null, questionBean);
                if (showOriginRevised) {
                    if (oldQuestionsMap == null) {
                        oldQuestionsMap = new HashMap<>();
                    }
                    oldQuestionsMap.put(questionBean.getQuestionId(), questionBean.getNewQuestionId());
                }
                questionBean.setShowQuestionRevised(showOriginRevised);
            }
        }
        questionBean.setShowOriginQuestion(wrongQuestionBean.getExistOldVersion() == 1);
    }

    @Override
    public void clickOnReportError(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        reportErrorAndObjection(fragmentActivity, questionBean);
    }

    @Override
    public void clickOnShowExplain(FragmentActivity fragmentActivity, String explain) {
        ExplainDialog.showExplainDialog(fragmentActivity, explain);
    }

    @Override
    public boolean isNeedRefreshAndMore() {
        // Only wrong-question mode pages, so only it supports pull-to-refresh and load-more.
        return !isTopicFromGameId();
    }

    @Override
    public void clickOnCollect(int collectType, QuestionBean questionBean) {
        if (mView != null) {
            mView.showProgress();
        }

        // Progress stays visible until the server answers. The stored collect type changes only in
        // the success path.
        mModel.postCollectTopic(collectType, questionBean.getQuestionId(), bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String t) {
                // The collect state flips between 1 and 0 only after the server confirms. The
                // local record is then updated with the new value, even when the page has closed.
                if (questionBean.getCollectType() == 1) {
                    questionBean.setCollectType(0);
                } else {
                    questionBean.setCollectType(1);
                }
                // In wrong mode gameId is 0, so the update is keyed by that value.
                mModel.updateCollectType(gameId, questionBean.getQuestionId(), questionBean.getCollectType(), bookType);
                if (mView != null) {
                    if (questionBean.getCollectType() == 0) {
                        CustomToastUtil.showSuccessToast("取消收藏成功");
                    } else {
                        CustomToastUtil.showSuccessToast("收藏题目成功");
                    }
                    mView.notifyPage();
                    mView.hideProgress();
                }
            }

            @Override
            public void failed(RequestFailBean error) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(error);
                    // A failure still redraws the page, so the item shows its unchanged state.
                    mView.notifyPage();
                }
            }
        });
    }


    @Override
    public void clickOnTopicItem(FragmentActivity fragmentActivity, int type, QuestionBean questionBean) {
        if (Utils.isFastDoubleClickForStartActivity()) {
            return;
        }
        if (type == 0) {
            clickOnShowExplain(fragmentActivity, questionBean.getExplainContent());
        } else if (type == 1) {
            clickOnReportError(fragmentActivity, questionBean);
        } else if (type == 2) {
            //收藏
            if (subjectId == 0) {
                CustomToast.show("科目Id为0");
                return;
            }
            StudentQuestionBean studentQuestionBean = questionBean.getStudentQuestionBean();
            // The answer snapshot stays null when the question has no record.
            StudentCollectAnswerBean studentCollectAnswerBean = null;
            if (studentQuestionBean != null) {
                studentCollectAnswerBean = new StudentCollectAnswerBean();
                studentCollectAnswerBean.setStudentAnswer(studentQuestionBean.getStudentAnswer());
                studentCollectAnswerBean.setAnswerType(studentQuestionBean.getAnswerType());
            }
            final StudentCollectAnswerBean finalCollectAnswerBean = studentCollectAnswerBean;
            // The helper receives a callback that, given a FragmentManager, opens the old-collect
            // list dialog configured as a non-wrong list for this question, subject, answer and
            // book.
            WrongCollectHelper.handle(fragmentActivity, questionBean.getCollectType(), questionBean.getQuestionId(),
                    subjectId, studentCollectAnswerBean, new Function1<FragmentManager, Unit>() {
                        @Override
                        public Unit invoke(FragmentManager fragmentManager) {
                            new OldCollectListDialogFragment().setQuestionId(questionBean.getQuestionId())
                                    .setCollectPrimaryId(questionBean.getTypeId())
                                    .setWrongList(false)
                                    .setSubjectId(subjectId).setStudentAnswer(finalCollectAnswerBean)
                                    .setBookId(bookId)
                                    .show(fragmentManager);
                            // Kotlin's Function1 returning Unit is satisfied from Java by
                            // returning null.
                            return null;
                        }
                    });
        } else if (type == 3) {
            clickOnShowLecture(fragmentActivity,questionBean.getQuestionId());
        } else if (type == 4) {
            clickOnListening(questionBean.getFileListeningUrl());
        } else if (type == 7) {
            clickOnDraft(fragmentActivity, questionBean);
        } else if (type == 8) {
            clickOnComplain(fragmentActivity, questionBean);
        } else if (type == 9) {
            clickOnCorrected(fragmentActivity, questionBean);
        } else if (type == 10) {
            clickOnLookOrigin(fragmentActivity, questionBean);
        } else if(type == 11){
            clickOnChineseListener(questionBean);
        }else {
            clickOnShowExplain(fragmentActivity, questionBean.getExplainContent());
        }
    }

    private void clickOnChineseListener(QuestionBean questionBean) {
        // An empty audio path shows an info toast and plays nothing. Otherwise SoundManager plays
        // the file, and its progress callbacks are forwarded to the view.
        String fileListeningUrl = questionBean.getFileListeningUrl();
        if(TextUtils.isEmpty(fileListeningUrl)){
            CustomToastUtil.showInfoToast("题目音频路径为空");
            return;
        }
        SoundManager.getInstance().startPlaySound(bookId, fileListeningUrl, new OnJump2DoExercisePageListener() {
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
    }

    /**
     * Copies the current activity's extras and then overrides the keys. Unlike startLookActivity,
     * it does not pass the revised map and uses a different origin-page tag.
     */
    private void clickOnLookOrigin(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        if (fragmentActivity == null || TextUtils.isEmpty(questionBean.getQuestionId())) {
            return;
        }
        ArrayList<String> questionIdArray = new ArrayList<>();
        questionIdArray.add(questionBean.getQuestionId());
        Intent intent = new Intent();
        intent.putExtras(fragmentActivity.getIntent());
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_QUESTION_ID", questionIdArray);
        intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_LOOK_ORIGIN");
        intent.setClass(fragmentActivity, LookQuestionActivity.class);
        fragmentActivity.startActivity(intent);
    }


    /**
     * Opening the corrected view requires the question to have a student record, an activity and a
     * non-empty id.
     */
    private void clickOnCorrected(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        if (questionBean.getStudentQuestionBean() == null ) {
            return;
        }
        if (fragmentActivity == null || TextUtils.isEmpty(questionBean.getQuestionId())) {
            return;
        } 
        ArrayList<String> questionIdArray = new ArrayList<>();
        questionIdArray.add(questionBean.getQuestionId());
        startLookActivity(fragmentActivity, questionIdArray);
    }

    /**
     * Passes oldQuestionsMap along, and it may be null. The extras copied from the current intent
     * are overridden by the keys set afterwards.
     */
    public void startLookActivity(FragmentActivity fragmentActivity, ArrayList<String> questionIdArray) {
        Intent intent = new Intent();
        intent.putExtras(fragmentActivity.getIntent());
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        intent.putExtra("KEY_QUESTIONS_REVISED_MAP", oldQuestionsMap);
        intent.putExtra("KEY_GAME_ID", gameId);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_QUESTION_ID", questionIdArray);
        intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_CORRECT");
        intent.setClass(fragmentActivity, LookQuestionActivity.class);
        fragmentActivity.startActivity(intent);
    }

    private void clickOnComplain(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        new CompainDialog().showComplainDialog(fragmentActivity, questionBean);
    }

    private void clickOnDraft(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        if (mView != null && !TextUtils.isEmpty(questionBean.getQuestionId())) {
            mView.clickOnShowDraft(questionBean.getQuestionId());
        }
    }

    private void clickOnShowLecture(FragmentActivity fragmentActivity,String questionId) {
        // Listening playback is closed before the lecture dialog opens. Choosing a lecture
        // downloads it through the model and, when the download finishes, jumps to the player. A
        // failed download does nothing.
        closePlayer();
        MicroLectureDialog microLectureDialog = new MicroLectureDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_QUESTION_ID", questionId);
        microLectureDialog.setArguments(bundle);
        microLectureDialog.show(fragmentActivity.getSupportFragmentManager(), "micro_lecture");
        microLectureDialog.setOnLectureClickCallback((lectureUrl, lectureId) -> {
            mModel.downloadLecture(bookId, lectureUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
                @Override
                public void onDownloadFinish(String filePath) {
                    if (mView != null) {
                        mView.jump2Player(filePath, lectureId);
                    }
                }

                @Override
                public void onDownloadFailure() {
                }

                @Override
                public void onShowProgress() {
                    if(mView != null){
                        mView.showProgress();
                    }
                }

                @Override
                public void onHideProgress() {
                    if(mView != null){
                        mView.hideProgress();
                    }
                }
            });
        });
    }

    /**
     * For the same url, a toast is shown if it is already playing, and otherwise it is downloaded
     * and shown again. For a different url, any current playback is stopped first and then the new
     * file is downloaded.
     */
    private void clickOnListening(String fileListeningUrl) {
        if (TextUtils.isEmpty(fileListeningUrl)) {
            XHToast.showShort("听力路径为空");
            return;
        }
        if (fileListeningUrl.equals(mPlayerUrl)) {
            //相同url
            if (mPlayer != null && mPlayer.isPlaying()) {
                XHToast.showShort("正在播放听力");
            } else {
                clickOnListeningIml(fileListeningUrl);
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            clickOnListeningIml(fileListeningUrl);
        }
    }

    /**
     * Continues only when ViewUtils.isFastClick returns true. A false result shows the too-fast
     * toast.
     */
    public void reportErrorAndObjection(FragmentActivity fragmentActivity, QuestionBean questionBean) {
        if (!ViewUtils.isFastClick()) {
            if (mView != null) {
                mView.showToast("不要过快点击哦!");
            }
            return;
        }

        StudentQuestionBean studentQuestionBean = questionBean.getStudentQuestionBean();
        if (studentQuestionBean == null) {
            return;
        }
        // The report combines presenter state (book, grade, subject) with the record's result and
        // type.
        SendObjectionReqBean sendObjectionReqBean = new SendObjectionReqBean();
        sendObjectionReqBean.setBookId(bookId);
        sendObjectionReqBean.setGrade(grade);
        sendObjectionReqBean.setSubjectId(subjectId);
        sendObjectionReqBean.setQuestionId(questionBean.getQuestionId());
        sendObjectionReqBean.setQuestionResult(studentQuestionBean.getRight());
        sendObjectionReqBean.setQuestionType(studentQuestionBean.getType());

        WrongDialog wrongDialog = new WrongDialog();
        wrongDialog.setSendObjectionReqBean(sendObjectionReqBean);
        String tagCode = questionBean.getStudentQuestionBean().getTagCode();
        // Without a tag the reason type is "wrongReasonType". With a tag it is
        // "wrongSpellWordType" for spell-word books and "wrongChineseBaseType" otherwise. Tags are
        // set only in refreshPage, for those book kinds.
        String reasonType = TextUtils.isEmpty(tagCode) ? "wrongReasonType" : 
                BookUtil.isSpellWords(bookId) ? "wrongSpellWordType" : "wrongChineseBaseType";
        wrongDialog.showWrongDialog(fragmentActivity, bookId, questionBean.getQuestionId(), tagCode, reasonType);
    }

    private void closePlayer() {
        if (mPlayer != null) {
            mPlayer.closePlayer();
        }
    }

    private void clickOnListeningIml(String fileListeningUrl) {
        // A local downloader is used here, which shadows the field of the same name.
        ResourceDownloadManager mSelectQuestionJudgePresenter = new ResourceDownloadManager();
        mSelectQuestionJudgePresenter.downListenerFile(bookId, fileListeningUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String filePath) {
                // The url is remembered only after a successful download. After a failure, the
                // next click on the same url is treated as a new file.
                mPlayerUrl = fileListeningUrl;
                if (mView != null) {
                    mView.showPlayer(filePath);
                }
            }

            @Override
            public void onDownloadFailure() {
            }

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
    }

    @Override
    public void showPlayer(String fileListeningUrl, Context context) {
        // A single player is reused. reset runs before initView, so each call starts from a clean
        // player, then shows it and starts playback.
        if (mPlayer == null) {
            mPlayer = new AccessoryPlayer();
        }
        mPlayer.reset().initView(context).setParams(fileListeningUrl).show();
        mPlayer.playOrPause();
    }


    public String getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    @Override
    public boolean isCollectEnabled() {
        // For example, gameType 3 with topicType 0, finishStatus true and the wrong book open
        // gives true. topicType 4, or gameType 2 or 5, gives false.
        boolean isCollectableGameType = gameType != 5 && gameType != 2;

        boolean isComplete = topicType != 4 && finishStatus;

        return ModuleConfigManager.getInstance().isWrongBookOpen() && isCollectableGameType && isComplete;
    }

    @Override
    public int getGameType() {
        return gameType;
    }

    @Override
    public void replaceWrongTopicQuestion(HashMap<String, String> insertQuestionList, int pageType) {
        // Events for a different page type are ignored. The map goes from old question id to new
        // question id.
        if(pageType != topicType){
            return;
        }
        if (mView == null || mView.getAdapter() == null) {
            return;
        }
        TopicAdapter adapter = mView.getAdapter();
        List<QuestionBean> adapterData = adapter.getData();
        if(Utils.isListEmpty(adapterData)){
            return;
        }
        Set<String> removeQuestionIds = insertQuestionList.keySet();
        //1。获取父题或子题索引
        for (String removeQuestionId : removeQuestionIds) {
            List<QuestionBean> removeQuestionBeans = new ArrayList<>();
            int postion = 0;
            for (int i = 0; i < adapterData.size(); i++) {
                QuestionBean currentQuestionBean = adapterData.get(i);
                if (!TextUtils.isEmpty(currentQuestionBean.getQuestionId()) && currentQuestionBean.getQuestionId().equals(removeQuestionId)) {
                    removeQuestionBeans.add(currentQuestionBean);
                    postion = i;
                }
                if(!TextUtils.isEmpty(currentQuestionBean.getParentQuestionId()) && currentQuestionBean.getParentQuestionId().equals(removeQuestionId)){
                    removeQuestionBeans.add(currentQuestionBean);
                }
            }
            //2. 获取新题
            List<QuestionBean> insertQuestionBeans = buildNewQuestionBean(insertQuestionList.get(removeQuestionId), postion + 1);
            // If a replacement throws, a toast is shown and the method returns. Replacements
            // already done stay in the data.
            try{
                //替换
                adapterData.addAll(postion, insertQuestionBeans);
                adapterData.removeAll(removeQuestionBeans);
            }catch (Exception e){
                e.printStackTrace();
                CustomToastUtil.showErrorToast("替换失败");
                return;
            }
        }
        adapter.notifyDataSetChanged(); 
    }

    /**
     * An id that cannot be found shows a toast and returns an empty list, so the caller only
     * removes the old rows. Added rows are marked to show the origin question.
     */
    private List<QuestionBean> buildNewQuestionBean(String questionId, int index) {
        List<QuestionBean> result = new ArrayList<>();
        QuestionBean mainBean = mModel.queryByQuestionId(questionId);
        if (mainBean == null) {
            CustomToastUtil.showErrorToast(String.format(Locale.getDefault(), "找不到题目。QuestionId:%s,BookId:%s", questionId, bookId));
            return result;
        }

        mainBean.setLectureUrl(mModel.getLectureUrlByQuestionId(questionId));
        mainBean.setShowOriginQuestion(true);
        result.add(mainBean);

        // Post-increment gives the parent the index. Its sub-questions then get index - 1, the
        // same number. If the new question is itself a sub-question, index is not advanced.
        if (!TopicUtil.isSonQuestion(mainBean)) {
            mainBean.setIndex(index++);
        }
        if (!TextUtils.isEmpty(mainBean.getSonQuestionIds())) {
            List<QuestionBean> sonQuestionBeanList = mModel.getQTSonQuestionList(mainBean.getSonQuestionIds());
            for (int j = 0; j < sonQuestionBeanList.size(); j++) {
                QuestionBean sonQuestionBean = sonQuestionBeanList.get(j);
                sonQuestionBean.setIndex(j + 1);
                sonQuestionBean.setParentIndex(index - 1);
                sonQuestionBean.setShowOriginQuestion(true);
            }
            result.addAll(sonQuestionBeanList);
        }
        return result;
    }

    /**
     * Arms the cache for the next page-0 request in requestNet.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }
}
