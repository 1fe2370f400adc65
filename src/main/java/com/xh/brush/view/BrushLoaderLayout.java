/*
 * A loader frame whose single message TextView, loaderMsg, is filled in by the companion view
 * binding. Both message setters go through that field and do nothing while it is still null,
 * whether before binding or after unbind.
 */
package com.xh.brush.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class BrushLoaderLayout extends BaseFrameLayout {

    public BrushLoaderLayout(Context context) {
        super(context);
    }

    public BrushLoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected TextView loaderMsg;

    @Override
    protected int layoutId() {
        return R.layout.brush_layout_loader;
    }

    /**
     * Sets the text from a string resource but leaves visibility as it is, so a view hidden by an
     * earlier empty string stays hidden.
     */
    public void setMessageText(int msgRes) {
        AppMethodBeat.i(45072);
        if (loaderMsg != null) {
            loaderMsg.setText(msgRes);
        }
        AppMethodBeat.o(45072);
    }

    public void setMessageText(String str) {
        AppMethodBeat.i(45076);
        if (loaderMsg != null) {
            if (TextUtils.isEmpty(str)) {
                loaderMsg.setVisibility(GONE);
            } else {
                loaderMsg.setText(str);
                loaderMsg.setVisibility(VISIBLE);
            }
        }
        AppMethodBeat.o(45076);
    }
}
