/*
 * Adds no behaviour; it is a presenter for `IBasicView` views.
 */
package com.xh.common.base;

import com.xh.xhcore.common.base.XhBasePresenter;

public class DefPresenter<V extends IBasicView> extends XhBasePresenter<V> {

}
