/*
 * A frame layout that inflates the competition empty-list layout and holds no data; update ignores
 * its string, so the view always stays as inflated.
 */
package com.xh.abrustu.competition.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.view.base.BaseDataFrameLayout;

public class EmptyView2 extends BaseDataFrameLayout<String> {
    public EmptyView2(Context context) {
        super(context);
    }

    public EmptyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.cpt_layout_list_empty;
    }

    @Override
    public void update(String data) {

    }
}
