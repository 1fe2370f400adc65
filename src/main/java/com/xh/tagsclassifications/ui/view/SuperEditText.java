/*
 * An edit text with a clear icon on its right that shows only while the field is focused and not
 * empty, plus an optional maximum length from XML. Focus changes and text changes both go through
 * setDeleteIconVisible. onTouchEvent clears the text when a tap lifts inside the icon's column.
 * Pressing Done makes the view unfocusable, and the next click makes it focusable and requests
 * focus again.
 */
package com.xh.tagsclassifications.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.tagsclassifications.R;

public class SuperEditText extends AppCompatEditText implements TextView.OnEditorActionListener {
    private Drawable icDelete;
    private int icDeleteResID;
    /**
     * 0 means no limit; only a limitInputLength above it installs a LengthFilter.
     */
    int defaultLength = 0;

    public SuperEditText(Context context) {
        super(context);
        init(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        //自定义属性
        initRes(context, attrs);

        // This listener restores the focusability that onEditorAction removes on Done.
        setOnClickListener(view -> {
            //让EditText获得焦点
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        setOnEditorActionListener(this);
    }

    private void initRes(Context context, AttributeSet attrs) {
        // 获得所有自定义属性ID
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperEditText);
        // 获取自定义属性删除按钮图片属性
        icDeleteResID = a.getResourceId(R.styleable.SuperEditText_ic_delete, R.mipmap.ic_qingchu);
        // 根据ID 获取删除图片
        icDelete = getResources().getDrawable(icDeleteResID);
        //限制输入的字符长度，默认不限制
        int limitLength = a.getInteger(R.styleable.SuperEditText_limitInputLength, defaultLength);
        // setFilters replaces any existing filters; for example, a limit of 20 leaves a single
        // 20-character LengthFilter.
        if (limitLength > defaultLength) {
            InputFilter[] filters = {new InputFilter.LengthFilter(limitLength)};
            setFilters(filters);
        }
        a.recycle();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The icon needs both focus and text; the second argument is not read by
        // setDeleteIconVisible.
        setDeleteIconVisible(hasFocus() && text.length() > 0, hasFocus());

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus events carry no text, so the current length() decides whether the icon shows.
        setDeleteIconVisible(focused && length() > 0, focused);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Making a focused view unfocusable drops its focus, which hides the clear icon through
        // onFocusChanged.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //此处为失去焦点时的处理内容
            setFocusable(false);
        }

        //写完处理操作时，返回false,父类执行默认操作，如果返回为true，则不执行默认操作
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area spans the icon's bounds width to the left of the right padding, at any
            // height. With width 600, paddingRight 20 and a 48px icon, x from 532 to 580 counts as
            // a tap on the icon.
            if (icDelete != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - icDelete.getBounds().width())) {
                // Delete Button 被点击
                if (hasFocus()) {
                    // Only a focused field is cleared, and the event still reaches super
                    // afterwards.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }


    private void setDeleteIconVisible(boolean visible, boolean hasFocus) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept and only the right slot changes. The
        // intrinsic-bounds setter also sizes icDelete, which gives onTouchEvent the width it
        // tests.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visible ? icDelete : null, drawables[3]);
        invalidate(); //注意是invalidate()而不是postInvalidate()
    }
}
