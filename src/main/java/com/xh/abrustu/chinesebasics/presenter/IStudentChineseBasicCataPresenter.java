package com.xh.abrustu.chinesebasics.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * 语文基础
 */
public interface IStudentChineseBasicCataPresenter extends IBasePresenter {
}
