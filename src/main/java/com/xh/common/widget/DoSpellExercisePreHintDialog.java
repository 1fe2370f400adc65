/*
 * Shows a centered, wrap-content hint dialog whose background depends on whether a spelling
 * exercise is being started. The "practice now" button closes the dialog and then calls the
 * listener's onConfirm. The "not now" button only closes it. Nothing is shown for a null context
 * or a destroyed Activity. Any exception while building the dialog ends the app through
 * AppManager.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.base.AppManager;
import com.xh.common.util.Utils;

public class DoSpellExercisePreHintDialog {

    public static void show(Context context, boolean isSpellExercise, OnButtonClickListener listener) {
        AppMethodBeat.i(128909);
        if (context == null) {
            AppMethodBeat.o(128909);
            return;
        }
        try {
            // A context that is not an Activity skips the destroyed check and is used directly.
            if ((!(context instanceof Activity) || !Utils.isActivityDestroyed((Activity) context))) {
                AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.TransparentDialog).create();
                // The dialog is shown before its content is set, so findViewById only finds the
                // buttons after setContentView. The window size is adjusted last, once the window
                // exists.
                mAlertDialog.show();
                mAlertDialog.setContentView(R.layout.dialog_spell_pre_hint);
                ImageView ivBackground = mAlertDialog.findViewById(R.id.iv_background);
                ivBackground.setImageResource((isSpellExercise ? R.mipmap.bg_spell_hint_dialog : R.mipmap.bg_chinese_hint_dialog));
                TextView tvDoPracticeNow = mAlertDialog.findViewById(R.id.tv_do_practice_now);
                tvDoPracticeNow.setOnClickListener(view -> {
                    AppMethodBeat.i(128914);
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    // The listener is called after dismissal with no null check, so callers must
                    // pass one whenever this button can be tapped.
                    listener.onConfirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    AppMethodBeat.o(128914);
                });
                TextView tvNotNow = mAlertDialog.findViewById(R.id.tv_not_now);
                tvNotNow.setOnClickListener(view -> {
                    AppMethodBeat.i(128911);
                    if (mAlertDialog.isShowing()) {
                        mAlertDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    AppMethodBeat.o(128911);
                });

                // The window is made WRAP_CONTENT and centered, so the dialog takes its size from
                // the layout instead of the theme's default width.
                Window window = mAlertDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here does not just skip the dialog; it exits the whole application.
            AppManager.getAppManager().appExit();
        }
        AppMethodBeat.o(128909);
    }

    public interface OnButtonClickListener {
        void onConfirm();
    }
}
