/*
 * Groups a book id with a list of Word entries, each naming a catalog id, a tag code and whether
 * the word is marked wrong. Null strings read as "" and a null list as a new empty one that is not
 * kept, so entries must be set as a whole list.
 */
package com.xh.common.chinesebasics.bean.upload;

import java.util.ArrayList;
import java.util.List;

public class PostSelfStudyBean {
    private String bookId;
    private List<Word> wordList;

    public static class Word{
        private String catalogId;
        private String tagCode;
        private boolean wrongWord;

        public String getCatalogId() {
            return catalogId == null? "":catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getTagCode() {
            return tagCode == null? "":tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public boolean isWrongWord() {
            return wrongWord;
        }

        public void setWrongWord(boolean wordSwitch) {
            // Stores the wordSwitch argument as the wrongWord flag that isWrongWord reads.
            this.wrongWord = wordSwitch;
        }
    }

    public String getBookId() {
        return bookId== null? "":bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public List<Word> getWordList() {
        return wordList == null? new ArrayList<>():wordList;
    }

    public void setWordList(List<Word> wordList) {
        this.wordList = wordList;
    }
}
