/*
 * Marker view contract for the student catalog screen; it adds no methods.
 */
package com.xh.abrustu.chinesebasics.ui;

import com.xh.common.base.IBasicView;

public interface IStudentChineseBasicCataView extends IBasicView {
}
