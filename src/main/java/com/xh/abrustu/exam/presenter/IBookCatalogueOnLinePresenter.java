/*
 * Presenter contract: init takes the screen's arguments, and refreshCatalogList reloads the
 * catalogue into the view.
 */
package com.xh.abrustu.exam.presenter;

import android.os.Bundle;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IBookCatalogueOnLinePresenter extends IBasePresenter {

    void init(Bundle bundle);

    void refreshCatalogList();

}
