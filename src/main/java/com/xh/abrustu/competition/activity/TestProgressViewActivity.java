/*
 * A test screen that drives ten progress bars from three buttons: five CptProgressView and five
 * PkProgressView instances, paired by id suffix and given maxima of 1, 5, 10, 15 and 20. Each
 * button press raises one of three counter fields by one and pushes the new value to the bars, so
 * one count can be watched against every maximum at once. The maxima are set in initView, and the
 * counters change only in the click handlers registered in initListener.
 */
package com.xh.abrustu.competition.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.view.CptProgressView;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.view.PkProgressView;

public class TestProgressViewActivity extends BaseBrushActivity {

    @BindView(R.id.leftImage)
    ImageView leftImage;

    @BindView(R.id.progressView1)
    CptProgressView progressView1;

    @BindView(R.id.progressView2)
    CptProgressView progressView2;

    @BindView(R.id.progressView3)
    CptProgressView progressView3;

    @BindView(R.id.progressView4)
    CptProgressView progressView4;

    @BindView(R.id.progressView5)
    CptProgressView progressView5;

    @BindView(R.id.progressView11)
    PkProgressView progressView11;

    @BindView(R.id.progressView22)
    PkProgressView progressView22;

    @BindView(R.id.progressView33)
    PkProgressView progressView33;

    @BindView(R.id.progressView44)
    PkProgressView progressView44;

    @BindView(R.id.progressView55)
    PkProgressView progressView55;

    @BindView(R.id.selfProgressBtn)
    Button selfProgressBtn;
    @BindView(R.id.redProgressBtn)
    Button redProgressBtn;
    @BindView(R.id.purpleProgressBtn)
    Button purpleProgressBtn;

    /**
     * These counters start at zero and grow by one per click, with no reset or cap. Clicks past a
     * view's maximum therefore send values above it: for example, the sixth self click gives 6 to
     * the pair whose maximum is 5.
     */
    int selfProgress = 0;
    int redProgress = 0;
    int purpleProgress = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_progress;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(871);
        super.initView();
        setTitle("测试赛事做题进度");
        // The maxima pair up by suffix: progressView1 and progressView11 get 1, progressView2 and
        // progressView22 get 5, and so on up to 20. These are the same pairs the click handlers
        // update together.
        progressView1.setMaxProgress(1);
        progressView2.setMaxProgress(5);
        progressView3.setMaxProgress(10);
        progressView4.setMaxProgress(15);
        progressView5.setMaxProgress(20);

        progressView11.setMaxProgress(1);
        progressView22.setMaxProgress(5);
        progressView33.setMaxProgress(10);
        progressView44.setMaxProgress(15);
        progressView55.setMaxProgress(20);
        AppMethodBeat.o(871);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(872);
        super.initListener();
        // The back image closes the screen, and the click is reported to the analytics helper
        // after finish() is called.
        leftImage.setOnClickListener(v -> {
            AppMethodBeat.i(879);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(879);
        });

        // The self count goes to all ten bars, through setSelfProgress on both view types.
        selfProgressBtn.setOnClickListener(v -> {
            AppMethodBeat.i(877);
            selfProgress += 1;
            progressView1.setSelfProgress(selfProgress);
            progressView11.setSelfProgress(selfProgress);

            progressView2.setSelfProgress(selfProgress);
            progressView22.setSelfProgress(selfProgress);

            progressView3.setSelfProgress(selfProgress);
            progressView33.setSelfProgress(selfProgress);

            progressView4.setSelfProgress(selfProgress);
            progressView44.setSelfProgress(selfProgress);

            progressView5.setSelfProgress(selfProgress);
            progressView55.setSelfProgress(selfProgress);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(877);
        });

        // The red count feeds the Cpt bars through setRedProgress. On the Pk bars it lands in
        // their setOtherProgress slot instead.
        redProgressBtn.setOnClickListener(v -> {
            AppMethodBeat.i(875);
            redProgress += 1;
            progressView1.setRedProgress(redProgress);
            progressView11.setOtherProgress(redProgress);

            progressView22.setOtherProgress(redProgress);
            progressView2.setRedProgress(redProgress);

            progressView33.setOtherProgress(redProgress);
            progressView3.setRedProgress(redProgress);

            progressView44.setOtherProgress(redProgress);
            progressView4.setRedProgress(redProgress);

            progressView55.setOtherProgress(redProgress);
            progressView5.setRedProgress(redProgress);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(875);
        });


        // Only the five CptProgressView bars take a purple count; this button leaves the Pk bars
        // untouched.
        purpleProgressBtn.setOnClickListener(v -> {
            AppMethodBeat.i(873);
            purpleProgress += 1;
            progressView1.setPurpleProgress(purpleProgress);
            progressView2.setPurpleProgress(purpleProgress);
            progressView3.setPurpleProgress(purpleProgress);
            progressView4.setPurpleProgress(purpleProgress);
            progressView5.setPurpleProgress(purpleProgress);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(873);
        });
        AppMethodBeat.o(872);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are passed to the Matrix trace library after the framework has handled
        // them.
        AppMethodBeat.at(this, hasFocus);
    }
}
