/*
 * Presenter contract for the student catalog screen; adds nothing to IBasePresenter.
 */
package com.xh.abrustu.spelling.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IStudentWordsBookCatalogPresenter extends IBasePresenter {
}
