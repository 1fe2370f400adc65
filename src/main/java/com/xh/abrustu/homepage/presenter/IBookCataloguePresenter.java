/*
 * Presenter contract for a book catalogue: setup from a Bundle, load and refresh of the list, and
 * a switch change for Node children.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * 【书本目录】Presenter接口
 */
public interface IBookCataloguePresenter extends IBasePresenter {
    void init(Bundle bundle);
    void loadData();
    void refreshCatalogList();
    void modifyCatalogSwitch(List<Node<String>> childs);
}
