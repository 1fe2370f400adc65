/*
 * Builds a readable label for the catalog entries that are switched on for a book. It reads those
 * catalog rows, joins their ids into a quoted, comma-separated list, and asks the book's catalog
 * helper for the matching names. The rows are kept so getChosenRangeSize can report how many the
 * last getAssignRange call found.
 */
package com.xh.common.spellword.model.impl;

import android.text.TextUtils;

import com.xh.abrustu.greendao.WordsCatalogListBeanDao;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.spellword.model.IStartSpellWordExerciseModel;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始闯关model
 */
public class StartSpellWordExerciseModel implements IStartSpellWordExerciseModel {
    /**
     * Filled by getAssignRange. It stays null until a call gets past the bookId check.
     */
    private List<WordsCatalogListBean> catalogList; //已选中的目录列表

    /**
     * 获取已选中的目录范围
     *
     * @return 已选中目录的名称，未选择时返回“尚未选择”
     */
    @Override
    public String getAssignRange(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return "尚未选择";
        }
        // Reset here, so a later query with no rows leaves the size at 0. An empty bookId returns
        // above this line and keeps the previous list.
        catalogList = new ArrayList<>();//获取目录的范围
        List<WordsCatalogListBean> list = DBUtil.getWordsCatalogListBeanTable().queryBuilder()
                .where(WordsCatalogListBeanDao.Properties.BookId.eq(bookId)
                        , WordsCatalogListBeanDao.Properties.CatalogSwitch.eq(1))
                .list();
        if (Utils.isListEmpty(list)) {
            return "尚未选择";
        }
        StringBuilder catalogIds = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                catalogIds.append(",");
            }

            // Each id is wrapped in single quotes and joined by commas, so ids 12 and 15 give
            // '12','15'.
            catalogIds.append('\'').append(list.get(i).getCatalogId()).append('\'');
            catalogList.add(list.get(i));
        }

        //从目录数据库获取目录名称
        String rangeStr = "尚未选择";
        // With no helper for the book, the label stays "尚未选择" even though catalogList already
        // holds the rows.
        TCatalogHelper helper = DBForQuestionUtil.getTCatalogHelper(bookId);
        if (helper != null) {
            rangeStr = helper.queryCatalogNamesByCatalogIds(catalogIds.toString());
        }
        return rangeStr;
    }

    /**
     * Returns 0 if getAssignRange has never stored a list.
     */
    public int getChosenRangeSize() {
        if (catalogList == null) {
            return 0;
        }
        return catalogList.size();
    }
}
