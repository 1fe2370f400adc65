package com.xh.common.managers;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.db.tableBean.BookBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

/**
 * What the app knows of each book while it runs: name, subject and type (the type decides which
 * exercise screens a book opens). Filled from the book lists, the book store and
 * QuestionManager.getBookType; an unknown book reads type 0 and subject 0. The types learned are
 * kept in Paper (book "book_types", by book id), so that a later start still knows them.
 */
public class BookProxyManager {
    private static final BookProxyManager INSTANCE = new BookProxyManager();
    private static final String KEPT_TYPES = "book_types";

    private final Map<String, BookProxyBean> books = new ConcurrentHashMap<>();
    private int questionMaxCount;

    public static BookProxyManager getInstance() {
        return INSTANCE;
    }

    public BookProxyBean get(String bookId) {
        return bookId == null ? null : books.get(bookId);
    }

    /** The book's entry, made empty when the book is not known yet. */
    public BookProxyBean newGet(String bookId) {
        BookProxyBean bean = get(bookId);
        if (bean == null) {
            bean = new BookProxyBean();
            bean.setBookId(bookId);
            bean.setBookType(kept(bookId));
            if (bookId != null) {
                books.put(bookId, bean);
            }
        }
        return bean;
    }

    public void putBook(BookProxyBean bean) {
        if (bean != null && bean.getBookId() != null) {
            books.put(bean.getBookId(), bean);
            keep(bean.getBookId(), bean.getBookType());
        }
    }

    public void putBookType(String bookId, int bookType) {
        newGet(bookId).setBookType(bookType);
        keep(bookId, bookType);
    }

    public void putBookType(BookBean bookBean) {
        if (bookBean == null || bookBean.getBookId() == null) {
            return;
        }
        BookProxyBean bean = newGet(bookBean.getBookId());
        bean.setBookName(bookBean.getBookName());
        bean.setBookSubject(bookBean.getSubject());
        bean.setBookType(bookBean.getType());
        keep(bookBean.getBookId(), bookBean.getType());
    }

    public void putBookType(BookResBean bookResBean) {
        if (bookResBean == null || bookResBean.getBookId() == null) {
            return;
        }
        BookProxyBean bean = newGet(bookResBean.getBookId());
        bean.setBookName(bookResBean.getBookName());
        bean.setBookSubject(bookResBean.getSubjectId());
        bean.setBookType(bookResBean.getBookType());
        keep(bookResBean.getBookId(), bookResBean.getBookType());
    }

    public int getBookType(String bookId) {
        BookProxyBean bean = get(bookId);
        return bean != null ? bean.getBookType() : kept(bookId);
    }

    /** The type an earlier start learned; 0 when none was, or before Paper is set up (no storage yet). */
    private static int kept(String bookId) {
        try {
            return bookId == null ? 0 : Paper.book(KEPT_TYPES).read(bookId, 0);
        } catch (PaperDbException e) {
            return 0;
        }
    }

    private static void keep(String bookId, int bookType) {
        try {
            if (bookId != null && bookType != 0) Paper.book(KEPT_TYPES).write(bookId, bookType);
        } catch (PaperDbException e) {
            // before Paper is set up the type is known for this run only
        }
    }

    public int getBookSubject(String bookId) {
        BookProxyBean bean = get(bookId);
        return bean == null ? 0 : bean.getBookSubject();
    }

    public String getBookName(String bookId) {
        BookProxyBean bean = get(bookId);
        return bean == null ? null : bean.getBookName();
    }

    /** Questions in one game of the ancient-prose subscription. */
    public int getQuestionMaxCount() {
        return questionMaxCount;
    }

    public void setQuestionMaxCount(int questionMaxCount) {
        this.questionMaxCount = questionMaxCount;
    }

    public static class BookProxyBean {
        private String bookId;
        private String bookName;
        private int bookSubject;
        private int bookType;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public int getBookSubject() {
            return bookSubject;
        }

        public void setBookSubject(int bookSubject) {
            this.bookSubject = bookSubject;
        }

        public int getBookType() {
            return bookType;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }
    }
}
