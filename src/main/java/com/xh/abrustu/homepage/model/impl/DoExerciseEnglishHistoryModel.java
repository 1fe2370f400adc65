/*
 * Reads and writes English exercise games in the local database and fetches finished games from
 * the server. Every local query except the delete filters by the holder's book. The history lists
 * sort by create time with the newest first, and the min/max helpers return the oldest and newest
 * update times of status-6 games, or 0 when there are none. Saves upsert by server id plus status,
 * reusing the stored key and version, and deletes remove all games of a status together with their
 * question rows.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.homepage.model.IDoExerciseEnglishHistoryModel;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.GetFinishGameReqBean;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.http.requests.SubscribeAncientRequest;
import com.xh.common.user.UserManager;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;

import java.util.List;

public class DoExerciseEnglishHistoryModel implements IDoExerciseEnglishHistoryModel {

    @Override
    public List<StudentEnglishGameBean> getHistoryGame(DoExerciseHistoryPresenter.GameHolder holder, int offset, int pageSize) {

        // a history type of -1 means no filter on the homework type
        if (holder.getHistoryType() != -1) {
            // With a type filter, timed-out games are also excluded; the unfiltered branch below
            // keeps them.
            return DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                            , StudentEnglishGameBeanDao.Properties.IsHomeWork.eq(holder.getHistoryType())
                            , StudentEnglishGameBeanDao.Properties.Status.eq(6)
                            , StudentEnglishGameBeanDao.Properties.Timeout.eq(false))
                    .orderDesc(StudentEnglishGameBeanDao.Properties.CreateTime)
                    .offset(offset).limit(pageSize).list();
        } else {
            return DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                            , StudentEnglishGameBeanDao.Properties.Status.eq(6))
                    .orderDesc(StudentEnglishGameBeanDao.Properties.CreateTime)
                    .offset(offset).limit(pageSize).list();
        }

    }

    @Override
    public List<StudentEnglishGameBean> getLocalHistoryGame(DoExerciseHistoryPresenter.GameHolder holder) {
        // a history type of -1 means no filter on the homework type
        if (holder.getHistoryType() != -1) {
            // Unlike getHistoryGame, this matches statuses 3, 4 and 2 and returns every matching
            // row without paging.
            return DBUtil.getStudentEnglishGameTable().queryBuilder()
                    .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                            , StudentEnglishGameBeanDao.Properties.IsHomeWork.eq(holder.getHistoryType())
                            , StudentEnglishGameBeanDao.Properties.Status.in(3, 4, 2)
                            , StudentEnglishGameBeanDao.Properties.Timeout.eq(false))
                    .orderDesc(StudentEnglishGameBeanDao.Properties.CreateTime).list();
        }
        return DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                        , StudentEnglishGameBeanDao.Properties.Status.in(3, 4, 2))
                .orderDesc(StudentEnglishGameBeanDao.Properties.CreateTime).list();

    }

    @Override
    public long getMaxGameTime(DoExerciseHistoryPresenter.GameHolder holder) {
        // Sorting by update time descending and taking one row yields the newest update time.
        List<StudentEnglishGameBean> studentGames = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                        , StudentEnglishGameBeanDao.Properties.Status.eq(6))
                .orderDesc(StudentEnglishGameBeanDao.Properties.UpdateTime)
                .limit(1).list();
        // Stays 0 when no status-6 game exists for the book.
        long updateTime = 0;
        if (!Utils.isListEmpty(studentGames)) {
            updateTime = studentGames.get(0).getUpdateTime();
        }
        return updateTime;
    }

    @Override
    public long getMinGameTime(DoExerciseHistoryPresenter.GameHolder holder) {
        // Ascending order with limit 1 picks the oldest update time, again 0 when there are none.
        List<StudentEnglishGameBean> studentGames = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.BookId.eq(holder.getBookId())
                        , StudentEnglishGameBeanDao.Properties.Status.eq(6))
                .orderAsc(StudentEnglishGameBeanDao.Properties.UpdateTime)
                .limit(1).list();
        long updateTime = 0;
        if (!Utils.isListEmpty(studentGames)) {
            updateTime = studentGames.get(0).getUpdateTime();
        }
        return updateTime;
    }

    @Override
    public void getFinishGameFromNet(DoExerciseHistoryPresenter.GameHolder holder, int type, long updateTime, int pageSize, RequestCallBack.HttpCallBack callBack) {
        // Ancient-subscription books go to their own endpoint with book type 8 and no student id;
        // other books send the student id instead.
        if (BookUtil.isAncientSubscription(holder.getBookId())) {
            GetFinishGameReqBean getFinishGameReqBean = new GetFinishGameReqBean();
            getFinishGameReqBean.setBookId(holder.getBookId());
            getFinishGameReqBean.setUpdateTime(updateTime);
            getFinishGameReqBean.setType(type);
            getFinishGameReqBean.setPageSize(pageSize);
            getFinishGameReqBean.setBookType(8);
            SubscribeAncientRequest.getFinishGameSubscribeAncient(getFinishGameReqBean, callBack);
        } else {
            GetFinishGameReqBean getFinishGameReqBean = new GetFinishGameReqBean();
            getFinishGameReqBean.setBookId(holder.getBookId());
            getFinishGameReqBean.setUpdateTime(updateTime);
            getFinishGameReqBean.setType(type);
            getFinishGameReqBean.setPageSize(pageSize);
            // The long user id is narrowed by the cast, keeping only its low 32 bits.
            getFinishGameReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
            GameManagerRequest.getFinishGame(getFinishGameReqBean, callBack);
        }
    }

    @Override
    public void saveGames2Db(List<StudentEnglishGameBean> englishGames, int status, DoExerciseHistoryPresenter.GameHolder holder) {
        // An empty list returns at once, so nothing is written.
        if (Utils.isListEmpty(englishGames)) return;
        for (int i = 0; i < englishGames.size(); i++) {
            // Each game is saved on its own, costing one lookup plus one insert or update per
            // game.
            saveGame2Db(englishGames.get(i), status, holder);
        }
    }

    @Override
    public void saveGame2Db(StudentEnglishGameBean englishGame, int status, DoExerciseHistoryPresenter.GameHolder holder) {
        // The status is set first so the stored row carries it and the lookup below matches on it.
        englishGame.setStatus(status);
        // The match needs both server id and status, so the same server game under another status
        // is stored as a separate row.
        List<StudentEnglishGameBean> studentGames = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.ServerId.eq(englishGame.getServerId()), StudentEnglishGameBeanDao.Properties.Status.eq(status))
                .list();
        if (Utils.isListEmpty(studentGames)) {
            // insert returns the new row key, which is copied back so the caller's bean now points
            // at that row.
            long gameId = DBUtil.getStudentEnglishGameTable().insert(englishGame);
            englishGame.setKId(gameId);
        } else {
            StudentEnglishGameBean dbGame = studentGames.get(0);
            long kId = dbGame.getKId();
            // The stored key and version are copied in so update overwrites that row; when several
            // rows match, only the first is used.
            englishGame.setKId(dbGame.getKId());
            englishGame.setVersion(dbGame.getVersion());
            DBUtil.getStudentEnglishGameTable().update(englishGame);
        }
    }

    @Override
    public void deleteGames(int status, DoExerciseHistoryPresenter.GameHolder holder) {
        // Selects by status alone, across all books.
        List<StudentEnglishGameBean> books = DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.Status.eq(status))
                .list();
        for (int i = 0; i < books.size(); i++) {
            long kId = books.get(i).getKId();
            // Question rows are removed by each game's key before the games go;
            // executeDeleteWithoutDetachingEntities deletes in the database without removing
            // entities already cached in the session.
            DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                    .where(StudentEnglishQuestionBeanDao.Properties.GameId.eq(kId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // The selected games are deleted together in one transaction.
        DBUtil.getStudentEnglishGameTable().deleteInTx(books);
    }

}
