package com.xh.common.doexercise.beans;

import java.util.List;

/**
 * One entry of the question pattern list kept in the preferences: a pattern type and the books
 * that may use it (type 3 is the ancient poem pattern).
 */
public class AncientPatternBean {
    private int patternType;
    private List<String> bookId;

    public int getPatternType() {
        return patternType;
    }

    public List<String> getBookId() {
        return bookId;
    }
}
