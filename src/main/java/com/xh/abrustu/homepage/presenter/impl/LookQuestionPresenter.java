/*
 * Builds and shows the list of questions for a page that either shows the original question record
 * or corrects wrong answers, depending on the bundle passed to init. init reads ids and flags and
 * creates the models. loadData then picks one of four load paths from topicType and originPage,
 * and each path ends in refreshPageAfterDownloadFinish, which hands mQuestionBeanList to the view.
 * Questions with no local content are fetched through exeNetGetTopicContent, whose success calls
 * loadData again to rebuild everything. The same presenter sends one-tap replacement of revised
 * questions, handles per-question actions such as explanation, collecting, micro-lecture,
 * listening, draft and complaint, and owns one reused listening player.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.homepage.model.impl.LookQuestionModel;
import com.xh.abrustu.homepage.presenter.ILookQuestionPresenter;
import com.xh.abrustu.homepage.ui.ILookQuestionView;
import com.xh.abrustu.microlecture.MicroLectureDialog;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.doexercise.beans.GameQuestionCorrectBean;
import com.xh.common.doexercise.model.impl.SchoolReportModel;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.http.requests.TopicRequest;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.AccessoryPlayer;
import com.xh.common.widget.CompainDialog;
import com.xh.common.widget.ExplainDialog;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 文件名：LookQuestionPresenter
 * 描述：原题记录和错题纠正Presenter的实现类
 */
public class LookQuestionPresenter extends XhBasePresenter<ILookQuestionView> implements ILookQuestionPresenter {


    /**
     * 用来标识从哪个页面进入的，默认为错题纠正页面(ORIGIN_PAGE_CORRECT)
     */
    private String originPage;

    /**
     * 用来标识当前题目列表的类型
     * 例如：0代表错题,1代表收藏,2代表做题记录,-1代表裁判席
     */
    private int topicType;

    /**
     * Created in init together with mSchoolReportModel and resourceDownloadManager; all three stay
     * null if init returns early because no view is attached.
     */
    private LookQuestionModel mModel;
    private SchoolReportModel mSchoolReportModel;

    /**
     * 当前页面显示的题目列表
     */
    private List<QuestionBean> mQuestionBeanList;

    /**
     * Shared by every handwriting download; downHandWriteFile does nothing while it is null.
     */
    private ResourceDownloadManager resourceDownloadManager;


    private String bookId;
    private long gameId;
    private int bookType;

    /**
     * Value 2 switches how new question ids are found in history and disables collecting in
     * isCollectEnabled.
     */
    private int gameType;

    /**
     * 记录要看的原题
     */
    private List<String> questionIds;


    /**
     * 做题记录中要查看的学生答题记录
     */
    private List<StudentQuestionBean> mStudentQuestionBeanList;

    /**
     * Cache for getNewQuestionIds, built lazily from questionIds and oldQuestionsMap.
     */
    private List<String> newQuestionIdList;

    //修订过的题目Map:Key是原始的questionId，value是修订题目的questionId
    private HashMap<String, String> oldQuestionsMap;

    /**
     * 本地找不到内容的题目id，需要从网络获取题目内容
     */
    private List<String> topicContentList;

    /**
     * Last record parsed in loadOriginQuestionForWrongTopic; refreshPageAfterDownloadFinish builds
     * the page from it for wrong and collected questions.
     */
    private WrongQuestionBean wrongQuestionBean;

    /**
     * 本地找不到题目时是否从网络获取题目内容
     * 默认关闭
     */
    private boolean getQuestionsFromNetEnabled = false;

    /**
     * 练习历史中缺少内容的题目是否已经从网络获取过
     */
    private boolean historyContentRequested = false;

    // 听力播放器
    private AccessoryPlayer mPlayer;

    /**
     * Set only after a listening file finishes downloading, so it names the audio that was last
     * handed to the view.
     */
    private String mPlayerUrl;

