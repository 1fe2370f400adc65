/*
 * Caps a RecyclerView's height at the size given by the maxHeight layout attribute while measuring
 * normally below that size.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.common.R;

public class MaxHeightRecycleView extends RecyclerView {

    private int mMaxHeight;


    public MaxHeightRecycleView(Context context) {
        this(context, null);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs) {
        // Uses the library's recyclerViewStyle attribute as the default style for views inflated
        // from XML.
        this(context, attrs, androidx.recyclerview.R.attr.recyclerViewStyle);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Absent attribute keeps 0; match_parent and wrap_content are negative, and any value not
        // above 0 leaves measuring unchanged.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = heightMeasureSpec;
        if (mMaxHeight > 0) {
            // The parent's own height spec is discarded here, so a cap of 500 under an EXACTLY 200
            // parent measures against AT_MOST 500.
            h = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, h);
    }
}
