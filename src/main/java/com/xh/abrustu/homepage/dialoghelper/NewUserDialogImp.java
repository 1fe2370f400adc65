/*
 * Shows the new-user guide image when the constructor flag marks the student as new; either way
 * control continues with nextDialog, for the guide only after it closes.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.R;
import com.xh.abrustu.homepage.ui.NewUserDialog;

public class NewUserDialogImp extends AbstractDialogImp {

    private boolean isNewStudent;

    public NewUserDialogImp(DialogImp dialogImpl, Fragment fragment, boolean isNewStudent) {
        super(dialogImpl, fragment);
        this.isNewStudent = isNewStudent;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // 新用户引导弹窗
        if (isNewStudent) {
            NewUserDialog newUserDialog = new NewUserDialog();
            // nextDialog is deferred to the close callback, and the guide image resource is the
            // last argument.
            newUserDialog.show(activity, () -> {
                nextDialog();
            }, R.mipmap.img_new_user_guide);
        } else {
            nextDialog();
        }
    }

    @Override
    public void nextDialog() {
        super.nextDialog();
    }
}
