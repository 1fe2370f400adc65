/*
 * Declares the presenter contract for a homework list screen, extending IBasePresenter. It covers
 * setup from a Bundle and refreshing the current and history homework lists, each with a success
 * callback taking a HomeworkBean and a failure callback taking a RequestFailBean. It also covers
 * paging in new and history entries, refreshing one homework's count, reacting to a book's
 * availability change, and opening the detail, exercise and book store pages.
 */
package com.xh.abrustu.homework.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.homework.bean.HomeworkBean;
import com.xh.common.base.IBasePresenter;
import com.xh.common.http.RequestFailBean;

import java.util.List;

public interface IHomeWorkPresenter extends IBasePresenter{


    void refreshHomeWorkList();

    /***
     * 跳转到做题页面
     */
    void jump2DoExercisePage(Activity aty, HomeWorkResBean homeWorkResBean);

    void startHomeWorkDetail(Activity aty, HomeWorkResBean homeworkSubjects);

    void onRefreshHomeWorkListSuccess(HomeworkBean homeworkBean);

    void onRefreshHomeWorkListFailed(RequestFailBean requestFailBean);

    void refreshHomeWorkCount(String homeWorkId);

    void loadHistoryHomeWork();

    void onLoadHistoryHomeWorkBack(List<HomeWorkResBean> homeWorkResBeans);

    void loadNewHomeWork();

    void onLoadNewHomeWorkBack(List<HomeWorkResBean> homeWorkResBeans);

    void refreshHistoryHomeWorkList();

    void onRefreshHistoryHomeWorkListFailed(RequestFailBean requestFailBean);

    void onRefreshHistoryHomeWorkListSuccess(HomeworkBean homeworkBean);

    void init(Bundle extras);

    void refreshOnBookExistChange(String bookId,int isCan);

    void startBookStore(Activity activity, HomeWorkResBean homeWorkResBean, int position);
}
