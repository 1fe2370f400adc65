/*
 * Runs one student book's detail page. init reads the book id, book name, user name and subject id
 * from a Bundle. loadData paints the view from the locally stored BookBean, and getStudentBook
 * fetches fresh JSON, then parses and stores it on an io thread and repaints on the main thread;
 * both paths go through refreshPage. The jump methods start other activities using the stored id
 * and name, and three of them first require a non-knowledge book to be present locally. init must
 * run before the other methods, because every request and intent reads the fields it sets.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.abrustu.homepage.model.IStudentBookDetailModel;
import com.xh.abrustu.homepage.model.impl.StudentBookDetailModel;
import com.xh.abrustu.homepage.presenter.IStudentBookDetailPresenter;
import com.xh.abrustu.homepage.ui.IStudentBookDetailView;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueActivity;
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.WrongTopicBookActivity;
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity;
import com.xh.abrutch.rank.RankActivity;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.base.XhBasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * Keeps page state between calls: init and refreshPage write the fields, and the jump methods read
 * them later.
 */
public class StudentBookDetailPresenter extends XhBasePresenter<IStudentBookDetailView> implements IStudentBookDetailPresenter {

    /**
     * Serves both the local database reads and writes and the network requests for this book.
     */
    private IStudentBookDetailModel mModel;
    /**
     * Holds the subscription from the latest successful getStudentBook response, so onDestroy can
     * cancel the parse-and-store pipeline.
     */
    private Disposable disposable;
    private String bookName, bookId, userName;
    /**
     * refreshPage clamps questionRate so it never exceeds questionCount before both are shown as
     * progress.
     */
    private int questionCount, questionRate;
    private boolean isKnowledge;
    /**
     * Comes from the init Bundle, where Bundle.getInt gives 0 if the key is absent; only
     * startExamAnalysis reads it.
     */
    private int subjectId;

    public StudentBookDetailPresenter() {
        AppMethodBeat.i(3139);
        mModel = new StudentBookDetailModel();
        AppMethodBeat.o(3139);
    }

    @Override
    public void init(Bundle bundle) {
        // The bundle must not be null; a missing string key leaves the matching field null, and
        // that null is later passed along in intents.
        AppMethodBeat.i(3140);
        bookName = bundle.getString("KEY_BOOK_NAME");
        bookId = bundle.getString("KEY_BOOK_ID");
        userName = bundle.getString("KEY_USER_NAME");
        isKnowledge = BookUtil.isKnowledge(bookId);
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        // The view may not be attached yet, so it is told about knowledge mode only when present.
        if (mView != null) {
            mView.setNewKnowledgeContext(isKnowledge);
        }
        AppMethodBeat.o(3140);
    }

    /**
     * Returns the value cached by init, whereas the jump methods call BookUtil.isKnowledge again
     * on each call.
     */
    public boolean getIsKnowledge() {
        return isKnowledge;
    }

    @Override
    public void loadData() {
        AppMethodBeat.i(3141);
        // If the database has no row for bookId, bookBean is null, refreshPage does nothing and
        // the level is not set.
        BookBean bookBean = mModel.getStudentBookFromDb(bookId);
        if (bookBean != null) {
            questionCount = bookBean.getQuestionCount();
        }
        refreshPage(bookBean);
        // The level is pushed only when it is non-null, so an existing level in the view is not
        // cleared.
        if (mView != null && bookBean != null && bookBean.getLevel() != null) {
            mView.setLevel(bookBean.getLevel());
        }
        AppMethodBeat.o(3141);
    }

