/*
 * Shows RefereeTipDialog when PreferenceUtil.hasUserId is false and then calls putUserId right
 * after showing, so later runs skip it. The dialog's callback continues the chain; when the dialog
 * is skipped, the chain continues at once.
 */
package com.xh.abrustu.homepage.dialoghelper;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.util.PreferenceUtil;
import com.xh.common.widget.RefereeTipDialog;

public class CreditRuleDialogImp extends AbstractDialogImp {

    public CreditRuleDialogImp(DialogImp dialogImp, Fragment fragment) {
        super(dialogImp, fragment);
    }

    @Override
    public void showDialog() {
        AppMethodBeat.i(3421);
        super.showDialog();
        if (!PreferenceUtil.hasUserId()) {
            RefereeTipDialog dialog = new RefereeTipDialog();
            dialog.setCallBack(this::nextDialog);
            dialog.showDialog(activity);
            PreferenceUtil.putUserId();
        } else {
            nextDialog();
        }
        AppMethodBeat.o(3421);
    }

    @Override
    public void nextDialog() {
        AppMethodBeat.i(3422);
        super.nextDialog();
        AppMethodBeat.o(3422);
    }
}
