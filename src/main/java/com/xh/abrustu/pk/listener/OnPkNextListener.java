/*
 * Deprecated callback with three hooks: next, sendPk, and rivalNext taking an int time.
 */
package com.xh.abrustu.pk.listener;

@Deprecated
public interface OnPkNextListener {
    void next();

    void sendPk();

    void rivalNext(int time);
}
