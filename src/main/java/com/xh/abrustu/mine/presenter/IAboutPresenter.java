/*
 * Declares a presenter contract with one operation, initVersion, beyond IBasePresenter.
 */
package com.xh.abrustu.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAboutPresenter extends IBasePresenter {

    void initVersion();
}
