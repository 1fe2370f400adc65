/*
 * Contract for the homework detail screen's data: refreshing details from the server, reading
 * locally stored game records not yet uploaded, correcting the finish count, and loading a stored
 * homework by id.
 */
package com.xh.abrustu.homework.model;

import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.base.IBaseModel;
import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

/**
 * @Description: HomeWorkDetailModel接口
 */
public interface IHomeWorkDetailModel extends IBaseModel {
    /**
     * 拉取及更新作业详情数据
     */
    void refreshHomeWorkDetail(String homeWorkId, DoExerciseHistoryPresenter.GameHolder gameHolder);

    /**
     * 获取未上传的作业
     */
    List<StudentGameBean> getUnUploadHomeWork(String bookId, String homeWorkId);

    /**
     * 获取未上传的英语作业
     */
    List<StudentGameBean> getUnUploadEnglishHomeWork(String bookId, String homeWorkId);

    /**
     * 修正作业完成局数
     */
    void correctHomeWorkNum(String homeWorkId, int finishCount);

    /**
     * In HomeWorkDetailModel a null id returns null without touching the database.
     */
    HomeWorkResBean getHomeworkResBean(String teacherHomeWorkId);
}
