/*
 * An edit text that shows a clear icon in the right compound-drawable slot while it is focused and
 * holds text, and empties itself when that icon is tapped. Both text changes and focus changes go
 * through setDeleteIconVisible, which replaces only the right drawable. The keyboard's done action
 * makes the view unfocusable, which drops focus and so hides the icon. A later click makes it
 * focusable again and requests focus. Input is capped at ten characters.
 */
package com.xh.common.widget;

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
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.R;

public class SuperEditText extends AppCompatEditText implements TextView.OnEditorActionListener {

    //删除按钮的引用
    private int icDeleteResID;
    //删除按钮的图片
    private Drawable icDelete;

    public SuperEditText(Context context) {
        super(context);
        init(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(140604);
        init(context, attrs);
        AppMethodBeat.o(140604);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(140606);
        init(context, attrs);
        AppMethodBeat.o(140606);
    }

    private void init(Context context, AttributeSet attrs) {
        AppMethodBeat.i(140607);
        initRes(context, attrs);
        // A click restores focusability because the done action may have turned it off; without
        // this the field could not be edited again.
        setOnClickListener(v -> {
            AppMethodBeat.i(140621);
            //获取焦点
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(140621);
        });
        //监听键盘的完成键，点击后失去焦点
        setOnEditorActionListener(this);
        AppMethodBeat.o(140607);
    }

    //获取参数  初始化资源文件
    private void initRes(Context context, AttributeSet attrs) {
        AppMethodBeat.i(140609);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperEditText);
        // When the layout gives no ic_delete attribute, the mipmap default is used.
        icDeleteResID = typedArray.getResourceId(R.styleable.SuperEditText_ic_delete, R.mipmap.ic_qingchu);
        icDelete = getResources().getDrawable(icDeleteResID);
        //设置长度过滤器，即仅允许输入10个字符
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        typedArray.recycle();
        AppMethodBeat.o(140609);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        AppMethodBeat.i(140611);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text that becomes empty hides the icon; the field must also be focused for the icon to
        // show.
        setDeleteIconVisible(hasFocus() && text.length() > 0, hasFocus());
        AppMethodBeat.o(140611);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        AppMethodBeat.i(140612);
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteIconVisible(focused && length() > 0, focused);
        AppMethodBeat.o(140612);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AppMethodBeat.i(140615);
        // Turning focusability off also removes focus, which fires onFocusChanged and hides the
        // icon. Returning false leaves the action unconsumed, so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setFocusable(false);
        }
        AppMethodBeat.o(140615);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(140617);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Tests for a tap in the strip just left of the right padding. For example, with width
            // 300, right padding 20 and icon width 40, x from 240 to 280 counts. The bounds are
            // empty until the icon has been set with intrinsic bounds, so the strip has zero width
            // before then.
            if (icDelete != null && event.getX() <= (getWidth() - getPaddingRight()) &&
                    event.getX() >= (getWidth() - getPaddingRight() - icDelete.getBounds().width())) {
                if (hasFocus()) {
                    setText("");
                }
            }
        }
        // Runs even after clearing, so normal touch handling such as cursor placement still
        // happens.
        boolean handled = super.onTouchEvent(event);
        AppMethodBeat.o(140617);
        return handled;
    }

    //显示删除图标
    private void setDeleteIconVisible(boolean deleteVisible, boolean focused) {
        AppMethodBeat.i(140620);
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], deleteVisible ?
                icDelete : null, drawables[3]);
        invalidate();
        AppMethodBeat.o(140620);
    }

}
