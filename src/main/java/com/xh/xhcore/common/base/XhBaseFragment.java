/*
 * Builds the presenter in onCreate, attaches this fragment as its view, and only then calls
 * getBundleData, so subclasses can pass their arguments to a live presenter. onCreateView inflates
 * layoutId(), stores the result in mRootView, then calls initView, so initView can look up views
 * from mRootView. onDestroy detaches the presenter before the fragment's own teardown. The
 * IBaseView hooks show no progress UI by default, and a failure shows the first of its messages as
 * a short toast.
 */
package com.xh.xhcore.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xh.xhcore.common.util.XHToast;

/**
 * Base fragment of the MVP layer: makes and attaches the presenter, reads its arguments,
 * inflates {@link #layoutId()} into {@link #mRootView} and calls initView.
 */
public abstract class XhBaseFragment<V, P extends XhBasePresenter<V>> extends Fragment implements IBaseView {

    protected P presenter;
    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter may return null; both uses of presenter in this class check for that.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        // After the presenter exists: fragments hand their arguments to it here.
        getBundleData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(layoutId(), container, false);
        initView();
        return mRootView;
    }

    protected abstract int layoutId();

    public abstract P initPresenter();

    protected void getBundleData() {
    }

    protected void initView() {
    }

    @Override
    public void showProgress(String... contents) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String msg) {
        XHToast.showShort(msg);
    }

    @Override
    public void requestFailed(String... contents) {
        // A null or empty array shows nothing, and only the first message is shown:
        // requestFailed("timeout", "detail") toasts just "timeout".
        if (contents != null && contents.length > 0) {
            showToast(contents[0]);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
