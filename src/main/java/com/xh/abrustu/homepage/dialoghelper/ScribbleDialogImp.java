/*
 * Shows a one-time warning against scribbling when the preference enables it and the PaperDB flag
 * says it has not yet been shown; the OK button continues with nextDialog, otherwise nextDialog
 * runs at once.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.R;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.widget.SelectQuestionJudgeDialog;

public class ScribbleDialogImp extends AbstractDialogImp {

    public ScribbleDialogImp(DialogImp dialogImpl, Fragment fragment) {
        super(dialogImpl, fragment);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // The enabling switch lives in PreferenceUtil while the shown-once flag lives in PaperDB,
        // so both must agree for the dialog to appear.
        boolean isScribble = PreferenceUtil.isShowScribbleDialog() && !PaperDBManager.hasShownScribbleDialog();
        if (isScribble) {
            SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity, StringUtils.loadStringRes(R.string.msg_do_not_scribble),
                    StringUtils.loadStringRes(R.string.msg_scribble_hint), StringUtils.loadStringRes(R.string.use_limit_ok_I_know), (dialogInterface, i) -> {
                        nextDialog();
                    });
            PaperDBManager.updateHasShownScribbleDialog(true);
        } else {
            nextDialog();
        }
    }

    @Override
    public void nextDialog() {
        super.nextDialog();
    }
}
