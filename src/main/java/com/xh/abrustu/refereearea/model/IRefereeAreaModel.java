/*
 * Model contract for the referee area entry screen. It covers loading and refreshing the credit
 * black list, clearing and saving judge records in the local database, and callback-based server
 * requests for the line-up position and judge topics, both keyed by oldSeqId.
 */
package com.xh.abrustu.refereearea.model;

import com.xh.common.base.IBaseModel;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.http.RequestCallBack;

import java.util.List;

public interface IRefereeAreaModel extends IBaseModel {
    void loadCreditBlackList();

    void refreshCreditBlackList();

    /**
     * 清空数据库
     */
    void clearRefereeDbData();

    /**
     * 保存裁判区的题目到DB
     */
    void saveJudgeTopicList2Db(List<JudgeStudentBean> judgeStudentBeanList);

    /**
     * 得到当前裁判去的线位置
     */
    void getStudentLineUp(int oldSeqId, RequestCallBack.HttpCallBack callBack);

    /**
     * 得到当前学生的年级
     */
    int getStudentGrade();


    /**
     * 得到裁判题
     */
    void getStudentJudgeTopicList(int oldSeqId, RequestCallBack.HttpCallBack callBack);

    /**
     * 检查数据库中是否存在裁判没有做完的题目
     */
    boolean isExistUnFinishJudgeStudent();
}
