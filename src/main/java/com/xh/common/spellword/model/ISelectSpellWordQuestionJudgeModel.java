/*
 * Extends the general question-judge model with the spell-word steps. These fetch a question
 * selection from the network, then store the parsed selection keyed by book, homework, homework
 * type and type. Later calls read the selection back as a count or a list and look up an
 * unfinished game. The network calls answer through RequestCallBack.HttpCallBack; the rest return
 * their result directly.
 */
package com.xh.common.spellword.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.model.ISelectQuestionJudgeModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import com.xh.common.spellword.bean.SelectSpellWordsQuestion;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface ISelectSpellWordQuestionJudgeModel extends ISelectQuestionJudgeModel {

    void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean, final RequestCallBack.HttpCallBack callback);

    /**
     * Two overloads: this one finds the game by book and homework alone, and the next one also
     * matches homeWorkType.
     */
    StudentGameBean queryUnFinishGame(String bookId, String homeWorkId);

    StudentGameBean queryUnFinishGame(String bookId, int homeWorkType, String homeWorkId);

    long getHomeWorkNumById(String bookId, String homeWorkId);

    /**
     * Parses content and stores the selection in one call, returning a BaseCodeBean for the caller
     * to check.
     */
    BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content, String bookId, String homeWorkId, int homeworkType, int type);

    boolean judgeExistLocalUnUploadNum();

    void saveSelectQuestionBean2SP(String selectQuestionBeanStr, String bookId, String type);

    int getSelectQuestionNumFromSP(String bookId, String homeWorkId, int homeWorkType, int type);

    List<SelectSpellWordsQuestion> getSelectQuestionListFromSP(String bookId, String homeWorkId, int homeWorkType, int type);

    boolean isExistListenQuestion(List<SelectSpellWordsQuestion> selectSpellWordsQuestions);

    void getSelectQuestionForStrengthenFromNet(int grade, List<String> knowledgePoints, int questionCount, int bookVersionId, RequestCallBack.HttpCallBack callback);

    void requestCatalogData(String bookId,final RequestCallBack.HttpCallBack httpCallBack);

    int getPhysicalPower();

    int getAvailableNum();

    boolean judgeUseCacheTopic(String bookId, String homeworkId,int type);
}
