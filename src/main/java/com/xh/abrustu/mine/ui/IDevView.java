/*
 * View contract for the developer screen; it adds no methods to IBasicView.
 */
package com.xh.abrustu.mine.ui;

import com.xh.common.base.IBasicView;

public interface IDevView extends IBasicView {
}
