/*
 * A reduced detail-view contract whose only addition to IBasicView is jump2Player.
 */
package com.xh.abrustu.knowledgegraph.ui;

import com.xh.common.base.IBasicView;

public interface IKnowledgePointDetailView2 extends IBasicView {
    void jump2Player(String courseId, String playUrl, int seekTo);
}
