/*
 * Base activity that inflates a layout chosen by the subclass, binds its views and title widgets,
 * and answers the IBaseBrushView callbacks for progress, toasts and failures with an overlay
 * loader and toasts. setXHContentView inflates the layout from getLayoutId, sets it as content and
 * then runs onInit, which styles the status bar, runs ButterKnife binding and looks up the title
 * and left image. After the superclass onCreate returns, initListener and then initData run. On
 * one device brand and model, onCreate registers the activity for component callbacks with the
 * application, and onDestroy unregisters it under the same test. The loader overlay is created
 * lazily and hangs off the parent of rootView.
 */
package com.xh.brush.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.app.BrushApplication;
import com.xh.brush.mvp.BaseBrushPresenter;
import com.xh.brush.mvp.IBaseBrushView;
import com.xh.brush.util.BrushStatusBarCompat;
import com.xh.brush.util.BrushToastUtil;
import com.xh.brush.util.LeakUtil;
import com.xh.brush.view.BrushLoaderLayout;
import com.xh.xhcore.common.base.XhBaseActivity;
import com.xh.xhcore.common.util.DensityUtil;

/**
 * 1. 初始化{@link #titleText} {@link #leftImage}
 * 2. 把view先加载好<br/>
 */
public abstract class BaseBrushMvpActivity extends XhBaseActivity<IBaseBrushView, BaseBrushPresenter>{
    /**
     * Layout resource that getLayoutResId returns and setXHContentView inflates.
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * Looked up by id in onInit; stays null when the layout has no such view, which setTitle
     * allows for.
     */
    public TextView titleText;//标题
    public ImageView leftImage;//左侧图片
    /**
     * Inflated with no parent in setXHContentView; showLoader adds its overlay to this view's
     * parent, cast to FrameLayout.
     */
    protected View rootView;
    /**
     * Holds this activity once setXHContentView has run, and is the context both toast helpers
     * pass on.
     */
    public Context context;

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected void setXHContentView() {
        context=this;
        rootView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        // onInit has to come after setContentView because findViewById and ButterKnife.bind search
        // the content that was just set.
        setContentView(rootView);
        onInit();
    }

    @Override
    public BaseBrushPresenter initPresenter() {
        return new BaseBrushPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on this exact brand and model is the activity registered for component callbacks
        // with the application; onDestroy undoes it under the same test.
        if ("HUAWEI".equals(Build.BRAND) && "BZT-W09".equals(Build.MODEL)){
            if (BrushApplication.getApp() != null)
                BrushApplication.getXhBaseApplication().registerComponentCallbacks(this);
        }
        // Listeners are set up before data is loaded, so data callbacks find their listeners in
        // place.
        initListener();//初始化监听器
        initData();//初始化数据
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets DensityUtil react to the new configuration after the framework has applied it.
        DensityUtil.onActivityConfigChange(this);
    }

    protected void onInit() {
        // Status bar styling first, then ButterKnife binding, then the two title views are fetched
        // by id.
        BrushStatusBarCompat.compat(this);
        ButterKnife.bind(this);
        leftImage = findViewById(R.id.leftImage);
        titleText = findViewById(R.id.titleText);
    }
    @Override
    public void initView() {

    }

    @Override
    public void resetMemory() {
        super.resetMemory();
        // A memory reset rebuilds the screen by calling initView, which is empty here and filled
        // in by subclasses.
        initView();
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the DensityUtil defaults each time the activity comes back to the foreground.
        DensityUtil.setDefault(this);

    }


    /**
     * Sets and shows the title only when the layout has a titleText view; otherwise the call does
     * nothing.
     */
    public void setTitle(String value) {
        if (titleText != null) {
            titleText.setText(value);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until the first showLoader, then the same instance is reused.
     */
    private BrushLoaderLayout loaderLayout;

    public void showLoader() {
        showLoader(null);
    }

    public void showLoader(String message) {
        // The first call builds a full-size loader and adds it to rootView's parent, which must be
        // a FrameLayout for the cast; later calls only make it visible again. A null message keeps
        // whatever text was set before.
        if (loaderLayout == null) {
            loaderLayout = new BrushLoaderLayout(this);
            //添加顶层FrameLayout
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loaderLayout.setLayoutParams(layoutParams);
            if (rootView != null)
                ((FrameLayout) rootView.getParent()).addView(loaderLayout);
        }
        loaderLayout.setVisibility(View.VISIBLE);
        if (message != null)
            loaderLayout.setMessageText(message);
    }

    /**
     * 关闭等待框
     */
    public void closeLoader() {
        // Hides only a loader that is showing; a loader that was never created is left alone.
        if (loaderLayout != null && loaderLayout.getVisibility() == View.VISIBLE)
            loaderLayout.setVisibility(View.GONE);
    }

    /**
     * 显示信息
     *
     * @param id 信息id
     */
    protected void showToast(int id) {
        // Resolves the string resource id, then uses the text overload.
        showToast(BaseBrushMvpActivity.this.getString(id));
    }

    /**
     * 显示信息
     *
     */
    protected void showToast(CharSequence text) {
        BrushToastUtil.showToast(context,text);
    }

    /**
     * 跳转页面
     *
     * @param toClass 要跳转的class
     */
    protected void next(Class<? extends Activity> toClass) {
        Intent intent = new Intent(BaseBrushMvpActivity.this, toClass);
        startActivity(intent);
    }

    /**
     * Starts the target activity, then finishes this one, so going back does not return here.
     */
    public void nextFinish(Class<? extends Activity> toClass) {
        next(toClass);
        finish();
    }
    @Override
    public void showProgress(String... args) {
        // Only the first argument is used as the message; with no arguments the loader is shown
        // with a null message, which keeps its current text.
        if (args.length>0)
        {
            showLoader(args[0]);
        }
        else {
            showLoader();
        }
    }

    @Override
    public void hideProgress() {
        closeLoader();
    }

    @Override
    public void showToast(String msg) {
        BrushToastUtil.showToast(context,msg);
    }

    /**
     * No default reaction to a failed request; subclasses override this.
     */
    @Override
    public void requestFailed(String... args) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解决内存泄漏
        LeakUtil.getInstance().clearTextHoverCache();
        LeakUtil.getInstance().fixHuaWeiInputMethodManagerLeak(this);
        // Unregisters the callbacks that onCreate registered for the same device check.
        if ("HUAWEI".equals(Build.BRAND) && "BZT-W09".equals(Build.MODEL)){
            if (BrushApplication.getApp() != null)
                BrushApplication.getXhBaseApplication().unregisterComponentCallbacks(this);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
