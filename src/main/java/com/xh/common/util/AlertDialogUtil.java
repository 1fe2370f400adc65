/*
 * Builds and shows AlertDialogs whose whole window content is a caller's view, using the custom
 * dialog style with a transparent window background. The two core builders create the dialog, show
 * it, and only then put the view into the window and clear the input-method flag. The sized
 * variants call showDialog(view) and afterwards change width, height and gravity on the window's
 * layout params of the already visible dialog. When building or showing throws, the builders exit
 * the app through AppManager and return null.
 */
package com.xh.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.xh.common.R;
import com.xh.common.base.AppManager;

/**
 * AlertDialog封装类
 */
public class AlertDialogUtil {

    /**
     * 以默认的样式显示dialog
     */
    public static AlertDialog showDialog(View view) {
        // Shows without a show listener and with the default cancel-on-outside-touch behaviour.
        return showDialog(view, null);
    }


    /**
     * 以默认的样式显示dialog，点击外部不能取消
     */
    public static AlertDialog showDialogCanceled(View view) {
        return showDialogCanceled(view, null);
    }

    /**
     * 点击外部不能取消
     */
    public static AlertDialog showDialogCanceled(View view,
                                                 DialogInterface.OnShowListener onShowListener) {
        // Same steps as showDialog(View, OnShowListener), except that touching outside does not
        // cancel and a missing window is skipped instead of throwing.
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(view.getContext(),
                    R.style.style_custom_dialog).create();
            dialog.setOnShowListener(onShowListener);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown before its window content is replaced, because AlertDialog
            // installs its own layout during the first show and would overwrite an earlier
            // setContentView.
            dialog.show();
            Window window = dialog.getWindow();
            if (null != window) {
                window.setContentView(view);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no text field of its own;
                // clearing it lets text fields in the custom view bring up the soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure ends the whole app, and the caller still receives null from this return.
            AppManager.getAppManager().appExit();
            return null;
        }

        return dialog;
    }

    /**
     * 按指定样式显示dialog
     */
    public static AlertDialog showDialog(View view,
                                         DialogInterface.OnShowListener onShowListener) {
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(view.getContext(),
                    R.style.style_custom_dialog).create();
            dialog.setOnShowListener(onShowListener);
            dialog.show();
            Window window = dialog.getWindow();
            // No null check on the window here: a null window throws inside the try and leads to
            // app exit.
            window.setContentView(view);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            return null;
        }

        return dialog;
    }

    /**
     * 透明遮罩层
     */
    public static AlertDialog showTransparentDialog(Activity activity) {
        // An overlay with no content view that neither back nor an outside tap can cancel, so the
        // caller must dismiss it.
        AlertDialog dialog = null;
        try {
            dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The window is drawn at 40% opacity, and dimAmount 0 leaves the area behind
            // undarkened even though FLAG_DIM_BEHIND is added below.
            lp.alpha = 0.4f;
            lp.dimAmount = 0f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } catch (Exception e) {
            e.printStackTrace();
            AppManager.getAppManager().appExit();
            return null;
        }

        return dialog;
    }

    /**
     * 以按内容自适应的屏幕宽，按内容自适应的屏幕高试显示dialog(界面除外)
     */
    public static AlertDialog showFillDialog(View view) {
        // The dialog is already showing, so setting the attributes below resizes the visible
        // window.
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Only the width wraps its content; the height stays as showDialog left it.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 以内容的实际宽高显示dialog
     */
    public static AlertDialog showWrapContentDialog(View view) {
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 以屏幕宽，按内容自适应的屏幕高试显示dialog(界面除外)
     */
    public static AlertDialog showFullDialog(View view) {
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 以%宽，按内容自适应的屏幕高试显示dialog(界面除外)
     *
     * @param percent 占屏幕宽度的十分比，如：8
     */
    public static AlertDialog showFullDialog(View view, int percent) {
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen with
        // percent 8, the width is 1080 * 8 / 10 = 864 pixels.
        lp.width = Utils.getScreenWidth(view.getContext()) * percent / 10;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 以指定宽，按内容自适应的屏幕高试显示dialog(界面除外)
     */
    public static AlertDialog showDialog(View view, int width) {
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is taken as given, in pixels, or as a layout constant such as MATCH_PARENT.
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 以屏幕宽，按内容自适应的屏幕高试显示dialog(界面除外)，并固定在屏幕顶部
     */
    public static AlertDialog showFullTopDialog(View view) {
        AlertDialog dialog = showDialog(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Full width pinned to the top edge instead of centred.
        lp.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }

    /**
     * 以屏幕宽，按内容自适应的屏幕高试显示dialog(界面除外)，并固定在屏幕顶部
     */
    public static AlertDialog showFullTopDialog(View view,
                                                DialogInterface.OnShowListener onShowListener) {
        // Same as the single-argument version, but the listener is attached before the dialog is
        // first shown.
        AlertDialog dialog = showDialog(view, onShowListener);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }
}
