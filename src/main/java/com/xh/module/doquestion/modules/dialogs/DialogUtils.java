/*
 * Configures a BaseTipDialog in one call from a body string resource, button label resources,
 * their text colors and a listener, sets show type 3, and returns the result of showDialog().
 */
package com.xh.module.doquestion.modules.dialogs;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class DialogUtils {

    /**
     * Color arguments go unchanged to the button color setters; no title or body color is set
     * here.
     */
    public static BaseCustomDialog showNoTitleTipDialog(Context ctx, int bodyCon, int postiveText, int postiveColor, int negativeText, int nevativeColor, BaseCustomDialog.DialogCommonListener commonListener) {
        AppMethodBeat.i(88463);
        BaseCustomDialog baseCustomDialog = BaseTipDialog.newInstance(ctx).setMainBodyRes(bodyCon)
                .setPostiveTextId(postiveText).setPositiveButtonTextColor(postiveColor)
                .setNegativeTextId(negativeText).setNegativeButtonTextColor(nevativeColor)
                .setDialogCommonListener(commonListener).setShowType(3)
                .showDialog();
        AppMethodBeat.o(88463);
        return baseCustomDialog;
    }
}
