/*
 * Holds one process-wide keyword string in a lazily created singleton; setKeyword and getKeyword
 * write and read the same plain, unsynchronized field.
 */
package com.xh.questiontype.utils;

public class QTQuestionContentKeyword {

    private volatile static QTQuestionContentKeyword sInstance;

    private String mKeyword;

    private QTQuestionContentKeyword() {
    }

    public static QTQuestionContentKeyword getInstance() {
        // Double-checked locking; the volatile field makes the instance created inside the lock
        // visible to other threads.
        if (sInstance == null) {
            synchronized (QTQuestionContentKeyword.class) {
                if (sInstance == null) {
                    sInstance = new QTQuestionContentKeyword();
                }
            }
        }
        return sInstance;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }
}
