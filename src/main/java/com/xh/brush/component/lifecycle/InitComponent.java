/*
 * Setup hooks a component implements to create its views, listeners and data.
 */
package com.xh.brush.component.lifecycle;

public interface InitComponent {

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化listener
     */
    void initListener();

    /**
     * 初始化data
     */
    void initData();
}
