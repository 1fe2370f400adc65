/*
 * Base for dialog fragments that show a titleless, transparent-background window built from a
 * layout id that each subclass supplies. onCreateView inflates the layout into rootView, and
 * onViewCreated then runs initView, initListener and initData in that order before it reports the
 * view to the analytics fragment tracker. show and dismiss catch exceptions and fall back to
 * another path rather than letting them escape. A nested loader dialog is shown through the child
 * fragment manager and kept in one field, so closeLoader only reaches the most recent one.
 */
package com.xh.tagsclassifications.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xh.tagsclassifications.ui.dialog.LoaderDialogFragment;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;
    protected Context context;


    /**
     * 设置无标题、透明背景，并加载布局，之后执行onViewCreated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before any content is inflated, because Android only
        // accepts feature requests before content is added; getDialog() must be non-null here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Cached so subclasses can use a context inside their init hooks without calling
        // getContext() again.
        context = getContext();
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * 依次执行initView、initListener、initData
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views are looked up first, listeners are bound to them next, and only
        // then is data loaded into them.
        initView();
        initListener();
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this,view, savedInstanceState);
    }
    /**
     * Subclasses return the layout resource that onCreateView inflates.
     */
    public abstract int getLayoutId();

    /**
     * Each of these three hooks is empty by default, so a subclass overrides only the ones it
     * needs.
     */
    public void initView() {

    }

    public void initListener() {

    }

    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 通过反射设置DialogFragment的内部状态，再以commitAllowingStateLoss提交，失败时退回到普通的show
     */
    public void show(FragmentManager manager) {
        try {
            // Returns early if the dialog is already visible or attached, so repeated calls never
            // add the same fragment twice.
            if (isShowing() || isAdded()) {
                return;
            }
            // Sets DialogFragment's private mDismissed flag to false and mShownByMe to true before
            // adding the fragment by hand.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, this.getClass().getName());
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws once the
            // host has saved its state.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // Fallback when reflection or the transaction fails: the standard show is used,
                // with the same class-name tag.
                this.show(manager, this.getClass().getName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    protected void dismissDialog() {
        if (isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 关闭弹窗，失败时改用dismissAllowingStateLoss
     */
    @Override
    public void dismiss() {
        try {
            // If the normal dismiss throws, dismissDialog retries with dismissAllowingStateLoss,
            // but only while the dialog is still showing.
            super.dismiss();
        } catch (Exception e) {
            dismissDialog();
        }
    }

    public boolean isShowing() {
        // Returns false when there is no dialog yet, for example before show or after the view is
        // destroyed.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Holds the last loader created by showLoader; each new call replaces it.
     */
    private LoaderDialogFragment loaderDialogFragment;

    public void showLoader(String text) {
        // The previous loader is closed first, so two loaders do not stack; this close only
        // happens while this dialog is showing.
        closeLoader();
        loaderDialogFragment = LoaderDialogFragment.newInstance(text);
        loaderDialogFragment.show(getChildFragmentManager());
    }

    public void showLoader() {
        // Passes a null text to the loader.
        this.showLoader(null);
    }

    public void closeLoader() {
        if (loaderDialogFragment != null && isShowing()) loaderDialogFragment.dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These three overrides only forward the visibility changes to the analytics tracker after
        // the framework handling.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
