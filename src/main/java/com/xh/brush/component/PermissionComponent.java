/*
 * Runtime-permission helper for an activity or fragment host. A public requestPermission call
 * stores the host, listener and request code, looks up that code's permissions in permissionArray,
 * and then requestPermissionWithCheck does one of three things: it grants at once (API below 23 or
 * nothing missing), shows a rationale dialog, or asks the system. The answer comes back through
 * onRequestPermissionsResult, which only reacts to the stored currentRequestCode. Each new request
 * overwrites the stored host, listener and code, so only the latest request is answered.
 */
package com.xh.brush.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.brush.listener.OnPermissionListener;

public class PermissionComponent extends BaseComponent {

    /**
     * True only once a system permission request has been sent for the current call; reset to
     * false at the start of each check.
     */
    private boolean isRequest = false;

    /**
     * 权限请求结果回调，分发给监听器
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. Only grantResults[0] decides: for REQUEST_CONTACTS a
        // granted READ_CONTACTS reports a grant whatever WRITE_CONTACTS got, and an empty array,
        // as on a cancelled request, reports a denial.
        if (requestCode == currentRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != onPermissionListener) {
                    onPermissionListener.onPermissionGrant(currentAction);
                }
            } else {
                if (null != onPermissionListener) {
                    onPermissionListener.onPermissionDenied(currentAction);
                }
            }
        }
    }

    /**
     * 当前写的是6.0以上运行
     *
     * @return true 需要进行动态权限请求
     */
    private static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public PermissionComponent(Context context) {
        super(context);
    }

    /**
     * @return 是否存在未授权的权限
     */
    private boolean hasDeniedPermissions(Activity activity, final @NonNull String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array gives false.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each PermissionAction code to the permissions it asks for; REQUEST_BASE has no entry,
     * so get returns null for it.
     */
    private static final SparseArray<String[]> permissionArray = new SparseArray<>();

    static {
        // 生成不同权限的请求数组
        final String[] permission_contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        permissionArray.put(PermissionAction.REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA});
        permissionArray.put(PermissionAction.REQUEST_CONTACTS, permission_contacts);
        permissionArray.put(PermissionAction.READ_EXTERNAL_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        permissionArray.put(PermissionAction.REQUEST_RECORD_AUDIO, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /**
     * 统一的权限请求方法
     */
    private void requestPermissionWithCheck(Activity activity, final @NonNull String[] permissions) {
        isRequest = false;
        if (isOverMarshmallow()) {
            if (hasDeniedPermissions(activity, permissions)) {
                // The rationale check looks only at the first permission of the group.
                if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
                    //这里应该弹dialog 提示并且重新申请权限
                    showAlertDialog(permissions);
                } else {
                    requestPermission(permissions);
                }
            } else {
                if (null != onPermissionListener) {
                    onPermissionListener.onPermissionGrant(currentAction);
                }
            }
        } else {
            if (null != onPermissionListener) {
                onPermissionListener.onPermissionGrant(currentAction);
            }
        }
    }

    public boolean isRequest() {
        return isRequest;
    }

    private void showAlertDialog(final String[] permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("是否请求授权");
        builder.setNegativeButton("取消", null);
        // Only the positive button asks the system, and its click is also reported to the
        // analytics helper; cancelling just closes the dialog and neither listener method is
        // called.
        builder.setPositiveButton("确定", (dialog, which) -> {
            requestPermission(permissions);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.show();
    }

    private void requestPermission(final String[] permissions) {
        isRequest = true;
        // Each public entry clears the other target, so at most one of these requests is sent and
        // its result reaches that host's callback.
        if (null != activity) {
            activity.requestPermissions(permissions, currentRequestCode);
        }
        if (null != fragment) {
            fragment.requestPermissions(permissions, currentRequestCode);
        }
    }

    private OnPermissionListener onPermissionListener;
    private int currentRequestCode;
    private int currentAction;

    /**
     * 动态请求权限，可以在fragment也可以在activity
     */
    public void requestPermission(Activity activity, int requestCode, OnPermissionListener onPermissionListener) {
        this.activity = activity;
        this.fragment = null;
        this.onPermissionListener = onPermissionListener;
        this.currentRequestCode = requestCode;
        // currentAction always holds the same value as the request code and is what the listener
        // receives.
        this.currentAction = requestCode;
        requestPermissionWithCheck(activity, permissionArray.get(requestCode));
    }

    private Activity activity;
    private Fragment fragment;

    public void requestPermission(Fragment fragment, int requestCode, OnPermissionListener onPermissionListener) {
        this.activity = null;
        this.fragment = fragment;
        this.onPermissionListener = onPermissionListener;
        this.currentRequestCode = requestCode;
        this.currentAction = requestCode;
        // The fragment's activity is used only for the checks; the request itself goes through the
        // fragment.
        requestPermissionWithCheck(fragment.getActivity(), permissionArray.get(requestCode));
    }

    public interface PermissionAction {
        int REQUEST_BASE = 0;
        int REQUEST_CAMERA = 1;
        int REQUEST_CONTACTS = 2;
        int READ_EXTERNAL_STORAGE = 3;
        int REQUEST_RECORD_AUDIO = 4;
    }
}
