/*
 * Declares the storage and network calls behind a Chinese-basics exercise screen. They cover
 * fetching questions for a new game, saving and updating a game with its questions, and finding an
 * unfinished game to resume along with its open questions. They also cover removing questions or
 * games and loading one word remotely.
 */
package com.xh.common.chinesebasics.model;

import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.http.RequestCallBack;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IDoChineseBasicExerciseModel {

    int getAvailableNum();

    List<StudentChineseBasicQuestionBean> fetchProblemsForOneGame(String from, String homeWorkId, int gameType, int isHomeWork);

    void save2GameTable(StudentChineseBasicGameBean gameBean, List<StudentChineseBasicQuestionBean> studentQuestion);

    /**
     * The unfinished game is looked up by book, homework flag and homework id, so a game can be
     * resumed.
     */
    StudentChineseBasicGameBean queryUnFinishGame(String bookId, int isHomeWork, String homeWorkId);

    List<StudentChineseBasicQuestionBean> querySonStudentQuestionByParentQuestionId(Long gameId, String parentQuestionId);

    List<StudentChineseBasicQuestionBean> queryUnFinishQuestionListByGameId(Long gameId);

    long updateStudentQuestion(StudentChineseBasicQuestionBean questionBean);

    void deleteStudentQuestion(List<StudentChineseBasicQuestionBean> list);

    void updateGameBean2DB(StudentChineseBasicGameBean gameBean);

    StudentChineseBasicQuestionBean getSpellWordQuestion(Long gameId, String questionId);

    int deleteSelectQuestionForSpellWord(String bookId, String homeWorkId, int isHomeWork, int gameType, boolean isWrongWord);

    void deleteSelectQuestion(String bookId, String homeWorkId, int gameType);

    void deleteGameBean(String bookId);

    /**
     * This call is asynchronous: the word arrives through the callback, not as a return value.
     */
    void getRemoteWord(String questionId, RequestCallBack.HttpCallBack httpCallBack);

    void dropGameById(long gameId);
}
