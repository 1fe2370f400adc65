package com.xh.abrustu.networkapi;

import com.xh.abrustu.main.beans.GameCommitResponseBean;
import com.xh.abrustu.networkapi.entity.AuditionMatchQuestionResponse;
import com.xh.common.doexercise.beans.ExamSelectQuestionBean;
import com.xh.common.http.requestBean.ExamNodeReqBean;
import com.xh.common.http.requestBean.ExamSimulateTestReqBean;
import com.xh.common.http.requestBean.ExamWrongQuestionReqBean;
import com.xh.common.http.requestBean.SubjectWrongQuestionReqBean;
import com.xh.common.listener.AbstractOnApiListener;

/**
 * 练习题api
 */
public interface GameApi {

    /**
     * 获取游戏试题
     *
     * @param gameId          本地生产游戏随机数
     * @param gameUrl         游戏地址后缀
     * @param onAsyncListener 异步任务监听器
     */
    void depthStudyGame(String gameId, String gameUrl, AbstractOnApiListener<GameCommitResponseBean> onAsyncListener);

    /**
     * 知识点训练数据接口
     *
     * @param requestBean     请求bean
     * @param onAsyncListener 异步任务监听器
     */
    void requestKnowledgeNodeQuestions(ExamNodeReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener);

    /**
     * 模拟测试数据接口
     *
     * @param requestBean     请求bean
     * @param onAsyncListener 异步任务监听器
     */
    void requestSimulateTestQuestions(ExamSimulateTestReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener);

    /**
     * 错题攻克数据接口
     *
     * @param requestBean     请求bean
     * @param onAsyncListener 异步任务监听器
     */
    void requestWrongOvercomeQuestions(ExamWrongQuestionReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener);

    /**
     * 按年级错题攻克数据接口
     *
     * @param requestBean     请求bean
     * @param onAsyncListener 异步任务监听器
     */
    void requestSubjectWrongQuestions(SubjectWrongQuestionReqBean requestBean, AbstractOnApiListener<ExamSelectQuestionBean> onAsyncListener);

    /**
     * 参加测试数据接口
     *
     * @param matchId         matchId
     * @param bookId          bookId
     * @param onAsyncListener 异步任务监听器
     */
    void requestAuditionMatchQuestions(String matchId, String bookId, AbstractOnApiListener<AuditionMatchQuestionResponse> onAsyncListener);

}
