/*
 * Shows a full-screen tip dialog that only closes when its image is tapped. The dialog is built
 * from an inflated layout, given a transparent background, and made non-cancelable both by outside
 * touches and by the back key. The tap on the image dismisses the dialog and then notifies the
 * optional DismissCallBack. The callback field is read at tap time, so it can be set before or
 * after showDialog.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.xh.common.R;
import com.xh.common.util.MyDisplayUtil;

public class RefereeTipDialog {
    private DismissCallBack callBack;

    public void setCallBack(DismissCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(Context context){
        MyDisplayUtil.init(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_referee_tip, null);
        AlertDialog dialog = new AlertDialog.Builder(dialogView.getContext(), R.style.style_custom_dialog).create();
        // Showing first lets AlertDialog set up its own content, so the setContentView below
        // replaces it instead of being overwritten when the dialog is first created.
        dialog.show();
        Window window = dialog.getWindow();

        window.setContentView(dialogView);
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background leaves only the inflated layout visible, with no default dialog
        // frame behind it.
        window.setBackgroundDrawable(drawable);
        //移除Dialog原始的一些格式设置
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//清除 FLAG_ALT_FOCUSABLE_IM  这个窗口可以与显示于其上的输入法窗口进行交互。
        //让弹窗撑满全屏
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        //点击Dialog之外的地方  Dialog不会消失
        dialog.setCanceledOnTouchOutside(false);

        ImageView imageView=dialogView.findViewById(R.id.imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check means a second tap after dismissal neither dismisses again nor fires
                // the callback twice.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    if(callBack!=null){
                        callBack.onDismiss();
                    }

                }
            }
        });
        // This also blocks the back key, so the image tap stays the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface DismissCallBack{
        void onDismiss();
    }
}
