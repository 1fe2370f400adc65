package com.xh.abrustu.ranking.bean;

/**
 * A praise (type 1) or its cancel (type 0) for a student of the ranking list; position is the row it was given on.
 */
public class PraiseReqBean {
    private String bookId;
    private int toStudentId;
    private int type;
    private int position;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getToStudentId() {
        return toStudentId;
    }

    public void setToStudentId(int toStudentId) {
        this.toStudentId = toStudentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
