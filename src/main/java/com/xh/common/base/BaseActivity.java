/*
 * Serves as the abstract base for MVP screens and links each page to the app-wide services around
 * it. On create it registers with AppManager, optionally registers with EventBus and tints the
 * status bar from a theme colour. It posts a delayed onUiReady that guards the whole view tree
 * against repeated clicks. Content can be wrapped in a HeadWidget and is bound with ButterKnife,
 * and everything registered is undone in onDestroy. It also provides a reusable progress dialog,
 * toasts, double-back exit and AndPermission requests whose results reach overridable grant and
 * deny hooks.
 */
package com.xh.common.base;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.LeakUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.common.widget.CustomToast;
import com.xh.common.widget.HeadWidget;
import com.xh.common.widget.NetLoadingProgressDialog;
import com.xh.module.doquestion.modules.ui.StartDoQuestionWithMvpAct;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.third.SystemBarTintManager;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 基类
 */
public abstract class BaseActivity<V, T extends XhBasePresenter<V>> extends StartDoQuestionWithMvpAct<V, T> implements IBaseView {

    /**
     * Request code used by the one-argument requestPermission.
     */
    protected static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Request code for the settings dialog opened when a permission was denied with "don't ask
     * again".
     */
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Longest gap in milliseconds between two back presses that still counts as a double press.
     */
    private static final long INTERVAL_TIME = 1000;
    private final String TAG = "BaseActivity";
    /**
     * Last applied status bar colour, starting at 0, so setStatusBarColor ignores a first request
     * for colour 0.
     */
    int statusBarColor;
    protected HeadWidget mHeadWidget;
    /**
     * ButterKnife解绑
     */
    private Unbinder unbinder;
    /**
     * Counts back presses inside the current interval; reset to 1 once the gap exceeds
     * INTERVAL_TIME.
     */
    private int backNum;
    private long firstClickTime;
    /**
     * Created lazily by showXHProgress and dismissed in onDestroy.
     */
    NetLoadingProgressDialog mNetLoadingProgressDialog;
    SystemBarTintManager tintManager;
    /**
     * Built once by showProgressDialog and reused afterwards, together with builder, processText
     * and processBarView.
     */
    AlertDialog progressDialog;
    AlertDialog.Builder builder;
    TextView processText;
    View processBarView;
    /**
     * 权限回调
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            onPermissionsGranted(requestCode, grantPermissions);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            onPermissionsDenied(requestCode, deniedPermissions);
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(BaseActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(BaseActivity.this, REQUEST_CODE_SETTING).show();
            }
        }
    };
    private RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XHLog.i(TAG, getClass().getSimpleName());
        // Paired with removeActivity in onDestroy so AppManager only lists pages that are still
        // alive.
        AppManager.getAppManager().addActivity(this);
        if (isRegisterEventBus()) {
            //注册消息通知
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        if (needBar()) {
            statusBarColor();
        }

        // The 100 ms delay lets subclasses finish setting their content after super.onCreate
        // returns, so onUiReady sees the full view tree.
        if (getWindow().getDecorView() != null) {
            //延迟所有setContentView()调用完成再执行
            getWindow().getDecorView().postDelayed(this::onUiReady, 100);
        }

        // 华为BZT-W09设备上注册组件回调
        if ("HUAWEI".equals(Build.BRAND) && "BZT-W09".equals(Build.MODEL)) {
            // Only on this one device model; onDestroy unregisters under the same check.
            XHApplication.getXHApplication().registerComponentCallbacks(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DensityUtil.setDefault(this);
    }

    /**
     * 是否开启延时防止多次点击，默认为开启
     * 如果需要关闭，请重写此方法并返回false
     */
    public Boolean getIsOpenBindDelayContinuousClick() {
        return true;
    }

    /***
     * 界面UI全局控件初始化执行完毕回调
     * 需要使用全局控件，都需要在此回调后调用
     * 注意：此回调为延迟回调
     */
    protected void onUiReady(){
        // Applies click throttling to every view under the decor view; subclasses opt out by
        // returning false from getIsOpenBindDelayContinuousClick.
        if(getIsOpenBindDelayContinuousClick()){
            ViewUtils.bindDelayContinuousClick((ViewGroup) getWindow().getDecorView());
        }
    }

