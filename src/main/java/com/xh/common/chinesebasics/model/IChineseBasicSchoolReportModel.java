/*
 * Declares what the Chinese-basics report screens read from local storage: a game, a homework's
 * finished game count, a game's words by type and a homework record. It also declares storing a
 * game the service returned.
 */
package com.xh.common.chinesebasics.model;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import java.util.List;

/**
 * The data side of the Chinese-basics report screens, as their presenters call it.
 */
public interface IChineseBasicSchoolReportModel {

    StudentChineseBasicGameBean queryStudentSpellWordGameById(long gameId);

    int getLocalHomeWorkFinishNum(String homeWorkId, String bookId);

    List<StudentChineseBasicQuestionBean> getEliminateOrNewAddSpellWord(Long gameId, int type);

    /**
     * The implementation returns the same game id it was given.
     */
    Long saveTopicList2Db(long gameId, StudentChineseBasicGameBean gameBean, int debug);

    HomeWorkResBean getHomeWorkById(String homeworkId);
}
