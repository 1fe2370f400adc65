/*
 * Builds a full-screen, non-cancelable AlertDialog that loads a recruitment poster from a URL with
 * Glide and closes only through its close button, which then notifies the caller's
 * OnCloseListener.
 */
package com.xh.abrustu.homepage.dialoghelper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.common.util.MyDisplayUtil;

/**
 * 审判长招募弹窗
 */

public class RecruitedDialog {

    public void show(Activity activity, final OnCloseListener listener, String imageUrl) {
//        设置dialog的屏幕内容及各参数
        MyDisplayUtil.init(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_recruited, null);
        AlertDialog alertDialog = new AlertDialog.Builder(dialogView.getContext(), R.style.TransparentDialog2).create();
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            // setContentView on the window replaces the default AlertDialog layout with
            // dialog_recruited.
            alertDialog.getWindow().setContentView(dialogView);
        }
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // MATCH_PARENT on both axes makes the window cover the whole screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(lp);

        alertDialog.setCanceledOnTouchOutside(false);
        ImageView ivContent = dialogView.findViewById(R.id.iv_content);
        Glide.with(activity).load(imageUrl).into(ivContent);
        // The close button id comes from the com.xh.abrutchrank R class. The body runs only while
        // the dialog is showing, so a repeated tap cannot call onClose twice; every tap is still
        // reported to Sensors Data tracking.
        dialogView.findViewById(com.xh.abrutchrank.R.id.iv_close).setOnClickListener(view -> {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
                if (null != listener) {
                    listener.onClose();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // With setCanceledOnTouchOutside(false), neither back presses nor outside taps close the
        // dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public interface OnCloseListener {
        void onClose();
    }

}
