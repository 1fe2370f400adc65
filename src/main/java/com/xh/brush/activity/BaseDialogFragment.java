package com.xh.brush.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xh.brush.util.BrushToastUtil;

/**
 * The dialog base of this library: the tag library's dialog base, with its views bound by
 * ButterKnife before initView runs and a toast helper.
 */
public abstract class BaseDialogFragment extends com.xh.tagsclassifications.base.BaseDialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void showToast(CharSequence text) {
        BrushToastUtil.showToast(context, text);
    }
}
