/*
 * Callback reporting whether a permission, passed as an int code, was granted or denied.
 */
package com.xh.brush.listener;

/**
 * description: 权限回调接口
 */
public interface OnPermissionListener {
    void onPermissionGrant(int permission);

    void onPermissionDenied(int permission);
}
