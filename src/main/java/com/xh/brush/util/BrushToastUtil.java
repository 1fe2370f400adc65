/*
 * Shows a short, centered toast with an icon and text taken from the brush_comm_toast layout. The
 * three helpers only choose the icon, and every call reuses one static Toast, swapping in a
 * freshly inflated view each time.
 */
package com.xh.brush.util;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.brush.R;
import com.xh.brush.app.BrushApplication;

/**
 * 自定义 toast
 */
public class BrushToastUtil {
    private static Toast sCustomToast;

    public static void showSuccessToast(Context context, CharSequence message) {
        show(context, message, R.mipmap.ic_toast_success);
    }

    public static void showErrorToast(Context context, CharSequence message) {
        show(context, message, R.mipmap.ic_toast_error);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message, R.mipmap.ic_toast_info);
    }

    public static void show(Context context, CharSequence message, int imageResId) {
        // The application context is preferred over the caller's, so the static Toast does not
        // hold an Activity. The passed context is used only when BrushApplication.getApp() returns
        // null.
        Application application = BrushApplication.getApp();
        if (application != null) {
            context = application.getApplicationContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.brush_comm_toast, null);

        //设置图标
        ImageView imageView = view.findViewById(R.id.toast_image);
        imageView.setImageResource(imageResId);
        //设置文字
        TextView textView = view.findViewById(R.id.toast_text);
        textView.setText(message);

        // The Toast is created once, with whichever context is active on the first call; later
        // calls only replace its view and gravity.
        if (sCustomToast == null) {
            sCustomToast = new Toast(context);
            sCustomToast.setDuration(Toast.LENGTH_SHORT);
        }
        //设置布局
        sCustomToast.setView(view);
        //默认居中、可更改
        sCustomToast.setGravity(Gravity.CENTER, 0, 0);
        sCustomToast.show();
    }
}
