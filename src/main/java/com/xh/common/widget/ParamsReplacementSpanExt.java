package com.xh.common.widget;

import android.graphics.Color;

/**
 * The marked-title span of the weekly ancient-prose popup: the same rounded background with no
 * extra padding, in the popup's colours.
 */
public class ParamsReplacementSpanExt extends ParamsReplacementSpan {

    public ParamsReplacementSpanExt() {
        super(0, 0);
        backgroundColor = Color.parseColor("#E8F6EE");
        textColor = Color.parseColor("#22A863");
    }
}
