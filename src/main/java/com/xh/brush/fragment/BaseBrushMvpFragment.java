/*
 * Base MVP fragment on XhBaseFragment that inflates the layout given by getLayoutId, binds
 * ButterKnife views and runs setup hooks in a fixed order: onInit, initView and initListener
 * inside onCreateView, then initData once onActivityCreated fires. The view-interface methods
 * showProgress, hideProgress and showToast forward to the hosting activity's loader or to
 * BrushToastUtil. Child views report clicks upward through an optional OnChildViewClickListener,
 * which the owner sets from outside.
 */
package com.xh.brush.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.listener.OnChildViewClickListener;
import com.xh.brush.mvp.BaseBrushPresenter;
import com.xh.brush.mvp.IBaseBrushView;
import com.xh.brush.util.BrushToastUtil;
import com.xh.xhcore.common.base.XhBaseActivity;
import com.xh.xhcore.common.base.XhBaseFragment;

public abstract class BaseBrushMvpFragment
        extends XhBaseFragment<IBaseBrushView, BaseBrushPresenter> {
    /**
     * Assigned only in onCreateView, so helpers that use it before then see null.
     */
    public Context context;
    protected View rootView;//visible for subclass
    private OnChildViewClickListener onChildViewClickListener;


    @Override
    protected int layoutId() {
        return getLayoutId();
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Passing false keeps the view detached from container; the returned view is attached by
        // the fragment manager.
        rootView = inflater.inflate(layoutId(), container, false);
        // The same view is also stored in the inherited mRootView field, so superclass code sees
        // it too.
        mRootView = rootView;
        // onInit must come first because it binds ButterKnife to rootView; initView and
        // initListener work on those bound views.
        onInit();
        initView();
        initListener();

        return rootView;
    }

    @Override
    public BaseBrushPresenter initPresenter() {
        return new BaseBrushPresenter();//若需要presenter则重写此方法
    }

    @Override
    protected final void getBundleData() {
    }

    @Override
    protected void initView() {

    }

    protected void initListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, after the activity exists and later than all the view-setup hooks
        // called from onCreateView.
        initData();
    }

    /**
     * 初始化成员们
     */
    protected void onInit() {
        ButterKnife.bind(this, rootView);
    }

    protected void initData() {
        //做好fragment可视后如果不需要数据，则我们无需实现该方法。
        //如果需要，我们可以在子类中重写
    }


    //---------------如果需要根据父视图Fragment内视图操作Activity则可重写调用
    public void showLoader() {
        // The two checks are independent: an activity of both types gets both calls, and an
        // activity of neither type gets none.
        if (getActivity() instanceof BaseBrushActivity)
            ((BaseBrushActivity) getActivity()).showLoader();
        if (getActivity() instanceof XhBaseActivity)
            ((XhBaseActivity) getActivity()).showProgress();
    }

    public void showLoader(String msg) {
        if (getActivity() instanceof BaseBrushActivity)
            ((BaseBrushActivity) getActivity()).showLoader(msg);
        if (getActivity() instanceof XhBaseActivity)
            ((XhBaseActivity) getActivity()).showProgress(msg);
    }

    public void closeLoader() {
        if (getActivity() instanceof BaseBrushActivity)
            ((BaseBrushActivity) getActivity()).closeLoader();
        if (getActivity() instanceof XhBaseActivity)
            ((XhBaseActivity) getActivity()).hideProgress();
    }

    protected void next(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void showToast(int resid) {
        showToast(getString(resid));
    }

    protected void showToast(CharSequence msg) {
        BrushToastUtil.showToast(context, msg);
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.onChildViewClickListener = listener;
    }

    protected void onChildViewClick(View childView, int action, Object obj) {

        // With no listener set, the click is dropped without any effect.
        if (onChildViewClickListener != null) {
            onChildViewClickListener.onChildViewClick(childView, action, obj);
        }
    }

    protected void onChildViewClick(View childView, int action) {
        onChildViewClick(childView, action, null);
    }

    /*********************** IBaseBrushView implement **************************************/

    @Override
    public void showProgress(String... args) {
        // Only the first argument is used, e.g. showProgress("a", "b") shows "a", while
        // showProgress() shows the default loader.
        if (args.length > 0) {
            //show with message
            showLoader(args[0]);
        } else {
            showLoader();
        }
    }

    @Override
    public void hideProgress() {
        closeLoader();

    }

    @Override
    public void showToast(String msg) {
        BrushToastUtil.showToast(context, msg);
    }

    @Override
    public void requestFailed(String... message) {

    }
}
