/*
 * Contract that builds displayable WordsBookCatalogBean items from catalog and tag lists the
 * caller supplies, rather than loading them itself.
 */
package com.xh.abrustu.spelling.model;

import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;

import java.util.List;

public interface IWordsHomeworkRangeModel {

    /**
     *
     * 根据指定章节数据，返回可以展示的数据
     * @return
     */
    List<WordsBookCatalogBean> loadCatalogs(List<WordsCatalogListBean> catalogList, List<TagListBean> tagList);
}
