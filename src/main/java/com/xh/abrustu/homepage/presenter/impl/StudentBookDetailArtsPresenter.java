/*
 * Drives a student's book-detail screen. It reads the student, book and subject values from a
 * Bundle, then shows cached book statistics from the local database. It then refreshes them from
 * the network and writes the parsed result back to the database. Both paths end in refreshPage,
 * which formats counts, accuracy, score, rankings and progress for the view, with rules that
 * depend on whether the book is a spelling or Chinese-basics book. The other methods open further
 * screens for the same book, and several first check that the book is downloaded. init must run
 * first, since every other method reads the fields it fills.
 */
package com.xh.abrustu.homepage.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.chinesebasics.ui.impl.StudentChineseBasicCataActivity;
import com.xh.abrustu.exam.ui.impl.ExamAnalysisActivity;
import com.xh.abrustu.homepage.model.IStudentBookDetailModel;
import com.xh.abrustu.homepage.model.impl.StudentBookDetailModel;
import com.xh.abrustu.homepage.presenter.IStudentBookDetailArtsPresenter;
import com.xh.abrustu.homepage.ui.IStudentBookDetailArtsView;
import com.xh.abrustu.homepage.ui.impl.BookCatalogueArtsActivity;
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity;
import com.xh.abrustu.homepage.ui.impl.WrongTopicBookActivity;
import com.xh.abrustu.spelling.ui.impl.StudentWordsBookCatalogActivity;
import com.xh.abrutch.rank.RankActivity;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.spellword.ui.impl.SpellWordTopicListActivity;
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
 * Every view call is preceded by a null check on mView (refreshPage checks once at its start), so
 * a result that arrives when no view is set is dropped instead of throwing.
 */
public class StudentBookDetailArtsPresenter extends XhBasePresenter<IStudentBookDetailArtsView> implements IStudentBookDetailArtsPresenter {

    private IStudentBookDetailModel mModel; //数据层
    /**
     * Holds the subscription from the latest successful getStudentBook response; each new response
     * overwrites it, and onDestroy disposes whichever one is current.
     */
    private Disposable disposable;
    private int stuId;
    private String stuName;
    private String bookId;
    private String bookName;
    /**
     * Filled from the cached record in loadData and again in refreshPage; it stays 0 until some
     * record has been read.
     */
    private int questionCount;
    private int subjectId;
    public StudentBookDetailArtsPresenter() {
        AppMethodBeat.i(3100);
        mModel = new StudentBookDetailModel();
        AppMethodBeat.o(3100);
    }


    //接收参数方法
    @Override
    public void init(Bundle bundle) {
        // Missing keys fall back to Bundle defaults: 0 for the ints, null for the strings.
        AppMethodBeat.i(3102);
        stuId = bundle.getInt("KEY_STUDENT_ID");
        stuName = bundle.getString("KEY_USER_NAME");
        bookId = bundle.getString("KEY_BOOK_ID");
        bookName = bundle.getString("KEY_BOOK_NAME");
        subjectId = bundle.getInt("KEY_SUBJECT_ID");
        AppMethodBeat.o(3102);
    }

    @Override
    public void loadData() {
        AppMethodBeat.i(3104);
        // The record is null when this book was never saved; refreshPage then returns at once, so
        // the page keeps its defaults until getStudentBook delivers data.
        BookBean item = mModel.getStudentBookFromDb(bookId);
        if (item != null) {
            questionCount = item.getQuestionCount();
        }
        refreshPage(item);
        AppMethodBeat.o(3104);
    }

