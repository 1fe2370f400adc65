/*
 * A loading dialog that is not cancelable and hosts a DefaultLoaderLayout. newInstance stores an
 * optional message under the "msg" argument, and initView reads it back and shows it once the
 * layout's loader view is found.
 */
package com.xh.tagsclassifications.ui.dialog;

import android.os.Bundle;

import com.xh.tagsclassifications.R;
import com.xh.tagsclassifications.base.BaseDialogFragment;
import com.xh.tagsclassifications.ui.view.DefaultLoaderLayout;

/**
 * description: 参考DefaultLoaderLayout
 */
public class LoaderDialogFragment extends BaseDialogFragment {

    protected DefaultLoaderLayout loaderLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_loader_tc;
    }

    public static LoaderDialogFragment newInstance() {
        // Passing null still stores the "msg" key, so initView calls setMessageText(null), which
        // hides the message line instead of leaving default text.
        return newInstance(null);
    }

    public static LoaderDialogFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        LoaderDialogFragment fragment = new LoaderDialogFragment();
        //默认设置不可取消
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        loaderLayout = rootView.findViewById(R.id.defaultLoaderLayout);
        // Arguments can be absent when the fragment is created without newInstance, and then the
        // loader keeps its layout's default message.
        if (getArguments() != null) {
            if (getArguments().containsKey("msg")) {
                loaderLayout.setMessageText(getArguments().getString("msg"));
            }
        }
    }
}
