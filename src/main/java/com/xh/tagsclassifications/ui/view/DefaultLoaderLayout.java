/*
 * A frame layout for a loading indicator with an optional message line. layoutId supplies the
 * layout resource and initView finds the loaderMsg text view in rootView. Both setMessageText
 * overloads do nothing until that lookup has set loaderMsg.
 */
package com.xh.tagsclassifications.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.xh.tagsclassifications.R;
import com.xh.brush.view.base.BaseFrameLayout;

public class DefaultLoaderLayout extends BaseFrameLayout {

    protected TextView loaderMsg;


    public DefaultLoaderLayout(Context context) {
        super(context);
    }

    public DefaultLoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        loaderMsg = rootView.findViewById(R.id.loaderMsg);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_layout_loader_tc;
    }

    /**
     * This overload sets text but does not touch visibility, so a line hidden earlier by an empty
     * string stays hidden.
     */
    public void setMessageText(@StringRes int id) {
        if (loaderMsg != null) {
            loaderMsg.setText(id);
        }
    }

    public void setMessageText(String msg) {
        if (loaderMsg != null) {
            // Null or empty text hides the line with GONE, which frees its space. Any other text
            // shows it again.
            if (TextUtils.isEmpty(msg)) {
                loaderMsg.setVisibility(GONE);
            } else {
                loaderMsg.setText(msg);
                loaderMsg.setVisibility(VISIBLE);
            }
        }
    }
}
