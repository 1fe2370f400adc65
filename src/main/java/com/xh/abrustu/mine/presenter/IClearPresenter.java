/*
 * Declares the presenter contract for measuring and clearing clearable space and reading its text.
 */
package com.xh.abrustu.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IClearPresenter extends IBasePresenter {
    void calculateClearSpace();

    void clearCacheSpace();

    String getCanClearSpaceTxt();
}