    public void showProgressDialog(String txt) {
        try {
            // Checked before building and again before showing, because a dialog cannot be shown
            // for a destroyed activity; any exception is printed and swallowed.
            if (Utils.isActivityDestroyed(this)) {
                return;
            }
            if (progressDialog == null) {
                builder = new AlertDialog.Builder(this, R.style.NetDialog);
                progressDialog = builder.create();
                progressDialog.setCanceledOnTouchOutside(false);
                processBarView = LayoutInflater.from(this).inflate(R.layout.view_dialog_loading_process, null);
                processText =  processBarView.findViewById(R.id.processText);
                progressDialog.setCancelable(false);
                progressDialog.setView(processBarView);
            }
            // An empty or null text hides the label, leaving only the loading view.
            processText.setVisibility(TextUtils.isEmpty(txt)? View.GONE:View.VISIBLE);
            processText.setText(txt);
            if (!Utils.isActivityDestroyed(this)) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏等待框
     */
    public void hideProgressDialog() {
        try {
            if (progressDialog != null) {
                // The dialog object is kept after dismissal so the next showProgressDialog reuses
                // it.
                progressDialog.dismiss();
                progressDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean needBar() {
        return true;
    }

    protected void statusBarColor() {
        // Reads the theme's baseStatusBarColor and falls back to 0 when it is missing; applying it
        // is posted so it runs once the window is attached.
        TypedArray array = getTheme().obtainStyledAttributes(new int[]{R.attr.baseStatusBarColor});
        int statusBarColor = array.getColor(0, 0);
        array.recycle();
        getWindow().getDecorView().post(() -> setStatusBarColor(statusBarColor));
    }

    /**
     * 设置状态栏背景颜色
     */
    public void setStatusBarColor(int statusBarColor) {
        // Skips the work when the colour has not changed, so repeated calls with one colour build
        // the tint manager only once.
        if (this.statusBarColor == statusBarColor) {
            return;
        }
        this.statusBarColor = statusBarColor;
        initSystemBar();
    }

    protected void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //透明状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the window draws the bar colour itself, which requires the
                // system-bar-background flag and clearing the translucent flag set just above.
                fixMStatusBar();
            }
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(statusBarColor);
    }

    private void fixMStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(statusBarColor);
    }

    @Override
    protected void setXHContentView() {
        if (isNeedHeadView()) {
            // HeadWidget wraps the layout with a header, and ButterKnife binds afterwards so that
            // every view it looks up already exists.
            mHeadWidget = new HeadWidget(this, getLayoutResId(), isRemoveHeadMargin());
            setContentView(mHeadWidget.getContentView());
        } else {
            super.setXHContentView();
        }

        // 绑定到Butterknife
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Utils.dismissDialog(mNetLoadingProgressDialog);
        AppManager.getAppManager().removeActivity(this);
        LeakUtil.getInstance().clearTextHoverCache();
        LeakUtil.getInstance().fixHuaWeiInputMethodManagerLeak(this);

        if ("HUAWEI".equals(Build.BRAND) && "BZT-W09".equals(Build.MODEL)) {
            XHApplication.getXHApplication().unregisterComponentCallbacks(this);
        }
        try {
            // The catch also covers unbinder being null when setXHContentView never ran.
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 双击返回事件绑定退出app
     */
    protected void doubleBackClickExist() {
        // Example: a first press at 5000 ms with firstClickTime 0 differs by more than 1000, so
        // the count resets to 1 and the toast appears; a second press at 5600 ms differs by 600,
        // the count reaches 2 and the app exits.
        backNum++;
        if (Math.abs(System.currentTimeMillis() - firstClickTime) > INTERVAL_TIME) {
            backNum = 1;
        }
        firstClickTime = System.currentTimeMillis();
        if (backNum == 1) {
            CustomToast.show(2, "再点一次返回按钮，退出应用");
        } else if (backNum == 2) {
            AppManager.getAppManager().appExit();
        }
    }

    protected boolean isNeedHeadView() {
        return true;
    }

    public boolean isRemoveHeadMargin() {
        return false;
    }

    /**
     * 设置是否注册EventBus
     */
    public boolean isRegisterEventBus() {
        return false;
    }


    /**
     * 动态权限
     */
    public void requestPermission(@NonNull String... permissions) {
        // Results arrive at mPermissionListener with PERMISSION_REQUEST_CODE.
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE)
                .permission(permissions)
                .rationale(mRationaleListener)
                .callback(mPermissionListener).send();
    }

    /**
     * Same flow as the one-argument version, with a caller-chosen request code passed to the
     * shared listener.
     */
    public void requestPermission(int requestCode, @NonNull String... permissions) {
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(permissions)
                .rationale(mRationaleListener)
                .callback(mPermissionListener).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission 1.1 hands the results to mPermissionListener (the request's callback),
        // which calls the two hooks below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empty by default; subclasses override it to react to denied permissions.
     */
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermissions) {

    }

    /**
     * Empty by default; subclasses override it to react to granted permissions.
     */
    public void onPermissionsGranted(int requestCode, @NonNull List<String> grantedPermissions) {

    }

    public void workAfterFilePermission() {

    }

    public boolean hasPermission(@NonNull String... permissions) {
        return AndPermission.hasPermission(this, permissions);
    }

    /**
     * 显示等待框，有内容时显示第一项
     *
     * @param contents 提示内容
     */
    @Override
    public void showProgress(String... contents) {
        try {
            // Only the first content is shown, and with none the empty text hides the label.
            if (contents.length > 0) {
                showProgressDialog(contents[0]);
            } else {
                showProgressDialog("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示网络加载框
     *
     * @param contents
     */
    private void showXHProgress(String[] contents) {
        // Built once as non-cancelable, and the first content, if any, sets its text.
        if (mNetLoadingProgressDialog == null) {
            mNetLoadingProgressDialog = new NetLoadingProgressDialog(this);
            mNetLoadingProgressDialog.setCanceledOnTouchOutside(false);
            mNetLoadingProgressDialog.setCancelable(false);
        }
        if (contents != null && contents.length > 0) {
            mNetLoadingProgressDialog.setContent(contents[0]).show();
        } else {
            mNetLoadingProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    public void showToastMsg(String msg) {
        // Empty messages are dropped; this uses the system Toast, while showToast uses the custom
        // error toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        CustomToastUtil.showErrorToast(msg);
    }

    private void hideXHProgress() {
        Utils.dismissDialog(mNetLoadingProgressDialog);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity, and onBackClick routes header back clicks here.
        finish();
    }

    /**
     * 网络请求失败回调
     *
     * @param fail
     */
    public void httpFailed(RequestFailBean fail) {
        Utils.httpFailed(this, fail);
    }

    @Override
    public boolean isCheckSchemaUri() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports window focus changes to the Matrix trace tool for this activity.
        AppMethodBeat.at(this, hasFocus);
    }

}
