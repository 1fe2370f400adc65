package com.xh.xhcore.common.base;

/**
 * Base presenter: holds the attached view in {@link #mView} between attach and detach.
 */
public class XhBasePresenter<V> {

    protected V mView;

    @SuppressWarnings("unchecked")
    public void attach(Object baseView) {
        mView = (V) baseView;
    }

    public void detach() {
        mView = null;
    }

    public void onDestroy() {
        detach();
    }
}
