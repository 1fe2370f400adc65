/*
 * Presenter contract for the catalog screen: set up from a Bundle, request catalog data, send
 * switch changes for tree nodes, play a word's sound and report log text.
 */
package com.xh.abrustu.spelling.presenter;

import android.os.Bundle;

import com.xh.common.widget.multiLevelTree.Node;
import com.xh.xhcore.common.base.IBasePresenter;

import java.util.List;

public interface IWordsBookCatalogPresenter extends IBasePresenter {

    /**
     * 初始化view数据
     */
    void init(Bundle bundle);

    /**
     * 请求数据
     */
    void requestCatalogData();

    /**
     * 更新目录开关
     */
    void switchItems(List<Node> nodes);

    /**
     * 播放声音
     * @param wordName
     */
    void playSound(String wordName);

    /**
     * log上报
     * @param logInfo
     */
    void reportError(String logInfo);
}
