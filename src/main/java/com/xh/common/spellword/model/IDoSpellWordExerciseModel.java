/*
 * Declares what the exercise presenter needs from the data side. This covers fetching and saving
 * the questions of a game, finding an unfinished game to resume, and updating or deleting its
 * question rows. It also covers scoring against a proofread result and reading single questions
 * from a remote source. Every method answers through its return value except getRemoteWord, which
 * reports through a RequestCallBack.HttpCallBack.
 */
package com.xh.common.spellword.model;

import com.xh.abrustu.networkapi.entity.CatalogTagBeanFromNet;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.doexercise.presenter.impl.BaseDoExercisePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.spellword.bean.QuestionInfoBean;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface IDoSpellWordExerciseModel {

    /**
     * A set of questions is picked out by bookId, homeWorkId and the int flag isHomeWork, plus
     * exerciseType. queryUnFinishGame and deleteSelectQuestion take the same three keys.
     */
    List<StudentSpellWordQuestionBean> fetchProblemsForOneGame(String bookId, String homeWorkId, int exerciseType, int isHomeWork);

    void save2GameTable(StudentSpellWordGameBean spellWordGameBean, List<StudentSpellWordQuestionBean> questionBeans);

    StudentSpellWordGameBean queryUnFinishGame(String bookId, int isHomeWork, String homeWorkId);

    List<StudentSpellWordQuestionBean> queryUnFinishQuestionListByGameId(Long gameId);

    long updateStudentQuestion(StudentSpellWordQuestionBean studentQuestion);

    void deleteStudentQuestion(List<StudentSpellWordQuestionBean> deleValues);

    void updateGameBean2DB(StudentSpellWordGameBean gameBean);

    StudentSpellWordQuestionBean getSpellWordQuestion(Long parentBeanId, String waitDoId);

    int deleteSelectQuestionForSpellWord(String bookId, String homeWorkId, int isHomeWork, int exerciseType, boolean isSpecialLevel);

    void deleteSelectQuestion(String bookId, String homeWorkId, int isHomeWork);

    int getAvailableNum();

    /**
     * getCurScore and getCurUpLevelScore take the same pair of inputs, the game bean and a
     * BaseDoExercisePresenter.ProofreadResult. Each returns its score as a double.
     */
    double getCurScore(StudentSpellWordGameBean gameBean, BaseDoExercisePresenter.ProofreadResult proofreadResult);

    double getCurUpLevelScore(StudentSpellWordGameBean gameBean, BaseDoExercisePresenter.ProofreadResult proofreadResult);

    List<StudentSpellWordQuestionBean> querySonStudentQuestionByParentQuestionId(Long kId, String questionId);

    QuestionInfoBean getOneRemoteQuestion(String catalogId, String tagCode, CatalogTagBeanFromNet catalogTagBean);

    void getRemoteWord(String questionId, RequestCallBack.HttpCallBack callBack);

    void deleteGameBean(String bookId);

    /**
     * Takes the game key as a primitive long, while the question lookups above take it boxed as
     * Long.
     */
    void dropGameById(long kId);
}