    /**
     * 初始化方法
     */
    @Override
    public void init(Bundle bundle) {
        // Each exit, early returns included, calls AppMethodBeat.o with the same id given to
        // AppMethodBeat.i at entry, and this pairing runs through the whole class; keep it when
        // adding a return.
        AppMethodBeat.i(3061);
        // With no view attached nothing is read, so topicType stays 0 and originPage stays null,
        // which makes isOriginPageCorrect false.
        if (mView == null) {
            AppMethodBeat.o(3061);
            return;
        }
        // Missing keys give null for strings, 0 for gameId, gameType and topicType, and null for
        // the id list.
        bookId = bundle.getString("KEY_BOOK_ID");
        gameId = bundle.getLong("KEY_GAME_ID");

        // A missing key counts as the correction page, not the original-record page.
        originPage = bundle.getString("ORIGIN_PAGE", "ORIGIN_PAGE_CORRECT");

        gameType = bundle.getInt("KEY_GAME_TYPE");

        topicType = bundle.getInt("KEY_TOPIC_TYPE", 0);

        // Can be null when the key is absent; most readers check it with Utils.isListEmpty first.
        questionIds = bundle.getStringArrayList("KEY_QUESTION_ID");

        mSchoolReportModel = new SchoolReportModel(bookId);
        mModel = new LookQuestionModel(bookId, gameType);
        // Read once here; the knowledge, English and science branches later all test this value.
        bookType = mModel.getBookType(bookId);
        resourceDownloadManager = new ResourceDownloadManager();

        // 修订题Map
        Serializable hashMapSerializable = bundle.getSerializable("KEY_QUESTIONS_REVISED_MAP");
        // Any HashMap is accepted and its entries are treated as String to String; any other
        // value, or no value, gives an empty map, so later get calls never run on a null map.
        if (hashMapSerializable instanceof HashMap) {
            oldQuestionsMap = (HashMap<String, String>) hashMapSerializable;
        } else {
            oldQuestionsMap = new HashMap<>();
        }
        //根据不同的页面，跳转过来的入口，初始化标题UI
        if (isOriginPageCorrect()) {
            if (isReferee()) {
                mView.initTitle("错题纠正"
                        , Utils.getString((Activity) mView, R.string.hint_judge_according_to_questions));
                getQuestionsFromNetEnabled = true;
            } else {
                mView.initTitle("错题纠正", Utils.getString((Activity) mView, R.string.corrected_title));
                if (isWrongTopicOrCollect()) {
                    getQuestionsFromNetEnabled = true;
                }
            }
        } else {
            mView.initTitle("原题记录", Utils.getString((Activity) mView, R.string.look_origin_title));
        }

        AppMethodBeat.o(3061);
    }

    /**
     * The branch order matters: topicType 2 wins first, then the referee type -1, then any other
     * type on the correction page loads revised ids, and whatever is left goes to the server
     * record path. This method runs again after a successful network fetch.
     */
    @Override
    public void loadData() {
        AppMethodBeat.i(3062);


        if (isDoExerciseHistory()) {
            //练习历史
            loadDataForTopicHistory();

        } else if (isReferee()) {
            // The referee view loads the ids exactly as passed in, without the revision map.
            loadQuestionByIds(questionIds);

        } else if (isOriginPageCorrect()) {
            // The correction page shows the revised questions, not the original ids.
            loadQuestionByIds(getNewQuestionIds());

        } else {
            //错题和收藏
            loadOriginQuestionForWrongTopic();
        }

        AppMethodBeat.o(3062);
    }

    /**
     * Builds the list once and reuses it, but an empty result is rebuilt on the next call.
     * Example: questionIds [a, b] with map {a→a2} gives [a2], because ids without a revision are
     * dropped. An empty map returns an empty list, and loadQuestionByIds then returns without
     * refreshing.
     */
    private List<String> getNewQuestionIds() {
        AppMethodBeat.i(3063);
        if (Utils.isListEmpty(newQuestionIdList)) {
            newQuestionIdList = new ArrayList<>();
            if (oldQuestionsMap == null || oldQuestionsMap.size() == 0) {
                AppMethodBeat.o(3063);
                return newQuestionIdList;
            }

            for (String questionId : questionIds) {
                String newQuestionId = oldQuestionsMap.get(questionId);
                if (!TextUtils.isEmpty(newQuestionId)) {
                    newQuestionIdList.add(newQuestionId);
                }
            }
            AppMethodBeat.o(3063);
            return newQuestionIdList;
        }
        AppMethodBeat.o(3063);
        return newQuestionIdList;
    }

    /**
     * @return 页面是练习历史
     */
    private boolean isDoExerciseHistory() {
        return topicType == 2;
    }

    /**
     * @return 页面是错题或收藏
     */
    private boolean isWrongTopicOrCollect() {
        return topicType == 0 ||
                topicType == 1;
    }

    /**
     * @return 页面是裁判席
     */
    private boolean isReferee() {
        return topicType == -1;
    }


    /**
     * 是否是错题纠正页面
     */
    public boolean isOriginPageCorrect() {
        AppMethodBeat.i(3064);
        // A null originPage compares as false here.
        boolean orignPageCorrect = "ORIGIN_PAGE_CORRECT".equals(originPage);
        AppMethodBeat.o(3064);
        return orignPageCorrect;
    }


    /**
     * 是否显示一键替换按钮
     */
    public boolean showReplaceButton() {
        // Replacement is offered only on the correction page and never for the referee type -1.
        AppMethodBeat.i(3065);
        boolean isCorrectOrigin = "ORIGIN_PAGE_CORRECT".equals(originPage);
        boolean showReplace = isCorrectOrigin && !isReferee();
        AppMethodBeat.o(3065);
        return showReplace;
    }


