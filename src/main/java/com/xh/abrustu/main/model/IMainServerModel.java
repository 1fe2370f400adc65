/*
 * Declares the data-layer operations behind game uploads. The network uploads return an RxJava
 * Observable of the response string, and all but one of them take an HttpCallBack. The other
 * methods read or update locally stored game, question and node records, keyed by game id and book
 * type.
 */
package com.xh.abrustu.main.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.http.RequestCallBack;
import com.xh.xhcore.common.http.XHRequestCallBack;

import io.reactivex.Observable;

import java.util.List;

public interface IMainServerModel {

    Observable<String> uploadOneGame(StudentGameBean studentGameBean, int bookType, RequestCallBack.HttpCallBack callBack);

    /**
     * Unlike the uploads that return an Observable, this one returns an int and reports through an
     * XHUploadCallBack.
     */
    int httpUpload(String bookId, XHRequestCallBack.XHUploadCallBack callBack);

    List<Long> queryAllUnUploadGames();

    void errorUpload(StudentQuestionBean errorQuestion, int bookType);

    void updateGame(StudentGameBean studentGame, int bookType);

    Observable<String> uploadExamGame(StudentGameBean studentGameBean, RequestCallBack.HttpCallBack callBack);

    void updateGameQuestion(StudentQuestionBean studentQuestionBean, int bookType);

    List<StudentQuestionBean> getGameQuestionByGameId(Long gameId, int bookType);

    StudentQuestionBean getGameQuestionByGameIdQuestionId(Long gameId, int bookType, String questionId);

    void updateGameStatue2Uploaded(Long time, int bookType, StudentGameBean studentGameBean);

    void updateGameStatue2Failure(Long id, int bookType);

    void storeStudentNodeList(Long time, int bookType, List<StudentNodeBean> studentNodeBeans);

    StudentGameBean getOneGameById(String contentId, Long id, int bookType);

    /**
     * This is the only declared method that may throw a checked exception, DoExerciseException.
     */
    String write2File(String content, String file) throws DoExerciseException;
}
