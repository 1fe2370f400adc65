/*
 * Declares the data operations behind a game's report: reading and updating the game record,
 * listing its questions, counting errors, lectures and finished homework, and fetching topic lists
 * over HTTP or saving them to the database.
 */
package com.xh.common.doexercise.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestCallBack;

import java.util.List;

public interface ISchoolReportModel {
    void updateGameBean(String bookId, StudentGameBean game, String studentId);

    List<StudentQuestionBean> queryRevisedQuestions(List<StudentQuestionBean> quesList);

    StudentGameBean queryStudentGameById(long gameId);

    List<StudentQuestionBean> getGameQuestionBeans(long gameId, String bookId, int questionType);

    int getErrorCount(String bookId, String studentId, int questionSysType);

    boolean isHideAnalyse(String bookId, String studentId);

    boolean isOldQuestion(String bookId, String studentId, int questionSysType);

    /**
     * Counts by game ID, whereas the knowledge-graph report model's variant takes explicit
     * question IDs.
     */
    int getCanListenLectureNum(long gameId, String bookId);

    int getCreditMarks();

    StudentGameBean queryStudentEnglishGameById(long gameId);

    String queryBookVersion();

    /**
     * English counterpart of saveTopicList2Db; both take a time, the game and a question count.
     */
    void saveEnglishTopicList2Db(long time, StudentGameBean gameBean, int questioNum);

    void saveTopicList2Db(long time, StudentGameBean gameBean, int questioNum);

    /**
     * Returns nothing; the response arrives through the supplied callback.
     */
    void exeNetForGameTopicList(String bookId, int questionNum, RequestCallBack.HttpCallBack mResponseCallBack);

    int getLocalHomeWorkFinishNum(String bookId, String studentId);

    int getLocalEnglishHomeWorkFinishNum(String bookId, String studentId);

    int getBookType(String gameParam);
}
