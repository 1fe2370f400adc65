/*
 * Provides a base fragment that inflates `layoutId()` into `mRootView`, binds ButterKnife to it
 * and then calls `initView()`. It tracks visibility in two ways. `visibleEnable` follows resume,
 * pause and hidden changes. `isVisibleToUser` and `isPrepared` drive the lazy `onUserVisible` and
 * `onUserInvisible` hooks, which fire only once the activity has been created. Permission requests
 * go through AndPermission, and their results come back through `mPermissionListener` to the
 * overridable `onPermissionsGranted` and `onPermissionsDenied` hooks. A loading dialog is built on
 * first use and dropped when the view is destroyed. EventBus registration is opt-in through
 * `isRegisterEventBus`.
 */
package com.xh.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xh.common.R;
import com.xh.common.http.RequestFailBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewUtils;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBaseFragment;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply `layoutId()` and `initView()`, which `onCreateView` calls in that order, and
 * may override `isRegisterEventBus` to receive EventBus events.
 */
public abstract class BaseFragment<V, T extends XhBasePresenter<V>> extends XhBaseFragment<V, T> implements IBaseView {

    /**
     * Always holds the base class name; the concrete subclass name is kept in `className` and
     * logged as the message in `onCreate`.
     */
    private final String TAG = BaseFragment.class.getSimpleName();
    /**
     * 权限请求码。
     */
    protected static final int PERMISSION_REQUEST_CODE_FRAGMENT = 2001;

    /**
     * 跳转设置页的请求码。
     */
    private static final int REQUEST_CODE_SETTING_FRAGMENT = 600;

    /**
     * 是否处于可见状态
     */
    private boolean visibleEnable;

    /**
     * 解绑butterKnife
     */
    private Unbinder unbinder;
    /**
     * 加载等待框
     */
    AlertDialog.Builder builder;
    /**
     * The dialog, its text and its view are created together on the first `showProgressDialog`
     * call and reused; `onDestroyView` nulls `progressDialog`, so the next show after a new view
     * rebuilds all three.
     */
    AlertDialog progressDialog;
    TextView processText;
    View processBarView;
    /**
     * Starts true, so a fragment that never receives `setUserVisibleHint` still gets
     * `onUserVisible` once `onActivityCreated` runs.
     */
    private boolean isVisibleToUser = true;
    /**
     * Stays false until `onActivityCreated`; until then `setUserVisibleHint` only records the flag
     * and fires no hook.
     */
    private boolean isPrepared;

    public BaseFragment() {
    }

    private String className;

