/*
 * Ends the sequence: instead of showing anything it tells the DialogHelper callback that the
 * dialogs are done.
 */
package com.xh.abrustu.homepage.dialoghelper;

/**
 * 结束执行
 */
public class PageDialogImp extends AbstractDialogImp {

    private DialogHelper.DialogHelperCallBack dialogHelperCallBack;

    public PageDialogImp(DialogHelper.DialogHelperCallBack dialogHelperCallBack) {
        this.dialogHelperCallBack = dialogHelperCallBack;
    }

    @Override
    public void showDialog() {
        // A null callback makes this a no-op.
        if (dialogHelperCallBack != null) {
            dialogHelperCallBack.endDialog();
        }
    }
}
