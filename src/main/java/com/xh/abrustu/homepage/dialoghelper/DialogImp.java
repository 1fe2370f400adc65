/*
 * One link of a dialog chain: it shows itself or passes on.
 */
package com.xh.abrustu.homepage.dialoghelper;

public interface DialogImp {
    /**
     * 弹弹框
     */
    void showDialog();

    /**
     * 下一个弹框
     */
    void nextDialog();
}
