package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.EnrollCheckBean;
import com.xh.abrustu.networkapi.entity.EnrollTimeBean;
import com.xh.abrustu.networkapi.entity.JudgeInfoEntity;
import com.xh.abrustu.networkapi.entity.ReportDescriptionBean;
import com.xh.abrustu.networkapi.entity.TwiceAppealBean;
import com.xh.common.listener.AbstractOnApiListener;

/**
 * 裁决团的api
 */
public interface JudgeApi {

    /**
     * 申请裁决团的按钮
     *
     * @param onAsyncListener 异步任务监听器
     */
    void checkJustice(AbstractOnApiListener<EnrollCheckBean> onAsyncListener);

    /**
     * 招募宣言间隔接口
     *
     * @param onAsyncListener 异步任务监听器
     */
    void checkRecruitInterval(AbstractOnApiListener<EnrollTimeBean> onAsyncListener);

    /**
     * 举报接口
     *
     * @param reportId           举报类型
     * @param reportDescription  描述
     * @param onAsyncListener    异步
     */
    void reportDescription(int reportId, ReportDescriptionBean reportDescription, AbstractOnApiListener<String> onAsyncListener);

    /**
     * 二审接口
     *
     * @param twiceAppealBean 参数
     * @param onAsyncListener 异步
     */
    void appealTwice(TwiceAppealBean twiceAppealBean, AbstractOnApiListener<String> onAsyncListener);

    /**
     * 裁决团数据
     *
     * @param onAsyncListener 异步
     */
    void judgeInfo(AbstractOnApiListener<JudgeInfoEntity> onAsyncListener);

}
