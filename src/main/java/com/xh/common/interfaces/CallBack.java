package com.xh.common.interfaces;

/**
 * Result of an asynchronous step: a code and the object it hands back.
 */
public interface CallBack {
    void back(int what, Object obj);
}
