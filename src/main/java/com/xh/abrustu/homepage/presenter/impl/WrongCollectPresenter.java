/*
 * Drives a wrong-question list screen: it pages a server list of wrong questions, turns each entry
 * into a locally stored question with its sub-questions, numbering, student answers and flags, and
 * hands the result to the view. The loading path runs requestNet, then Gson parsing off the main
 * thread, then refreshPage. Questions missing locally are fetched through QuestionManager, whose
 * success re-enters refreshPage through loadLineData. Answer files are then downloaded, and the
 * view is refreshed once the download reports finish or failure. init must run before loading, and
 * getClickManager must run before onPause or onDestroy, since closePlayer uses the click manager
 * without creating it. Each method is bracketed by paired AppMethodBeat.i/o calls, and every early
 * return calls o first.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.AnswerTypeContent;
import com.xh.abrustu.homepage.bean.WrongTopicBean;
import com.xh.abrustu.homepage.model.ITopicListModel;
import com.xh.abrustu.homepage.model.impl.TopicListModel;
import com.xh.abrustu.homepage.ui.IWrongCollectView;
import com.xh.abrustu.homepage.ui.impl.LookQuestionActivity;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.daos.TTagRelationHelper;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.questionmanager.DataSource;
import com.xh.common.questionmanager.QuestionManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.NetWorkUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.http.strategy.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 错题本Presenter实现类
 */
@SuppressWarnings("WeakerAccess")
public class WrongCollectPresenter extends XhBasePresenter<IWrongCollectView> {
    private String bookId;
    /**
     * Book type read from the model in init; refreshPage uses it to decide whether tag codes are
     * looked up.
     */
    private int bookType;
    private ITopicListModel mModel;
    /**
     * Created lazily by getClickManager with the grade, subject, book id and topicType values
     * current at that moment.
     */
    private WrongTopicClickManager clickManager;
    /**
     * Holds only the most recent parsing subscription; each successful response replaces it, and
     * onDestroy disposes whatever is held last.
     */
    private Disposable disposable;
    /**
     * Read from the bundle in init, defaulting to 0; it filters the server query and gates
     * replaceWrongTopicQuestion and the question-change check.
     */
    private int topicType;
    /**
     * Download helper for the answer files collected in refreshPage.
     */
    private ResourceDownloadManager mSelectQuestionJudgePresenter;
    /**
     * Question ids the model reports as being done, queried once in init; refreshPage marks
     * matching questions as topicDoing.
     */
    private HashSet<String> topicDoingList;
    /**
     * Filled from each response's shield list through TopicUtil and never cleared here, so ids
     * accumulate across pages and refreshes.
     */
    private HashSet<String> closeAnswerQuestionList;
    //分页码
    private int pageNum = 0;
    //题目展示序号
    private int curIndex = 0;
    //当前错题列表的缺失题目是否已线上获取过
    private boolean lostContentFetched;
    //是否是第一次进入页面
    private boolean isFirst;
    /**
     * The caller's map is kept by reference, so entries added in checkIfQuestionChanged are
     * visible to the caller and are also passed on to LookQuestionActivity. It maps an old
     * question id to its new question id.
     */
    private HashMap<String, String> oldQuestionsMap;
    /**
     * Remains null when the book file is absent; refreshPage then skips the tag-code lookup
     * entirely.
     */
    private TTagRelationHelper tTagRelationHelper;
    /**
     * The wrong-question entries of the page most recently received; loadLineData re-renders this
     * list after an online fetch.
     */
    private List<WrongQuestionBean> mWrongQuestionBean;
    /**
     * Rebuilt by each refreshPage pass; refreshPageAfterDownloadFinish pushes it to the view.
     */
    private List<QuestionBean> mQuestionBeanList;
    private int grade;
    private int subjectId;

    /**
     * Only stores the map; init must still be called before any loading.
     */
    public WrongCollectPresenter(HashMap<String, String> oldQuestionsMap) {
        this.oldQuestionsMap = oldQuestionsMap;
    }

