/*
 * Shows the sign-in dialog fragment when PreferenceUtil says sign-in is due and the grow list
 * module is open, continuing with nextDialog when it is dismissed; otherwise it continues at once.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xh.abrustu.task.dialog.TaskSignInDialogFragment;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.PreferenceUtil;

/**
 * 签到活动
 */
public class TaskSignDialogImpl extends AbstractDialogImp {

    public TaskSignDialogImpl(DialogImp dialogImp, Fragment fragment) {
        super(dialogImp, fragment);
    }

    @Override
    public void showDialog() {
        if (PreferenceUtil.isShowSignIn() && ModuleConfigManager.getInstance().isGrowListOpen()) {
            TaskSignInDialogFragment dialogFragment = new TaskSignInDialogFragment();
            dialogFragment.setOnDialogDismissListener(this::nextDialog);
            dialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager());
            // The sign-in preference is updated as soon as the fragment is shown, not on dismiss.
            PreferenceUtil.updateShowSignIn();
        } else {
            nextDialog();
        }
    }
}
