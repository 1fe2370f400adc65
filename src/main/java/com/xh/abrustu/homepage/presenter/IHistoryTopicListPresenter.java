package com.xh.abrustu.homepage.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * @description 历史考题的领域接口
 */
public interface IHistoryTopicListPresenter extends IBasePresenter {
}
