/*
 * Presenter contract for the main page: setup and homework-count requests.
 */
package com.xh.abrustu.main.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 首页（主页面）逻辑
 */
public interface IMainPresenter extends IBasePresenter {

    void init();

    void requestHomeworkCount();
}