    /**
     * Reads the book id, game type and topic type from the bundle and builds the model from them.
     * It then takes book type, grade and subject from the model. All later loading depends on
     * mModel, which is set only here.
     */
    public void init(Bundle bundle) {
        AppMethodBeat.i(3153);
        bookId = bundle.getString("KEY_BOOK_ID");
        int gameType = bundle.getInt("KEY_GAME_TYPE");
        // The tag helper is opened only when the book file exists locally, otherwise it stays
        // null.
        if (DBForQuestionUtil.checkBookFileExist(bookId)) {
            tTagRelationHelper = DBForQuestionUtil.getTTagRelationHelper(bookId);
        }
        mModel = new TopicListModel(bookId, gameType);
        bookType = mModel.getBookType(bookId);
        grade = mModel.getGrade();
        subjectId = mModel.getSubjectId(bookId);
        topicType = bundle.getInt("KEY_TOPIC_TYPE", 0);
        mSelectQuestionJudgePresenter = new ResourceDownloadManager();
        topicDoingList = mModel.queryDoingTopicList(bookType);
        closeAnswerQuestionList = new HashSet<>();
        // Stamps the current time, so requestNet's 600000 ms window is counted from entry into the
        // screen.
        PaperDBManager.updateWrongCollectTime(System.currentTimeMillis());
        AppMethodBeat.o(3153);
    }

    /**
     * Runs a full refresh only after init has set the model and a view is attached; otherwise it
     * does nothing.
     */
    public void loadData() {
        AppMethodBeat.i(3154);
        if (mModel == null || mView == null) {
            AppMethodBeat.o(3154);
            return;
        }

        onRefresh();
        AppMethodBeat.o(3154);
    }

    /**
     * Re-entry point after question content is fetched online; it rebuilds the current pageNum
     * from the stored entries without a new server request.
     */
    private void loadLineData() {
        AppMethodBeat.i(3155);
        if (mModel == null || mView == null) {
            AppMethodBeat.o(3155);
            return;
        }
        refreshPage(pageNum, mWrongQuestionBean);
        AppMethodBeat.o(3155);
    }

    /**
     * 错题本题目内容是否线上获取
     */
    private boolean isOnlineGetWrongContext() {
        // True only for a knowledge book with a non-empty current list while the network is
        // available; the content of every listed question is then fetched before rendering.
        AppMethodBeat.i(3156);
        boolean isOnline = BookUtil.isKnowledge(bookId) && !Utils.isListEmpty(mWrongQuestionBean) && NetWorkUtil.isNetworkAvailable();
        AppMethodBeat.o(3156);
        return isOnline;
    }


