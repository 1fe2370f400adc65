/*
 * Marker interface that adds nothing to the basic view contract.
 */
package com.xh.abrustu.homework.ui;

import com.xh.common.base.IBasicView;

public interface IHomeworkContainerView  extends IBasicView {
}
