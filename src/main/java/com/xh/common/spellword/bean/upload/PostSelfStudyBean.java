/*
 * Carries a book ID and a list of per-word entries, each with a catalog ID, a word code and a
 * wrong-word flag, as one upload payload. The getters turn null into "" or an empty list, so
 * callers need no null checks.
 */
package com.xh.common.spellword.bean.upload;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class PostSelfStudyBean {

    private String bookId;
    private List<Word> wordList;

    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * When wordList is null, a fresh empty list is returned but not stored, so items added to it
     * are lost; call setWordList first to get a list that sticks. The AppMethodBeat i/o calls
     * bracket the method for Matrix tracing and must stay paired around the return.
     */
    public List<Word> getWordList() {
        AppMethodBeat.i(138286);
        List<Word> list = wordList == null ? new ArrayList<>() : wordList;
        AppMethodBeat.o(138286);
        return list;
    }

    public void setWordList(List<Word> wordList) {
        this.wordList = wordList;
    }

    /**
     * 基础条件的bean
     */
    public static class Word {

        /**
         * 目录ID
         */
        private String catalogId;
        /**
         * 单词Code
         */
        private String tagCode;
        /**
         * 是否是错词
         */
        private boolean wrongWord;

        public String getCatalogId() {
            return catalogId == null ? "" : catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getTagCode() {
            return tagCode == null ? "" : tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public boolean isWrongWord() {
            return wrongWord;
        }

        public void setWrongWord(boolean wrongWord) {
            this.wrongWord = wrongWord;
        }
    }

}
