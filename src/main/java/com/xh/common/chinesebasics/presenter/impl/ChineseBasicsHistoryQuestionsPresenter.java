/*
 * Loads a game's recorded Chinese-basics answers from the local database and turns them into
 * displayable questions with a right/wrong summary. loadDataFromDb queries on an IO thread and
 * hands the list to dealData on the main thread. dealData joins each record with locally stored
 * question content. If any content is missing, dealData fetches those ids through QuestionManager
 * instead of refreshing the view, and a successful fetch re-runs loadDataFromDb.
 * exeGetTopicIterationNum is shared across these calls and caps how many times a fetch can trigger
 * a reload.
 */
package com.xh.common.chinesebasics.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.common.chinesebasics.model.IChineseBasicsHistoryQuestionsModel;
import com.xh.common.chinesebasics.model.impl.ChineseBasicsHistoryQuestionsModel;
import com.xh.common.chinesebasics.presenter.IChineseBasicsHistoryQuestionsPresenter;
import com.xh.common.chinesebasics.ui.IChineseBasicsHistoryQuestionsView;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.http.RequestFailBean;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 描述：同步题目内容的时候，限制请求接口只能迭代获取两次
 */
public class ChineseBasicsHistoryQuestionsPresenter extends XhBasePresenter<IChineseBasicsHistoryQuestionsView> implements IChineseBasicsHistoryQuestionsPresenter {
    private IChineseBasicsHistoryQuestionsModel mModel;
    /**
     * Read once from the bundle; with a null bundle gameId stays 0, bookId null and topicType 0.
     */
    private long gameId;
    private String bookId;
    private int topicType;
    private final TopicListModel topicListModel;
    private int exeGetTopicIterationNum = 0;//第一次迭代获取题目，进入详情的时候

    /**
     * 跳转题型详情的时候默认配置传值
     *
     * @param bundle
     */
    public ChineseBasicsHistoryQuestionsPresenter(Bundle bundle) {
        if (bundle != null) {
            gameId = bundle.getLong("KEY_GAME_ID");
            bookId = bundle.getString("KEY_BOOK_ID");
            topicType = bundle.getInt("KEY_TOPIC_TYPE");
        }
        mModel = new ChineseBasicsHistoryQuestionsModel();
        // Built with the bookId known at construction, so a null bundle gives a model with a null
        // book id.
        topicListModel = new TopicListModel(bookId, 0);
    }

    /**
     * 从数据库加载数据
     */
    @Override
    public void loadDataFromDb() {
        // The database query runs on an IO thread; results and errors are delivered on the main
        // thread, where an error only shows a toast with the throwable's message.
        Observable.create((ObservableOnSubscribe<List<StudentChineseBasicQuestionBean>>) emitter -> {
            emitter.onNext(mModel.queryChineseBasicQuestionsByGameId(gameId));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::dealData,
                throwable -> CustomToastUtil.showErrorToast(throwable.getMessage()));
    }

    /**
     * 处理数据逻辑
     *
     * @param studentChineseBasicQuestionBeans
     */
    private void dealData(List<StudentChineseBasicQuestionBean> studentChineseBasicQuestionBeans) {
        List<QuestionBean> questionBeans = new ArrayList<>();
        int total = 0;
        int trueTotal = 0;
        int falseTotal = 0;
        List<String> questionIdList = new ArrayList<>();
        // This local model, not the field, supplies both question content and lecture URLs below.
        TopicListModel topicListModel = new TopicListModel(bookId, 0);

        // For a null or empty list nothing is sent to the view, so the previous page content
        // stays.
        if (!Utils.isListEmpty(studentChineseBasicQuestionBeans)) {
            total = studentChineseBasicQuestionBeans.size();
            for (StudentChineseBasicQuestionBean questionBean : studentChineseBasicQuestionBeans) {
                // Counts cover every record, including ones whose content is missing and skipped
                // below; e.g. 5 records with 3 marked right give 5 total, 3 right, 2 wrong.
                if (questionBean.getRight() == 1) {
                    trueTotal++;
                } else {
                    falseTotal++;
                }

                QuestionBean topicBean = topicListModel.queryByQuestionId(questionBean.getQuestionId());

                // A question with no local row or an empty stem cannot be shown, so its id is
                // queued for a network fetch.
                if (topicBean == null || TextUtils.isEmpty(topicBean.getStemContent())) {
                    questionIdList.add(questionBean.getQuestionId());
                    continue;
                }

                // Attaches the student's answer record, collect state and lecture URL to the
                // shared question bean before display.
                topicBean.setStudentQuestionBean(StudentChineseBasicQuestionBean.toStudentQuestionBean(questionBean));
                topicBean.setCollectType(questionBean.getCollect());
                topicBean.setLectureUrl(topicListModel.getLectureUrlByQuestionId(questionBean.getQuestionId()));
                questionBeans.add(topicBean);
            }

            // Any missing content stops the refresh here; the view is updated only once a later
            // pass finds every question locally.
            if (!Utils.isListEmpty(questionIdList)) {
                exeNetGetTopicContent(questionIdList);
                return;
            }

            if (mView != null) {
                mView.setSummaryText(total, trueTotal, falseTotal);
                mView.refresh(questionBeans);
            }
        }
    }

    /**
     * 执行获取题的连接
     */
    private void exeNetGetTopicContent(final List<String> questionIdList) {
        if (mView != null)
            mView.showProgress();
        // The callback methods run after the request finishes and only touch the view while it is
        // still attached.
        QuestionManager.getInstance().getMergeQuestion(questionIdList, new QuestionManager.QuestionCallBack() {
            @Override
            public void exception(String message) {
                if (mView != null) {
                    mView.hideProgress();
                }
                CustomToastUtil.showErrorToast(message);
            }

            @Override
            public void failed(DataSource from, RequestFailBean failBean) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                    // Lists the missing ids in Arrays.toString form, e.g. "[a, b]", so the student
                    // can report them.
                    mView.showTipDialog(String.format(Locale.getDefault(), "当前题目没有内容，题目id为：%s，" +
                            "请将问题反馈给云帆老师", Arrays.toString(questionIdList.toArray())));
                }
            }

            @Override
            public void success(DataSource from) {
                if (mView != null) {
                    mView.hideProgress();
                }

                // The counter is never reset: the first success sets it to 1 and reloads; a second
                // success sets it to 2 and stops without refreshing, so at most one reload per
                // presenter.
                exeGetTopicIterationNum++;
                if (exeGetTopicIterationNum < 2) {//迭代获取题目信息
                    loadDataFromDb();
                }
            }
        });
    }
}
