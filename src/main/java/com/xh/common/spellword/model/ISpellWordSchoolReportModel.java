/*
 * Declares what the report screen needs from the data side. That is uploading a finished game
 * through a callback, reading a game and a homework by id, counting finished homework, and saving
 * a game's topic list for a student.
 */
package com.xh.common.spellword.model;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.http.RequestCallBack;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface ISpellWordSchoolReportModel {

    void uploadOneGame(StudentSpellWordGameBean gameBean, RequestCallBack.HttpCallBack httpCallBack);

    StudentSpellWordGameBean queryStudentSpellWordGameById(long gameId);

    int getLocalHomeWorkFinishNum(String homeWorkId, String bookId);

    List<StudentSpellWordQuestionBean> getEliminateOrNewAddSpellWord(Long gameId, int type);

    Long saveTopicList2Db(long studentId, StudentSpellWordGameBean spellWordGameBean, int debug);

    HomeWorkResBean getHomeWorkById(String homeworkId);
}