    /**
     * 执行网络获取题目
     *
     * @param list 题目id列表
     */
    private void exeNetGetTopicContent(List<String> list) {
        // Shows progress and asks QuestionManager for the given ids. Only success continues the
        // load through loadLineData. On exception or failure, progress is hidden and an error is
        // shown, and the page is not rebuilt.
        AppMethodBeat.i(3157);
        if (mView != null) {
            mView.showProgress();
        }
        QuestionManager.getInstance().getMergeQuestion(list, new QuestionManager.QuestionCallBack() {
            @Override
            public void exception(String message) {
                AppMethodBeat.i(3132);
                if (mView != null) {
                    mView.hideProgress();
                    CustomToastUtil.showErrorToast(message);
                }
                AppMethodBeat.o(3132);
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean failBean) {
                AppMethodBeat.i(3133);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(failBean);
                }
                AppMethodBeat.o(3133);
            }

            @Override
            public void success(DataSource dataSource) {
                AppMethodBeat.i(3134);
                if (mView != null) {
                    mView.hideProgress();
                }
                loadLineData();
                AppMethodBeat.o(3134);
            }
        });
        AppMethodBeat.o(3157);
    }

    /**
     * Collects the id of each current entry. Because isOnlineGetWrongContext has already required
     * a non-empty list, the emptiness check here only guards direct calls.
     */
    private void getOnLineQuestionContext() {
        AppMethodBeat.i(3158);
        List<String> list = new ArrayList<>();
        for (WrongQuestionBean questionBean : mWrongQuestionBean) {
            list.add(questionBean.getQuestionId());
        }
        if (!Utils.isListEmpty(list)) {
            exeNetGetTopicContent(list);
        }
        AppMethodBeat.o(3158);
    }

    /**
     * Stops playback when the screen pauses; this relies on getClickManager having run already.
     */
    public void onPause() {
        AppMethodBeat.i(3159);
        closePlayer();
        AppMethodBeat.o(3159);
    }

    /**
     * Stops playback and then disposes the latest parse subscription, so a pending parse result is
     * not delivered after destruction.
     */
    public void onDestroy() {
        AppMethodBeat.i(3160);
        closePlayer();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        AppMethodBeat.o(3160);
    }

    /**
     * 刷新数据
     */
    public void onRefresh() {
        // Resets paging to the first page; refreshPage then restarts display numbering at 1.
        AppMethodBeat.i(3161);
        pageNum = 0;
        requestNet(pageNum);
        AppMethodBeat.o(3161);
    }

    /**
     * 加载更多
     */
    public void onLoadMore() {
        AppMethodBeat.i(3162);
        // Advances the page before requesting it; a failed request rolls pageNum back in
        // requestNet's failure callback.
        ++pageNum;
        requestNet(pageNum);
        AppMethodBeat.o(3162);
    }

    /**
     * The pageNum parameter shadows the field, so the callbacks use the page this call requested
     * even if the field changes later. The isCache flag is worked out before the model or view
     * check, so its timestamp update happens even when the request is skipped.
     */
    private void requestNet(final int pageNum) {
        AppMethodBeat.i(3163);
        boolean isCache = true;
        // The first first-page request after setFirst(true) sends true and clears the flag, so the
        // next request goes through the time check.
        if (isFirst && pageNum == 0) {
            isCache = true;
            isFirst = false;
        } else {
            // Time left over after the 600000 ms window since the stored time. For example, 700000
            // ms elapsed gives 100000, which is above 0, so the flag is true and the stored time
            // restarts. With 300000 ms elapsed the result is negative and the flag is false.
            long time = System.currentTimeMillis() - PaperDBManager.getWrongCollectTime()
                    - 600000L;
            if (time > 0) {
                isCache = true;
                PaperDBManager.updateWrongCollectTime(System.currentTimeMillis());
            } else {
                isCache = false;
            }
        }
        if (mModel == null || mView == null) {
            AppMethodBeat.o(3163);
            return;
        }
        mView.showProgress();
        mModel.getWrongTopicFromNet(topicType, bookId, pageNum,
                new RequestCallBack.HttpCallBack() {
                    @Override
                    public void success(String content) {
                        AppMethodBeat.i(3127);
                        // An empty body only hides progress; the view keeps its previous list and
                        // pageNum is not rolled back.
                        if (TextUtils.isEmpty(content)) {
                            if (mView != null) {
                                mView.hideProgress();
                            }
                            AppMethodBeat.o(3127);
                            return;
                        }
                        // Parsing runs on the io scheduler, and the result is applied on the main
                        // thread, where the view is touched.
                        disposable = Flowable.just(content)
                                .map(result -> {
                                    AppMethodBeat.i(3131);
                                    WrongTopicBean wrongTopic = new Gson().fromJson(result, WrongTopicBean.class);
                                    AppMethodBeat.o(3131);
                                    return wrongTopic;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(wrongTopicBean -> {
                                            AppMethodBeat.i(3130);
                                            // Shield ids are merged into closeAnswerQuestionList
                                            // before refreshPage reads that set.
                                            TopicUtil.addShieldResponseList(wrongTopicBean.getShieldResponseList(),
                                                    closeAnswerQuestionList);
                                            // Replaces the stored entries with this page only;
                                            // earlier pages are not kept here.
                                            mWrongQuestionBean = wrongTopicBean.getWrongQuestionResponseList();
                                            // Resets the one-time missing-content fetch for the
                                            // new list, so refreshPage may fetch missing questions
                                            // once for this page.
                                            lostContentFetched = false;
                                            if (isOnlineGetWrongContext()) {
                                                getOnLineQuestionContext();
                                            } else {
                                                refreshPage(pageNum, mWrongQuestionBean);
                                            }
                                            AppMethodBeat.o(3130);
                                        }, throwable -> {
                                            // A parsing or handling error hides progress and shows
                                            // the throwable's message; pageNum is not rolled back
                                            // on this path.
                                            AppMethodBeat.i(3129);
                                            if (mView != null) {
                                                mView.hideProgress();
                                            }
                                            CustomToastUtil.showErrorToast(throwable.getMessage());
                                            AppMethodBeat.o(3129);
                                        }
                                );
                        AppMethodBeat.o(3127);
                    }

                    @Override
                    public void failed(RequestFailBean failBean) {
                        AppMethodBeat.i(3128);
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. Page 0 is left as is.
                        if (pageNum > 0) {
                            WrongCollectPresenter.this.pageNum = pageNum - 1;
                        }
                        if (mView != null) {
                            mView.hideProgress();
                            mView.httpFailed(failBean);
                        }
                        AppMethodBeat.o(3128);
                    }
                }, isCache);
        AppMethodBeat.o(3163);
    }

    /**
     * 下载手写图片等文件
     *
     * @param answerList 需要下载的文件信息集合
     */
    private void downHandWriteFile(List<AnswerTypeContent> answerList) {
        // The same refresh runs on download finish and on failure, so the list is shown even if
        // some answer files could not be downloaded.
        AppMethodBeat.i(3164);
        mSelectQuestionJudgePresenter.downHandWriteFile(answerList, new ResourceDownloadManager.OnDownHandWriteFileListener() {
            @Override
            public void onDownloadFinish() {
                AppMethodBeat.i(3135);
                refreshPageAfterDownloadFinish();
                AppMethodBeat.o(3135);
            }

            @Override
            public void onDownloadFailure() {
                AppMethodBeat.i(3136);
                refreshPageAfterDownloadFinish();
                AppMethodBeat.o(3136);
            }

            @Override
            public void onShowProgress() {
                AppMethodBeat.i(3137);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(3137);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(3138);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(3138);
            }
        });
        AppMethodBeat.o(3164);
    }

    /**
     * 下载手写图片文件结束后
     */
    private void refreshPageAfterDownloadFinish() {
        // The first page replaces the view's list, and any later page is appended through
        // refreshPageMore.
        AppMethodBeat.i(3165);
        if (mView != null) {
            mView.hideProgress();
            if (pageNum == 0) {
                ((IWrongCollectView) mView).refreshPage(mQuestionBeanList);
            } else {
                ((IWrongCollectView) mView).refreshPageMore(mQuestionBeanList);
            }
            // An empty result ends load-more, which is how paging stops after the last page.
            if (Utils.isListEmpty(mQuestionBeanList)) {
                mView.loadMoreEnd();
            }
            // The change dialog is offered with the built list unless topicType is 4, matching the
            // case where refreshPage skips checkIfQuestionChanged.
            if (topicType != 4) {
                ((IWrongCollectView) mView).showQuestionChangeDialogIfNeed(mQuestionBeanList);
            }
        }
        AppMethodBeat.o(3165);
    }


    /**
     * 刷新UI
     */
    private void refreshPage(int curPageIndex, List<WrongQuestionBean> resList) {
        // Builds mQuestionBeanList from the entries. Each top-level question gets the next running
        // number, and its sub-questions follow it numbered from 1. Each one carries the student
        // answer, a tag code where one applies, the lecture url and the doing and close-answer
        // flags. Then it either fetches missing questions once or starts the answer file download.
        AppMethodBeat.i(3167);
        if (mView == null || resList == null) {
            AppMethodBeat.o(3167);
            return;
        }
        // Numbering restarts only on the first page, so later pages continue from where the
        // previous page stopped.
        if (curPageIndex == 0) {
            curIndex = 1;
        }
        // Saved so a pass that stops to fetch missing content can restore the counter and number
        // the same questions again on re-entry.
        int startIndex = curIndex;
        List<String> lostList;
        mQuestionBeanList = new ArrayList<>();
        int size = resList.size();
        lostList = new ArrayList<>();
        boolean spellWord = BookUtil.isSpellWords(bookType);
        // A tag code is looked up only for spell-word or Chinese-basic books, and only when the
        // tag helper exists. A missing tag row gives an empty code.
        boolean queryTagCode = spellWord || BookUtil.isChineseBasic(bookType);
        for (int i = 0; i < size; i++) {
            WrongQuestionBean itemBean = resList.get(i);
            QuestionBean queryQuestion = mModel.queryByQuestionId(itemBean.getQuestionId());
            // A question missing from the local store is recorded for fetching and left out of
            // this pass's list, so it gets no number.
            if (queryQuestion == null) {
                lostList.add(itemBean.getQuestionId());
                LogUtils.d("WrongQuestion", String.format(Locale.getDefault(),
                        "找不到题目。QuestionId:%s,BookId:%s", itemBean.getQuestionId(), bookId));
                continue;
            }
            queryQuestion.setHasMicroLecture(itemBean.isExistLesson());
            queryQuestion.setCollectType(itemBean.getCollectType());
            StudentQuestionBean studentQuestionBean = new StudentQuestionBean();
            //设置学生答案
            String studentAnswer = itemBean.getAnswersContent();
            studentQuestionBean.setStudentAnswer(studentAnswer);
            //设置tagCode
            if (queryTagCode && tTagRelationHelper != null) {
                int queryType = spellWord ? 4 : 7;
                TagRelationBean queryTag = tTagRelationHelper.queryQuestionByQuestionId(itemBean.getQuestionId(),
                        queryType);
                String tagCode = queryTag == null ? "" : queryTag.getTagCode();
                studentQuestionBean.setTagCode(tagCode);
            }
            queryQuestion.setStudentQuestionBean(studentQuestionBean);
            //获取微课url地址
            queryQuestion.setLectureUrl(mModel.getLectureUrlByQuestionId(itemBean.getQuestionId()));
            mQuestionBeanList.add(queryQuestion);

            //题目设置下标
            boolean topicDoing = false, closeAnswer = false;
            // Close-answer is checked only when the question is not already in the doing set, so a
            // question never gets both flags. Both flags stay false when topicDoingList is null.
            if (topicDoingList != null) {
                topicDoing = topicDoingList.contains(itemBean.getQuestionId());
                if (!topicDoing && closeAnswerQuestionList != null) {
                    closeAnswer = closeAnswerQuestionList.contains(itemBean.getQuestionId());
                }
            }
            // Only non-sub-questions consume a number. For example, on page 0 the first parent
            // gets index 1 and curIndex becomes 2.
            if (!TopicUtil.isSonQuestion(queryQuestion)) {
                queryQuestion.setIndex(curIndex++);
                //题目设置是否做过
                queryQuestion.setTopicDoing(topicDoing);
                queryQuestion.setCloseAnswer(closeAnswer);
            }

            //有子题目的数据
            if (!TextUtils.isEmpty(queryQuestion.getSonQuestionIds())) {
                // Sub-question answers come from the parent entry's answer content, keyed by
                // sub-question id.
                HashMap<String, String> answersMap = TopicUtil.getRecoverSpecialStudentAnswerData
                        (itemBean.getAnswersContent());
                List<QuestionBean> questionSonList =
                        mModel.getQTSonQuestionList(queryQuestion.getSonQuestionIds());
                for (int j = 0; j < questionSonList.size(); j++) {
                    QuestionBean itemSonQuestion = questionSonList.get(j);
                    itemSonQuestion.setIndex(j + 1);
                    // curIndex has already advanced past the parent, so curIndex - 1 is the
                    // parent's number. In the example above, the sub-questions get indexes 1, 2
                    // and so on with parent index 1.
                    itemSonQuestion.setParentIndex(curIndex - 1);
                    StudentQuestionBean sonBean = new StudentQuestionBean();
                    sonBean.setStudentAnswer(answersMap.get(itemSonQuestion.getQuestionId()));
                    itemSonQuestion.setStudentQuestionBean(sonBean);
                    itemSonQuestion.setTopicDoing(topicDoing);
                    itemSonQuestion.setCloseAnswer(closeAnswer);
                }
                //将子题目添加到数据中
                mQuestionBeanList.addAll(questionSonList);
            }
            //检测题目是否有改动
            if (topicType != 4) {
                // Not run when topicType is 4.
                checkIfQuestionChanged(queryQuestion, itemBean);
            }
        }
        // If any question is missing locally, its content is fetched once and this method runs
        // again from the success callback. Downloads are deferred until that second pass.
        if (!Utils.isListEmpty(lostList) && !lostContentFetched) {
            // Set before the fetch, so the re-entered pass goes on to downloads even if some ids
            // are still missing.
            lostContentFetched = true;
            // Rewinds numbering to this page's start so the second pass numbers from the same
            // point.
            curIndex = startIndex;
            exeNetGetTopicContent(lostList);
            AppMethodBeat.o(3167);
            return;
        }
        List<AnswerTypeContent> answerList = new ArrayList<>();
        // Answer files are collected from the stored entries, which are the same list passed in by
        // both callers.
        for (int i = 0; i < mWrongQuestionBean.size(); i++) {
            WrongQuestionBean itemWrong = mWrongQuestionBean.get(i);
            if (!TextUtils.isEmpty(itemWrong.getAnswersContent())) {
                answerList.addAll(TopicUtil.getAnswerTypeContentList(itemWrong.getAnswersContent(),
                        itemWrong.getAnswersContentType()));
            }
        }
        downHandWriteFile(answerList);
        AppMethodBeat.o(3167);
    }

    /**
     * 检测并设置展示老题
     *
     * @param question     题目信息
     * @param wrongBean 错题
     */
    private void checkIfQuestionChanged(QuestionBean question, WrongQuestionBean wrongBean) {
        // Sets the revised flag and the show-original flag on one question. While the shared map
        // is empty, a knowledge book asks TopicUtil whether the question is revised and records
        // it. Otherwise the map's keys decide.
        AppMethodBeat.i(3168);
        if (oldQuestionsMap == null || oldQuestionsMap.size() == 0) {
            if (BookUtil.isKnowledge(bookId)) {
                boolean isShowOrigin = TopicUtil.isShowOriginRevised(null, question);
                if (isShowOrigin) {
                    // After the first entry is recorded, the map is no longer empty, so later
                    // questions in the same pass take the key lookup branch.
                    oldQuestionsMap.put(question.getQuestionId(), question.getNewQuestionId());
                }
                question.setShowQuestionRevised(isShowOrigin);
            }
        } else {
            List<String> revisedQuestionList = new ArrayList<>(oldQuestionsMap.keySet());
            question.setShowQuestionRevised(revisedQuestionList.contains(question.getQuestionId()));
        }
        // The show-original flag comes from the server entry alone, whichever branch ran above.
        question.setShowOriginQuestion(wrongBean.getExistOldVersion() == 1);
        AppMethodBeat.o(3168);
    }

    /**
     * 跳转解析
     *
     * @param activity               上下文
     * @param checkBoxSelectedLists 错题本选中的题目集合
     */
    public void startLookActivity(FragmentActivity activity, ArrayList<String> checkBoxSelectedLists) {
        // Extras from the current activity's intent are copied first, so the keys set afterward
        // override any copies with the same name.
        AppMethodBeat.i(3169);
        Intent intent = new Intent();
        intent.putExtras(activity.getIntent());
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        intent.putExtra("KEY_QUESTIONS_REVISED_MAP", oldQuestionsMap);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_QUESTION_ID", checkBoxSelectedLists);
        intent.putExtra("ORIGIN_PAGE", "ORIGIN_PAGE_CORRECT");
        intent.setClass(activity, LookQuestionActivity.class);
        activity.startActivity(intent);
        AppMethodBeat.o(3169);
    }

    /**
     * 关闭播放器
     */
    private void closePlayer() {
        // Uses the click manager without creating it, so getClickManager must have been called
        // before this runs.
        AppMethodBeat.i(3170);
        clickManager.closePlayer();
        AppMethodBeat.o(3170);
    }

    /**
     * 获取书本id
     */
    public String getBookId() {
        return bookId;
    }


    /**
     * 替换错题题目
     *
     * @param topicChangeInfoList 题目对应老题集合
     */
    public void replaceWrongTopicQuestion(HashMap<String, String> topicChangeInfoList, int topicType) {
        // Swaps each listed question, with its sub-questions, in the view's adapter list for the
        // question its map value names. A call with a different topic type, no view, or an empty
        // adapter list changes nothing.
        AppMethodBeat.i(3172);
        //题目类型不是当前页面直接返回
        if (topicType != this.topicType) {
            AppMethodBeat.o(3172);
            return;
        }
        if (mView != null) {
            // The adapter's list is edited in place, and the view is told to redraw only after all
            // swaps.
            List<QuestionBean> mAdapterData = ((IWrongCollectView) mView).getAdapterData();
            if (Utils.isListEmpty(mAdapterData)) {
                AppMethodBeat.o(3172);
                return;
            }
            Set<String> questionKeys = topicChangeInfoList.keySet();
            for (String questionId : questionKeys) {
                // Reset for each key. For an adapter list of [A, A1 (sub of A), B] and key B, the
                // match is at i = 2 with one top-level item before it, so replaceIndex is 2 and
                // replaceNumber is 2.
                int replaceIndex = 0;
                int replaceNumber = 0;
                int topCount = 0;
                List<QuestionBean> replaceQuestionList = new ArrayList<>();
                for (int i = 0; i < mAdapterData.size(); i++) {
                    QuestionBean itemQuestion = mAdapterData.get(i);
                    if (!TextUtils.isEmpty(itemQuestion.getQuestionId())
                            && itemQuestion.getQuestionId().equals(questionId)) {
                        replaceQuestionList.add(itemQuestion);
                        replaceIndex = i;
                        replaceNumber = topCount + 1;
                    }
                    if (!TextUtils.isEmpty(itemQuestion.getParentQuestionId())
                            && itemQuestion.getParentQuestionId().equals(questionId)) {
                        replaceQuestionList.add(itemQuestion);
                    }
                    // Counted after the match checks, so topCount holds the number of top-level
                    // items before the current position when a match is recorded.
                    if (!TopicUtil.isSonQuestion(itemQuestion)) {
                        topCount++;
                    }
                }
                // Keys with no matching question or sub-question in the list are skipped.
                if (replaceQuestionList.isEmpty()) {
                    continue;
                }
                //构建老题
                List<QuestionBean> buildNewQuestionList = buildNewQuestionBean(topicChangeInfoList.get(questionId), replaceNumber);
                try {
                    // Inserting before removing keeps the new questions at the old position; the
                    // old question and its sub-questions are then dropped wherever they sit.
                    mAdapterData.addAll(replaceIndex, buildNewQuestionList);
                    mAdapterData.removeAll(replaceQuestionList);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToastUtil.showErrorToast("替换失败");
                    AppMethodBeat.o(3172);
                    return;
                }
            }
            // Reached only when every swap succeeded; a failure returns early after a toast,
            // without this redraw.
            mView.notifyAllData();
        }
        AppMethodBeat.o(3172);
    }

    /**
     * 构建老题数据
     *
     * @param questionId 题目id
     * @param baseIndex  每道题进行的编号（从第一个非子题目开始）
     */
    private List<QuestionBean> buildNewQuestionBean(String questionId, int baseIndex) {
        // Loads the question from the local store, flags it and its sub-questions to show as the
        // original, and numbers them from baseIndex. It returns an empty list after a toast when
        // the id is not found, in which case the caller only removes the old items.
        AppMethodBeat.i(3173);
        List<QuestionBean> result = new ArrayList<>();
        QuestionBean questionBean = mModel.queryByQuestionId(questionId);
        if (questionBean == null) {
            CustomToastUtil.showErrorToast(String.format(Locale.getDefault(),
                    "找不到题目。QuestionId:%s,BookId:%s", questionId, bookId));
            AppMethodBeat.o(3173);
            return result;
        }
        //获取微课url地址
        questionBean.setLectureUrl(mModel.getLectureUrlByQuestionId(questionId));
        //设置展示老题
        questionBean.setShowOriginQuestion(true);
        result.add(questionBean);
        //题目设置下标
        if (!TopicUtil.isSonQuestion(questionBean)) {
            // The post-increment leaves baseIndex one past the parent's number, which the
            // sub-question loop relies on.
            questionBean.setIndex(baseIndex++);
        }
        //有子题目的数据
        if (!TextUtils.isEmpty(questionBean.getSonQuestionIds())) {
            List<QuestionBean> questionSonList =
                    mModel.getQTSonQuestionList(questionBean.getSonQuestionIds());
            for (int j = 0; j < questionSonList.size(); j++) {
                QuestionBean itemSonQuestion = questionSonList.get(j);
                itemSonQuestion.setIndex(j + 1);
                // baseIndex - 1 gives back the parent's number, as in refreshPage.
                itemSonQuestion.setParentIndex(baseIndex - 1);
                itemSonQuestion.setShowOriginQuestion(true);
            }
            //将子题目添加到数据中
            result.addAll(questionSonList);
        }
        AppMethodBeat.o(3173);
        return result;
    }

    /**
     * Makes the next first-page request in requestNet take the first-entry branch.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public WrongTopicClickManager getClickManager() {
        AppMethodBeat.i(3174);
        if (clickManager == null) {
            // Later changes to topicType or bookId are not passed on to a manager that already
            // exists.
            clickManager = new WrongTopicClickManager(grade, subjectId, bookId, topicType, oldQuestionsMap);
        }
        WrongTopicClickManager orNull = clickManager;
        AppMethodBeat.o(3174);
        return orNull;
    }
}
