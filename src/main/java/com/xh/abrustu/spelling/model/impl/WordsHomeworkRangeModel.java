/*
 * Turns catalog and tag lists supplied by the caller into WordsBookCatalogBean display items for
 * the book fixed at construction, delegating the build to SpellWordsUtil.
 */
package com.xh.abrustu.spelling.model.impl;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.model.IWordsHomeworkRangeModel;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.util.SpellWordsUtil;

import java.util.ArrayList;
import java.util.List;

public class WordsHomeworkRangeModel implements IWordsHomeworkRangeModel {

    private String bookId;

    public WordsHomeworkRangeModel(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 获取bookId对应的章节数据
     */
    @Override
    public List<WordsBookCatalogBean> loadCatalogs(List<WordsCatalogListBean> catalogListBeanList, List<TagListBean> tagListBeanList) {
        AppMethodBeat.i(796);
        // The same bookId field both constructs the utility and is passed to its build method.
        SpellWordsUtil spellWordsUtil = new SpellWordsUtil(bookId);
        // Null inputs are replaced with empty lists, so the utility always receives non-null
        // lists; passing both as null builds from empty data.
        if (catalogListBeanList == null) {
            catalogListBeanList = new ArrayList<>();
        }
        if (tagListBeanList == null) {
            tagListBeanList = new ArrayList<>();
        }
        List<WordsBookCatalogBean> data = spellWordsUtil.loadBookCatalogueListWithGivenData(bookId, catalogListBeanList, tagListBeanList);
        AppMethodBeat.o(796);
        return data;
    }
}
