package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.HomeWorkInfoEntity;
import com.xh.abrustu.networkapi.entity.RedDotEntity;
import com.xh.common.listener.AbstractOnApiListener;

/**
 * 布置作业Api接口
 */
public interface HomeworkApi {

    /**
     * 布置作业红点
     *
     * @param onAsyncListener 异步任务监听器
     */
    void redDot(AbstractOnApiListener<RedDotEntity> onAsyncListener);

    /**
     * 布置作业信息
     *
     * @param homeWorkId      homeWorkId
     * @param onAsyncListener 异步任务监听器
     */
    void getHomeWorkInfo(String homeWorkId, AbstractOnApiListener<HomeWorkInfoEntity> onAsyncListener);
}
