package com.pelnotor.xh_handwriting.inner;

/**
 * Receives the pieces of StrokeTools.splitString in order.
 */
public interface SplitCallback {
    void onSplit(int index, String str);
}
