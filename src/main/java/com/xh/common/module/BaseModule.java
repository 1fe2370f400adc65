package com.xh.common.module;

/**
 * @ClassName : BaseModule
 * @Description : 提供业务module接口继承
 */
public interface BaseModule {
}
