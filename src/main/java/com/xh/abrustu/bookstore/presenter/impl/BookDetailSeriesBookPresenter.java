/*
 * Ties the series-book view type to the base presenter and fulfils its presenter interface without
 * adding behavior.
 */
package com.xh.abrustu.bookstore.presenter.impl;

import com.xh.abrustu.bookstore.presenter.IBookDetailSeriesBookPresenter;
import com.xh.abrustu.bookstore.ui.IBookDetailSeriesBookView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class BookDetailSeriesBookPresenter extends XhBasePresenter<IBookDetailSeriesBookView> implements
        IBookDetailSeriesBookPresenter {

}
