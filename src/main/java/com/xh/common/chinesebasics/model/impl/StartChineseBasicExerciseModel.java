/*
 * Works out which catalogs of a book the student has switched on, turns them into display text,
 * and keeps them so their count can be read later. getAssignRange fills catalogList and
 * getChosenRangeSize reads it, so the count reflects the most recent getAssignRange call.
 */
package com.xh.common.chinesebasics.model.impl;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.WordsCatalogListBeanDao;
import com.xh.common.chinesebasics.model.IStartChineseBasicExerciseModel;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StartChineseBasicExerciseModel implements IStartChineseBasicExerciseModel {


    /**
     * Null until getAssignRange first runs. getChosenRangeSize reads it.
     */
    private List<WordsCatalogListBean> catalogList;

    @Override
    public String getAssignRange(String bookId) {
        AppMethodBeat.i(147654);
        if (TextUtils.isEmpty(bookId)) {
            catalogList = new ArrayList<>();
            AppMethodBeat.o(147654);
            // An empty bookId resets catalogList, so getChosenRangeSize reports 0.
            return "尚未选择";
        }
        // The list is reset before the query so that catalogs from a previously shown book are not
        // counted.
        catalogList = new ArrayList<>();

        final List<WordsCatalogListBean> localCatalogList = DBUtil.getWordsCatalogListBeanTable().queryBuilder()
                .where(WordsCatalogListBeanDao.Properties.BookId.eq(bookId),
                        WordsCatalogListBeanDao.Properties.CatalogSwitch.eq(1))
                .list();
        // With no switched-on catalogs, catalogList stays empty and the count is 0.
        if (Utils.isListEmpty(localCatalogList)) {
            //未选择
            AppMethodBeat.o(147654);
            return "尚未选择";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < localCatalogList.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            // Builds a quoted, comma-separated id list: ids 3 and 5 give '3','5'.
            sb.append('\'').append(localCatalogList.get(i).getCatalogId()).append('\'');
            catalogList.add(localCatalogList.get(i));
        }
        final TCatalogHelper tCatalogHelper = DBForQuestionUtil.getTCatalogHelper(bookId);
        String result;
        // Without a question database helper for the book, the placeholder text is returned, yet
        // catalogList keeps the switched-on entries, so getChosenRangeSize can be above 0.
        if (tCatalogHelper != null) {
            result = tCatalogHelper.queryCatalogNamesByCatalogIds(sb.toString());
        } else {
            result = "尚未选择";
        }
        AppMethodBeat.o(147654);
        return result;
    }

    /**
     * Returns 0 before any getAssignRange call, and after a call that cleared the list.
     */
    public int getChosenRangeSize() {
        AppMethodBeat.i(147655);
        if (catalogList == null) {
            AppMethodBeat.o(147655);
            return 0;
        }
        final int size = catalogList.size();
        AppMethodBeat.o(147655);
        return size;
    }
}
