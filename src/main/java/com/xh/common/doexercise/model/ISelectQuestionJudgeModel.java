package com.xh.common.doexercise.model;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.doexercise.beans.BaseCodeBean;
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter;
import com.xh.common.http.RequestCallBack;

import java.util.List;

/**
 * Network fetches here return void and report only through the HttpCallBack passed in.
 * parseContentAndSaveSelectQuestionBean2SP instead returns a BaseCodeBean built from the content
 * string it is given.
 */
public interface ISelectQuestionJudgeModel {

    /**
     * 检测本地是否还有未上报到服务器的数量
     *
     * @return true 有未上报的
     */
    boolean judgeExistLocalUnUploadNum();

    /**
     * 首次进题目,判断本地是否有可用的缓存题目，如果有，就使用缓存题目
     *
     * @return true 使用缓存的
     */
    boolean judgeUseCacheTopic(final String gameParam, String tag, int topicType);

    /**
     * 从网络获取出题
     *
     * @param bean SelectQuestionJudgeBean
     */
    void getSelectQuestionFromNet(SelectQuestionJudgePresenter.SelectQuestionJudgeBean bean, RequestCallBack.HttpCallBack httpCallBack);

    /**
     * 获取强化训练题目
     *
     * @param pointIds
     * @param questionTopicNum
     * @param gameType
     * @param bookId
     * @param httpCallBack
     */
    void getSelectQuestionForStrengthenFromNet(final int questionTopicNum, List<String> pointIds, final int gameType, final int bookId, RequestCallBack.HttpCallBack httpCallBack);

    /**
     * 获取体力
     * @return
     */
    int getPhysicalPower();


    /**
     * 保存出题的数据
     *
     * @param resultStr String
     */
    void saveSelectQuestionBean2SP(final String resultStr, final String selectQuestionJsonKey, String spConstant);

    /**
     * 解析内容并保存出题的数据
     *
     * @param content         String
     * @param filesPath       String
     * @param httpRequestCode int
     */
    BaseCodeBean parseContentAndSaveSelectQuestionBean2SP(String content, String filesPath, String selectQuestionJsonKey, int targetCode, int httpRequestCode);

    /**
     * 获取本地没有上传的题目个数
     *
     * @param questionNum int
     */
    int getSelectQuestionNumFromSP(String localUnUploadNumKey, String spConstant, int targetCode, int questionNum);

    /**
     * This overload adds an int game alongside bookId and gameParam. The two-argument
     * queryUnFinishGame below takes only bookId and gameParam.
     */
    StudentGameBean queryUnFinishGame(String bookId, int game, String gameParam);

    /**
     * 获取未完成的游戏
     *
     * @return
     */
    StudentGameBean queryUnFinishGame(String bookId, String gameParam);

    /**
     * 获取已打的个数
     *
     * @param questionTopicNum
     * @param gameParam
     * @return
     */
    long getHomeWorkNumById(String questionTopicNum, String gameParam);

    /**
     * 获取可用的量
     *
     * @return
     */
    int getAvailableNum();
}