    @Override
    public void getStudentBook() {
        AppMethodBeat.i(3142);
        // Progress is shown before the request; the empty-result, parse-error, success and failure
        // paths each hide it again when the view is present.
        if (mView != null) {
            mView.showProgress();
        }
        mModel.getStudentBookInfoFromNet(bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                AppMethodBeat.i(3113);
                // An empty body ends here without a repaint, so whatever loadData showed stays on
                // screen.
                if (TextUtils.isEmpty(result)) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    AppMethodBeat.o(3113);
                    return;
                }
                // subscribeOn moves the Gson parse and the database save off the main thread, and
                // observeOn brings the result back so the view is touched only on the main thread.
                disposable = Flowable.just(result)
                        .map(s -> {
                            AppMethodBeat.i(3124);
                            // Malformed JSON throws here and lands in the error consumer below,
                            // which shows the exception message as a toast.
                            BookBean bookBean = new Gson().fromJson(s, BookBean.class);
                            mModel.saveStudentBookInfo2Db(bookBean);
                            AppMethodBeat.o(3124);
                            return bookBean;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bookBean -> {
                            AppMethodBeat.i(3121);
                            // The view may have detached while the pipeline ran, so the repaint is
                            // skipped then.
                            if (mView != null) {
                                mView.hideProgress();
                                refreshPage(bookBean);
                            }
                            AppMethodBeat.o(3121);
                        }, e -> {
                            AppMethodBeat.i(3118);
                            if (mView != null) {
                                mView.hideProgress();
                            }
                            CustomToastUtil.showErrorToast(e.getMessage());
                            AppMethodBeat.o(3118);
                        });
                AppMethodBeat.o(3113);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(3116);
                if (mView != null) {
                    mView.hideProgress();
                    // The fail bean is handed to the view to display; nothing is retried.
                    mView.httpFailed(requestFailBean);
                }
                AppMethodBeat.o(3116);
            }
        });
        AppMethodBeat.o(3142);
    }

    /**
     * Shared by loadData and getStudentBook; it returns early when either the book or the view is
     * null.
     */
    private void refreshPage(BookBean bookBean) {
        AppMethodBeat.i(3143);
        if (bookBean == null || mView == null) {
            AppMethodBeat.o(3143);
            return;
        }
        mView.setName(userName, bookBean.getBookName());
        // The topic count shown is questionWas (questions done), not questionCount.
        mView.setTopicNum(String.valueOf(bookBean.getQuestionWas()));
        // The server's accuracy text wins; only when it is empty is accuracy computed from the
        // right and done counts.
        String accuracy = TextUtils.isEmpty(bookBean.getShowAccuracy()) ? Utils.calculateAccuracy(bookBean.getQuestionRight(), bookBean.getQuestionWas()) : bookBean.getShowAccuracy();
        mView.setRightAccuracy(accuracy);
        // The int cast truncates, so a score of 87.9 would show as "87".
        String score = String.valueOf((int) bookBean.getTotalScore());
        mView.setTotalScore(score);
        // Zero or negative class ranks both display as "-".
        if (bookBean.getClassRank() <= 0) {
            mView.setRankInClass("-");
        } else {
            mView.setRankInClass(String.valueOf(bookBean.getClassRank()));
        }
        // A weekly rank of 0 means no ranking this week, a negative rank shows a "refresh later"
        // error, and a positive rank such as 3 is formatted into the message as 第3名.
        if (bookBean.getThisWeekClassRank() == 0) {
            mView.setRankInLocalClass("本周班级积分榜暂无排名");
        } else if (bookBean.getThisWeekClassRank() < 0) {
            mView.setRankInLocalClass("排行榜异常，请稍后刷新");
        } else {
            String msg = String.format(Locale.getDefault(), "本周班级积分榜排名第%d名", bookBean.getThisWeekClassRank());
            mView.setRankInLocalClass(msg);
        }
        questionRate = bookBean.getQuestionRate();
        questionCount = bookBean.getQuestionCount();
        // For example, a rate of 120 with a count of 100 is shown as 100 of 100.
        if (questionRate > questionCount) {
            questionRate = questionCount;
        }
        mView.showDoExerciseProgress(questionRate, questionCount);
        AppMethodBeat.o(3143);
    }

    @Override
    public void onDestroy() {
        // The field is null if no response ever reached the pipeline; disposing stops callbacks
        // into a destroyed page.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    @Override
    public void jumpToWrongTopicBookPage(final Activity activity) {
        AppMethodBeat.i(3144);
        mModel.allowWrongQuestion(bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                AppMethodBeat.i(3101);
                JsonParser jsonParser = new JsonParser();
                try {
                    // A null result, a non-object body or a missing or non-numeric "count" throws
                    // and is caught, so the tap then does nothing visible.
                    Long value = jsonParser.parse(result).getAsJsonObject().get("count").getAsLong();
                    // Any non-zero count shows a toast saying the wrong-question homework must be
                    // finished first.
                    if (value == 0) {
                        turnWrongBook(activity);
                    } else {
                        CustomToastUtil.showErrorToast("错题作业还未完成，「错题/收藏」将在错题作业完成后开放");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(3101);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(3103);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
                AppMethodBeat.o(3103);
            }
        });
        AppMethodBeat.o(3144);
    }

    /**
     * Public, so it can be called without the server check; knowledge books skip the
     * local-download check, and other books that are not downloaded get a dialog instead of
     * navigation.
     */
    public void turnWrongBook(Activity activity) {
        AppMethodBeat.i(3145);
        if (!BookUtil.isKnowledge(bookId)) {
            SelectQuestionJudgePresenter judgePresenter = new SelectQuestionJudgePresenter();
            if (!judgePresenter.judgeBookLocalExist(bookId)) {
                judgePresenter.showUnDownloadBookDialog(activity, bookId);
                AppMethodBeat.o(3145);
                return;
            }
        }
        Intent intent = new Intent(activity, WrongTopicBookActivity.class);
        // Passes the name and id under the same keys that init reads from its own Bundle.
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(3145);
    }

    @Override
    public void jumpToDoExerciseHistoryPage(Activity activity) {
        AppMethodBeat.i(3146);
        if (!BookUtil.isKnowledge(bookId)) {
            SelectQuestionJudgePresenter judgePresenter = new SelectQuestionJudgePresenter();
            if (!judgePresenter.judgeBookLocalExist(bookId)) {
                judgePresenter.showUnDownloadBookDialog(activity, bookId);
                AppMethodBeat.o(3146);
                return;
            }
        }
        Intent intent = new Intent(activity, DoExerciseHistoryActivity.class);
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(3146);
    }

    @Override
    public void jumpToBookCataloguePage(Activity activity) {
        AppMethodBeat.i(3147);
        if (!BookUtil.isKnowledge(bookId)) {
            SelectQuestionJudgePresenter judgePresenter = new SelectQuestionJudgePresenter();
            if (!judgePresenter.judgeBookLocalExist(bookId)) {
                judgePresenter.showUnDownloadBookDialog(activity, bookId);
                AppMethodBeat.o(3147);
                return;
            }
        }
        Intent intent = new Intent(activity, BookCatalogueActivity.class);
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(3147);
    }

    @Override
    public void jumpToStudentRankingList(Activity activity) {
        AppMethodBeat.i(3148);
        Intent intent = new Intent(activity, RankActivity.class);
        intent.putExtra("bookId", bookId);
        activity.startActivity(intent);

        AppMethodBeat.o(3148);
    }

    @Override
    public void click2DoExercisePage(Activity activity) {
        AppMethodBeat.i(3149);
        new SelectQuestionJudgePresenter().setOnListener(new OnJump2DoExercisePageListener() {
            @Override
            public void onShowProgress() {
                AppMethodBeat.i(3117);
                if (mView != null) {
                    mView.showProgress();
                }
                AppMethodBeat.o(3117);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(3120);
                if (mView != null) {
                    mView.hideProgress();
                }
                AppMethodBeat.o(3120);
            }
        }).selectQuestion(activity, bookId, bookName);
        AppMethodBeat.o(3149);
    }

    @Override
    public void jump2MyStudyInfoActivity(Activity activity) {
        AppMethodBeat.i(3150);
        // The subject is looked up from BookProxyManager by book id, not taken from the subjectId
        // that init stored.
        int subject = BookProxyManager.getInstance().getBookSubject(bookId);
        Intent intent = new Intent(activity, MyStudyInfoActivity.class);
        intent.putExtra("NEW_MODE_KNOWLEDGE_GRAPH_CLICK", true);
        intent.putExtra("KEY_BOOK_ID", bookId);
        intent.putExtra("KEY_SUBJECT_ID", subject);
        activity.startActivity(intent);
        AppMethodBeat.o(3150);
    }

    /**
     * 近期考试分析
     */
    @Override
    public void startExamAnalysis(Activity activity) {
        // Uses the subjectId from the init Bundle, which is 0 if it was not supplied.
        AppMethodBeat.i(3151);
        Intent intent = new Intent(activity, ExamAnalysisActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
        AppMethodBeat.o(3151);
    }
}
