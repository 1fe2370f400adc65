package com.xh.abrustu.main.ui;

import com.xh.common.base.IBasicView;

/**
 * 刷题主页面
 */
public interface IMainView extends IBasicView {

    /**
     * 作业未做作业数量
     *
     * @param num 作业数量
     */
    void updateDotView(int num);
}
