/*
 * Activity base that keeps named lifecycle components in a LifeCycleComponentManager and passes
 * each activity lifecycle step, activity result and permission result on to them. Components are
 * registered in onRegisterComponent, which runs inside onInit after the base view setup, so the
 * optional ButterKnife binding against rootView finds the inflated views. Lifecycle methods call
 * the superclass first and the manager second, while activity and permission results reach the
 * manager before the superclass.
 */
package com.xh.brush.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.component.lifecycle.IComponentContainer;
import com.xh.brush.component.lifecycle.LifeCycleComponent;
import com.xh.brush.component.lifecycle.LifeCycleComponentManager;

public abstract class BaseComponentActivity extends BaseBrushActivity implements IComponentContainer {

    /**
     * Created in the constructor, so it exists before any lifecycle callback forwards to it.
     */
    private LifeCycleComponentManager lifeCycleComponentManager;


    public BaseComponentActivity() {
        lifeCycleComponentManager = new LifeCycleComponentManager();
    }


    protected void registerComponent(String key, LifeCycleComponent component, boolean isBind) {
        // An empty or null key, or a null component, is ignored silently.
        if (TextUtils.isEmpty(key) || component == null)
            return;
        lifeCycleComponentManager.registerComponent(key, component);
        // When isBind is true, the component's annotated fields are bound to views inside
        // rootView, so rootView must already be inflated.
        if (isBind)
            ButterKnife.bind(component, rootView);
    }

    @Override
    public void registerComponent(String key, LifeCycleComponent component) {
        registerComponent(key, component, true);
    }

    /**
     * The key defaults to the class's simple name, so two components of the same class share a
     * key; component must not be null here, since getClass runs before the null check.
     */
    protected void registerComponent(LifeCycleComponent component, boolean isBind) {
        registerComponent(component.getClass().getSimpleName(), component, isBind);
    }
    public LifeCycleComponent getComponent(String key) {
       return lifeCycleComponentManager.getComponent(key);
    }


    @Override
    protected void onInit() {
        super.onInit();
        // Registration follows super.onInit, so rootView and the activity's own binding are ready
        // for components.
        onRegisterComponent();
    }

    /**
     * Subclasses override this to register their components; by default none are registered.
     */
    protected void onRegisterComponent() {
        //这里注册各个生命周期组件
    }

    @Override
    public void initView() {
        super.initView();
        // The activity's own view setup runs before the components' setup.
        lifeCycleComponentManager.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        lifeCycleComponentManager.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        lifeCycleComponentManager.initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        lifeCycleComponentManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeCycleComponentManager.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleComponentManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeCycleComponentManager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifeCycleComponentManager.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Components see the result before the superclass handles it.
        lifeCycleComponentManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        lifeCycleComponentManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void unregisterAllComponent() {
        lifeCycleComponentManager.unregisterAllComponent();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
