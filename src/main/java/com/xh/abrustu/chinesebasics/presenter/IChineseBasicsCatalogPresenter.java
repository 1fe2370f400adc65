/*
 * Presenter contract for the catalog page. It is set up from a Bundle and then drives catalog
 * loading, audio playback, error reports and tree switching.
 */
package com.xh.abrustu.chinesebasics.presenter;

import android.os.Bundle;

import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

/**
 * 语文基础训练-目录页
 */
public interface IChineseBasicsCatalogPresenter extends IBasePresenter {
    void init(Bundle bundle);

    void requestCatalogData();

    void playSound(String url);

    void reportError(String tagID);

    /**
     * Receives the tree nodes to show next.
     */
    void switchItems(List<Node> datas);
}
