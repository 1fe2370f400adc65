package com.xh.questiontype.listener;

import com.xh.questiontype.correct.QTStuInfo;

import java.util.List;

/**
 * @description 通用修改作答(Correct Revise Answer)异步回调
 */
public interface ICRAAsyncCallback {

    /**
     * 获取还未修改作答的学生列表信息
     */
    void onLoadedNoReviseStuInfoList(List<QTStuInfo> studentInfoList);
}
