/*
 * Student catalog presenter typed to IStudentWordsBookCatalogView via XhBasePresenter; it adds no
 * members of its own.
 */
package com.xh.abrustu.spelling.presenter.impl;

import com.xh.abrustu.spelling.presenter.IStudentWordsBookCatalogPresenter;
import com.xh.abrustu.spelling.ui.IStudentWordsBookCatalogView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class StudentWordsBookCatalogPresenter extends XhBasePresenter<IStudentWordsBookCatalogView> implements IStudentWordsBookCatalogPresenter {
}
