/*
 * Extends the general question-selection model with what the Chinese-basics selection screen
 * needs. This includes fetching question sets over the network, including strengthening sets built
 * from chapter ids, and finding unfinished games. It also includes caching a fetched set in SP and
 * counting it, and checks on stamina, available count and results still waiting to upload.
 */
package com.xh.common.chinesebasics.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.model.ISelectQuestionJudgeModel;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;
import java.util.List;

/**
 * The data side of the screen, as its presenter calls it.
 */
public interface ISelectChineseBasicQuestionJudgeModel extends ISelectQuestionJudgeModel {

    /**
     * The result arrives through the callback, as with the other network fetches declared here.
     */
    void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean entity , RequestCallBack.HttpCallBack callBack);

    StudentGameBean queryUnFinishGame(String bookId, String homeWorkId);

    StudentGameBean queryUnFinishGame(String bookId, int homeworkType, String homeWorkId);

    long getHomeWorkNumById(String bookId, String homeWorkId);

    /**
     * The fetched content is parsed into a code bean and its questions are cached under the book,
     * homework, game type and homework type.
     */
    BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content , String bookId , String homeWorkId , int gameType , int homeworkType);

    boolean judgeExistLocalUnUploadNum();

    void saveSelectQuestionBean2SP(String content , String bookId , String homeWorkId);

    int getSelectQuestionNumFromSP(String bookId , String highType , int gameType , int homeworkType);

    int getPhysicalPower();

    /**
     * Requests questionNum questions for the given chapter ids, product and book version.
     */
    void getSelectQuestionForStrengthenFromNet(int questionNum, List<String> zhangIds, int productId, int bookVersion, RequestCallBack.HttpCallBack callBack);

    boolean judgeUseCacheTopic(String bookId, String homeworkNum, int gameType);

    int getAvailableNum();

    void requestCatalogData(String bookId, RequestCallBack.HttpCallBack callBack);
}
