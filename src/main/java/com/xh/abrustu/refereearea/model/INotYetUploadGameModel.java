/*
 * Contract for listing game records that are still waiting to be uploaded and for handling one of
 * them; NotYetUploadGameModel implements it.
 */
package com.xh.abrustu.refereearea.model;

import com.xh.abrustu.refereearea.bean.NotUploadGameBean;
import com.xh.common.base.IBaseModel;
import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

public interface INotYetUploadGameModel extends IBaseModel {

    /**
     * 删除编辑中或已完成的游戏
     */
    void deleteOneGameBean(StudentGameBean gameBean);

    /**
     * 获取所有的编辑中的的game
     */
    List<NotUploadGameBean> getAllNotYetUploadGames();

}
