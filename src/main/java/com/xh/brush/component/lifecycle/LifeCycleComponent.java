/*
 * Contract for a component living in an activity or fragment: the setup hooks plus the lifecycle,
 * activity-result and permission-result callbacks the host relays to it.
 */
package com.xh.brush.component.lifecycle;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * 类的介绍：在某个activity或者fragment中的组件
 */
public interface LifeCycleComponent extends InitComponent {

    /**
     * activity 和 fragment 都有的生命周期回调
     */
    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults);
}
