/*
 * Runs the launcher screen, with WelcomePresenter doing the work and calling back into the
 * IWelcomeView methods. initView stops early when checkSchemaUri returns true for the intent.
 * Otherwise, in a dev environment, it makes the version label open a dev page.
 * workAfterFilePermission starts presenter.init. The presenter then sets the version, shows an
 * exit dialog, or hands over an intent to startAcy, which launches it, forwards a scheme intent to
 * SchemeActivity and finishes this screen.
 */
package com.xh.abrustu.main.ui.impl;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.main.presenter.impl.WelcomePresenter;
import com.xh.abrustu.main.ui.IWelcomeView;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.zalnerex.service.control.ControlRealTimeManager;

/**
 * 应用进入欢迎界面
 */

public class WelcomeActivity extends BaseActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView, ControlRealTimeManager.SkipCheckControl {

    private static final String TAG = "WelcomeActivity";

    @BindView(R.id.version_name)
    TextView versionName;

    @BindView(R.id.bottom)
    LinearLayout bottom;

    @BindView(R.id.launcher_image)
    ImageView launcherImage;


    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    public WelcomePresenter initPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void initView() {
        // When the scheme check returns true, the dev-page listener is never attached.
        if (checkSchemaUri(getIntent())) return;
        if (presenter.isDevEnvironment()) {
            versionName.setOnClickListener(v -> {
                presenter.startDevPage(WelcomeActivity.this);
            });
        }
    }

    @Override
    public void workAfterFilePermission() {
        // Presenter work starts here rather than in initView.
        presenter.init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void jump2MainActivity(UserInfoBean user) {
        // Passes this activity to the presenter, which performs the move to the main screen.
        presenter.jump2MainActivity(this, user);
    }

    @Override
    public void autoOpenSchemaUriView() {
        super.autoOpenSchemaUriView();
        // Marks SchemeActivity's state true after the base class has handled the scheme URI.
        SchemeActivity.Companion.setIState(true);
    }

    @Override
    public boolean isCheckSchemaUri() {
        return true;
    }

    @Override
    public void exit(String content) {
        // The dialog has no cancel button; its one button, "退出", ends the whole app through
        // AppManager.
        SelectQuestionJudgeDialog.showCustomNoCancelDialog(this, "提示", content, "退出", (dialog, which) -> AppManager.getAppManager().appExit());
    }

    @Override
    public void setVersionName(String version) {
        versionName.setText(version);
    }

    @Override
    public void startAcy(Intent intent) {
        // Sets the scheme state before the target starts; it is set true again just after.
        autoOpenSchemaUriView();
        startActivity(intent);
        SchemeActivity.Companion.setIState(true);
        Intent schemeIntent = getIntent();
        // Reuses the launching intent with only its class changed, so its extras and data reach
        // SchemeActivity.
        if (schemeIntent != null && schemeIntent.getBooleanExtra("fromScheme", false)) {
            schemeIntent.setClass(this, SchemeActivity.class);
            startActivity(schemeIntent);
        }
        // Finishing last keeps this screen alive until both activities have been started.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown.
        presenter.onDestroy();
    }
}
