/*
 * A progress dialog showing a text line and an image spun by an endlessly repeating rotation. The
 * views are inflated in onCreate, which first runs inside the first show(), and show() starts the
 * spin. dismiss() stops the spin and drops any pending handler callback before closing the dialog.
 */
package com.xh.response.libcommon.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.response.libcommon.R;

/**
 * The caller supplies the tip text and a drawable resource id; the id is used as the image's
 * background.
 */
public class CustomProgressDialog extends ProgressDialog {

    private static final String TAG = "Loading";
    public static final String LOADING_TEXT = "提交中...";
    public static final String LOADING_EXCEPT_TEXT = "请稍后，本次等待\n时间最长约35s";
    public static final int DELAY_MILLIS = 4000;
    /**
     * This dialog's own animation, so each dialog that is shown turns its own ImageView.
     */
    private Animation mAnimation;
    private ImageView mImageView;
    private Context mContext;
    private int mResid;
    private int width = 0;
    private int height = 0;
    private static int UNSETSIZE = 0;
    private String mLoadingTip;
    private TextView mLoadingTv;
    private Handler loadHandler;
    private Runnable loadRunnable;

    /**
     * Keeps content exactly as given, with no default text, and uses the platform's default dialog
     * theme.
     */
    public CustomProgressDialog(Context context, String content, int id) {
        super(context);
        AppMethodBeat.i(8639);
        this.mContext = context;
        this.mLoadingTip = content;
        this.mResid = id;
        setCanceledOnTouchOutside(false);
        AppMethodBeat.o(8639);
    }

    public CustomProgressDialog(Context context, String content, int style, int id) {
        super(context, style);
        AppMethodBeat.i(8635);
        this.mContext = context;
        // Null or empty content falls back to the default loading text.
        this.mLoadingTip = TextUtils.isEmpty(content) ? "加载中..." : content;
        this.mResid = id;
        width = UNSETSIZE;
        height = UNSETSIZE;
        setCanceledOnTouchOutside(false);
        AppMethodBeat.o(8635);
    }

    public CustomProgressDialog(Context context, String content, int style, int id, int width, int height) {
        super(context, style);
        AppMethodBeat.i(8637);
        this.mContext = context;
        // Only an exact empty string gets the default text here; null stays null, unlike the
        // constructor above.
        this.mLoadingTip = "".equals(content) ? "加载中..." : content;
        this.mResid = id;
        this.width = width;
        this.height = height;
        setCanceledOnTouchOutside(false);
        AppMethodBeat.o(8637);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(8641);
        super.onCreate(savedInstanceState);
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
        setCanceledOnTouchOutside(false);
        AppMethodBeat.o(8641);
    }

    private void initData() {
        AppMethodBeat.i(8642);
        mImageView.setBackgroundResource(mResid);
        mLoadingTv.setText(mLoadingTip);
        AppMethodBeat.o(8642);
    }

    /**
     * Only valid after the dialog has been shown once, since mLoadingTv is set in onCreate and is
     * null before that.
     */
    public void setContent(String content) {
        AppMethodBeat.i(8644);
        mLoadingTv.setText(content);
        AppMethodBeat.o(8644);
    }

    private void initView() {
        AppMethodBeat.i(8647);
        setContentView(R.layout.libcommon_layout_progress_loading_dialog);
        mLoadingTv = findViewById(R.id.loadingTv);
        mImageView = findViewById(R.id.loadingIv);
        AppMethodBeat.o(8647);
    }

    @Override
    public void show() {
        AppMethodBeat.i(8650);
        // super.show() comes first: on the first call it runs onCreate, which creates mImageView
        // before the animation is attached.
        super.show();

        if (mAnimation == null) {
            // Spins the image about its own centre, one full turn per 1000 ms, at constant speed,
            // repeating until cancelled.
            mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mAnimation.setDuration(1000);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setInterpolator(new LinearInterpolator());
            mImageView.startAnimation(mAnimation);
        }
        if (mAnimation != null) {
            mAnimation.start();
        }
        AppMethodBeat.o(8650);
    }


    @Override
    public void dismiss() {
        AppMethodBeat.i(8652);
        // Clearing the reference lets the next show() build and attach a fresh animation.
        if (mAnimation != null) {
            mImageView.clearAnimation();
            mAnimation.cancel();
            mAnimation = null;
        }
        // Removes any queued loadRunnable so it cannot fire after the dialog is gone; the handler
        // reference is then cleared.
        if (loadHandler != null) {
            if (loadRunnable != null) {
                loadHandler.removeCallbacks(loadRunnable);
            }
            loadHandler = null;
        }
        super.dismiss();
        AppMethodBeat.o(8652);
    }

    /**
     * A single switch for both back-key cancelling and cancelling by tapping outside.
     */
    public void canCancel(boolean isCancel) {
        AppMethodBeat.i(8656);
        this.setCancelable(isCancel);
        this.setCanceledOnTouchOutside(isCancel);
        AppMethodBeat.o(8656);
    }
}