    @Override
    public void onDestroy() {
        // Stops a pending parse-and-save so its subscriber cannot run after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void getStudentBook() {
        AppMethodBeat.i(3105);
        // Progress is shown before the request, and each callback branch below hides it again.
        if (mView!=null){
            mView.showProgress();
        }
        mModel.getStudentBookInfoFromNet(bookId, new RequestCallBack.HttpCallBack() {
            @Override
            public void success(String result) {
                AppMethodBeat.i(3083);
                // An empty body is treated as nothing to show: progress is hidden and the database
                // is left untouched.
                if (TextUtils.isEmpty(result)) {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    AppMethodBeat.o(3083);
                    return;
                }
                //以下是异步处理
                disposable = Flowable.just(result)
                        .map(responseStr -> {
                            AppMethodBeat.i(3090);
                            BookBean item = new Gson().fromJson(responseStr, BookBean.class);
                            // Saving before display means the next loadData shows this fresh copy
                            // even without a network call.
                            mModel.saveStudentBookInfo2Db(item);
                            AppMethodBeat.o(3090);
                            return item;
                        })
                        .subscribeOn(Schedulers.io())//在IO线程进行转换
                        .observeOn(AndroidSchedulers.mainThread())//在主线程进行数据显示
                        .subscribe(item -> {
                            AppMethodBeat.i(3088);
                            if (mView != null) {
                                mView.hideProgress();
                                refreshPage(item);
                            }
                            AppMethodBeat.o(3088);
                        }, throwable -> {
                            AppMethodBeat.i(3086);
                            if (mView != null) {
                                mView.hideProgress();
                            }
                            CustomToastUtil.showErrorToast(throwable.getMessage());
                            AppMethodBeat.o(3086);
                        });
                AppMethodBeat.o(3083);
            }

            @Override
            public void failed(RequestFailBean requestFailBean) {
                AppMethodBeat.i(3084);
                if (mView != null) {
                    mView.hideProgress();
                    mView.httpFailed(requestFailBean);
                }
                AppMethodBeat.o(3084);
            }
        });
        AppMethodBeat.o(3105);
    }

