/*
 * Presenter for the intensify record view; it declares no members, so all of its behaviour comes
 * from XhBasePresenter.
 */
package com.xh.abrustu.knowledgegraph.presenter.impl;

import com.xh.abrustu.knowledgegraph.presenter.IKnowledgeIntensifyRecordPresenter;
import com.xh.abrustu.knowledgegraph.ui.IKnowledgeIntensifyRecordView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class KnowledgeIntensifyRecordPresenter extends XhBasePresenter<IKnowledgeIntensifyRecordView> implements IKnowledgeIntensifyRecordPresenter {
}
