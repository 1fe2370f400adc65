/*
 * Callback for a dialog dismissal, carrying one boolean flag.
 */
package com.xh.abrustu.competition.listener;

public interface OnDialogDismissListener {
    void onDismiss(boolean isAttach);
}
