/*
 * Caps a ListView's height at the size given by the maxLVHeight layout attribute, letting it wrap
 * shorter content.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.xh.common.R;

public class MaxHeightListView extends ListView {

    private int mMaxHeight;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightListView);
        // Falls back to the field's 0 when the attribute is absent; match_parent and wrap_content
        // come back negative, so they also leave the height unlimited.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightListView_maxLVHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = heightMeasureSpec;
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced, not narrowed: a parent giving EXACTLY 200 with
            // a cap of 500 yields AT_MOST 500.
            h = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, h);
    }

}
