/*
 * A FrameLayout that closes a registered popup window and dialog whenever it receives a
 * configuration change, such as a rotation. Callers hand over the popup and dialog through the two
 * setters before the change arrives.
 */
package com.xh.module.doquestion.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 配置变化时，让popupWindow和dialog消失
 */
public class ConfigurationViewGroup extends FrameLayout {
    private PopupWindow popupWindow;
    private Dialog dialog;

    public ConfigurationViewGroup(Context context) {
        this(context, null);
    }

    public ConfigurationViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigurationViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(99448);
        super.onConfigurationChanged(newConfig);
        // Each window is dismissed only if it was set and is showing, so an unset or already
        // closed one is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppMethodBeat.o(99448);
    }
}
