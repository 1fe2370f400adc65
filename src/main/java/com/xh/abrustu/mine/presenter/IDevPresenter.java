/*
 * Declares a presenter contract that adds nothing to IBasePresenter.
 */
package com.xh.abrustu.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IDevPresenter extends IBasePresenter {
}
