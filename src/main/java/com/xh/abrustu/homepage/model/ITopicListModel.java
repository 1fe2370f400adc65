/*
 * Declares the data access behind a topic list of questions. Local queries return student
 * questions by game id, optionally narrowed to given question ids or to wrong answers. Lookups
 * fetch question, sub-question, tag, book, grade and lecture data. Server calls for wrong topics,
 * collecting and objections report through an HttpCallBack, while the lecture download reports
 * through an OnDownLectureFileListener. Many game- and book-scoped methods also take an int type
 * that the implementation uses to choose what to query.
 */
package com.xh.abrustu.homepage.model;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.homepage.bean.WrongTopicBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.SendObjectionReqBean;
import com.xh.common.managers.ResourceDownloadManager;

import java.util.HashSet;
import java.util.List;

public interface ITopicListModel {

    /**
     * Answers true or false for one game id under the given type.
     */
    boolean queryFinishStatueByGameId(int type, long studentGameId);

    /**
     * The result is a HashSet, so duplicate entries collapse to one.
     */
    HashSet<String> queryDoingTopicList(int type);

    List<StudentQuestionBean> queryStudentQuestionListByGameId(long studentGameId);

    List<StudentQuestionBean> queryStudentEnglishQuestionListByGameId(long studentGameId);

    /**
     * Narrows the game's questions to the listed question ids.
     */
    List<StudentQuestionBean> queryQuestionListByGameIdAndQuestionId(int type, long studentGameId, List<String> questions);

    List<StudentQuestionBean> queryDoingQuestionWrongListByGameId(long gameId);

    List<StudentQuestionBean> queryQuestionListByGameId(int type, long studentGameId);

    List<TagRelationBean> loadTagListByQuestionId(String questionId);

    BookResBean queryBookResBeanByBookId(String bookId);

    List<QuestionBean> getQTSonQuestionList(String questionId);

    int getSubjectId(String bookId);

    List<QuestionBean> loadWrongTopicBean(int type, String bookId);

    QuestionBean queryByQuestionId(String bookId);

    int getBookType(String bookId);

    int getGrade();

    String getLectureUrlByQuestionId(String questionId);

    boolean isGameQuestionDisplayAnswer(int type, long gameId);

    String queryServerIdByGameId(int type, long gameId);

    boolean isRevisedQuestions(String questionId);

    /**
     * Writes collectType and status for the question identified by the game id and question id
     * pair.
     */
    void updateCollectType(long mGameId, String mQuestionId, int collectType, int status);

    void getWrongTopicFromNet(int type, String bookId, int page, RequestCallBack.HttpCallBack callBack, boolean hasHead);

    void downloadLecture(String downQuestionId, String lectureUrl, ResourceDownloadManager.OnDownLectureFileListener downLectureFileListener);

    void saveJudgeQuestion2Db(List<JudgeQuestion> judgeQuestions);

    /**
     * Stores a server response object for the given type and book.
     */
    void saveWrongTopicBean2Db(int type, String bookId, WrongTopicBean wrongTopicBean);

    void postCollectTopic(int add, String bookId, String questionId, RequestCallBack.HttpCallBack callBack);

    void postObjectionTopic(SendObjectionReqBean reqBean, RequestCallBack.HttpCallBack callBack);

}
