/*
 * Tells the student once whether judge recruitment succeeded: if the status dialog has not been
 * shown, a result of 1 shows a congratulation and -1 a rejection, each continuing with nextDialog
 * when its button is pressed. Any other result, or a status already shown, goes straight to
 * nextDialog.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.R;
import com.xh.abrustu.judge.JudgeHelper;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.widget.SelectQuestionJudgeDialog;

public class RecruitedSuccessDialogImp extends AbstractDialogImp {


    public RecruitedSuccessDialogImp(DialogImp dialogImpl, Fragment fragment) {
        super(dialogImpl, fragment);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        if (!PreferenceUtil.hasShownRecruitedStatusDialog()) {
            int recruitedSuccess = JudgeHelper.getInstance().getRecruitedResult();
            if (recruitedSuccess == 1) {
                SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity, "", "祝贺你！通过招募，你已经成为一名小法官！\n请保护裁判区的正义！！", StringUtils.loadStringRes(R.string.use_limit_ok_I_know), (dialogInterface, i) -> {
                    nextDialog();
                });
                // The flag is set only in the 1 and -1 branches, so any other result leaves it
                // unset and the check repeats on the next call.
                PreferenceUtil.updateHasShownRecruitedStatusDialog(true);
                return;
            } else if (recruitedSuccess == -1) {
                SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(activity, "", "很遗憾，这次没有成功任职小法官～", "下次努力！！", (dialogInterface, i) -> {
                    nextDialog();
                });
                PreferenceUtil.updateHasShownRecruitedStatusDialog(true);
                return;
            }
        }
        nextDialog();
    }

    @Override
    public void nextDialog() {
        super.nextDialog();
    }
}
