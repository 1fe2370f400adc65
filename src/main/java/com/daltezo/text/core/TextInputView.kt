/*
 * Hosts editable input spans inside a text view. When a span gets focus through updateFocus, the
 * view keeps it, opens the soft keyboard and routes IME calls (commit, composing, delete, cursor
 * moves) to that span, redrawing after edits. The ellipsis flag, fixed at construction, decides
 * the mode: off installs PowerTextMovementMethod, reports the view as an editor and supplies a
 * PowerTextInputConnection; on falls back to stock TextView behaviour. A global-layout listener,
 * added on first focus and removed on detach, reports keyboard changes so the view can scroll its
 * nearest ScrollView ancestor or drop the cursor.
 */
package com.daltezo.text.core

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatTextView

import com.daltezo.text.R
import com.daltezo.text.drawable.CursorDrawable
import com.daltezo.text.listener.InputConnectionCallback
import com.daltezo.text.listener.InputSpanListener
import com.daltezo.text.listener.InputTextViewCallback
import com.daltezo.text.listener.KeyboardLayoutListener
import com.daltezo.text.utils.IMUtils
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * <p>
 * Description: 【输入框】
 */
open class TextInputView : AppCompatTextView, InputTextViewCallback, InputConnectionCallback, KeyboardLayoutListener {

    /**
     * Only set during construction; true keeps the stock movement method, editor check and input
     * connection instead of the span-editing ones.
     */
    private var mIsEllipsis = false
    /**
     * The span that receives all input calls; while null, commits, deletes and cursor moves are
     * ignored. Taking focus away from the span does not clear this reference.
     */
    private var mFocusInputSpan: InputSpanListener? = null
    private var mKeyboardChangeListener: KeyboardOnGlobalChangeListener? = null
    /**
     * Cached on first use. It stays null when there is no ScrollView ancestor, and then the search
     * runs again on the next keyboard event.
     */
    private var mParentScrollView: ScrollView? = null

    constructor(context: Context) : this(context, null)

