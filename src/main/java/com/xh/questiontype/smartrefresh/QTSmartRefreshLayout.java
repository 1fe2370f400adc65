/*
 * Subclasses SmartRefreshLayout without adding behaviour; both constructors just pass their
 * arguments to the parent constructor.
 */
package com.xh.questiontype.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QTSmartRefreshLayout extends SmartRefreshLayout {

    public QTSmartRefreshLayout(Context context) {
        super(context);
    }

    public QTSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
