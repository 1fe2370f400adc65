package com.xh.common.doexercise.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.exception.DoExerciseException;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.QuestionErrorReqBean;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

/**
 * 做题的model
 */

public interface IDoExerciseModel {
    /**
     * 把内容写入文件
     *
     * @param jsonStr  写入的内容
     * @param filePath 文件的具体路径
     */
    String write2File(final String jsonStr, final String filePath) throws DoExerciseException;

    /**
     * 通过ID获取题目
     *
     * @param id 问题的ID
     * @return 得到的一个题目的详细说明
     */
    QTQuestion getOneQuestion(String id, boolean isPlayListen);

    /**
     * 是否正确,true:正确答案  fasle:不正确答案
     *
     * @param question   question
     * @param answer     answer
     * @param userAnswer userAnswer
     * @return boolean
     */
    boolean isQuestionRight(int question, int answer, int userAnswer);

    /**
     * 检查一个题是否回答正确
     *
     * @param questionType 题的类型
     * @param correctAns   正确答案
     * @param userAnswer   用户答案
     * @param optionSize   optionSize
     * @return 是否正确
     */
    boolean isQuestionRight(String correctAns, String userAnswer, int optionSize, int questionType);

    /**
     * 获取一局游戏的题目
     *
     * @param topicNum int
     * @return list
     */
    List<StudentQuestionBean> fetchProblemsForOneGame(String gameParam, String url, int bookType, int topicNum);

    /**
     * 更新学生体力
     *
     * @param userId userId;
     */
    void updateStudentHp(int userId);

    /**
     * 查询group里面的所有子题
     *
     * @return List<QTQuestion> 子题题目列表
     */
    List<QTQuestion> getQTSonQuestionList(Long gameId, String bookId);

    /**
     * 更新数据库
     *
     * @param student StudentGameBean
     */
    void updateGameBean2DB(StudentGameBean student);


    /**
     * 更新数据库
     *
     * @param questionBean StudentQuestionBean
     */
    void updateStudentQuestion(StudentQuestionBean questionBean);

    /**
     * 查询同类未完成游戏
     *
     * @param str gameType || username
     * @return StudentGameBean
     */
    StudentGameBean queryUnFinishGame(String bookId, String str);

    /**
     * 删除一个题目
     *
     * @param id StudentQuestionBean
     */
    void deleteQuestion(StudentQuestionBean id);

    /**
     * 查询子表
     *
     * @param childQuestionId childQuestionId id
     * @param userName        userName
     * @return List<StudentQuestionBean>
     */
    List<StudentQuestionBean> querySonStudentQuestionByParentQuestionId(Long childQuestionId, String userName);

    /**
     * 查询子表
     *
     * @param parentQuestionId id
     * @return StudentQuestionBean
     */
    StudentQuestionBean querySonQuestionByQuestionId(Long parentQuestionId, String questionId);

    /**
     * 查询同类一个类型的题目数量
     *
     * @param gameParam   bookID
     * @param topicNum    topicNum
     * @param questionNum questionNum
     * @return int
     */
    int countQuestionBean(String gameParam, Long topicNum, String questionNum);

    /**
     * 保存游戏信息到数据
     *
     * @param game         StudentGameBean
     * @param questionList StudentQuestionBean
     */
    void save2GameTable(StudentGameBean game, List<StudentQuestionBean> questionList);

    /**
     * 删除选中的题目
     *
     * @param gameId          gameId
     * @param bookId          bookId
     * @param questionNum     questionNum
     * @param isPlayBackTopic 是否播放的历史题目
     */
    void deleteSelectQuestion(String gameId, String bookId, int questionNum, boolean isPlayBackTopic);

    /**
     * 删除数据库中，完整的那一撮题目
     *
     * @param earliestParentGameId String
     * @param bookId               String
     * @param topicNum             int
     * @param isEnglishPlayBack    isPlayBackTopic
     * @return int
     */
    int deleteSelectQuestionForEnglish(String earliestParentGameId, String bookId, int topicNum, boolean isEnglishPlayBack);

    /**
     * 未完成的题目
     *
     * @param parentId parentId
     * @return List<StudentQuestionBean>
     */
    List<StudentQuestionBean> queryUnFinishQuestionListByGameId(Long parentId);

    /**
     * 提交错题
     *
     * @param bean                QuestionErrorReqBean
     * @param mHttpQuestionErrors HttpQuestionErrors
     */
    void uploadQuestionError(QuestionErrorReqBean bean, RequestCallBack.HttpCallBack mHttpQuestionErrors);

    /**
     * The introduction comes back as a String and takes no arguments, so it is not tied to any
     * particular question.
     */
    String getIntroduction();

    /**
     * 获取学生的班级ID
     * @return
     */
    int getClassId();

    /**
     * Works from one question record and the presenter's ProofreadResult. getCurScore takes the
     * same pair, and both return double, so results can be fractional.
     */
    double getCurUpLevelScore(StudentQuestionBean gameParam, BaseDoExercisePresenter.ProofreadResult result);

    /**
     * Returned as int. If this is milliseconds, even the one-day ceiling in
     * ONE_TOPIC_MAX_CONSUMING_TIME (1000*60*60*24 = 86,400,000) fits well inside int range.
     */
    int getCostTime();

    /**
     * 根据题目ID获取讲解地址
     */
    String getLectureUrlByQuestionId(String quesId);

    /**
     * 用来更新 试题提供的 错误次数 及 次数
     *
     * @param bookId
     * @param questionId
     * @param upTime
     * @param continueMistakeTime
     * @param studentId
     */
    void updateContinuousMistakeTime(String bookId, long questionId, int upTime, long continueMistakeTime, String studentId);

    /**
     * 重置时间
     *
     * @param bookId
     * @param questionId
     */
    void resetContinuousMistakeTime(String bookId, String questionId);

    /**
     * 获取可用体力
     */
    int getAvailableNum();

    /**
     * 获取英语正确率
     */
    String getEnglishAccuracy(String bookId, String studentId);

    /**
     * This is the match variant of updateContinuousMistakeTime. It adds levelId to bookId and
     * questionId, and it takes no studentId.
     */
    void updateContinuousMistakeTimeOfMatch(String bookId, int upTime, long continueMistakeTime, int levelId, long questionId);

    /**
     * Turns the gameParam string into the int book type. fetchProblemsForOneGame expects that book
     * type as a separate argument.
     */
    int getBookType(String gameParam);

    /**
     * These getters take no arguments, so their values come from state held by the implementation,
     * not from a passed-in question.
     */
    int getQuestionUserType();

    int getQuestionSystemType();

    int getExerciseId();

    int getQuestionViewTextSizeType();

    /**
     * Returns an int after increasing the English fail count. The playback flag has the same role
     * as the one passed to deleteSelectQuestionForEnglish.
     */
    int increaseEnglishFailNum(String bookId, boolean isPlayBackTopic);

    /**
     * Takes the same inputs as getCurUpLevelScore, so keep the two in step when ProofreadResult
     * changes.
     */
    double getCurScore(StudentQuestionBean questionBean, BaseDoExercisePresenter.ProofreadResult result);

    /**
     * 获取难度
     */
    int getDifficulty();

    /**
     * Returns nothing. The outcome of the download reaches the caller only through the listener.
     */
    void downloadLecture(String lectureUrl, String bookId, ResourceDownloadManager.OnDownLectureFileListener listener);
}
