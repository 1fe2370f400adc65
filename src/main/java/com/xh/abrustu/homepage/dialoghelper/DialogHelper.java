/*
 * Builds and starts the home-page dialog chain, but only while isFirst is false. Links are created
 * from the end backwards, each wrapping the one shown after it. The run order is NewUser,
 * CreditRule, Scribble, Recruited, RecruitedSuccess, AuditionRank, MatchAward, MatchPoster,
 * TaskSign, then PageDialogImp, which holds the callback. If the school is flagged as fabricated,
 * NewUser and CreditRule are skipped.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.user.UserManager;

public class DialogHelper {
    /**
     * 首页弹框 是否首次
     */
    public static boolean isFirst = false;

    public static void showDialog(Fragment fragment, boolean isNewUser, DialogHelperCallBack dialogHelperCallBack) {
        AppMethodBeat.i(3423);
        // Later calls skip the whole chain and report its end immediately; nothing in this class
        // resets the flag.
        if (isFirst) {
            if (dialogHelperCallBack != null) {
                dialogHelperCallBack.endDialog();
            }
            AppMethodBeat.o(3423);
            return;
        }
        isFirst = true;
        PageDialogImp pageDialogImp = new PageDialogImp(dialogHelperCallBack);
        TaskSignDialogImpl taskSignDialogImpl = new TaskSignDialogImpl(pageDialogImp, fragment);
        MatchPosterDialogImpl matchPosterDialogImpl = new MatchPosterDialogImpl(taskSignDialogImpl, fragment);
        MatchAwardDialogImp matchAwardDialogImp = new MatchAwardDialogImp(matchPosterDialogImpl, fragment);
        AuditionRankDialogImpl auditionRankDialogImpl = new AuditionRankDialogImpl(matchAwardDialogImp, fragment);
        RecruitedSuccessDialogImp recruitedSuccessDialogImp = new RecruitedSuccessDialogImp(auditionRankDialogImpl, fragment);
        RecruitedDialogImp recruitedDialogImp = new RecruitedDialogImp(recruitedSuccessDialogImp, fragment);
        DialogImp scribbleDialogImp = new ScribbleDialogImp(recruitedDialogImp, fragment);
        if (UserManager.getInstance().isSchoolFabricated()) { //是否编造学校
            scribbleDialogImp.showDialog();
        } else {
            CreditRuleDialogImp creditRuleDialogImp = new CreditRuleDialogImp(scribbleDialogImp, fragment);
            new NewUserDialogImp(creditRuleDialogImp, fragment, isNewUser).showDialog();
        }
        AppMethodBeat.o(3423);
    }

    public interface DialogHelperCallBack {
        /**
         * 弹框结束回调
         */
        void endDialog();
    }
}
