/*
 * Contract through which the online book catalogue presenter hands the loaded catalogue entries to
 * the screen for display.
 */
package com.xh.abrustu.exam.ui;

import com.xh.abrustu.exam.bean.CatalogOnLineBeanResp;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

/**
 * Description - 图书目录 在线 主页面
 */
public interface IBookCatalogueOnLineView extends IBaseView {

    void refreshPage(List<CatalogOnLineBeanResp.CatalogOnLineBean> list);
}
