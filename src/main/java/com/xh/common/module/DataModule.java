package com.xh.common.module;

import com.xh.common.module.annotation.Module;

/**
 * @ClassName : DataModule
 * @Description : 业务数据更新通知接口DataModule
 */
@Module("com.chuang.ks_module.DataModuleImpl")
public interface DataModule extends BaseModule {

    /**
     * 数据更新回调接口
     */
    interface OnDataUpdateListener<T> {
        /**
         * 当数据更新后的回调
         *
         * @param content
         */
        void onDataUpdate(T content);

    }

    /**
     * 注册数据更新监听
     */
    <T> void addDataUpdateListener(OnDataUpdateListener<T> listener);

    /**
     * 移除数据更新监听
     */
    <T> void removeDataUpdateListener(OnDataUpdateListener<T> listener);


    /**
     * 移除所有的更新监听
     */
    void removeAllDataUpdateListener();

    /**
     * 通知注册了监听的模块数据已改变
     */
    void notifyDataChanged(Object modual);

}
