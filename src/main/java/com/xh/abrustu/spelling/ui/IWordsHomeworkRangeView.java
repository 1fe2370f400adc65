package com.xh.abrustu.spelling.ui;

import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.base.IBasicView;

import java.util.List;

/**
 * 【作业范围】界面
 *
 */
public interface IWordsHomeworkRangeView extends IBasicView {

    /**
     * 刷新列表
     *
     * @param list
     */
    void refreshPage(List<WordsBookCatalogBean> list);




}
