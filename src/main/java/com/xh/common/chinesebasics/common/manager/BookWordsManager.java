/*
 * Provides one shared manager object, created on the first getInstance call and returned on every
 * later call, plus a nested data holder for a textbook's book, question and tag fields.
 */
package com.xh.common.chinesebasics.common.manager;

/**
 * 教材字词数据管理类
 */
public class BookWordsManager {

    private static final String TAG = "BookWordsManager";
    private static BookWordsManager instance;

    private BookWordsManager() {
    }

    public static BookWordsManager getInstance() {
        if (instance == null) {
            instance = new BookWordsManager();
        }
        return instance;
    }

    public static class BookWordsManagerBean {

        /** 教材ID */
        private String bookId;
        /** 习题ID */
        private String questionId;
        /** 书本唯一标识 */
        private String tagCode;
        /** 字词符号，1 完整字词书写 2 听写字词书写 */
        private int tagType;

        /**
         * String getters return an empty string in place of null, so callers can compare or
         * concatenate without a null check; getQuestionId and getTagCode follow the same rule.
         */
        public String getBookId() {
            return bookId == null ? "" : bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getQuestionId() {
            return questionId == null ? "" : questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getTagCode() {
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        /**
         * When never set, this returns 0, which matches neither documented symbol value, 1 or 2.
         */
        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

    }

}
