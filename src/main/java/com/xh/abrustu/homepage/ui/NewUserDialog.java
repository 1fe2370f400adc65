/*
 * Shows a non-cancelable full-screen dialog holding a zoomable image from a drawable resource;
 * only its close button dismisses it, then notifies the listener if one was given.
 */
package com.xh.abrustu.homepage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.xh.common.R;

public class NewUserDialog {
    public void show(Activity context, OnCloseListener onCloseListener, int drawableId) {
        Dialog dialog = new Dialog(context, R.style.style_custom_dialog);
        dialog.setContentView(R.layout.dialog_new_user);
        // Back presses and outside taps do not dismiss the dialog, so the close button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.show();
        SubsamplingScaleImageView ivContent = dialog.findViewById(R.id.iv_content);
        // SubsamplingScaleImageView loads the drawable by resource id, so a large image can be
        // zoomed and panned.
        ivContent.setImage(ImageSource.resource(drawableId));

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        //设置窗口大小
        Window window = dialog.getWindow();
        // getWindow can return null, in which case sizing is skipped; otherwise MATCH_PARENT in
        // both directions with centred gravity makes the dialog fill the screen.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    public interface OnCloseListener {
        void onClose();
    }
}
