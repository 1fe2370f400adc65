/*
 * Declares local and network operations for English exercise history, each scoped by a GameHolder.
 * They cover paged and unpaged local history reads, the oldest and newest update times of stored
 * games, a paged server fetch answered through an HttpCallBack, and saves and deletes keyed by
 * status.
 */
package com.xh.abrustu.homepage.model;

import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.http.RequestCallBack;

import java.util.List;

public interface IDoExerciseEnglishHistoryModel {

    List<StudentEnglishGameBean> getHistoryGame(DoExerciseHistoryPresenter.GameHolder holder, int offset, int limit);

    List<StudentEnglishGameBean> getLocalHistoryGame(DoExerciseHistoryPresenter.GameHolder holder);

    /**
     * The implementation returns 0 when no matching game exists, so callers cannot tell an empty
     * history from a game stamped 0.
     */
    long getMaxGameTime(DoExerciseHistoryPresenter.GameHolder holder);

    long getMinGameTime(DoExerciseHistoryPresenter.GameHolder holder);

    void getFinishGameFromNet(DoExerciseHistoryPresenter.GameHolder holder, int type, long updateTime, int pageSize, RequestCallBack.HttpCallBack callback);

    void saveGames2Db(List<StudentEnglishGameBean> englishGames, int status, DoExerciseHistoryPresenter.GameHolder holder);

    void saveGame2Db(StudentEnglishGameBean englishGame, int status, DoExerciseHistoryPresenter.GameHolder holder);

    void deleteGames(int status, DoExerciseHistoryPresenter.GameHolder holder);

}
