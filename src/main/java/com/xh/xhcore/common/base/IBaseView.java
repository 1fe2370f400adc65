package com.xh.xhcore.common.base;

/**
 * What every screen offers its presenter.
 */
public interface IBaseView {

    void showProgress(String... contents);

    void hideProgress();

    void showToast(String msg);

    void requestFailed(String... contents);
}
