package com.xh.abrustu.refereearea.presenter;

import android.os.Bundle;

import com.xh.abrustu.refereearea.ui.impl.NotYetUploadGameActivity;
import com.xh.common.base.IBasePresenter;
import com.xh.common.db.tableBean.StudentGameBean;

/**
 * Presenter for the page listing games not yet uploaded. The position arguments are the row index
 * in that list, so the view can refresh that row.
 */
public interface INotYetUploadGamePresenter extends IBasePresenter {

    /**
     * 页面初始化
     *
     * @param bundle
     */
    void init(Bundle bundle);

    /**
     * 请求 未上传的局
     */
    void getAllNotUploadGames();

    /**
     * 跳转 成绩单详情
     *
     * @param activity
     * @param bean
     */
    void jump2SchoolReportPage(NotYetUploadGameActivity activity, StudentGameBean bean);

    /**
     * 上传 未上传的局
     *
     * @param position
     * @param item
     */
    void uploadOneGame(int position, StudentGameBean item);

    /**
     * 删除 未上传的局
     *
     * @param position
     * @param item
     */
    void deleteOneGame(int position, StudentGameBean item);
}
