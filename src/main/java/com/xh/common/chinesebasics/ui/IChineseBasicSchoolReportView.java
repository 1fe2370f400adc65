/*
 * Marker contract that adds nothing to the shared report view, so a screen implements only those
 * three calls.
 */
package com.xh.common.chinesebasics.ui;

public interface IChineseBasicSchoolReportView extends IChineseBasicBaseSchoolReportView {
}
