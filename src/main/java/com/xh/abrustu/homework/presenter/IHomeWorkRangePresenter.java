/*
 * Declares one presenter operation: building a book's catalog list from a Bundle.
 */
package com.xh.abrustu.homework.presenter;

import android.os.Bundle;

import com.xh.common.base.IBasePresenter;

public interface IHomeWorkRangePresenter extends IBasePresenter {

    void initBookCatalogList(Bundle bundle);
}
