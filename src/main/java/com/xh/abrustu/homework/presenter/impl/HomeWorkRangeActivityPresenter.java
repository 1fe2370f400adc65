/*
 * A presenter bound to IHomeWorkRangeActivityView with no members of its own; all its behavior
 * comes from XhBasePresenter.
 */
package com.xh.abrustu.homework.presenter.impl;

import com.xh.abrustu.homework.ui.IHomeWorkRangeActivityView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class HomeWorkRangeActivityPresenter extends XhBasePresenter<IHomeWorkRangeActivityView> {
}
