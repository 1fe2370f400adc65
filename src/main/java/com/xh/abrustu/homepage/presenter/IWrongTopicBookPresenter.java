/*
 * Presenter contract for the wrong-topic book page; its only declared method sets it up from a
 * Bundle.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * @description 题本页面的主逻辑接口
 */
public interface IWrongTopicBookPresenter extends IBasePresenter {
    void init(Bundle bundle);
}
