package com.xh.brush.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.xh.brush.component.lifecycle.LifeCycleComponent;

/**
 * A component of an activity or fragment: the host forwards its setup steps and lifecycle
 * callbacks, and each one does nothing until a subclass overrides it.
 */
public class BaseComponent implements LifeCycleComponent {
    protected Context context;

    public BaseComponent(Context context) {
        this.context = context;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
