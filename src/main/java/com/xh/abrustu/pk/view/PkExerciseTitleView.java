/*
 * Title bar with a time label and a submit button, both hidden until the first update supplies the
 * time text. A submit tap is forwarded with id 101 only when more than 2 seconds have passed since
 * the last forwarded tap, after which the button is greyed out and disabled for 3 seconds.
 */
package com.xh.abrustu.pk.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseDataFrameLayout;

public class PkExerciseTitleView extends BaseDataFrameLayout {

    private static final long DURATION = 2000;//双击时间

    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.submitImage)
    ImageView submitImage;

    public PkExerciseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() { return R.layout.view_pk_exercise_title; }

    @Override
    protected void initView() {
        super.initView();
        timeText.setVisibility(INVISIBLE);
        submitImage.setVisibility(INVISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        submitImage.setOnClickListener(view -> {
            // firstTime starts at 0, so the first tap always passes; a tap 1.5 s after an accepted
            // one fails this check and is not forwarded.
            if (System.currentTimeMillis() - firstTime > DURATION) {
                onChildViewClick(view, 101);
                firstTime = System.currentTimeMillis();
                postDelayEnable();
            }
            // Tracking runs on every tap, including ones the time check ignores.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void updateSubmit(boolean enable) {
        if (enable) {
            submitImage.setImageResource(R.mipmap.btn_pk_tijiao);
            submitImage.setClickable(true);
            submitImage.setEnabled(true);
        } else {
            submitImage.setImageResource(R.mipmap.btn_pk_tijiao_grey);
            submitImage.setClickable(false);
            submitImage.setEnabled(false);
        }
    }

    //使按钮短时间内无法使用
    public void postDelayEnable() {
        updateSubmit(false);
        // The Handler uses the calling thread's looper, so this must be called on a thread that
        // has one, such as the thread handling clicks.
        Handler handler = new Handler();
        handler.postDelayed(() -> updateSubmit(true), 3000);
    }

    @Override
    public void update(Object data) {
        update((String) data);
    }

    public void update(String data) {
        // timeText is null after unbind, in which case the update is skipped.
        if (timeText != null) {
            timeText.setText(data);
            timeText.setVisibility(VISIBLE);
            submitImage.setVisibility(VISIBLE);
        }
    }

    long firstTime = 0;
}
