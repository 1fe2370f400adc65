/*
 * View contract for the cache-clearing screen, asked to show how much cache space can be
 * reclaimed.
 */
package com.xh.abrustu.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IClearView extends IBaseView {

    void showCacheSpace();
}
