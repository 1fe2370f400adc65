/*
 * Serves the Chinese-basics report screens from the user database through DBUtil's greenDAO
 * tables. It looks up a game, counts a homework's finished games, lists a game's words of one type
 * and fetches a homework record. saveTopicList2Db writes each question of a game the service sent
 * under a local game id. It inserts rows for new questions and updates rows that already exist for
 * the same question and catalogue. The constructor does not keep the bookId it receives.
 */
package com.xh.common.chinesebasics.model.impl;

import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.chinesebasics.model.IChineseBasicSchoolReportModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.JsonUtil;

import java.util.List;

/**
 * Reads a Chinese-basics game and its words from the user database for the report screens, and
 * keeps the copy of a game that the service sends back.
 */
public class ChineseBasicSchoolReportModel implements IChineseBasicSchoolReportModel {

    public ChineseBasicSchoolReportModel(String bookId) {
    }

    @Override
    public StudentChineseBasicGameBean queryStudentSpellWordGameById(long gameId) {
        // The lookup is by primary key and gives null when no game has that id.
        return DBUtil.getStudentChineseBasicGameTable().query(gameId);
    }

    /** Games of the homework in this book that are finished (status 2, 3 or 4). */
    @Override
    public int getLocalHomeWorkFinishNum(String homeWorkId, String bookId) {
        // The query counts the matching rows without loading them, and the count is cast to int.
        return (int) DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                .where(StudentChineseBasicGameBeanDao.Properties.HomeWorkId.eq(homeWorkId),
                        StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId),
                        StudentChineseBasicGameBeanDao.Properties.Status.in(2, 3, 4)).buildCount().count();
    }

    /** The game's words of one word type (1 newly added, 2 eliminated). */
    @Override
    public List<StudentChineseBasicQuestionBean> getEliminateOrNewAddSpellWord(Long gameId, int type) {
        return DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                StudentChineseBasicQuestionBeanDao.Properties.WordType.eq(type)).build().list();
    }

    /**
     * Stores the questions of the game the service sent under gameId, each replacing the row of
     * the same question and catalogue; returns gameId.
     */
    @Override
    public Long saveTopicList2Db(long gameId, StudentChineseBasicGameBean gameBean, int debug) {
        List<StudentChineseBasicQuestionBean> questionBeans = gameBean.getQuestionList();
        // A null or empty question list stores nothing and returns the game id unchanged.
        if (Utils.isListEmpty(questionBeans)) {
            return gameId;
        }
        // The perfect and progress lists are serialised into JSON strings on the passed game bean.
        gameBean.setPerfectListStr(JsonUtil.toJsonString(gameBean.getPerfectList()));
        gameBean.setProgressListStr(JsonUtil.toJsonString(gameBean.getProgressList()));
        for (StudentChineseBasicQuestionBean questionBean : questionBeans) {
            // Each question is tied to the local game id and the game's server id before it is
            // looked up or stored.
            questionBean.setGameId(gameId);
            questionBean.setServerId(gameBean.getServerId());
            try {
                // A stored row matches on game, question id and catalogue id. With q1 in catalogue
                // c1 already stored, q1 in c1 updates that row, while q1 in c2 gets a new row.
                List<StudentChineseBasicQuestionBean> stored = DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                        StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameId),
                        StudentChineseBasicQuestionBeanDao.Properties.QuestionId.eq(questionBean.getQuestionId()),
                        StudentChineseBasicQuestionBeanDao.Properties.CatalogId.eq(questionBean.getCatalogId())).list();
                if (Utils.isListEmpty(stored)) {
                    DBUtil.getStudentChineseBasicQuestionTable().insert(questionBean);
                } else {
                    // Copying the stored row's primary key makes the update overwrite that row
                    // instead of adding a duplicate.
                    questionBean.setId(stored.get(0).getId());
                    DBUtil.getStudentChineseBasicQuestionTable().update(questionBean);
                }
            } catch (Exception e) {
                // A failure on one question is printed and the loop goes on, so the remaining
                // questions are still stored.
                e.printStackTrace();
            }
        }
        return gameId;
    }

    @Override
    public HomeWorkResBean getHomeWorkById(String homeworkId) {
        // With limit 1, unique gives the first match, or null when no homework has that id.
        return DBUtil.getHomeWorkResBeanTable().queryBuilder()
                .where(HomeWorkResBeanDao.Properties.Id.eq(homeworkId)).limit(1).unique();
    }
}
