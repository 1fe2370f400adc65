/*
 * Decides whether to show the judge recruitment poster: it needs the CA101010_MODULE_REFEREEAREA
 * module permission, then checks a per-URL preference flag and the recruitment window from the
 * cached justice config. When shown, closing the poster continues with nextDialog; otherwise
 * nextDialog runs at once.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.judge.JudgeHelper;
import com.xh.common.bean.JusticeConfigBean;
import com.xh.common.managers.PaperDBManager;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.util.PreferenceUtil;

public class RecruitedDialogImp extends AbstractDialogImp {

    public RecruitedDialogImp(DialogImp dialogImpl, Fragment fragment) {
        super(dialogImpl, fragment);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        if (!ModuleConfigManager.getInstance().hasPermission("CA101010_MODULE_REFEREEAREA")) {
            super.nextDialog();
            return;
        }
        JusticeConfigBean justiceConfigResponse = PaperDBManager.getJusticeConfigResponse();
        // postUrl is both the image the dialog loads and the key for the preference read and
        // update below.
        String postUrl = justiceConfigResponse.getPostUrl();
        //招新弹窗
        boolean isRecruitedTime = PreferenceUtil.hasShownRecruitedDialog(postUrl);
        //是否在招新时间内,并且在该时间内没有显示过招新弹窗
        boolean inRecruitmentTime = JudgeHelper.getInstance().inRecruitmentTime(justiceConfigResponse);
        if (isRecruitedTime && inRecruitmentTime) {
            RecruitedDialog recruitedDialog = new RecruitedDialog();
            recruitedDialog.show(activity, this::nextDialog, postUrl);
            // The preference is updated right after show rather than on close, so it is recorded
            // even if the dialog is never closed.
            PreferenceUtil.updateHasShownRecruitedDialog(postUrl);
        } else {
            nextDialog();
        }
    }

    @Override
    public void nextDialog() {
        super.nextDialog();
    }
}
