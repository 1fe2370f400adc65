package com.xh.questiontype.listener;

import java.util.List;

/**
 * @description 通用刷新以及加载题目(所有作答数据)异步回调
 */
public interface ICRSQAsyncCallback {

    /**
     * 初始化异步数据
     */
    void onInitData(List<?> resultEntity);

    /**
     * 刷新更多异步数据
     */
    void onRefreshData(List<?> resultEntity);

    /**
     * 加载更多异步数据
     */
    void onLoadMoreData(List<?> resultEntity);
}
