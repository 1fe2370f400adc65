/*
 * An empty-state view that shows a message string in a text view bound by ButterKnife. Its layout
 * resource is supplied to the base class through layoutId.
 */
package com.xh.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.view.base.BaseDataFrameLayout;
import com.xh.common.R;
import com.xh.common.R2;

public class EmptyView extends BaseDataFrameLayout<String> {

    @BindView(R2.id.emptyText)
    TextView emptyText;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(String data) {
        AppMethodBeat.i(127152);

        // A null or empty string leaves the current text and visibility unchanged, so an earlier
        // message stays on screen.
        if (!TextUtils.isEmpty(data)) {
            emptyText.setText(data);
            emptyText.setVisibility(VISIBLE);
        }
        AppMethodBeat.o(127152);
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }

    @Override
    protected int layoutId() {
        return R.layout.comm_layout_list_empty;
    }
}
