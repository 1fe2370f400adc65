/*
 * Declares the calls a catalog presenter makes to drive its screen: loading or redrawing the
 * catalog list, setting up teacher or student headers, showing errors and toggling switches.
 */
package com.xh.abrustu.chinesebasics.ui;

import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.base.IBasicView;

import java.util.List;

public interface IChineseBasicsCatalogView extends IBasicView {
    void refreshPage(List<WordsBookCatalogBean> catalogBeans);

    void notifyPage();

    void showTeacherControlHint(boolean show);

    void initTeacherHead(int state);

    void initStudentHead();

    void showErrorMessage(String message);

    void setSwitchEnable(boolean b);
}
