/*
 * Marker view contract for the intensify-record screen that adds nothing to IBasicView.
 */
package com.xh.abrustu.knowledgegraph.ui;

import com.xh.common.base.IBasicView;

public interface IKnowledgeIntensifyRecordView extends IBasicView {
}
