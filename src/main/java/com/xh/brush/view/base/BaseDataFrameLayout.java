package com.xh.brush.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BaseFrameLayout that shows one piece of data, handed in through update.
 */
public abstract class BaseDataFrameLayout<T> extends BaseFrameLayout {

    public BaseDataFrameLayout(Context context) {
        super(context);
    }

    public BaseDataFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void update(T data);
}
