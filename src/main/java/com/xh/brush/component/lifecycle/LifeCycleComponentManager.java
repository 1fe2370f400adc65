/*
 * Holds a string-keyed registry of components and itself implements LifeCycleComponent, so a host
 * can call one object and have each setup, lifecycle, activity-result or permission-result
 * callback relayed to every registered component. Each relay method has the same shape: it returns
 * if nothing was ever registered, and otherwise walks the map and calls the same method on each
 * non-null entry.
 */
package com.xh.brush.component.lifecycle;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 类的介绍：组件管理
 */
public class LifeCycleComponentManager implements IComponentContainer, LifeCycleComponent {

    /**
     * Created lazily on first registration and null until then, which each method checks before
     * use.
     */
    private HashMap<String, LifeCycleComponent> mComponentList;

    @Override
    public void registerComponent(String key, LifeCycleComponent component) {
        // A null component is ignored; a repeated key replaces the earlier component, so that one
        // stops receiving callbacks.
        if (component != null) {
            if (mComponentList == null) {
                mComponentList = new HashMap<>();
            }
            mComponentList.put(key, component);
        }
    }

    @Override
    public void unregisterAllComponent() {
        // Clears the entries but keeps the map, so later registrations reuse it.
        if (mComponentList != null) mComponentList.clear();
    }

    public LifeCycleComponent getComponent(String componentName) {
        // Returns null both when nothing was registered and when the key is unknown.
        if (null == mComponentList) return null;
        return mComponentList.get(componentName);
    }

    @Override
    public void initView() {
        if (null == mComponentList) return;
        // HashMap iteration order is unspecified, so components must not depend on being set up in
        // registration order, for example one component's initView running before another's.
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.initView();
            }
        }
    }

    @Override
    public void initListener() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.initListener();
            }
        }
    }

    @Override
    public void initData() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.initData();
            }
        }
    }

    /**
     * -----activity 和 fragment 都有的生命周期回调-----
     */
    @Override
    public void onRestart() {
        if (null == mComponentList) return;
        // Registering or clearing components from inside a relayed callback would change the map
        // during this loop and throw ConcurrentModificationException.
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onRestart();
            }
        }
    }

    @Override
    public void onStop() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onStop();
            }
        }
    }

    @Override
    public void onPause() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onPause();
            }
        }
    }

    @Override
    public void onStart() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null == mComponentList) return;
        // Components stay registered after onDestroy; unregisterAllComponent must be called
        // separately to drop them.
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onDestroy();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == mComponentList) return;
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            // Every component receives every activity result, and data may be null when the
            // finished activity set no result intent.
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (null == mComponentList) return;
        // Every component sees every permission result whatever its code, so each must filter by
        // request code itself, as PermissionComponent does with currentRequestCode.
        for (Map.Entry<String, LifeCycleComponent> entry : mComponentList.entrySet()) {
            LifeCycleComponent component = entry.getValue();
            if (null != component) {
                component.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
