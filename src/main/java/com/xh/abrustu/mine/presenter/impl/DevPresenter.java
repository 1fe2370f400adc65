package com.xh.abrustu.mine.presenter.impl;

import com.xh.abrustu.mine.presenter.IDevPresenter;
import com.xh.abrustu.mine.ui.IDevView;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * Binds IDevView to the base presenter and implements IDevPresenter without adding behaviour of
 * its own.
 */
public class DevPresenter extends XhBasePresenter<IDevView> implements IDevPresenter {

}
