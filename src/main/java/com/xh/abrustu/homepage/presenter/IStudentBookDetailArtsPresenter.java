package com.xh.abrustu.homepage.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * @description 【学生主页-教材详情】页面Presenter接口
 */
public interface IStudentBookDetailArtsPresenter extends IBasePresenter {
    /** Shows the stored book, then asks the backend for it again. */
    void loadData();


    /**
     * Unlike IStudentBookDetailPresenter, this variant also exposes getBookId.
     */
    void init(Bundle b);

    void onDestroy();

    void click2DoExercisePage(Activity ac);

    /** 跳转做题历史页面 */
    void jumpToDoExerciseHistoryPage(Activity ac);

    /** 跳转【教材目录】页面 */
    void jumpToBookCataloguePage(Activity ac);

    /** 【学生主页-教材详情】查看全部排名*/
    void jumpToStudentRankingList(Activity ac);

    /** 【学生主页-教材详情】查询学生-教材详情 */
    void getStudentBook();

    /**
     * 获取book_id
     * 
     * @return the book_id
     */
    String getBookId();

    /**
     * 获取book name
     * @return the book name
     */
    String getBookName();

    /** 【学生主页-教材详情】跳转到错题本*/
    void jumpToWrongTopicBookPage(Activity ac);

    /**
     * These two flags and startWordsOrChineseBasicsCatalogActivity exist only here.
     * IStudentBookDetailPresenter has startExamAnalysis and jump2MyStudyInfoActivity instead.
     */
    boolean isSpelling();

    boolean isChineseBasics();

    void startWordsOrChineseBasicsCatalogActivity(Activity activity);
}
