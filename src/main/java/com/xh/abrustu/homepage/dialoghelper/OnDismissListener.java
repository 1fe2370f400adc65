/*
 * Callback interface with one no-argument method invoked on dismissal.
 */
package com.xh.abrustu.homepage.dialoghelper;

public interface OnDismissListener {
    void onDismiss();

}
