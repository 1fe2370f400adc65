/*
 * Declares what a homework detail screen's presenter offers, extending IBasePresenter. It covers
 * reading launch extras, loading the homework's list of StudentGameBean games with success and
 * failure callbacks, uploading one finished game, and checking or downloading the book. It also
 * opens the exercise, report, range and book store pages from a given Activity.
 */
package com.xh.abrustu.homework.presenter;

import android.app.Activity;
import android.content.Intent;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IHomeWorkDetailPresenter extends IBasePresenter{

    void downloadBook(Activity activity);

    void refreshHomeWorkQuestionList();

    void uploadOneGame(StudentGameBean finishGame);

    void refreshOnBookDownload();

    void onRefreshHomeWorkDetailSuccess(List<StudentGameBean> gamesBeans);

    void onRefreshHomeWorkDetailFailed(RequestFailBean requestFailBean);

    void handleExtras(Intent intent);

    void refreshBookExistStatus();

    int getSubjectType();

    int getHomeWorkTitleLayout();

    void jump2DoExercisePage(Activity aty, HomeWorkResBean homeWorkResBean);

    void jump2SchoolReportPage(Activity aty, StudentGameBean homeWorkResBean);


    void refreshFinishCount();

    boolean isChineseBasic();

    boolean isSpellWord();

    void startHomeWorkRangeActivity(Activity aty);

    void startBookStore(Activity activity);
}