    /**
     * Used by both loadData and getStudentBook, so cached and fresh data are formatted the same
     * way.
     */
    private void refreshPage(BookBean item) {
        AppMethodBeat.i(3106);
        if (item == null || mView == null) {
            AppMethodBeat.o(3106);
            return;
        }
        mView.setName(stuName);
        mView.setTopicNum(String.valueOf(item.getQuestionWas()));
        // A non-empty accuracy string from the record is used as is; otherwise it is computed from
        // right and attempted counts. calculateAccuracy is used for spelling and Chinese-basics
        // books, and calculateArtsAccuracy for all others.
        String tempRate = item.getShowAccuracy();
        if (!TextUtils.isEmpty(tempRate)) {
            tempRate = item.getShowAccuracy();
        } else if (isSpelling() || isChineseBasics()) {
            tempRate = Utils.calculateAccuracy(item.getQuestionRight(), item.getQuestionWas());
        } else {
            tempRate = Utils.calculateArtsAccuracy(item.getQuestionRight(), item.getQuestionWas());
        }
        mView.setRightAccuracy(tempRate);
        // The (int) cast drops any fractional part, so a score of 87.9 is shown as "87".
        String score = String.valueOf((int) item.getTotalScore());
        mView.setTotalScore(score);
        // A class rank of zero or less is shown as "-".
        if (item.getClassRank() <= 0) {
            mView.setRankInClass("-");
        } else {
            mView.setRankInClass(String.valueOf(item.getClassRank()));
        }
        // Weekly rank has three cases: 0 shows a no-ranking message, a negative value shows a
        // please-refresh message, and a positive value is formatted into the sentence, e.g. 3
        // gives rank 3.
        if (item.getThisWeekClassRank() == 0) {
            mView.setRankInLocalClass("本周班级积分榜暂无排名");
        } else if (item.getThisWeekClassRank() < 0) {
            mView.setRankInLocalClass("排行榜异常，请稍后刷新");
        } else {
            mView.setRankInLocalClass(String.format(Locale.getDefault(), "本周班级积分榜排名第%d名", item.getThisWeekClassRank()));
        }
        int progress = item.getQuestionRate();
        questionCount = item.getQuestionCount();
        int totalWords = item.getTotalWords();
        // The total is the word count for spelling or Chinese-basics books and the question count
        // otherwise. Progress is clamped to it: a questionRate of 120 against 100 questions shows
        // 100/100.
        int totalNum = isSpelling() || isChineseBasics() ? totalWords : questionCount;
        if (progress > totalNum) {
            progress = totalNum;
        }
        mView.showDoExerciseProgress(progress, totalNum);
        //单词量的替换成对应掌握的单词量
        if (isSpelling() || isChineseBasics()) {
            if (item.getQuestionMaster() != null) {
                mView.setQuestionMaster(item.getQuestionMaster());
            }
        } else {
            if (item.getLevel() != null) {
                mView.setLevel(item.getLevel());
            }
        }
        AppMethodBeat.o(3106);
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    @Override
    public void jumpToWrongTopicBookPage(final Activity activity) {
        AppMethodBeat.i(3107);
        // Spelling books go straight to turnWrongBook; every other book first asks the server how
        // much wrong-question homework remains.
        if (isSpelling()) {
            turnWrongBook(activity);
        } else {
            mModel.allowWrongQuestion(bookId, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String result) {
                    AppMethodBeat.i(3078);
                    JsonParser parser = new JsonParser();
                    try {
                        JsonObject object = parser.parse(result).getAsJsonObject();
                        // The page opens only when "count" is 0; any other value shows a toast
                        // saying the wrong-question homework is not yet finished. A body that
                        // fails to parse or has no "count" is caught and only printed, so nothing
                        // opens.
                        long wrongCount = object.get("count").getAsLong();
                        if (wrongCount == 0) {
                            turnWrongBook(activity);
                        } else {
                            CustomToastUtil.showErrorToast("错题作业还未完成，「错题/收藏」将在错题作业完成后开放");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppMethodBeat.o(3078);
                }

                @Override
                public void failed(RequestFailBean requestFailBean) {
                    AppMethodBeat.i(3082);
                    if (mView != null) {
                        // hideProgress is called here even though this method never showed
                        // progress.
                        mView.hideProgress();
                        mView.httpFailed(requestFailBean);
                    }
                    AppMethodBeat.o(3082);
                }
            });
        }
        AppMethodBeat.o(3107);
    }

    //跳转到错题本打开动作
    public void turnWrongBook(Activity activity) {
        // Also callable directly, but it still checks the local download. The target depends on
        // book type, and both targets receive the same name and id extras.
        AppMethodBeat.i(3108);
        SelectQuestionJudgePresenter p = new SelectQuestionJudgePresenter();
        // If the book is not stored locally, a download dialog is shown instead and nothing is
        // started.
        if (!p.judgeBookLocalExist(bookId)) {
            p.showUnDownloadBookDialog(activity, bookId);
            AppMethodBeat.o(3108);
            return;
        }
        if (isSpelling()) {
            Intent intent = new Intent(activity, SpellWordTopicListActivity.class);
            intent.putExtra("KEY_BOOK_NAME", bookName);
            intent.putExtra("KEY_BOOK_ID", bookId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, WrongTopicBookActivity.class);
            intent.putExtra("KEY_BOOK_NAME", bookName);
            intent.putExtra("KEY_BOOK_ID", bookId);
            activity.startActivity(intent);
        }
        AppMethodBeat.o(3108);
    }


    @Override
    public void jumpToDoExerciseHistoryPage(Activity activity) {
        AppMethodBeat.i(3109);
        SelectQuestionJudgePresenter p = new SelectQuestionJudgePresenter();
        if (!p.judgeBookLocalExist(bookId)) {
            p.showUnDownloadBookDialog(activity, bookId);
            AppMethodBeat.o(3109);
            return;
        }
        // Starts with the English history screen and switches the class only for spelling or
        // Chinese-basics books.
        Intent intent = new Intent(activity, DoExerciseEnglishHistoryActivity.class);
        if (isSpelling() || isChineseBasics()) {
            intent.setClass(activity, DoExerciseHistoryActivity.class);
        }
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(3109);
    }

    @Override
    public void jumpToBookCataloguePage(Activity activity) {
        AppMethodBeat.i(3110);
        SelectQuestionJudgePresenter judgePresenter = new SelectQuestionJudgePresenter();
        //查看本地是否已有该书
        if (!judgePresenter.judgeBookLocalExist(bookId)) {
            judgePresenter.showUnDownloadBookDialog(activity, bookId);
            AppMethodBeat.o(3110);
            return;
        }
        Intent intent = new Intent(activity, BookCatalogueArtsActivity.class);
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        // Only this target also receives the student id, under the same key that init reads.
        intent.putExtra("KEY_STUDENT_ID", stuId);
        activity.startActivity(intent);
        AppMethodBeat.o(3110);
    }

    @Override
    public void jumpToStudentRankingList(Activity activity) {
        AppMethodBeat.i(3111);
        // Uses different extra keys ("bookId", "studentId") and opens without any local-book
        // check.
        Intent intent = new Intent(activity, RankActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("studentId", stuId);
        activity.startActivity(intent);
        AppMethodBeat.o(3111);
    }

    @Override
    public void click2DoExercisePage(Activity mActivity) {
        AppMethodBeat.i(3112);
        // Question selection and navigation are left to SelectQuestionJudgePresenter; the listener
        // only forwards its progress show and hide events to the view, guarded for a null view.
        new SelectQuestionJudgePresenter()
                .setOnListener(new OnJump2DoExercisePageListener() {
                    @Override
                    public void onShowProgress() {
                        AppMethodBeat.i(3079);
                        if (mView != null) {
                            mView.showProgress();
                        }
                        AppMethodBeat.o(3079);
                    }

                    @Override
                    public void onHideProgress() {
                        AppMethodBeat.i(3080);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                        AppMethodBeat.o(3080);
                    }
                })
                .selectQuestion(mActivity, bookId, bookName);
        AppMethodBeat.o(3112);
    }

    @Override
    public boolean isSpelling() {
        AppMethodBeat.i(3114);
        // The type is derived from bookId alone each time it is called; refreshPage calls it
        // several times rather than caching the answer.
        boolean spelling = BookUtil.isSpellWords(bookId);
        AppMethodBeat.o(3114);
        return spelling;
    }

    @Override
    public boolean isChineseBasics() {
        AppMethodBeat.i(3119);
        boolean chineseBasic = BookUtil.isChineseBasic(bookId);
        AppMethodBeat.o(3119);
        return chineseBasic;
    }

    @Override
    public void startWordsOrChineseBasicsCatalogActivity(Activity activity) {
        AppMethodBeat.i(3123);
        SelectQuestionJudgePresenter p = new SelectQuestionJudgePresenter();
        if (!p.judgeBookLocalExist(bookId)) {
            p.showUnDownloadBookDialog(activity, bookId);
            AppMethodBeat.o(3123);
            return;
        }
        Class clz;
        // Any bookId that is not a spelling book opens the Chinese-basics catalogue.
        if (BookUtil.isSpellWords(bookId)) {
            clz = StudentWordsBookCatalogActivity.class;
        }
        else {
            clz = StudentChineseBasicCataActivity.class;
        }
        Intent intent = new Intent(activity, clz);
        intent.putExtra("KEY_BOOK_NAME", bookName);
        intent.putExtra("KEY_BOOK_ID", bookId);
        activity.startActivity(intent);
        AppMethodBeat.o(3123);
    }

    @Override
    public String getBookId() {
        // Maps a null bookId, such as one missing from the Bundle, to "" so callers never receive
        // null.
        return this.bookId == null ? "" : bookId;
    }

    public void startExamAnalysis(Activity activity) {
        AppMethodBeat.i(3125);
        // Passes only the subject id, with no book id and no local-book check.
        Intent intent = new Intent(activity, ExamAnalysisActivity.class);
        intent.putExtra("KEY_SUBJECT_ID", subjectId);
        activity.startActivity(intent);
        AppMethodBeat.o(3125);
    }
}
