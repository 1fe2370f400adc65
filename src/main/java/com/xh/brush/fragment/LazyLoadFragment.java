/*
 * Defers a subclass's onLazyLoadData until the fragment is really shown, tracking view creation,
 * the visibility hint, the hidden state and whether data has loaded. Two paths trigger the load:
 * the pager path (setUserVisibleHint and onActivityCreated through tryLoadData, which also needs a
 * visible LazyLoadFragment parent) and the show/hide path (onHiddenChanged through
 * tryLoadDataOnShow, which needs a parent that is not hidden). After loading, each path retries
 * its child fragments. onDestroyView resets every flag, so a recreated view loads again.
 */
package com.xh.brush.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment具备懒加载功能。懒加载一般是：当视图Fragment可视后才去加载数据。
 * Fragment可视主要有两个基本条件：
 * 1、子Fragment的父Fragment可视，且一直递归上去直到没有父Fragment为止；
 * 2、当前Fragment可视，主要看它被hide还是show了。
 * <p>
 * 思路：我们知道，当Activity启动时，Activity内的Fragment的各个生命周期都会被调用；
 * 那我们就可以在Fragment的生命周期方法内进行Fragment是否可视的条件判断，从而进行相应操作。
 */
public abstract class LazyLoadFragment extends BaseBrushMvpFragment {

    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private boolean isDataLoaded;
    /**
     * Starts true, so the fragment counts as hidden until onHiddenChanged(false) arrives.
     */
    private boolean isHidden = true;

    /**
     * 可视判断标记（对Fragment可视的理解，参考上面所说）
     * 需要重写onViewCreated()方法
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 基本做法（LazyLoad原则）：
        // 如果当前Fragment（view）已经创建，那就打一个标记，表明已经加载View了
        if (isLazyLoad()) {
            isViewCreated = true;
        }
    }

    // 由onActivityCreated()方法，代表Activity起来了，那就可以判定可视了。
    // 当Fragment可视但没被加载数据时，加载数据
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLazyLoad()) {
            // Set before tryLoadData, which needs it; the load still waits until isVisibleToUser
            // is true.
            isViewCreated = true;
            tryLoadData();
        }
    }

    /**
     * 关键方法：是否可视判断，判断是否需要加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // These deprecated hooks fire on every hint change, even when isLazyLoad returns
            // false.
            onResumeApply();
        } else {
            onPauseApply();
        }
        super.setUserVisibleHint(isVisibleToUser);

        if (isLazyLoad()) {
            // A hint that arrives before the view exists only records the flag; onActivityCreated
            // later retries the load.
            this.isVisibleToUser = isVisibleToUser;
            tryLoadData();
        }
    }

    /**
     * 由于 setUserVisibleHint() 方法只在FragmentPagerAdapter有效，
     * 为了在hide()/show()切换时也能做到懒加载功能，所以要判定 Fragment.onHiddenChanged()
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            onPauseApply();
        } else {
            onResumeApply();
        }
        if (isLazyLoad()) {
            isHidden = hidden;
            if (!hidden) {
                // Only showing triggers a load; hiding just records the flag.
                tryLoadDataOnShow();
            }
        }

    }

    /**
     * 在Fragment的View销毁时，恢复成初始状态。
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 基本操作：如果View被销毁，那就退出可视
        if (isLazyLoad()) {
            isViewCreated = false;
            isVisibleToUser = false;
            // Clearing this makes the next created view load its data again.
            isDataLoaded = false;
            isHidden = true;
        }

    }


    /**
     * 当前Fragment（子Fragment）可视的前置条件是：父Fragment可视。
     * 如果父Fragment都没可视，那子Fragment不可能先于父Fragment可视
     */
    private boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();

        // With no parent the check passes; a parent that is not a LazyLoadFragment fails it, so
        // such children never load through tryLoadData.
        return parentFragment == null ||
                parentFragment instanceof LazyLoadFragment
                        && ((LazyLoadFragment) parentFragment).isVisibleToUser;
    }


    /**
     * 当前Fragment加载数据后，分发给可视的子Fragment尝试加载数据。
     * 即父Fragment可视，不代表子Fragment可视。但子Fragment可视，要求父Fragment必需可视
     */
    private void dispatchParentVisibleState() {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment child : fragments) {
            // Only children whose own hint is true are retried; the rest wait for their own
            // setUserVisibleHint.
            if (child instanceof LazyLoadFragment && ((LazyLoadFragment) child).isVisibleToUser) {
                ((LazyLoadFragment) child).tryLoadData();
            }
        }
    }

    /**
     * 尝试加载数据
     * View已创建、当前可视、父Fragment可视且尚未加载过数据时才加载。
     */
    public void tryLoadData() {

        // Example: a hint of true that arrives before the view is created fails on isViewCreated,
        // and onActivityCreated then loads it.
        if (isViewCreated && isVisibleToUser && isParentVisible() && !isDataLoaded) {
            onLazyLoadData();
            // Set only after onLazyLoadData returns, so an exception leaves it false and a later
            // attempt tries again.
            isDataLoaded = true;

            // Children whose earlier attempt failed on isParentVisible get another try now that
            // this fragment has loaded.
            dispatchParentVisibleState();
        }
    }


    /**
     * 当前Fragment被show()时，如果子Fragment也曾被add并show，
     * 也要为其子Fragment分发Fragment被显示。
     */
    private void dispatchParentHiddenState() {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment child : fragments) {
            if (child instanceof LazyLoadFragment && !((LazyLoadFragment) child).isHidden) {
                ((LazyLoadFragment) child).tryLoadDataOnShow();
            }
        }
    }

    /**
     * 父Fragment被hide，或者父Fragment不是LazyLoadFragment时，视为父Fragment隐藏
     */
    private boolean isParentHidden() {
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return false;
        }
        // A parent that is not a LazyLoadFragment counts as hidden, so tryLoadDataOnShow never loads
        // under it.
        return !(fragment instanceof LazyLoadFragment) || ((LazyLoadFragment) fragment).isHidden;
    }

    public void tryLoadDataOnShow() {
        // Shares isDataLoaded with tryLoadData, so whichever path loads first wins and the other
        // then does nothing.
        if (!isParentHidden() && !isDataLoaded) {
            onLazyLoadData();
            isDataLoaded = true;

            dispatchParentHiddenState();
        }
    }

    public boolean isViewCreated() {
        return isViewCreated;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public boolean isDataLoaded() {
        return isDataLoaded;
    }


    /**
     * Returning false skips every flag update, so the lifecycle callbacks never trigger
     * onLazyLoadData.
     */
    protected boolean isLazyLoad() {//默认开启懒加载
        return true;
    }

    /**
     * 满足懒加载条件时调用，子类重写以加载数据
     */
    protected void onLazyLoadData() {
    }

    @Deprecated
    protected void onResumeApply(){

    }

    // 同理，Fragment如果不可视需要暂停什么处理时,也在这里进行
    @Deprecated
    protected void onPauseApply(){
    }
}