    /**
     * Passes -1 as defStyleAttr before the styleable attributes are read.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Editing focus stays off with this constructor; only the ellipsis flag can be chosen.
     */
    constructor(context: Context, isEllipsis: Boolean) : super(context) {
        AppMethodBeat.i(77614)
        init(isEllipsis, false)
        AppMethodBeat.o(77614)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        AppMethodBeat.i(77621)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextInputView)
        val isEllipsis = array.getBoolean(R.styleable.TextInputView_is_ellipsis, false)
        val isEditable = array.getBoolean(R.styleable.TextInputView_is_editable, false)
        // The TypedArray is recycled once both flags are read, before init uses them.
        array.recycle()
        init(isEllipsis, isEditable)
        AppMethodBeat.o(77621)
    }

    private fun init(isEllipsis: Boolean, isEditable: Boolean) {
        AppMethodBeat.i(77628)
        mIsEllipsis = isEllipsis
        if (!isEllipsis) {
            movementMethod = PowerTextMovementMethod
        }
        // This only turns focus on; a false flag leaves the default focusability, and setEditable
        // is the way to change it later.
        if (isEditable) {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        AppMethodBeat.o(77628)
    }

    fun setEditable(isEditable: Boolean) {
        AppMethodBeat.i(77630)
        isFocusable = isEditable
        isFocusableInTouchMode = isEditable
        AppMethodBeat.o(77630)
    }

    fun hideCursorDrawable() {
        AppMethodBeat.i(77633)
        // Removes the cursor but keeps the span as mFocusInputSpan, so later input still reaches
        // it and a new updateFocus on the same span does not restart the IME.
        mFocusInputSpan?.setFocus(false, -1f)
        AppMethodBeat.o(77633)
    }

    override fun updateFocus(inputSpan: InputSpanListener, x: Float, y: Float) {
        AppMethodBeat.i(77638)
        // The tapped span always gets focus at x. The IME is restarted only when the focused span
        // changes, so repeated taps on the same span keep the current input session.
        inputSpan.setFocus(true, x)
        if (mFocusInputSpan == null) {
            mFocusInputSpan = inputSpan
            IMUtils.restartSoftInput(this)
        } else if (mFocusInputSpan !== inputSpan) {
            mFocusInputSpan?.setFocus(false, x)
            mFocusInputSpan = inputSpan
            IMUtils.restartSoftInput(this)
        }
        initKeyboardChangeListener(y)
        IMUtils.showSoftInput(this)
        AppMethodBeat.o(77638)
    }

    private fun initKeyboardChangeListener(y: Float) {
        AppMethodBeat.i(77642)
        // Registered once per attachment; later calls only update the focus Y that is used for
        // scrolling.
        if (mKeyboardChangeListener == null) {
            mKeyboardChangeListener = KeyboardOnGlobalChangeListener(this)
            mKeyboardChangeListener?.setKeyboardLayoutListener(this)
            viewTreeObserver.addOnGlobalLayoutListener(mKeyboardChangeListener)
        }
        mKeyboardChangeListener?.setFocusY(y)
        AppMethodBeat.o(77642)
    }

    /**
     * 向输入框提交字符
     */
    override fun commitText(text: String) {
        AppMethodBeat.i(77646)
        mFocusInputSpan?.let {
            val limitLength = it.getLimitLength()
            val inputLength = it.getText().length
            // A limit of 0 or less means no limit. Otherwise text that would overflow is rejected
            // whole: with a limit of 10 and 8 characters present, committing "abc" gives 11 > 10,
            // so the keyboard closes and the span loses focus with nothing added. The first test
            // also rejects an empty commit into a full span.
            if (limitLength > 0 && (inputLength >= limitLength || inputLength + text.length > limitLength)) {
                IMUtils.hideSoftInput(this)
                it.setFocus(false, -1f)
                AppMethodBeat.o(77646)
                return
            }
            // Redraws only when the span reports that it changed.
            if (it.commitText(this, text)) {
                invalidate()
            }
        }
        AppMethodBeat.o(77646)
    }

    /**
     * 编译中字符
     */
    override fun setComposingText(text: String) {
        AppMethodBeat.i(77649)
        mFocusInputSpan?.let {
            if (it.setComposingText(this, text)) {
                invalidate()
            }
        }
        AppMethodBeat.o(77649)
    }

    /**
     * 结束编辑模式
     */
    override fun finishComposingText() {
        AppMethodBeat.i(77653)
        // Unlike commits, finishing, deleting and forward deleting always redraw, whatever the
        // span did.
        mFocusInputSpan?.run {
            finishComposingText()
            invalidate()
        }
        AppMethodBeat.o(77653)
    }

    /**
     * 删除光标左侧字符
     */
    override fun delChar() {
        AppMethodBeat.i(77656)
        mFocusInputSpan?.run {
            delChar()
            invalidate()
        }
        AppMethodBeat.o(77656)
    }

    override fun forwardDelChar() {
        AppMethodBeat.i(77658)
        mFocusInputSpan?.run {
            forwardDelChar()
            invalidate()
        }
        AppMethodBeat.o(77658)
    }

    /**
     * 向左移动光标
     */
    override fun dpadLeft() {
        AppMethodBeat.i(77660)
        // Cursor moves do not invalidate here; any redraw is up to the span.
        mFocusInputSpan?.dpadLeft()
        AppMethodBeat.o(77660)
    }

    /**
     * 向右移动光标
     */
    override fun dpadRight() {
        AppMethodBeat.i(77661)
        mFocusInputSpan?.dpadRight()
        AppMethodBeat.o(77661)
    }

    /**
     * 键盘发生变化时预留处理事件
     *
     * @param isActive       是否打开键盘
     * @param focusY         焦点Y轴位置
     * @param keyboardHeight 键盘高度
     */
    override fun onKeyboardStateChanged(isActive: Boolean, focusY: Float, keyboardHeight: Int) {
        AppMethodBeat.i(77663)
        if (isActive) {
            // Scrolls only when the focus point lies below the keyboard height. With focusY 1500
            // and keyboardHeight 800, the ScrollView scrolls to y 700; with no ScrollView
            // ancestor, nothing happens.
            if (focusY > keyboardHeight) {
                if (mParentScrollView == null) {
                    mParentScrollView = getParentScrollView(this)
                }
                mParentScrollView?.smoothScrollTo(0, (focusY - keyboardHeight).toInt())
            }
        } else {
            hideCursorDrawable()
        }
        AppMethodBeat.o(77663)
    }

    private fun getParentScrollView(view: View?): ScrollView? {
        AppMethodBeat.i(77665)
        if (view == null) {
            AppMethodBeat.o(77665)
            return null
        }
        var scrollView: ScrollView? = null
        // Climbs one level per call. A parent that is not a View ends the walk with null, so the
        // result is the nearest ScrollView ancestor or null.
        val parent = view.parent as? View
        if (parent is ScrollView) {
            scrollView = parent
        }
        if (scrollView == null) {
            scrollView = getParentScrollView(parent)
        }
        AppMethodBeat.o(77665)
        return scrollView
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        AppMethodBeat.i(77670)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing view focus ends editing: the span loses its cursor and the keyboard is hidden.
        if (!focused) {
            mFocusInputSpan?.setFocus(false, -1f)
            IMUtils.hideSoftInput(this)
        }
        AppMethodBeat.o(77670)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        AppMethodBeat.i(77672)
        // Accepting CursorDrawable instances lets their invalidate and scheduling callbacks act on
        // this view.
        val isVerify = who is CursorDrawable || super.verifyDrawable(who)
        AppMethodBeat.o(77672)
        return isVerify
    }

    /**
     * 支持光标等操作
     */
    override fun onCheckIsTextEditor(): Boolean {
        AppMethodBeat.i(77675)
        // With ellipsis off this is always true, so the IME treats the view as a text editor.
        val result = !mIsEllipsis || super.onCheckIsTextEditor()
        AppMethodBeat.o(77675)
        return result
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        AppMethodBeat.i(77678)
        val result: InputConnection? = if (mIsEllipsis) {
            super.onCreateInputConnection(outAttrs)
        } else {
            // The view itself is handed to PowerTextInputConnection.
            PowerTextInputConnection(this, true)
        }
        AppMethodBeat.o(77678)
        return result
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        AppMethodBeat.i(77785)
        val startSelection = selectionStart
        val endSelection = selectionEnd
        // Only a press with a non-empty selection triggers the reset, and it runs before super
        // handles the event, so a new touch starts with no highlighted range.
        if (startSelection != endSelection && event.actionMasked == MotionEvent.ACTION_DOWN) {
            Log.w(TAG, "startSelection = [$startSelection], endSelection = [$endSelection]")
            // Resetting the text clears the current selection
            val editable = text
            text = null
            text = editable
        }
        val result = super.dispatchTouchEvent(event)
        AppMethodBeat.o(77785)
        return result
    }

    override fun onDetachedFromWindow() {
        AppMethodBeat.i(77788)
        super.onDetachedFromWindow()
        mKeyboardChangeListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            // Cleared so that a later updateFocus registers a new listener on the current tree
            // observer.
            mKeyboardChangeListener = null
        }
        AppMethodBeat.o(77788)
    }

    companion object {
        /**
         * Used as the log tag for the selection warning in dispatchTouchEvent.
         */
        private val TAG = TextInputView::class.java.simpleName
    }
}
