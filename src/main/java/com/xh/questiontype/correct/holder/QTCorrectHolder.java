/*
 * Base for correcting holders: it only keeps the row's root view, which subclasses search for
 * their own widgets.
 */
package com.xh.questiontype.correct.holder;

import android.view.View;

/**
 * 批改相关holder的基类
 */
public class QTCorrectHolder {
    /**
     * item的根View
     */
    public final View mCorrectRootView;

    public QTCorrectHolder(View correctRootView) {
        this.mCorrectRootView = correctRootView;
    }
}
