/*
 * Provides a TextView that edits the input spans embedded in its own text. When a span is tapped,
 * updateFocus makes it the focused span, unfocuses the previous one and restarts and shows the
 * soft keyboard. The InputConnectionCallback methods (commitText, setComposingText, delChar and
 * the others) then forward keyboard input into that span, redraw, and notify OnTextChangeListener.
 * In ellipsis mode the view uses the plain TextView editor behavior and sets no movement method. A
 * global layout listener, created on the first focus and removed on detach, scrolls the nearest
 * ScrollView ancestor so the focused point stays above the keyboard.
 */
package com.xh.questiontype.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltezo.text.core.KeyboardOnGlobalChangeListener;
import com.daltezo.text.core.PowerTextInputConnection;
import com.daltezo.text.core.PowerTextMovementMethod;
import com.daltezo.text.drawable.CursorDrawable;
import com.daltezo.text.listener.InputConnectionCallback;
import com.daltezo.text.listener.InputSpanListener;
import com.daltezo.text.listener.InputTextViewCallback;
import com.daltezo.text.listener.KeyboardLayoutListener;
import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.R;
import com.xh.questiontype.utils.InputMethodUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.adaptation.AdaptationTextView;

import java.lang.reflect.Field;

public class XHTextEditView extends AdaptationTextView implements InputTextViewCallback,InputConnectionCallback{

    private static final String TAG = XHTextEditView.class.getSimpleName();

    /**
     * Null until the first updateFocus with an XHInputSpanListener. Losing focus and
     * hideCursorDrawable only unfocus the span and keep this reference, so later keyboard input
     * still reaches it.
     */
    private XHInputSpanListener mFocusInputSpan;

    private OnTextChangeListener mOnTextChangeListener;
    /**
     * 是否采用省略模式
     */
    protected boolean mIsEllipsis;
    /**
     * 三星 M系列添加了特别模式
     */
    private static final boolean IS_SAMSUNG_M = "samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == Build
            .VERSION_CODES.M;

    /**
     * Defaults to 0. It is read only in onCreateInputConnection, so a new value takes effect the
     * next time the input connection is created, for example after restartSoftInput.
     */
    private int mXHInputType;

    /**
     * Null until the first updateFocus, and set back to null on detach so that a reattached view
     * registers it again.
     */
    private KeyboardOnGlobalChangeListener mKeyboardChangeListener;

    public XHTextEditView(Context context, boolean isEllipsis) {
        super(context);
        init(isEllipsis);
    }

    public XHTextEditView(Context context) {
        // The null argument cannot match the boolean overload, so this call resolves to the
        // (Context, AttributeSet) constructor, which then passes -1 as defStyleAttr.
        this(context, null);
    }

