/*
 * Adds no methods to IBasePresenter; implementations inherit only its contract.
 */
package com.xh.abrustu.knowledgegraph.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IKnowledgeIntensifyRecordPresenter extends IBasePresenter {

}
