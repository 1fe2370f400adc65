/*
 * Declares the same history operations as the English variant but over StudentGameBean records,
 * all scoped by a GameHolder. They cover paged and unpaged local reads, update-time bounds, a
 * paged server fetch through an HttpCallBack, a status-keyed batch save and delete, and a per-book
 * game request answered through an AbstractOnApiListener.
 */
package com.xh.abrustu.homepage.model;

import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.listener.AbstractOnApiListener;

import java.util.List;

public interface IDoExerciseHistoryModel {

    List<StudentGameBean> getHistoryGame(DoExerciseHistoryPresenter.GameHolder holder, int offset, int limit);

    List<StudentGameBean> getLocalHistoryGame(DoExerciseHistoryPresenter.GameHolder holder);

    long getMaxGameTime(DoExerciseHistoryPresenter.GameHolder holder);

    long getMinGameTime(DoExerciseHistoryPresenter.GameHolder holder);

    void getFinishGameFromNet(DoExerciseHistoryPresenter.GameHolder holder,int type,long updateTime,int pageSize,RequestCallBack.HttpCallBack callback);

    void saveGames2Db(List<StudentGameBean> studentGames, int status, DoExerciseHistoryPresenter.GameHolder holder);

    /**
     * The parameter order here is holder then status, the reverse of deleteGames in the English
     * model.
     */
    void deleteGames(DoExerciseHistoryPresenter.GameHolder holder, int status);

    void requestStudentGame(String bookId, AbstractOnApiListener<StudentGameBean> apiListener);

}
