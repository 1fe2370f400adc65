package com.xh.common.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xh.common.R;

/**
 * The title bar that BaseActivity puts above a screen's own layout: a back button on the left,
 * the title (and an optional second line) in the middle, a text button on the right.
 */
public class HeadWidget {

    private final View contentView;
    private final View headLayout;
    private final TextView titleText;
    private final TextView secondTitleText;
    private final TextView rightText;
    private final View leftImg;
    private final View rightLayout;

    public HeadWidget(final Activity activity, int layoutResId, boolean isRemoveHeadMargin) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.common_head_widget, null);
        // The bar is found before the screen's layout goes in: a screen may have a layout_head of its own.
        headLayout = contentView.findViewById(R.id.layout_head);
        FrameLayout content = contentView.findViewById(R.id.head_content_layout);
        inflater.inflate(layoutResId, content, true);
        if (isRemoveHeadMargin) {
            // The screen's layout starts at the top and the bar lies over it.
            ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = 0;
        }
        titleText = contentView.findViewById(R.id.head_center_title_tv);
        secondTitleText = contentView.findViewById(R.id.head_center_second_title_tv);
        rightText = contentView.findViewById(R.id.head_right_text_tv);
        rightLayout = contentView.findViewById(R.id.head_right_layout);
        leftImg = contentView.findViewById(R.id.head_left_img_iv);
        leftImg.setOnClickListener(v -> activity.onBackPressed());
    }

    public View getContentView() {
        return contentView;
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleText(int titleRes) {
        titleText.setText(titleRes);
    }

    public void setSecondTitleText(CharSequence secondTitle) {
        secondTitleText.setVisibility(TextUtils.isEmpty(secondTitle) ? View.GONE : View.VISIBLE);
        secondTitleText.setText(secondTitle);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightTextSize(float size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftImgOnClickListener(View.OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setRightLayoutOnClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setHeadLayoutBackgroundColor(int color) {
        headLayout.setBackgroundColor(color);
    }
}
