/*
 * Loads all book rows on the shared single-thread executor inherited from BaseDaoHelper and hands
 * the list to a callback.
 */
package com.xh.common.db.daoHelper;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tables.BookBeanTable;

import java.util.List;

public class IndexBookDaoHelper extends BaseDaoHelper {

    private BookBeanTable bookBeanDao() {
        AppMethodBeat.i(143008);
        // The table is fetched from DBUtil on each call rather than kept in a field.
        BookBeanTable bookBeanTable = DBUtil.getBookBeanTable();
        AppMethodBeat.o(143008);
        return bookBeanTable;
    }

    /**
     * 描述：加载所有的书籍信息
     */
    public void loadAllBooks(IDaoCallBack<List<BookBean>> back) {
        AppMethodBeat.i(143009);
        // The callback runs on the executor thread, after any tasks queued before it, not on the
        // caller's thread.
        executorService.execute(() -> {
            AppMethodBeat.i(143011);
            back.onDataBaseBack(bookBeanDao().loadAll());
            AppMethodBeat.o(143011);
        });
        AppMethodBeat.o(143009);
    }
}
