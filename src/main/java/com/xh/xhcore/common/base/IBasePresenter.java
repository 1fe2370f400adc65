package com.xh.xhcore.common.base;

/**
 * Marker of the presenter contracts.
 */
public interface IBasePresenter {
}
