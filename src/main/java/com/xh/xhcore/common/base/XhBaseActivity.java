package com.xh.xhcore.common.base;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.xh.xhcore.common.util.XHToast;
import com.xh.xhcore.common.util.XhPermissionUtil;

/**
 * Base screen of the MVP layer: makes and attaches the presenter, sets the content view, calls
 * initView, then asks for the storage permission and calls {@link #workAfterFilePermission()}
 * once it is granted (at once when already granted, else when the screen comes back from the
 * permission request).
 */
public abstract class XhBaseActivity<V, P extends XhBasePresenter<V>> extends AppCompatActivity implements IBaseView {

    protected static final int REQUEST_CODE_FILE_PERMISSION = 0x7d1;
    protected static final String[] FILE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    protected P presenter;

    private boolean filePermissionRequested;
    private boolean filePermissionWorkDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        setXHContentView();
        initView();
        // A screen that initView finished (a link handed on) gets no further start, as Android
        // neither starts nor resumes an activity finished in onCreate.
        if (!isFinishing()) {
            checkFilePermission();
        }
    }

    public abstract int getLayoutResId();

    public abstract P initPresenter();

    public void initView() {
    }

    protected void setXHContentView() {
        setContentView(getLayoutResId());
    }

    /**
     * Runs once, after the storage permission is granted.
     */
    public void workAfterFilePermission() {
    }

    private void checkFilePermission() {
        if (filePermissionWorkDone) {
            return;
        }
        if (XhPermissionUtil.hasPermissions(this, FILE_PERMISSIONS)) {
            filePermissionWorkDone = true;
            workAfterFilePermission();
        } else if (!filePermissionRequested) {
            filePermissionRequested = true;
            ActivityCompat.requestPermissions(this, FILE_PERMISSIONS, REQUEST_CODE_FILE_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the permission request: subclasses may route the result elsewhere.
        if (filePermissionRequested) {
            checkFilePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_FILE_PERMISSION) {
            checkFilePermission();
        }
    }

    /**
     * Hook to rebuild state after memory was reclaimed.
     */
    public void resetMemory() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showProgress(String... contents) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String msg) {
        XHToast.showShort(msg);
    }

    @Override
    public void requestFailed(String... contents) {
        if (contents != null && contents.length > 0) {
            showToast(contents[0]);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
