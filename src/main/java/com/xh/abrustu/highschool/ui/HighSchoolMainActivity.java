/*
 * Main high-school screen: it turns off the base header and extra bar, registers itself with the
 * shared lifecycle manager, applies a transparent immersive status bar, and re-checks the
 * recognition engine on each resume. Key presses are intercepted. While the batch download service
 * runs, leaving first needs confirmation in a dialog. Otherwise back and home go to the base
 * class's double-press exit handling.
 */
package com.xh.abrustu.highschool.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.xh.abrustu.R;
import com.xh.abrustu.batchdownload.BatchDownloadService;
import com.xh.common.base.AppManager;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.DefPresenter;
import com.xh.common.base.IBasicView;
import com.xh.common.util.Utils;
import com.xh.common.widget.SelectQuestionJudgeDialog;
import com.xh.module.doquestion.DoQuestionConfigFactory;
import com.xh.response.libcommon.AppActivityLifecycleManager;
import com.xh.xhcore.common.base.XhBasePresenter;

public class HighSchoolMainActivity extends BaseActivity implements IBasicView {

    @Override
    protected boolean isNeedHeadView() {
        return false;
    }

    @Override
    protected boolean needBar() {
        return false;
    }

    @Override
    public XhBasePresenter initPresenter() {
        return createDefPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this instance as the main activity in the app-wide lifecycle manager before the
        // window styling is applied.
        AppActivityLifecycleManager.Companion.getInstance().setMainActName(HighSchoolMainActivity.this);
        //设置共同沉浸式样式

        ImmersionBar.with(this)
                //软键盘设置
                .keyboardEnable(true)
                //状态栏字体为深色
                .statusBarDarkFont(true)
                //导航栏图标为亮色
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                //状态栏透明
                .statusBarColor(android.R.color.transparent)

                .init();
    }

    public DefPresenter<IBasicView> createDefPresenter() {
        return new DefPresenter<>();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_high_school_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the batch download service runs, any key, not only back or home, opens the confirm
        // dialog; confirming exits the whole app, which interrupts the download.
        if (Utils.isServiceRunning(BatchDownloadService.class.getCanonicalName())) {
            SelectQuestionJudgeDialog.showCustomDialog(HighSchoolMainActivity.this, "教辅更新中", "教辅正在批量更新，退出将会中断，是否仍要退出?", "取消", "继续退出", new SelectQuestionJudgeDialog.Callback() {
                @Override
                public void onConfirm() {
                    AppManager.getAppManager().appExit();
                }

                @Override
                public void onCancel() {

                }
            });

            // Returning true consumes the key, so the default handling, such as finishing the
            // activity, does not run while the dialog is open.
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
                // Back and home are consumed and handed to the double-press exit logic instead of
                // closing the activity at once.
                doubleBackClickExist();
                return true;

            }
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the engine check repeats each time the user comes back
        // from another screen.
        DoQuestionConfigFactory.get().checkRecognitionEngine(getApplicationContext());
    }
}
