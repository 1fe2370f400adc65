package com.xh.abrustu.aspectj.dataversioncheck;

/**
 * @description 数据版本配置
 */
public class DataVersionCheckConst {

    /**
     * 作业列表数据版本号对应类型
     */
    public static final int DATA_VERSION_HOMEWORK = 1;

    /**
     * 历史检录数据版本号对应类型
     */
    public static final int DATA_VERSION_REFEREE = 2;

    /**
     * 数据版本校验失败的事件Key
     */
    public static final String KEY_EVENT_ON_DATA_VERSION_CHECK_FAILED = "KEY_EVENT_ON_DATA_VERSION_CHECK_FAILED";

    /**
     * 需要数据版本校验的位置：作业首页 作业列表
     */
    public static final int CHECK_LOCATION_HOMEWORK_LIST = 1;

    /**
     * 需要数据版本校验的位置：作业首页 作业详情
     */
    public static final int CHECK_LOCATION_HOMEWORK_DETAIL = 2;

    /**
     * 需要数据版本校验的位置：作业首页 检录详情页面
     */
    public static final int CHECK_LOCATION_REFEREE = 3;
}
