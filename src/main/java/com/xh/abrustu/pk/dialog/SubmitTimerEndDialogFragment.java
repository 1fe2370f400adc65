/*
 * Shows a dialog that cannot be cancelled and runs a six-second countdown, then offers a tappable
 * text that passes the click to a listener supplied by the caller. The constructor creates the
 * digit map and the timer. initView fills the map, sets which views start visible and shows the
 * "tips" argument. initListener attaches the click handler and the timer callbacks, and initData
 * starts the timer. Each timer tick swaps the red digit image. When the timer finishes, the
 * countdown area is hidden and the text is revealed.
 */
package com.xh.abrustu.pk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.pk.helper.PkTimerHelper;
import com.xh.brush.activity.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class SubmitTimerEndDialogFragment extends BaseDialogFragment {

    @BindView(R.id.pkNumberImage)
    ImageView pkNumberImage;
    @BindView(R.id.lookGameText)
    TextView lookGameText;
    @BindView(R.id.tipContent)
    TextView tipContent;

    /**
     * Container for the countdown. It is visible while ticking and set to GONE in onTimeFinished.
     */
    @BindView(R.id.timeLayout)
    View timeLayout;

    /**
     * Optional. When it is null, a tap on lookGameText is only reported to the analytics tracker.
     */
    private View.OnClickListener onConfirmClickListener;

    // Countdown text -> digit image
    Map<String, Integer> map;

    /**
     * Built with the exercise-finished action type. Both callbacks receive that type but ignore
     * it.
     */
    PkTimerHelper timerHelper;

    public SubmitTimerEndDialogFragment() {
        AppMethodBeat.i(1413);
        map = new HashMap<>();
        timerHelper = new PkTimerHelper(PkTimerHelper.ACTION_DO_EXERCISE_FINISHED_TIMER);
        AppMethodBeat.o(1413);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_end_submit_timer;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1414);
        super.initView();
        // Keys must equal the notify strings that the timer passes to onTimeChanged. Only "0" to
        // "5" are mapped, and any other tick text leaves the current image in place.
        map.put("5", R.mipmap.img_pk_five_red);
        map.put("4", R.mipmap.img_pk_four_red);
        map.put("3", R.mipmap.img_pk_three_red);
        map.put("2", R.mipmap.img_pk_two_red);
        map.put("1", R.mipmap.img_pk_one_red);
        map.put("0", R.mipmap.img_pk_zero_red);

        // Back presses and outside taps cannot close the dialog, so the countdown always runs to
        // its end screen.
        setCancelable(false);
        timeLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the text's space reserved, so revealing it at the end
        // does not shift the layout.
        lookGameText.setVisibility(View.INVISIBLE);

        // Without arguments, tipContent keeps whatever text the layout gives it.
        if (getArguments() != null) {
            final String tips = getArguments().getString("tips");
            tipContent.setText(tips);
        }
        AppMethodBeat.o(1414);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1415);
        super.initListener();
        lookGameText.setOnClickListener(view -> {
            AppMethodBeat.i(1419);
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(1419);
        });

        // Six seconds of countdown. The map holds six digit images, 5 down to 0.
        timerHelper.setMillisInFuture(1000L * 6);
        timerHelper.setOnTimeChangedListener(new PkTimerHelper.OnTimeChangedListener() {
            @Override
            public void onTimeFinished(int type) {
                AppMethodBeat.i(1384);
                // The fields can be null here because the view binding's unbind sets them to null,
                // and the timer may fire after the dialog's views are torn down.
                if (timeLayout != null) {
                    timeLayout.setVisibility(View.GONE);
                }
                if (pkNumberImage != null) {
                    // The zero digit is set explicitly, so the image ends on 0 even if no "0" tick
                    // was delivered.
                    pkNumberImage.setImageResource(R.mipmap.img_pk_zero_red);
                }
                if (lookGameText != null) {
                    lookGameText.setVisibility(View.VISIBLE);
                }
                AppMethodBeat.o(1384);
            }

            @Override
            public void onTimeChanged(int type, String notify, long millisUntilFinished) {
                AppMethodBeat.i(1381);
                // Checking containsKey first avoids unboxing a null Integer into int, which would
                // throw a NullPointerException.
                if (map.containsKey(notify)) {
                    int resourceImg = map.get(notify);
                    if (pkNumberImage != null) {
                        pkNumberImage.setImageResource(resourceImg);
                    }
                }
                AppMethodBeat.o(1381);
            }

        });
        AppMethodBeat.o(1415);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(1416);
        super.initData();
        // Starting the timer after initListener's setup means the first ticks already reach the
        // callbacks.
        startTimer();
        AppMethodBeat.o(1416);
    }

    private void startTimer() {
        AppMethodBeat.i(1417);
        if (timerHelper != null) {
            timerHelper.start();
        }
        AppMethodBeat.o(1417);
    }

    /**
     * Returns this so it can be chained when building the dialog. The listener is read at tap
     * time, so it may be set any time before the user taps.
     */
    public SubmitTimerEndDialogFragment setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

}
