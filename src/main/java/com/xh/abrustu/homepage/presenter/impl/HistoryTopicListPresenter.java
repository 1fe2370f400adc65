/*
 * Binds the history topic list view to XhBasePresenter without declaring any members of its own.
 */
package com.xh.abrustu.homepage.presenter.impl;

import com.xh.abrustu.homepage.presenter.IHistoryTopicListPresenter;
import com.xh.abrustu.homepage.ui.IHistoryTopicListView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class HistoryTopicListPresenter extends XhBasePresenter<IHistoryTopicListView> implements
        IHistoryTopicListPresenter {
}
