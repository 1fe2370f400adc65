/*
 * Declares the student Chinese basics catalogue presenter, which adds no members to its base
 * presenter or its interface.
 */
package com.xh.abrustu.chinesebasics.presenter.impl;

import com.xh.abrustu.chinesebasics.presenter.IStudentChineseBasicCataPresenter;
import com.xh.abrustu.chinesebasics.ui.IStudentChineseBasicCataView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class StudentChineseBasicCataPresenter extends XhBasePresenter<IStudentChineseBasicCataView> implements
		IStudentChineseBasicCataPresenter {
}
