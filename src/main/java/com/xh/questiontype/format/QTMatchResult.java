package com.xh.questiontype.format;

/**
 * Where a pattern matched in a stem: start and end offsets, both 0 when nothing matched.
 */
public class QTMatchResult {

    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
