/*
 * Shows a splash screen with one of six holiday icons picked at random, then either waits for the
 * user to tap a closed red package or counts down on its own. When the launching intent has
 * "hasHp" set to true, tapping the package shows a loader and sends a GET request with the current
 * user id. A non-empty reply is shown in hpText and the package opens with a pop animation. An
 * empty reply, a failed request, a tap on the opened package or the end of the countdown all call
 * nextFinish(MainActivity.class).
 */
package com.xh.abrustu.main.ui.impl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.main.beans.HpReqBean;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.common.constants.NetConst;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.RequestFailBean;
import com.xh.common.user.UserManager;
import com.xh.common.widget.CountDownView;

import java.util.Random;

public class SplashActivity extends BaseBrushActivity {

    @BindView(R.id.redPackageCenter)
    protected ImageView redPackageCenter;

    @BindView(R.id.layout_red_package_open)
    protected LinearLayout layoutRedPackageOpen;

    @BindView(R.id.layout_red_package_close)
    protected RelativeLayout layoutRedPackageClose;

    @BindView(R.id.tv_hp_gained)
    protected TextView hpText;

    @BindView(R.id.hasHpLayout)
    protected View hasHpLayout;

    @BindView(R.id.newYearIcon)
    protected ImageView newYearIcon;

    private boolean hasHp;

    @Override
    public void initView() {
        super.initView();
        // nextInt(6) gives 0..5, so the suffix runs 1..6; a draw of 0 gives "icon_new_year_1".
        String iconName = String.format("icon_new_year_%d", new Random().nextInt(6) + 1);
        // Looks the icon up by name among this package's mipmap resources, so the six names must
        // exist as mipmaps.
        newYearIcon.setImageResource(context.getResources().getIdentifier(iconName, "mipmap", getPackageName()));
        // A missing extra counts as false, which selects the countdown path below.
        hasHp = getIntent().getBooleanExtra("hasHp", false);
        hasHpLayout.setVisibility(hasHp ? View.VISIBLE : View.GONE);
        // With HP, no countdown runs and the screen stays until the user taps a package.
        if (!hasHp) {
            CountDownView countDownView = findViewById(R.id.countDownView);
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setOnFinishListener(() -> {
                nextFinish(MainActivity.class);
            });
            countDownView.start();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        redPackageCenter.setOnClickListener(v -> {
            showLoader();
            String url = NetConst.hp();
            HpReqBean bean = new HpReqBean();
            bean.setStudentId((int) UserManager.getInstance().getLongUserId());
            // The reply body is treated as the reward text itself, with no parsing.
            HttpBaseReq.requestGet("SA101010", url, bean, new RequestCallBack.HttpCallBack() {
                @Override
                public void success(String body) {
                    // Closes the loader before either branch so it never stays over the next
                    // screen.
                    closeLoader();
                    // A null or empty body is taken as no reward and skips the open animation.
                    if (!TextUtils.isEmpty(body)) {
                        hpText.setText(body);
                        openRedPackage();
                    } else
                        nextFinish(MainActivity.class);
                }

                @Override
                public void failed(RequestFailBean failBean) {
                    closeLoader();
                    nextFinish(MainActivity.class);
                }
            });
        });
        layoutRedPackageOpen.setOnClickListener(v -> {
            nextFinish(MainActivity.class);
        });
    }

    /**
     * Swaps the closed package for the open one, then scales the open layout from 0 to full size
     * on both axes together over 400 ms. The overshoot tension of 3 makes it briefly grow past
     * full size before settling. INVISIBLE keeps the closed layout's space in the layout.
     */
    final void openRedPackage() {
        layoutRedPackageClose.setVisibility(View.INVISIBLE);
        layoutRedPackageOpen.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(layoutRedPackageOpen, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(layoutRedPackageOpen, "scaleY", 0f, 1f));
        animatorSet.setDuration(400)
                .setInterpolator(new OvershootInterpolator(3.f));
        animatorSet.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports each window focus change to AppMethodBeat tracing after the base handling.
        AppMethodBeat.at(this, hasFocus);
    }

}
