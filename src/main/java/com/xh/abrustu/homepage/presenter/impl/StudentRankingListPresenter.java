/*
 * Binds the ranking-list view type to its presenter interface; the class adds no members, so all
 * behaviour comes from XhBasePresenter.
 */
package com.xh.abrustu.homepage.presenter.impl;

import com.xh.abrustu.homepage.presenter.IStudentRankingListPresenter;
import com.xh.abrustu.homepage.ui.IStudentRankingListView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class StudentRankingListPresenter extends XhBasePresenter<IStudentRankingListView> implements
        IStudentRankingListPresenter {
}
