/*
 * Shows a loading indicator in the NetDialog style: an animated image plus an optional message.
 * Text can be set with setContent before or after the first show, and dismiss stops the animation
 * before closing. Touches outside do not close it, but back does, since cancel goes through
 * dismiss.
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.common.R;

/**
 * @PackageName com.xh.common.widget
 * @ClassName: NetLoadingProgressDialog
 */

public class NetLoadingProgressDialog extends Dialog {

    private ImageView imageView;
    private TextView textView;
    private String content;
    Context context;

    public NetLoadingProgressDialog(Context context) {
        super(context, R.style.NetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Views exist only after onCreate, which runs on the first show. Text passed to setContent
        // before then is kept and applied here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net_load,null);
        setContentView(view);
        imageView = view.findViewById(R.id.loading_img);
        textView = view.findViewById(R.id.tv_content);
        setContent(content);
        if(imageView == null){
            return;
        }
        // The drawable of loading_img must be an AnimationDrawable or this cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.imageView.getDrawable();
        animationDrawable.start();
    }

    public NetLoadingProgressDialog setContent(String content){
        this.content = content;
        // Null or empty text changes nothing on screen, so the previous message and the layout's
        // own visibility stay.
        if(textView != null && !TextUtils.isEmpty(content)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
        return this;
    }

    @Override
    public void dismiss() {
        try {
        // Before the first show, or after it closed, the call does nothing; exceptions are printed
        // and not rethrown.
        if(isShowing() ){
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.stop();
            super.dismiss();
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
