/*
 * Hosts lifecycle components in a LifeCycleComponentManager keyed by tag and forwards this
 * fragment's setup hooks and lifecycle callbacks to them. Subclasses register components in
 * onRegisterComponent, which runs inside onInit after ButterKnife has bound the fragment, so
 * rootView is ready for auto-binding. The manager then receives initView, initListener and
 * initData in the same order the fragment does, each after the fragment's own step. Resume, pause,
 * start, stop, destroy and permission results are passed on as well.
 */
package com.xh.brush.fragment;

import android.text.TextUtils;

import butterknife.ButterKnife;

import com.xh.brush.component.lifecycle.IComponentContainer;
import com.xh.brush.component.lifecycle.LifeCycleComponent;
import com.xh.brush.component.lifecycle.LifeCycleComponentManager;

public abstract class BaseComponentFragment extends BaseBrushFragment implements IComponentContainer {


    LifeCycleComponentManager lifeCycleComponentManager = new LifeCycleComponentManager();

    protected void registerComponent(String tag, LifeCycleComponent component, boolean autoBind) {
        // An empty tag or a null component is ignored without any error.
        if (!TextUtils.isEmpty(tag) && component != null) {
            lifeCycleComponentManager.registerComponent(tag, component);
            // 自动绑定rootView中的组件
            if (autoBind)
                ButterKnife.bind(component, rootView);
        }

    }

    @Override
    public void registerComponent(String tag, LifeCycleComponent component) {
        registerComponent(tag, component, true);
    }

    protected void registerComponent(LifeCycleComponent component, boolean autoBind) {
        // The tag defaults to the class's simple name, so two components of the same class share
        // one tag.
        String tag = component.getClass().getSimpleName();
        registerComponent(tag, component, autoBind);
    }


    public LifeCycleComponent getComponent(String tag) {
        return lifeCycleComponentManager.getComponent(tag);
    }

    /**
     * override if has component to add
     */
    protected void onRegisterComponent() {
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registering after super.onInit means rootView is already bound, which autoBind needs.
        onRegisterComponent();
    }

    @Override
    protected void initView() {
        super.initView();
        // super runs first, so the fragment's own views are set up before the components' views.
        lifeCycleComponentManager.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lifeCycleComponentManager.initListener();
    }

    @Override
    protected void initData() {
        // The fragment's own data setup runs before the components load theirs.
        super.initData();
        // 最后在子组件中加载数据
        lifeCycleComponentManager.initData();
    }

    //******************  LifeCycleComponent implement  ***********************************/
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
        // Components receive onDestroy after the fragment but are not unregistered here.
        super.onDestroy();
        lifeCycleComponentManager.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Components see the permission result before the superclass does.
        lifeCycleComponentManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void unregisterAllComponent() {
        // Nothing in this class calls this, so components stay registered unless a caller removes
        // them.
        lifeCycleComponentManager.unregisterAllComponent();
    }
}
