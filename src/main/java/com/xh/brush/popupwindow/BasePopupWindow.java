/*
 * Base for popups that inflate a subclass layout, bind it with ButterKnife, and then run the
 * initView, initListener and initData hooks in that order from the constructor; subclasses send
 * row clicks out through onItemChildViewClick.
 */
package com.xh.brush.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.xh.brush.R;
import com.xh.brush.listener.OnItemChildViewClickListener;

public abstract class BasePopupWindow extends PopupWindow {
    protected View rootView;
    protected Context context;

    public abstract int getLayoutId();

    private OnItemChildViewClickListener onItemChildViewClickListener;

    public void setOnItemChildViewClickListener(OnItemChildViewClickListener onItemChildViewClickListener) {
        this.onItemChildViewClickListener = onItemChildViewClickListener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    protected void onItemChildViewClick(View view, int position, int itemViewType, Object entity) {
        if (onItemChildViewClickListener != null) {
            onItemChildViewClickListener.onItemChildViewClick(view, position, itemViewType, entity);
        }
    }


    /**
     * The hooks run before subclass field initializers, so subclass fields set inside them must
     * have no initializer, or the initializer overwrites them once this constructor returns.
     */
    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        initView();
        initListener();
        initData();
    }


    public void initView() {
        // -2 is WRAP_CONTENT for both width and height.
        setWidth(-2);
        setHeight(-2);
        setAnimationStyle(R.style.PopupWindowAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
    }

    public void initListener() {
    }

    public void initData() {
    }


}
