/*
 * Marker view type for round details that adds nothing to IBasicView.
 */
package com.xh.abrustu.competition.activity;

import com.xh.common.base.IBasicView;

public interface IRoundDetailView extends IBasicView {
}
