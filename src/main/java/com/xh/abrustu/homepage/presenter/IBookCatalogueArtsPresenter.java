/*
 * Presenter contract for a catalogue screen: setup from a Bundle, loading and refreshing the
 * catalogue list, and changing switches on tree child nodes.
 */
package com.xh.abrustu.homepage.presenter;

import android.os.Bundle;

import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * 【语文目录】Presenter接口
 */
public interface IBookCatalogueArtsPresenter extends IBasePresenter {
    void init(Bundle bundle);
    void loadData();
    void refreshCatalogList();
    void modifyCatalogSwitch(List<Node<String>> childs);
}
