/*
 * Turns question-service calls into results for callers. getMergeQuestion fetches questions by id,
 * saves them to the database and then reports them, and getMergeQuestionContent wraps that in an
 * Observable. getRemoteWordObservable does the same for one word, and getBookType records a book's
 * type in BookProxyManager before reporting success. Request failures become a DataSource marked
 * NET_ERROR that carries the RequestFailBean, so the Observable wrappers report them through
 * onNext rather than onError.
 */
package com.xh.common.questionmanager;

import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.abrustu.refereearea.bean.BookTypeRespBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.managers.BookProxyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Fetches question content, words and book types from the question service. Questions are kept
 * in the user database (JUDGE_QUESTION) so that the exercise screens read them from there; book
 * types go to BookProxyManager.
 */
public class QuestionManager {
    /**
     * Created eagerly when the class loads; the class holds no other state, so the shared instance
     * only routes calls.
     */
    private static final QuestionManager INSTANCE = new QuestionManager();

    public static QuestionManager getInstance() {
        return INSTANCE;
    }

    /** Result of a request: success, a failed request, or an exception on the way. */
    public abstract static class QuestionCallBack {
        public abstract void success(DataSource dataSource);

        public abstract void failed(DataSource dataSource, RequestFailBean failBean);

        /**
         * Not abstract, so subclasses may leave it out; a callback that does not override it never
         * hears of a thrown exception.
         */
        public void exception(String message) {
        }
    }

    /** Loads the questions of the ids, stores them, and hands them on as the data list. */
    public void getMergeQuestion(List<String> questionIds, QuestionCallBack callBack) {
        // Routes an exception thrown by getCommonApi or getQuestions to callBack.exception instead
        // of throwing it to the caller.
        try {
            CommonApiImpl.getCommonApi().getQuestions(questionIds, new AbstractOnApiListener<List<JudgeQuestion>>() {
                @Override
                public void onSuccess(List<JudgeQuestion> data) {
                    // A null reply becomes an empty list, so the save and the success callback
                    // always get a non-null list, and an empty result still counts as success.
                    List<JudgeQuestion> questions = data == null ? new ArrayList<>() : data;
                    try {
                        // Saved before success is reported, so screens reading JUDGE_QUESTION find
                        // the questions; if the save throws, success is skipped and only exception
                        // gets the message.
                        DBUtil.saveJudgeQuestions(questions);
                    } catch (Exception e) {
                        callBack.exception(e.getMessage());
                        return;
                    }
                    // A new DataSource starts as NET_SUCCESS, so only the data list needs setting.
                    DataSource source = new DataSource();
                    source.setDataList(questions);
                    callBack.success(source);
                }

                @Override
                public void onError(RequestFailBean failBean) {
                    callBack.failed(DataSource.failed(failBean), failBean);
                }
            });
        } catch (Exception e) {
            callBack.exception(e.getMessage());
        }
    }

    /** getMergeQuestion as one emission: the questions, or NET_ERROR with the failure. */
    public Observable<DataSource> getMergeQuestionContent(List<String> questionIds) {
        // Observable.create runs the request once per subscriber, so subscribing twice fetches and
        // saves twice; each path emits exactly one item and then completes.
        return Observable.create(emitter -> getMergeQuestion(questionIds, new QuestionCallBack() {
            @Override
            public void success(DataSource dataSource) {
                emitter.onNext(dataSource);
                emitter.onComplete();
            }

            @Override
            public void failed(DataSource dataSource, RequestFailBean failBean) {
                emitter.onNext(dataSource);
                emitter.onComplete();
            }

            @Override
            public void exception(String message) {
                // An exception has no RequestFailBean, so one is made with code -1 and the
                // message, letting subscribers treat it like a network failure.
                RequestFailBean failBean = new RequestFailBean(-1, message);
                emitter.onNext(DataSource.failed(failBean));
                emitter.onComplete();
            }
        }));
    }

    /** The word of a word-book tag as one emission: the word as data, or NET_ERROR. */
    @SuppressWarnings("unchecked")
    public Observable<DataSource<CatalogTagBeanFromNet>> getRemoteWordObservable(String tagCode) {
        // No try/catch here: an exception thrown by getCommonApi or getRemoteWord inside
        // Observable.create reaches the subscriber's onError. The failure path below arrives
        // instead as a NET_ERROR item.
        return Observable.create(emitter -> CommonApiImpl.getCommonApi().getRemoteWord(tagCode,
                new AbstractOnApiListener<CatalogTagBeanFromNet>() {
                    @Override
                    public void onSuccess(CatalogTagBeanFromNet data) {
                        DataSource<CatalogTagBeanFromNet> source = new DataSource<>();
                        source.setData(data);
                        emitter.onNext(source);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(RequestFailBean failBean) {
                        emitter.onNext(DataSource.failed(failBean));
                        emitter.onComplete();
                    }
                }));
    }

    /** Asks the service for the book's type and keeps it in BookProxyManager. */
    public void getBookType(String bookId, QuestionCallBack callBack) {
        try {
            CommonApiImpl.getCommonApi().getBookType(Collections.singletonList(bookId),
                    new AbstractOnApiListener<BookTypeRespBean>() {
                        @Override
                        public void onSuccess(BookTypeRespBean data) {
                            // A reply that lacks this book's type is reported as a failure with
                            // code -1 and a message naming bookId, so success always means the
                            // type was found.
                            if (data == null || data.getBookType(bookId) == null) {
                                RequestFailBean failBean = new RequestFailBean(-1, "获取不到书本的类型：" + bookId);
                                callBack.failed(DataSource.failed(failBean), failBean);
                                return;
                            }
                            // Stored before success runs, so a success handler can read the type
                            // from BookProxyManager; the source then carries the whole reply, not
                            // just the type.
                            BookProxyManager.getInstance().putBookType(bookId, data.getBookType(bookId));
                            DataSource source = new DataSource();
                            source.setData(data);
                            callBack.success(source);
                        }

                        @Override
                        public void onError(RequestFailBean failBean) {
                            callBack.failed(DataSource.failed(failBean), failBean);
                        }
                    });
        } catch (Exception e) {
            callBack.exception(e.getMessage());
        }
    }
}