    /**
     * 练习历史的加载策略
     */
    private void loadDataForTopicHistory() {
        // The list is built from local answer records for gameId, and questions with missing stems
        // are collected in topicContentList for one network request.
        AppMethodBeat.i(3066);
        //是否为错题纠正页面
        boolean isOriginPageCorrect = isOriginPageCorrect();

        //查询本局的所有答题记录
        List<StudentQuestionBean> studentQuestionBeanList = mModel.queryQuestionListByGameId(bookType, gameId);

        // Only these records, limited to questionIds, drive the loop below and are kept for
        // replaceForHistory; the full list above only fills the two lookup maps.
        mStudentQuestionBeanList = mModel.queryQuestionListByGameIdAndQuestionId(bookType, gameId, questionIds);

        mQuestionBeanList = new ArrayList<>();

        topicContentList = new ArrayList<>();

        // Records are split by son or parent so that answers can be attached to parent and son
        // questions separately; a repeated question id keeps the last record.
        HashMap<String, StudentQuestionBean> sonQuestionMap = new HashMap<>();
        HashMap<String, StudentQuestionBean> parentQuestionMap = new HashMap<>();

        for (StudentQuestionBean studentQuestionBean : studentQuestionBeanList) {
            if (TopicUtil.isSonQuestion(studentQuestionBean)) {
                sonQuestionMap.put(studentQuestionBean.getQuestionId(), studentQuestionBean);
            } else {
                parentQuestionMap.put(studentQuestionBean.getQuestionId(), studentQuestionBean);
            }
        }

        // After a parent is numbered, parentCount - 1 is its number, and that value is given to
        // its sons as parentIndex.
        int parentCount = 1;//所有的大题序号
        for (int i = 0; i < mStudentQuestionBeanList.size(); i++) {
            String questionId;

            StudentQuestionBean studentQuestionBean = mStudentQuestionBeanList.get(i);

            // On the correction page the new or revised id is shown and saved as
            // correlationQuestionId for replaceForHistory; otherwise the original question id is
            // shown.
            if (isOriginPageCorrect) {
                //已纠正的错题
                if (gameType == 2 || BookUtil.isKnowledge(bookType)) {
                    QuestionBean questionBean = mModel.queryByQuestionId(studentQuestionBean.getQuestionId());
                    if (questionBean != null) {
                        questionId = questionBean.getNewQuestionId();
                        studentQuestionBean.setCorrelationQuestionId(questionId);
                    } else {
                        questionId = "";
                    }
                }
                //修订题的处理
                else {
                    questionId = mModel.showRevisedQuestions(studentQuestionBean.getQuestionId());
                    studentQuestionBean.setCorrelationQuestionId(questionId);
                }
            }
            //原始题
            else {
                questionId = studentQuestionBean.getOriginalQuestionId();
            }

            // Content is looked up by the chosen display id, not by the record's own id.
            QuestionBean questionBean = mModel.queryByQuestionId(questionId);

            // With no row or an empty stem, the id is queued for fetching and the question is left
            // off this pass.
            if (questionBean == null || TextUtils.isEmpty(questionBean.getStemContent())) {
                topicContentList.add(questionId);
                continue;
            }

            //记录收藏的类型
            questionBean.setCollectType(studentQuestionBean.getCollect());

            //设置学生的答题记录
            questionBean.setStudentQuestionBean(parentQuestionMap.get(questionId));

            //设置网课的链接
            questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(studentQuestionBean.getQuestionId()));

            mQuestionBeanList.add(questionBean);
            //大题才设置序号
            if (!TopicUtil.isSonQuestion(questionBean)) {
                questionBean.setIndex(parentCount);
                parentCount++;
            }

            //有小题
            if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {

                //处理小题的答案、Index和父级的index标识
                List<QuestionBean> sonQuestionBeanList = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                // Sons are added right after their parent, in the order the model returns them.
                mQuestionBeanList.addAll(sonQuestionBeanList);
                for (int j = 0; j < sonQuestionBeanList.size(); j++) {

                    QuestionBean sonQuestionBean = sonQuestionBeanList.get(j);
                    sonQuestionBean.setStudentQuestionBean(
                            sonQuestionMap.get(sonQuestionBean.getQuestionId())
                    );

                    //序号从1开始
                    sonQuestionBean.setIndex(j + 1);
                    //父级的序号
                    sonQuestionBean.setParentIndex(parentCount - 1);
                }
            }
        }

        // If any question had no local stem content on the first pass, the list built above is
        // dropped and the missing ids are fetched from the network once. A successful fetch calls
        // loadData again, which rebuilds every list from the start. Questions still missing after
        // that are skipped.
        if (!Utils.isListEmpty(topicContentList) && !historyContentRequested) {
            // This flag is never cleared, so every later loadData on this presenter skips the
            // request and shows what it has.
            historyContentRequested = true;
            exeNetGetTopicContent(topicContentList);
            AppMethodBeat.o(3066);
            return;
        }

        // One entry is made for each question that has an answer record, taking its answer and
        // answer type; questions without a record add nothing.
        List<AnswerTypeContent> handWriteList = new ArrayList<>();
        for (int i = 0; i < mQuestionBeanList.size(); i++) {
            StudentQuestionBean bean = mQuestionBeanList.get(i).getStudentQuestionBean();
            if (bean == null) {
                continue;
            }
            AnswerTypeContent answerTypeContent = new AnswerTypeContent(bean.getStudentAnswer(), bean.getAnswerType());
            handWriteList.add(answerTypeContent);
        }

