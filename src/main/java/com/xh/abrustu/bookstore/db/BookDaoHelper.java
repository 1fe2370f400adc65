/*
 * Reads and writes BookResBean rows through the table that DBUtil.getBookResBeanTable() returns,
 * fetched again on each call. The overloads that take an IDaoCallBack run their work on the
 * inherited executorService and pass the result to the callback on that worker thread. The other
 * methods run on the caller's thread. AppMethodBeat.i and AppMethodBeat.o bracket every method
 * body for Matrix tracing, and each early exit needs its own o call.
 */
package com.xh.abrustu.bookstore.db;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.greendao.BookResBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daoHelper.BaseDaoHelper;
import com.xh.common.db.daoHelper.IDaoCallBack;
import com.xh.common.db.tables.BookResBeanTable;

import java.util.List;

public class BookDaoHelper extends BaseDaoHelper {


    private BookResBeanTable bookResBeanDao() {
        AppMethodBeat.i(22);
        BookResBeanTable bookResBeanDao = DBUtil.getBookResBeanTable();
        AppMethodBeat.o(22);
        return bookResBeanDao;
    }

    public void insertOrReplaceInTxBooks(List<BookResBean> textBooks) {
        AppMethodBeat.i(23);
        // Errors in this batch write are printed and dropped, so the caller cannot tell whether
        // the rows were stored.
        try {
            bookResBeanDao().insertOrReplaceInTx(textBooks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(23);
    }
    public void insertOrReplaceInTxBooks(List<BookResBean> textBooks,IDaoCallBack<List<BookResBean>> back) {
        AppMethodBeat.i(24);
        // Unlike the synchronous overload, this path catches nothing, so an insert failure skips
        // the callback and the exception ends up on the executor thread.
        executorService.execute(() -> {
            AppMethodBeat.i(33);
            bookResBeanDao().insertOrReplaceInTx(textBooks);
            back.onDataBaseBack(textBooks);
            AppMethodBeat.o(33);
        });
        AppMethodBeat.o(24);
    }

    public void loadBookList(List<String> textBooks, IDaoCallBack<List<BookResBean>> back) {
        AppMethodBeat.i(25);
        executorService.execute(() -> {
            AppMethodBeat.i(31);
            // in() matches rows whose BookId is in textBooks, so ids without a row are left out
            // and the list can be shorter than the input.
            List<BookResBean> bookResBeans = bookResBeanDao().queryBuilder()
                    .where(BookResBeanDao.Properties.BookId.in(textBooks)).list();

            back.onDataBaseBack(bookResBeans);
            AppMethodBeat.o(31);
        });
        AppMethodBeat.o(25);
    }


    public void loadBook(String bookId,IDaoCallBack<BookResBean> back) {
        AppMethodBeat.i(27);
        executorService.execute(() -> {
            AppMethodBeat.i(30);
            // load looks the row up by primary key and returns null when none exists, so the
            // callback must handle null.
            BookResBean load = bookResBeanDao().load(bookId);
            back.onDataBaseBack(load);
            AppMethodBeat.o(30);
        });
        AppMethodBeat.o(27);
    }

    public BookResBean loadBook(String bookId) {
        AppMethodBeat.i(28);
        BookResBean load = bookResBeanDao().load(bookId);
        AppMethodBeat.o(28);
        return load;
    }

    public void updateBook(BookResBean book)
    {
        AppMethodBeat.i(29);
        // update writes the row that matches the bean's key.
        bookResBeanDao().update(book);
        AppMethodBeat.o(29);
    }

}