    @Override
    protected void getBundleData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(layoutId(), container, false);
        // Binding happens before `initView()` so that views bound by ButterKnife are already set
        // when subclass setup runs.
        unbinder = ButterKnife.bind(this, mRootView);
        // Posted with a 100 ms delay because `getView()` is still null inside `onCreateView`; by
        // the time the post runs, the returned root has become the fragment's view.
        mRootView.postDelayed(() -> ViewUtils.bindDelayContinuousClick((ViewGroup) getView()), 100);
        initView();
        return mRootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide transactions, which do not trigger `onResume` or `onPause`.
        visibleEnable = !hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // `visibleEnable` reflects whichever of resume, pause or hidden change happened last.
        visibleEnable = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleEnable = false;
    }

    public boolean isVisibleEnable() {
        return visibleEnable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        XHLog.i(TAG, className);
    }

    @Override
    public void onStart() {
        // The `isRegistered` check stops a second registration each time the fragment restarts,
        // because unregistering happens only in `onDestroy` and EventBus rejects registering the
        // same subscriber twice.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and then nulled so that a later view does not reuse a dialog
        // built for the old one.
        hideProgressDialog();
        progressDialog = null;
        // Any exception from `unbind` is printed and not thrown out of the lifecycle callback.
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters whenever registered, without checking `isRegisterEventBus`.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void onUserVisible() {

    }

    protected void onUserInvisible() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `isPrepared` is set before `initPrepare()` so that hint changes arriving afterwards
        // dispatch their hooks directly.
        isPrepared = true;
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Example: a pager sets the hint to false before the activity exists, so nothing fires;
        // `onActivityCreated` then sees false and skips `onUserVisible`; a later hint of true
        // calls `onUserVisible`.
        if (isPrepared) {
            if (isVisibleToUser) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    /**
     * Fires `onUserVisible` at preparation time only if the last recorded hint was visible.
     */
    private synchronized void initPrepare() {
        if (isVisibleToUser) {
            onUserVisible();
        }
    }

    /**
     * 申请权限，使用默认的请求码{@link #PERMISSION_REQUEST_CODE_FRAGMENT}。
     */
    public void requestPermission(String... permission) {
        // The result comes back to mPermissionListener with request code 2001.
        AndPermission.with(getActivity()).requestCode(PERMISSION_REQUEST_CODE_FRAGMENT).permission(permission)
                .rationale(mFragmentRationaleListener).callback(mPermissionListener).send();
    }

    /**
     * 申请权限，可以传入自定义的请求码。
     */
    public void requestPermission(int requestCode, String... permission) {
        // The caller's request code is handed back to `onPermissionsGranted` or
        // `onPermissionsDenied`, which lets a subclass tell its requests apart.
        AndPermission.with(getActivity()).requestCode(requestCode).permission(permission)
                .rationale(mFragmentRationaleListener).callback(mPermissionListener).send();
    }

    /**
     * Receives the request results from AndPermission and forwards them to the subclass hooks.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            onPermissionsGranted(requestCode, grantPermissions);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // The denied hook runs first. Then, if any permission was denied with "don't ask
            // again", the default settings dialog opens with request code 600, which
            // `onActivityResult` here does not handle.
            onPermissionsDenied(requestCode, deniedPermissions);
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), REQUEST_CODE_SETTING_FRAGMENT)
                        .show();
            }

        }
    };

    /**
     * 授权成功的回调，子类按需重写。
     *
     * @param requestCode   请求码。
     * @param grantPermissions 允许的权限列表。
     */
    public void onPermissionsGranted(int requestCode, List<String> grantPermissions) {

    }

    /**
     * 授权失败的回调，子类按需重写。
     *
     * @param requestCode      请求码。
     * @param deniedPermissions 拒绝的权限列表。
     */
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {

    }

    /**
     * Shows the library's default rationale dialog, which is given the `Rationale` so it can
     * continue or cancel the request.
     */
    private RationaleListener mFragmentRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 用默认的提示语。
            AndPermission.rationaleDialog(getActivity(), rationale).show();
        }
    };

    /**
     * 回传结果。
     *
     * @param requestCode  请求码。
     * @param permissions  权限数组。
     * @param grantResults 授权结果。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // A subclass that overrides this must call super, or onPermissionsGranted and
        // onPermissionsDenied never fire.
        // AndPermission 1.1 hands the results to mPermissionListener (the request's callback).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 回传结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class adds nothing beyond super; subclasses override it to handle results such
        // as the settings-page request.
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Checks against the host activity and shows nothing to the user, unlike `requestPermission`.
     */
    public boolean hasPermission(String... permission) {
        return AndPermission.hasPermission(getActivity(), permission);
    }

    @Override
    public void showProgress(String... msg) {
        // Only the first argument is used. For example, `showProgress()` passes "" and hides the
        // text line, while `showProgress("a", "b")` shows "a".
        if (msg.length > 0) {
            showProgressDialog(msg[0]);
        } else {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    public void showProgressDialog(String title) {
        try {
            // The dialog is built once per view lifetime; later calls only update the text and
            // show it again.
            if (progressDialog == null) {
                builder = new AlertDialog.Builder(getActivity(), R.style.NetDialog);
                progressDialog = builder.create();
                // The view is inflated with a null parent because the dialog owns it through
                // `setView`.
                processBarView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_loading_process, null);
                // Neither back nor an outside touch closes the dialog; only `hideProgressDialog`
                // does.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                processText = processBarView.findViewById(R.id.processText);
                progressDialog.setView(processBarView);
            }
            processText.setText(title);
            processText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // Skips showing when `Utils` reports the activity destroyed, because a dialog cannot
            // be attached to a dead activity window.
            if (!Utils.isActivityDestroyed(getActivity())) {
                progressDialog.show();
            }
        } catch (Exception e) {
            // Any failure to build or show the dialog is printed and swallowed, so callers never
            // see an exception.
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            // The null check covers calls made before the first show and after `onDestroyView`.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastMsg(String msg) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses a plain system toast, while `showToast` uses the error-styled `CustomToastUtil`.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        CustomToastUtil.showErrorToast(msg);
    }

    /**
     * Defaults to false; returning true makes `onStart` register this fragment with EventBus.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    public void exeNet() {

    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Passes the failure to `Utils` along with the host activity; its signature matches the one
     * declared in `IBasicView`, so a subclass that implements that interface needs no override.
     */
    public void httpFailed(RequestFailBean requestFailBean) {
        Utils.httpFailed(getActivity(), requestFailBean);
    }
}