    public XHTextEditView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XHTextEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XHTextEditView);
        // The is_ellipsis attribute defaults to false. The TypedArray is recycled right after
        // being read, before init runs.
        boolean isEllipsis = ta.getBoolean(R.styleable.XHTextEditView_is_ellipsis, false);
        ta.recycle();
        init(isEllipsis);
    }

    private void init(boolean isEllipsis) {
        mIsEllipsis = isEllipsis;
        // Only non-ellipsis views get PowerTextMovementMethod. Ellipsis views keep TextView's
        // default movement method.
        if (!isEllipsis) {
            setMovementMethod(PowerTextMovementMethod.INSTANCE);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    public void setXHInputType(int inputType) {
        mXHInputType = inputType;
    }

    /**
     * Passing x = -1 unfocuses the span, as focus loss does, while the span stays the input
     * target.
     */
    public void hideCursorDrawable() {
        if (null != mFocusInputSpan) {
            mFocusInputSpan.setFocus(false, -1);
        }
    }

    @Override
    public void updateFocus(InputSpanListener listener, float x, float y) {
        // A listener that is not an XHInputSpanListener is ignored completely: it gets no focus,
        // no scroll tracking and no keyboard.
        if (listener instanceof XHInputSpanListener) {
            if (QTUtils.IS_DEBUG) {
                QTLogUtils.i(TAG, "x = [" + x + "], y = [" + y + "]");
            }
            // The touch y becomes the focus height that keyboard scrolling measures against.
            initKeyboardChangeListener(y);
            XHInputSpanListener inputSpanListener = (XHInputSpanListener) listener;
            // The tapped span is focused before it is compared with the old one. Tapping the
            // current span again therefore only moves its cursor and shows the keyboard, with no
            // input restart.
            listener.setFocus(true, x);
            if (null == mFocusInputSpan) {
                mFocusInputSpan = inputSpanListener;
                // Restarting input makes the IME call onCreateInputConnection again, which reads
                // the new span's content and keyboard types.
                InputMethodUtils.restartSoftInput(this);
            } else if (mFocusInputSpan != inputSpanListener) {
                mFocusInputSpan.setFocus(false, x);
                //在三星M系列上且未开启输入建议时，不隐藏键盘
                if (!IS_SAMSUNG_M || QTConfiguration.isSuggestionEnable()) {
                    InputMethodUtils.hideSoftInput(this);
                }
                // The assignment must come before restartSoftInput so that the recreated
                // connection is configured for the new span.
                mFocusInputSpan = inputSpanListener;
                InputMethodUtils.restartSoftInput(this);
            }
            InputMethodUtils.showSoftInput(this);
        }
    }


    private void initKeyboardChangeListener(final float focusY) {
        // The listener is created and registered once per attachment. Later calls only update focusY.
        if (null == mKeyboardChangeListener) {
            // The callback's own focusY parameter shadows the one passed to this method, so
            // scrolling uses the value the listener reports rather than the y captured when it was
            // created.
            mKeyboardChangeListener = new KeyboardOnGlobalChangeListener(this);
            mKeyboardChangeListener.setKeyboardLayoutListener(new KeyboardLayoutListener() {
                private ScrollView mParentScrollView;

                @Override
                public void onKeyboardStateChanged(boolean showing, float focusY, int keyboardHeight) {
                    // smoothScrollTo sets an absolute position. For example, with focusY 900 and
                    // keyboardHeight 600 the ScrollView scrolls to y = 300. With focusY 500 it
                    // does not scroll at all.
                    if (showing && focusY > keyboardHeight) {
                        // The ancestor lookup is cached after it first succeeds. If no ScrollView
                        // is found, the field stays null and the lookup runs again on the next
                        // keyboard change.
                        if (null == mParentScrollView) {
                            mParentScrollView = getParentScrollView(XHTextEditView.this);
                            if (null == mParentScrollView) {
                                return;
                            }
                        }
                        mParentScrollView.smoothScrollTo(0, (int) (focusY - keyboardHeight));
                    }
                }
            });
            getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardChangeListener);
        }
        if (null != mKeyboardChangeListener) {
            mKeyboardChangeListener.setFocusY(focusY);
        }
    }

    private ScrollView getParentScrollView(View view) {
        // Walks up the parents until it finds a ScrollView or reaches a parent that is not a View.
        if (null == view || !(view.getParent() instanceof View)) {
            return null;
        }
        View parent = (View) view.getParent();
        if (parent instanceof ScrollView) {
            // Returns the nearest ScrollView ancestor. The recursion goes one level deeper for
            // each parent.
            return (ScrollView) parent;
        } else {
            return getParentScrollView(parent);
        }
    }

    @Override
    public void commitText(String text) {
        if (null != mFocusInputSpan) {
            // A limit of 0 or less means no limit. For example, with a limit of 5, a current
            // length of 4 and text "ab", 4 + 2 = 6 > 5, so nothing is inserted, the keyboard hides
            // and the span loses focus. A full span also rejects empty text.
            int maxLimit = mFocusInputSpan.getLimitLength();
            int curLength = mFocusInputSpan.getText().length();
            if (maxLimit > 0) {
                if (curLength >= maxLimit || (curLength + text.length() > maxLimit)) {
                    InputMethodUtils.hideSoftInput(this);
                    mFocusInputSpan.setFocus(false, -1);
                    return;
                }
            }
            // The span's boolean result decides whether anything changed. Only then is the view
            // redrawn and the listener told.
            if (mFocusInputSpan.commitText(this, text)) {
                invalidate();
                if (null != mOnTextChangeListener) {
                    mOnTextChangeListener.onTextChanged(mFocusInputSpan);
                }
            }
        }
    }

    @Override
    public void setComposingText(String text) {
        if (null != mFocusInputSpan) {
            // Follows the same rule as commitText, except that no length limit is checked for
            // composing text.
            if (mFocusInputSpan.setComposingText(this, text)) {
                invalidate();
                if (null != mOnTextChangeListener) {
                    mOnTextChangeListener.onTextChanged(mFocusInputSpan);
                }
            }
        }
    }

    @Override
    public void finishComposingText() {
        if (null != mFocusInputSpan) {
            // Redraws after composing ends but does not notify OnTextChangeListener.
            mFocusInputSpan.finishComposingText();
            invalidate();
        }
    }

    @Override
    public void delChar() {
        if (null != mFocusInputSpan) {
            // Unlike commitText, deletion always redraws and notifies, whether or not a character
            // was removed.
            mFocusInputSpan.delChar();
            invalidate();
            if (null != mOnTextChangeListener) {
                mOnTextChangeListener.onTextChanged(mFocusInputSpan);
            }
        }
    }

    @Override
    public void forwardDelChar() {
        if (null != mFocusInputSpan) {
            mFocusInputSpan.forwardDelChar();
            invalidate();
            if (null != mOnTextChangeListener) {
                mOnTextChangeListener.onTextChanged(mFocusInputSpan);
            }
        }
    }

    @Override
    public void dpadLeft() {
        if (null != mFocusInputSpan) {
            mFocusInputSpan.dpadLeft();
        }
    }

    @Override
    public void dpadRight() {
        if (null != mFocusInputSpan) {
            mFocusInputSpan.dpadRight();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On losing view focus the span is unfocused and the keyboard hidden. Gaining focus does
        // nothing here, because focusing happens through updateFocus.
        if (!focused) {
            if (null != mFocusInputSpan) {
                mFocusInputSpan.setFocus(false, -1);
            }
            InputMethodUtils.hideSoftInput(this);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for CursorDrawable lets the cursor's invalidations reach this view, so
        // the blinking cursor gets redrawn.
        return who instanceof CursorDrawable || super.verifyDrawable(who);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Non-ellipsis views always claim to be text editors so an IME can attach. Ellipsis views
        // defer to TextView.
        return !mIsEllipsis || super.onCheckIsTextEditor();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Ellipsis views use TextView's own connection, so none of the span forwarding below
        // applies.
        if (mIsEllipsis) {
            return super.onCreateInputConnection(outAttrs);
        }
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Samsung M devices get TYPE_NULL, and all others get TYPE_CLASS_TEXT. Either value is set
        // before initXHInputMethodConfig receives the focused span's types.
        if (IS_SAMSUNG_M) {
            outAttrs.inputType = InputType.TYPE_NULL;
        } else {
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        }
        if (null != mFocusInputSpan) {
            InputMethodUtils.initXHInputMethodConfig(outAttrs, mXHInputType, mFocusInputSpan.getContentType(), mFocusInputSpan
                    .getKeyboardType(), QTConfiguration.isSuggestionEnable());
        } else {
            // Without a focused span, the connection is still created, with only the defaults set
            // above.
            QTLogUtils.w(TAG, "mFocusInputSpan == NULL");
        }
        // This view is passed as the InputConnectionCallback that receives the IME's commits,
        // deletes and cursor moves.
        return new PowerTextInputConnection(this, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int startSelection = getSelectionStart();
        int endSelection = getSelectionEnd();
        // Only a touch that starts while a range is selected does this. The same text is cleared
        // and set again before the event is dispatched as usual.
        if (startSelection != endSelection && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            QTLogUtils.w(TAG, "startSelection = [" + startSelection + "], endSelection = [" + endSelection + "]");
            CharSequence text = getText();
            setText(null);
            setText(text);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mKeyboardChangeListener) {
            // Removes the exact listener that initKeyboardChangeListener registered, matching that
            // single registration.
            getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardChangeListener);
            mKeyboardChangeListener = null;
        }
    }

    /**
     * 开启翻译时，绘制期间通过反射临时将TextView的mEditor置空，绘制完成后再还原；
     * 反射失败时按默认方式绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!QTConfiguration.isOpenHyperTranslate()) {
            super.onDraw(canvas);
            return;
        }
        try {
            //通过反射临时置空mEditor
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object originValue = editorField.get(this);
            editorField.set(this, null);
            // With mEditor temporarily null, super.onDraw runs TextView's drawing path for a view
            // without an editor.
            super.onDraw(canvas);//执行父类的onDraw方法
            editorField.set(this, originValue);//还原
        } catch (Exception e) {
            e.printStackTrace();
            //反射失败，按默认方式绘制
            super.onDraw(canvas);
        }
    }


    /**
     * Called after a change in the focused span, with that span as the argument.
     */
    public interface OnTextChangeListener {
        void onTextChanged(XHInputSpanListener spanListener);
    }
}
