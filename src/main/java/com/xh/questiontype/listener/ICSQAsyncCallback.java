package com.xh.questiontype.listener;

import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.worker.cs.CSQChoiceRes;
import com.xh.questiontype.worker.cs.CSQJudgeRes;

import java.util.List;

/**
 * @description 通用批改订正刷新以及加载题目(所有作答数据)异步回调
 */
public interface ICSQAsyncCallback {

    /**
     * 初始化异步数据
     */
    void onInitData(int type, List<? extends QTCorrectStuResultEntity> resultEntity);

    /**
     * 刷新更多异步数据
     */
    void onRefreshData(int type, List<? extends QTCorrectStuResultEntity> resultEntity);

    /**
     * 加载更多异步数据
     */
    void onLoadMoreData(int type, List<? extends QTCorrectStuResultEntity> resultEntity);

    /**
     * 学生简要列表加载完成
     * @param type 类型
     * @param stuInfoList 学生简要列表
     */
    void onLoadStuInfoList(int type, List<QTStuInfo> stuInfoList);

    /**
     * 获取选择题作答结果以及学生分数初始情况
     * @param choiceRes 异步返回数据对象
     */
    void onInitChoiceData(CSQChoiceRes choiceRes);

    /**
     * 获取判断题作答结果以及学生分数初始情况
     * @param judgeRes 异步返回数据对象
     */
    void onInitJudgeData(CSQJudgeRes judgeRes);
}
