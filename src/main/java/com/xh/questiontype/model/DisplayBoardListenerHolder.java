/*
 * Holds one display-board listener that can be swapped or cleared at any time; it is null until
 * setListener is first called.
 */
package com.xh.questiontype.model;

import com.xh.questiontype.QTQuestionView;

public class DisplayBoardListenerHolder {

    private QTQuestionView.IQTDisplayBoardListener listener;

    public QTQuestionView.IQTDisplayBoardListener getListener() {
        return listener;
    }

    public void setListener(QTQuestionView.IQTDisplayBoardListener listener) {
        this.listener = listener;
    }
}
