/*
 * Marker view contract for a student ranking list, with no methods beyond IBasicView.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;

public interface IStudentRankingListView extends IBasicView {
}
