/*
 * Wraps one process-wide IQTQuestionFormat and forwards both calls to it, defaulting to
 * QTQuestionFormatBase when none is given. The first getInstance call fixes the delegate; later
 * arguments are ignored until release clears it.
 */
package com.synevia.format.impl;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionFormat;

/**
 * 题目对象清洗代理类
 */
public class QTQuestionFormatProxy implements IQTQuestionFormat {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile QTQuestionFormatProxy sInstance;
    private IQTQuestionFormat mDelegate;


    private QTQuestionFormatProxy(IQTQuestionFormat delegate) {
        mDelegate = delegate != null ? delegate
                : new QTQuestionFormatBase<>();
    }

    static QTQuestionFormatProxy getInstance(IQTQuestionFormat delegate) {
        if (sInstance == null) {
            synchronized (QTQuestionFormatProxy.class) {
                if (sInstance == null) {
                    sInstance = new QTQuestionFormatProxy(delegate);
                }
            }
        }

        return sInstance;
    }

    static QTQuestionFormatProxy getDefault() {
        return sInstance == null ? getInstance(null) : sInstance;
    }

    @Override
    public void formatQuestion(IQTQuestion question) throws Exception {
        IQTQuestionFormat delegate = mDelegate;
        if (delegate != null) {
            delegate.formatQuestion(question);
        }
    }

    /**
     * Returns an empty string once the delegate has been cleared.
     */
    @Override
    public CharSequence getFormatStemContent() {
        IQTQuestionFormat delegate = mDelegate;
        if (delegate != null) {
            return delegate.getFormatStemContent();
        }
        return "";
    }

    IQTQuestionFormat getDelegate() {
        return mDelegate;
    }

    /**
     * Clears the shared instance and its delegate, so the next getInstance or getDefault builds a
     * new one. Callers still holding the old proxy then get no-ops and empty stems.
     */
    void release() {
        if (sInstance != null) {
            sInstance.mDelegate = null;
            sInstance = null;
        }
    }
}
