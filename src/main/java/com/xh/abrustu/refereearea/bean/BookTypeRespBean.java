package com.xh.abrustu.refereearea.bean;

import java.util.List;

/**
 * Answer of the library-book config request: the type of each book asked for.
 */
public class BookTypeRespBean {
    private List<BookType> bookTypeList;

    public List<BookType> getBookTypeList() {
        return bookTypeList;
    }

    public void setBookTypeList(List<BookType> bookTypeList) {
        this.bookTypeList = bookTypeList;
    }

    /** The type of the book, null when the answer does not name it. */
    public Integer getBookType(String bookId) {
        if (bookTypeList != null) {
            for (BookType item : bookTypeList) {
                if (bookId != null && bookId.equals(item.getBookId())) {
                    return item.getBookType();
                }
            }
        }
        return null;
    }

    public static class BookType {
        private String bookId;
        private int bookType;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getBookType() {
            return bookType;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }
    }
}