        // The page is refreshed from the download callbacks. For topicType 2 the refresh keeps the
        // list built here and does not rebuild it.
        downHandWriteFile(handWriteList);
        AppMethodBeat.o(3066);
    }


    /**
     * 根据ids加载数据
     */
    public void loadQuestionByIds(List<String> questionIds) {
        AppMethodBeat.i(3067);

        // A null or empty list returns with no refresh, so the view keeps whatever it showed
        // before.
        if (Utils.isListEmpty(questionIds)) {
            AppMethodBeat.o(3067);
            return;
        }

        // The size is only a starting capacity; sons added below make the list grow past it.
        mQuestionBeanList = new ArrayList<>(questionIds.size());
        int parentCount = 1;

        for (int i = 0; i < questionIds.size(); i++) {

            String currentQuestionId = questionIds.get(i);
            QuestionBean questionBean = mModel.queryByQuestionId(currentQuestionId);

            if (questionBean != null) {

                //设置网课的链接
                questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(currentQuestionId));

                mQuestionBeanList.add(questionBean);
                //大题才设置序号
                if (!TopicUtil.isSonQuestion(questionBean)) {
                    questionBean.setIndex(parentCount);
                    parentCount++;
                }

                //有小题
                if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {

                    //处理小题的Index和父级的index标识
                    List<QuestionBean> sonQuestionBeanList = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                    mQuestionBeanList.addAll(sonQuestionBeanList);
                    for (int j = 0; j < sonQuestionBeanList.size(); j++) {

                        QuestionBean sonQuestionBean = sonQuestionBeanList.get(j);

                        //序号从1开始
                        sonQuestionBean.setIndex(j + 1);
                        //父级的序号
                        sonQuestionBean.setParentIndex(parentCount - 1);
                    }
                }
            } else {

                // The first missing id sends the whole list to the network and ends this pass. The
                // success handler turns the flag off before reloading, so on the second pass ids
                // that are still missing only show a toast and are not requested again.
                if (getQuestionsFromNetEnabled) {
                    exeNetGetTopicContent(questionIds);
                    AppMethodBeat.o(3067);
                    return;
                }

                //显示没有找到的题目
                CustomToastUtil.showErrorToast(
                        String.format(Locale.getDefault(),
                                "找不到题目。QuestionId:%s,BookId:%s", currentQuestionId, bookId)
                );
            }
        }

        // No answer records are attached on this path, so the page is refreshed directly without
        // handwriting downloads.
        refreshPageAfterDownloadFinish();

        AppMethodBeat.o(3067);

    }


    /**
     * 加载错题或收藏题目的原题记录
     */
    private void loadOriginQuestionForWrongTopic() {
        // Only the first id's server record is used; the page is built later in
        // refreshPageAfterDownloadFinish from wrongQuestionBean.
        AppMethodBeat.i(3068);
        if (mView != null) {
            mView.showProgress();
        }

        if (Utils.isListEmpty(questionIds)) {
            AppMethodBeat.o(3068);
            return;
        }

        //只请求第一道题的记录
        mModel.requestOriginQuestionRecord(questionIds.get(0), new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                AppMethodBeat.i(3044);
                if (mView != null) {
                    mView.hideProgress();
                }

                // An empty body leaves wrongQuestionBean unchanged and starts no download, so the
                // page is not refreshed.
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    try  {
                        // A parse failure is logged and wrongQuestionBean keeps its earlier value,
                        // which is null on the first load.
                        wrongQuestionBean = gson.fromJson(json, WrongQuestionBean.class);
                    } catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }
                    if (wrongQuestionBean != null) {

                        // The answer content and its types are paired into entries, and the
                        // refresh after downloading builds the page from this record.
                        List<AnswerTypeContent> contentList = new ArrayList<>(
                                TopicUtil.getAnswerTypeContentList(wrongQuestionBean.getAnswersContent(), wrongQuestionBean.getAnswersContentType())
                        );
                        downHandWriteFile(contentList);
                    }
                }
                AppMethodBeat.o(3044);
            }

            @Override
            public void failed(RequestFailBean failBean) {
                AppMethodBeat.i(3047);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
                AppMethodBeat.o(3047);
            }
        });

        AppMethodBeat.o(3068);
    }


    /**
     * When data is returned, loadData rebuilds the page by reading through the model again. An
     * empty result shows a dialog listing the ids and does not reload. A failure reports the error
     * to the view and also shows the dialog.
     */
    private void exeNetGetTopicContent(List<String> ids) {
        AppMethodBeat.i(3069);

        if (mView != null) {
            mView.showProgress();
        }
        QuestionManager.getInstance().getMergeQuestion(ids, new QuestionManager.QuestionCallBack() {

            @Override
            public void success(DataSource dataSource) {
                AppMethodBeat.i(3039);

                if (mView != null) {
                    mView.hideProgress();
                }
                // Turned off before reloading so that loadQuestionByIds does not request the same
                // ids again; the history path uses historyContentRequested for this instead.
                getQuestionsFromNetEnabled = false;
                if (Utils.isListEmpty(dataSource.getDataList())) {
                    if (mView != null) {
                        mView.showTipDialog(
                                String.format(Locale.getDefault(),
                                        "当前服务器找不到题目，题目id为：%s，请将问题反馈给晨星老师", Arrays.toString(ids.toArray()))
                        );
                    }
                    AppMethodBeat.o(3039);
                } else {
                    loadData();
                    AppMethodBeat.o(3039);
                }
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean requestFailBean) {
                AppMethodBeat.i(3038);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                    mView.showTipDialog(
                            String.format(Locale.getDefault(),
                                    "当前题目没有内容，题目id为：%s，请将问题反馈给晨星老师", Arrays.toString(ids.toArray()))
                    );
                }
                AppMethodBeat.o(3038);
            }

            @Override
            public void exception(String errorMessage) {
                AppMethodBeat.i(3037);
                CustomToastUtil.showErrorToast(errorMessage);
                AppMethodBeat.o(3037);
            }
        });

        AppMethodBeat.o(3069);
    }


    /**
     * 下载手写答案的文件，下载结束后刷新页面
     *
     * @param answerTypeContentList 手写答案的信息
     */
    private void downHandWriteFile(List<AnswerTypeContent> answerTypeContentList) {
        // Both finish and failure refresh the page, so questions still appear when handwriting
        // files cannot be downloaded. A null manager returns with no refresh.
        AppMethodBeat.i(3070);
        if (resourceDownloadManager == null) {
            AppMethodBeat.o(3070);
            return;
        }

        resourceDownloadManager.downHandWriteFile(answerTypeContentList, new ResourceDownloadManager.OnDownHandWriteFileListener() {
            @Override
            public void onDownloadFinish() {
                AppMethodBeat.i(3046);
                refreshPageAfterDownloadFinish();
                AppMethodBeat.o(3046);
            }

            @Override
            public void onDownloadFailure() {
                AppMethodBeat.i(3048);
                refreshPageAfterDownloadFinish();
                AppMethodBeat.o(3048);
            }

            @Override
            public void onShowProgress() {
                AppMethodBeat.i(3050);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(3050);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(3051);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(3051);
            }
        });
        AppMethodBeat.o(3070);
    }

    /**
     * The list is rebuilt here only for wrong or collected questions on the original-record page;
     * every other path has already filled mQuestionBeanList before calling this.
     */
    private void refreshPageAfterDownloadFinish() {
        AppMethodBeat.i(3071);
        QuestionBean questionBean;
        if (isWrongTopicOrCollect() && !isOriginPageCorrect()) {
            if (wrongQuestionBean != null) {
                // Both lists are replaced on each call, so repeated refreshes do not add the same
                // questions twice.
                mQuestionBeanList = new ArrayList<>();
                topicContentList = new ArrayList<>();
                questionBean = mModel.queryByQuestionId(wrongQuestionBean.getQuestionId());
                // A question missing locally is fetched, and success runs loadData again, which
                // asks for the record, downloads, and comes back here.
                if (questionBean == null) {
                    topicContentList.add(wrongQuestionBean.getQuestionId());
                    exeNetGetTopicContent(topicContentList);
                    AppMethodBeat.o(3071);
                    return;
                }
                //记录收藏的类型
                questionBean.setCollectType(wrongQuestionBean.getCollectType());
                //设置学生的答案
                StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
                // The parent keeps the whole answer string, and the son answers are split out of
                // the same string into a map keyed by son question id.
                studentQuestionBean.setStudentAnswer(wrongQuestionBean.getAnswersContent());
                questionBean.setStudentQuestionBean(studentQuestionBean);

                //设置网课的链接
                questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(wrongQuestionBean.getQuestionId()));

                mQuestionBeanList.add(questionBean);

                // Only one parent is shown here, so a non-son question always gets index 1 and its
                // sons get parentIndex 1.
                int parentCount = 1;
                //大题才设置序号
                if (!TopicUtil.isSonQuestion(questionBean)) {
                    questionBean.setIndex(parentCount);
                    parentCount++;
                }
                //有小题
                if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {
                    //处理小题的答案、Index和父级的index标识
                    HashMap<String, String> sonStudentAnswerMap = TopicUtil.getRecoverSpecialStudentAnswerData(wrongQuestionBean.getAnswersContent());
                    List<QuestionBean> sonQuestionBeanList = mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
                    for (int j = 0; j < sonQuestionBeanList.size(); j++) {

                        QuestionBean sonQuestionBean = sonQuestionBeanList.get(j);
                        StudentQuestionBean sonStudentQuestionBean = new StudentQuestionBean();
                        sonStudentQuestionBean.setStudentAnswer(sonStudentAnswerMap.get(sonQuestionBean.getQuestionId()));
                        sonQuestionBean.setStudentQuestionBean(sonStudentQuestionBean);

                        //序号从1开始
                        sonQuestionBean.setIndex(j + 1);
                        //父级的序号
                        sonQuestionBean.setParentIndex(parentCount - 1);
                    }
                    // Sons are added after their answers and indexes are set, so the order is the
                    // parent followed by its sons.
                    mQuestionBeanList.addAll(sonQuestionBeanList);
                }
            } else {
                // With no record, the page is refreshed with an empty list.
                mQuestionBeanList = new ArrayList<>();
            }
        }

        if (mView != null) {
            mView.hideProgress();
            mView.refreshPage(mQuestionBeanList, null);
        }
        AppMethodBeat.o(3071);
    }

    /**
     * 书籍的id
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * 书籍的类型
     */
    public int getBookType() {
        return bookType;
    }


    /**
     * Collecting is off when gameType is 2 or topicType is 4.
     */
    public boolean isCollectEnabled() {
        return gameType != 2 &&
                topicType != 4;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * 一键替换
     */
    @Override
    public void replaceQuestion() {
        // topicType 2 uses the history replacement; every other type, the referee type included,
        // uses the revision map.
        AppMethodBeat.i(3072);
        if (mView != null) {
            mView.showProgress();
        }

        //练习历史
        if (isDoExerciseHistory()) {
            replaceForHistory();
        }
        //错题和收藏
        else {
            replaceForWrongTopicOrCollect();
        }

        AppMethodBeat.o(3072);
    }

    /**
     * 做题记录的一键替换
     */
    private void replaceForHistory() {
        AppMethodBeat.i(3073);
        // The book version string is turned into a long for each entry in the request.
        String version = mSchoolReportModel.queryBookVersion();
        StudentGameBean studentGameBean;
        // English books keep their games in a separate table, so the game is read from there.
        if (BookUtil.isEnglish(bookType)) {
            studentGameBean = mSchoolReportModel.queryStudentEnglishGameById(gameId);
        } else {
            studentGameBean = mSchoolReportModel.queryStudentGameById(gameId);
        }
        // mStudentQuestionBeanList is filled only by loadDataForTopicHistory, so loadData has to
        // run before replacement can find anything.
        if (studentGameBean == null || Utils.isListEmpty(mStudentQuestionBeanList)) {
            if (mView != null) {
                CustomToastUtil.showInfoToast("替换的题目为空");
                mView.hideProgress();
            }
            AppMethodBeat.o(3073);
            return;
        }
        GameQuestionCorrectBean replaceQuestionBean = new GameQuestionCorrectBean();
        // The request uses the server's game id, not the local gameId.
        replaceQuestionBean.setGameId(studentGameBean.getServerId());
        List<GameQuestionCorrectBean.GameQuestionTemp> replaceList = new ArrayList<>();
        for (StudentQuestionBean bean : mStudentQuestionBeanList) {
            GameQuestionCorrectBean.GameQuestionTemp replaceTemp = new GameQuestionCorrectBean.GameQuestionTemp();

            String questionId = bean.getQuestionId();
            String correlationQuestionId = bean.getCorrelationQuestionId();
            // For knowledge books the id stored during loading is replaced by the local question's
            // newQuestionId whenever that question exists.
            if (BookUtil.isKnowledge(bookType)) {
                QuestionBean questionBean = mModel.queryByQuestionId(questionId);
                //题库中找到这道题目，使用新题id
                if (questionBean != null) {
                    correlationQuestionId = questionBean.getNewQuestionId();
                }
            }
            // Entries missing either id are skipped. Example: a record with no revision has an
            // empty correlation id and is left out. The request is still sent if every entry is
            // skipped.
            if (TextUtils.isEmpty(correlationQuestionId) || TextUtils.isEmpty(questionId)) {
                continue;
            }
            replaceTemp.setCorrelationQuestionId(correlationQuestionId);
            replaceTemp.setVersion(NumberUtil.toLong(version));
            replaceTemp.setQuestionId(bean.getQuestionId());
            replaceList.add(replaceTemp);
        }

        replaceQuestionBean.setGameQuestionList(replaceList);
        //一键替换
        TopicRequest.replaceQuestion(replaceQuestionBean, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                AppMethodBeat.i(3057);
                try {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    // The response is parsed as a game, and its scores, questions, nodes and
                    // corrected list are copied onto the local game before it is saved.
                    StudentGameBean bean = new Gson().fromJson(json, StudentGameBean.class);
                    studentGameBean.setContinuityScore(bean.getContinuityScore());
                    studentGameBean.setSurpriseScore(bean.getSurpriseScore());
                    studentGameBean.setQuestionList(bean.getQuestionList());
                    studentGameBean.setNodes(bean.getNodes());
                    //处理纠正过的题目列表
                    List<StudentQuestionBean> studentQuestionBeans = TopicUtil.dealCorrectQuestionList(bean.getCorrectQuestionList());
                    studentGameBean.setCorrectQuestionList(studentQuestionBeans);
                    //同步到英语数据库
                    if (BookUtil.isEnglish(bookType)) {
                        mSchoolReportModel.saveEnglishTopicList2Db(gameId, studentGameBean, 6);
                    }
                    //同步到正常数据库
                    else if (BookUtil.isScience(bookType)|| BookUtil.isKnowledge(bookType)) {
                        mSchoolReportModel.saveTopicList2Db(gameId, studentGameBean, 6);
                    }
                    // The event is posted and the page closed only when the view is an Activity.
                    if (mView instanceof Activity) {
                        CustomToastUtil.showSuccessToast("替换成功");
                        EventBusUtil.sendMsg(new EventMsg("EVENT_TOPIC_LIST_REPLACE"));
                        ((Activity) mView).finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CustomToastUtil.showErrorToast("替换失败");
                }
                AppMethodBeat.o(3057);
            }

            @Override
            public void failed(RequestFailBean failBean) {
                AppMethodBeat.i(3058);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
                AppMethodBeat.o(3058);
            }
        });

        AppMethodBeat.o(3073);
    }


    /**
     * 修订题的替换复用
     * 错题和收藏
     */
    private void replaceForWrongTopicOrCollect() {
        // Each id in questionIds that has a non-empty revision becomes one map entry; the map is
        // final so that the success callback can post it.
        AppMethodBeat.i(3074);
        if (Utils.isListEmpty(questionIds) || oldQuestionsMap == null) {
            AppMethodBeat.o(3074);
            return;
        }

        final HashMap<String, String> revisedMap = new HashMap<>();
        for (String questionId : questionIds) {
            String revisedQuestionId = oldQuestionsMap.get(questionId);
            if (TextUtils.isEmpty(revisedQuestionId)) {
                continue;
            }
            revisedMap.put(questionId, revisedQuestionId);
        }
        // With nothing to replace, the progress is hidden and no request or message is sent.
        if (revisedMap.size() == 0) {
            if (mView != null) {
                mView.hideProgress();
            }
            AppMethodBeat.o(3074);
            return;
        }

        //一键替换
        mModel.replaceForWrongTopicOrCollect(revisedMap, bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                AppMethodBeat.i(3055);
                if (mView != null) {
                    mView.hideProgress();
                    mView.showReplaceSuccess();
                }
                String eventTag;
                // Only topicType 0 uses the wrong-question tag; any other type, the referee type
                // included, posts the collect tag.
                if (topicType == 0) {
                    eventTag = "EVENT_WRONG_TOPIC_REPLACE";
                } else {
                    eventTag = "EVENT_COLLECT_TOPIC_REPLACE";
                }
                EventBusUtil.sendMsg(new EventMsg(eventTag, revisedMap));
                AppMethodBeat.o(3055);
            }

            @Override
            public void failed(RequestFailBean failBean) {
                AppMethodBeat.i(3056);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
                AppMethodBeat.o(3056);
            }
        });

        AppMethodBeat.o(3074);
    }


    /**
     * 题目下面的点击触发事件
     */
    @Override
    public void clickOnTopicItem(FragmentActivity activity, int viewId, QuestionBean questionBean) {
        // Fast repeated taps are dropped before any action. For collecting, a question with
        // collect type 1 sends 2 and any other value sends 1. View ids 5, 6 and any unknown id
        // fall back to the explanation.
        AppMethodBeat.i(3075);
        if (Utils.isFastDoubleClickForStartActivity()) {
            AppMethodBeat.o(3075);
            return;
        }

        if (viewId == 0) {
            //查看答案解析
            clickOnShowExplain(activity, questionBean.getExplainContent());

        } else if (viewId == 1) {
            //题目纠错
            clickOnReportError(activity, questionBean);

        } else if (viewId == 2) {
            //题目收藏
            clickOnCollect(questionBean.getCollectType() == 1 ? 2 : 1, questionBean);

        } else if (viewId == 3) {
            //微课
            clickOnShowLecture(activity, questionBean.getQuestionId());

        } else if (viewId == 4) {
            clickOnListening(questionBean.getFileListeningUrl());

        } else if (viewId == 7) {
            //草稿纸
            clickOnDraft(activity, questionBean);
        } else if (viewId == 8) {
            //申诉
            clickOnComplain(activity, questionBean);
        } else {
            clickOnShowExplain(activity, questionBean.getExplainContent());
        }

        AppMethodBeat.o(3075);
    }

    /**
     * 查看答案解析
     */
    @Override
    public void clickOnShowExplain(FragmentActivity activity, String explainContent) {
        AppMethodBeat.i(3085);
        ExplainDialog.showExplainDialog(activity, explainContent);
        AppMethodBeat.o(3085);
    }


    /**
     * 题目纠错
     */
    @Override
    public void clickOnReportError(FragmentActivity activity, QuestionBean questionBean) {
    }

    /**
     * 题目收藏
     */
    @Override
    public void clickOnCollect(int collectType, final QuestionBean questionBean) {
        AppMethodBeat.i(3087);
        if (mView != null) {
            mView.showProgress();
        }

        // The type is sent as given; the local type is only changed when the server answers with
        // success.
        mModel.postCollectTopic(collectType, questionBean.getQuestionId(), bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String json) {
                AppMethodBeat.i(3059);
                // The local state is flipped from its current value, not from the requested type,
                // and saved even when the page has closed. The toast happens only while a view is
                // attached.
                if (questionBean.getCollectType() == 1) {
                    questionBean.setCollectType(0);
                } else {
                    questionBean.setCollectType(1);
                }
                // The new type is saved locally under gameId and bookType, so the saved value
                // matches what is shown.
                mModel.updateCollectType(gameId, questionBean.getQuestionId(), questionBean.getCollectType(), bookType);
                if (mView != null) {
                    if (questionBean.getCollectType() == 0) {
                        CustomToastUtil.showSuccessToast("取消收藏成功");
                    } else {
                        CustomToastUtil.showSuccessToast("收藏题目成功");
                    }

                    mView.hideProgress();
                }
                AppMethodBeat.o(3059);
            }

            @Override
            public void failed(RequestFailBean failBean) {
                AppMethodBeat.i(3060);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
                AppMethodBeat.o(3060);
            }
        });
        AppMethodBeat.o(3087);
    }


    /**
     * 显示申诉弹窗
     */
    private void clickOnComplain(FragmentActivity activity, QuestionBean questionBean) {
        AppMethodBeat.i(3089);
        new CompainDialog().showComplainDialog(activity, questionBean);
        AppMethodBeat.o(3089);
    }

    /**
     * 显示草稿纸
     */
    private void clickOnDraft(FragmentActivity activity, QuestionBean questionBean) {
        AppMethodBeat.i(3091);
        if (mView != null && !TextUtils.isEmpty(questionBean.getQuestionId())) {
            mView.clickOnShowDraft(questionBean.getQuestionId());
        }
        AppMethodBeat.o(3091);
    }

    /**
     * 显示微课弹窗
     */
    private void clickOnShowLecture(FragmentActivity activity, String questionId) {
        // The dialog gets the question id through its arguments. When a lecture is picked, it is
        // downloaded for this book and the view gets the file path and lecture id.
        AppMethodBeat.i(3092);
        // 关闭听力播放器
        closePlayer();
        MicroLectureDialog microLectureDialog = new MicroLectureDialog();

        Bundle bundle = new Bundle();
        bundle.putString("KEY_QUESTION_ID", questionId);

        microLectureDialog.setArguments(bundle);
        microLectureDialog.show(activity.getSupportFragmentManager(), "micro_lecture");

        microLectureDialog.setOnLectureClickCallback((lectureUrl, lectureId) -> {
            AppMethodBeat.i(3097);
            mModel.downloadLecture(bookId, lectureUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
                @Override
                public void onDownloadFinish(String path) {
                    AppMethodBeat.i(3076);
                    if (mView != null) {
                        mView.jump2Player(path, lectureId);
                    }
                    AppMethodBeat.o(3076);
                }

                @Override
                public void onShowProgress() {
                    AppMethodBeat.i(3077);
                    if (mView != null) {
                        mView.showProgress();
                    }
                    AppMethodBeat.o(3077);
                }

                @Override
                public void onDownloadFailure() {

                }

                @Override
                public void onHideProgress() {
                    AppMethodBeat.i(3081);
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    AppMethodBeat.o(3081);
                }
            });
            AppMethodBeat.o(3097);
        });
        AppMethodBeat.o(3092);
    }

    /**
     * 听力
     */
    private void clickOnListening(String listeningUrl) {
        // Same url while playing only shows a toast. Same url while stopped loads it again. A
        // different url stops any current playback and then loads the new one.
        AppMethodBeat.i(3093);
        if (TextUtils.isEmpty(listeningUrl)) {
            XHToast.showShort("听力路径为空");
            AppMethodBeat.o(3093);
            return;
        }

        if (listeningUrl.equals(mPlayerUrl)) {
            // 点击播放时，如果当前正在播放，无任何动作
            if (mPlayer != null && mPlayer.isPlaying()) {
                XHToast.showShort("正在播放听力");
                AppMethodBeat.o(3093);
                return;
            } else {
                clickOnListeningIml(listeningUrl);
            }
        } else {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            clickOnListeningIml(listeningUrl);
        }
        AppMethodBeat.o(3093);
    }

    /**
     * 关闭播放器
     */
    private void closePlayer() {
        AppMethodBeat.i(3094);
        if (mPlayer != null) {
            mPlayer.closePlayer();
        }
        AppMethodBeat.o(3094);
    }

    /**
     * Each request creates its own download manager, separate from the shared one used for
     * handwriting files. mPlayerUrl changes only when the download finishes, so a failed download
     * leaves it unchanged.
     */
    private void clickOnListeningIml(String listeningUrl) {
        AppMethodBeat.i(3095);
        ResourceDownloadManager manager = new ResourceDownloadManager();
        manager.downListenerFile(bookId, listeningUrl, new ResourceDownloadManager.OnDownLectureFileListener() {
            @Override
            public void onDownloadFinish(String path) {
                AppMethodBeat.i(3052);
                mPlayerUrl = listeningUrl;
                if (mView != null) {
                    mView.showPlayer(path);
                }
                AppMethodBeat.o(3052);
            }

            @Override
            public void onDownloadFailure() {

            }

            @Override
            public void onShowProgress() {
                AppMethodBeat.i(3053);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(3053);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(3054);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(3054);
            }
        });
        AppMethodBeat.o(3095);
    }

    /**
     * 展示听力播放器
     */
    @Override
    public void showPlayer(String filePath, Context context) {
        // One player is created and reused; each call resets it, binds it to the given context,
        // sets the file, shows it, and then calls playOrPause.
        AppMethodBeat.i(3096);
        if (mPlayer == null) {
            mPlayer = new AccessoryPlayer();
        }
        mPlayer.reset().initView(context).setParams(filePath).show();
        mPlayer.playOrPause();
        AppMethodBeat.o(3096);
    }
}
