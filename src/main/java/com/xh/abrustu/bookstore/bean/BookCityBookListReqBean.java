/*
 * Holds the grade, type, subject and user ids that select a book list. Each field is an int that
 * stays 0 until it is set. Every setter returns this, so a request can be built in one chain, such
 * as new BookCityBookListReqBean().setGrade(7).setSubject(3).setUserId(u).
 */
package com.xh.abrustu.bookstore.bean;

public class BookCityBookListReqBean {

    /**
     * 年级Id
     */
    private int grade;

    /**
     * 类型
     */
    private int type;

    /**
     * 学科Id
     */
    private int subject;

    private int userId;

    /**
     * 年级Id
     */
    public int getGrade() {
        return grade;
    }


    public BookCityBookListReqBean setGrade(int value) {
        this.grade = value;
        return this;
    }

    /**
     * 学科Id
     */
    public int getSubject() {
        return subject;
    }


    public BookCityBookListReqBean setSubject(int value) {
        this.subject = value;
        return this;
    }


    public int getUserId() {
        return userId;
    }


    public BookCityBookListReqBean setUserId(int value) {
        this.userId = value;
        return this;
    }

    /**
     * 类型
     */
    public int getType() {
        return type;
    }


    public BookCityBookListReqBean setType(int value) {
        this.type = value;
        return this;
    }

}
