/*
 * Lets keyboard and touch input reach the clickable spans of a TextView, and scrolls the text
 * otherwise. Arrow keys move the selection to the previous or next clickable span among the lines
 * now on screen, and center or Enter clicks the span the selection covers. A touch first goes to
 * any OnSpanTouchListener span at the touched offset, then to a ClickableSpan there, and only
 * otherwise to the scrolling superclass. The shared FROM_BELOW marker is set and cleared by
 * onTakeFocus and initialize, and read by action.
 */
package com.daltezo.text.core

import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.daltezo.text.listener.OnSpanTouchListener
import com.tencent.matrix.trace.core.AppMethodBeat

object PowerTextMovementMethod : ScrollingMovementMethod() {

    /**
     * Zero-length marker span that is placed at offset 0 only when focus arrives in a backward
     * direction.
     */
    private val FROM_BELOW = NoCopySpan.Concrete()

    /**
     * Only the first ACTION_DOWN of an unmodified center or Enter press tries a click, so
     * held-down repeats never click again. Every other key goes to the superclass, which sends
     * arrow keys to the up, down, left and right overrides below.
     */
    override fun handleMovementKey(widget: TextView, buffer: Spannable, keyCode: Int, movementMetaState: Int, event: KeyEvent): Boolean {
        AppMethodBeat.i(77004)
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER -> if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && action(CLICK, widget, buffer)) {
                        AppMethodBeat.o(77004)
                    return true
                }
            }
        }
        val handleMovementKey = super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
        AppMethodBeat.o(77004)
        return handleMovementKey
    }

    /**
     * Selectors for action; left shares UP and right shares DOWN, so horizontal and vertical keys
     * walk the spans the same way.
     */
    private const val CLICK = 1

    private const val UP = 2

    private const val DOWN = 3

    /**
     * A move to a span consumes the key; if no span qualifies, the superclass scrolls instead.
     */
    override fun up(widget: TextView, buffer: Spannable): Boolean {
        AppMethodBeat.i(77010)
        if (action(UP, widget, buffer)) {
            AppMethodBeat.o(77010)
            return true
        }
        val up = super.up(widget, buffer)
        AppMethodBeat.o(77010)
        return up
    }

    override fun down(widget: TextView, buffer: Spannable): Boolean {
        AppMethodBeat.i(77014)
        if (action(DOWN, widget, buffer)) {
            AppMethodBeat.o(77014)
            return true
        }
        val down = super.down(widget, buffer)
        AppMethodBeat.o(77014)
        return down
    }

    override fun left(widget: TextView, buffer: Spannable): Boolean {
        AppMethodBeat.i(77020)
        if (action(UP, widget, buffer)) {
            AppMethodBeat.o(77020)
            return true
        }
        val left = super.left(widget, buffer)
        AppMethodBeat.o(77020)
        return left
    }

    override fun right(widget: TextView, buffer: Spannable): Boolean {
        AppMethodBeat.i(77023)
        if (action(DOWN, widget, buffer)) {
            AppMethodBeat.o(77023)
            return true
        }
        val right = super.right(widget, buffer)
        AppMethodBeat.o(77023)
        return right
    }

    // Moves the selection to the previous or next clickable span inside the visible lines.
    private fun action(what: Int, widget: TextView, buffer: Spannable): Boolean {
        AppMethodBeat.i(77053)
        // The selection that will be set, as anchor a and cursor b; it is set only if both end up
        // non-negative.
        var a = -1
        var b = -1

        val layout = widget.layout

        // Removing the padding leaves the text area's height, so areaTop and areaBot bound the
        // visible part of the layout.
        val padding = widget.totalPaddingTop + widget.totalPaddingBottom

        val areaTop = widget.scrollY
        val areaBot = areaTop + widget.height - padding

        val lineTop = layout.getLineForVertical(areaTop)
        val lineBot = layout.getLineForVertical(areaBot)

        var stTop = layout.getLineStart(lineTop)
        var enBot = layout.getLineEnd(lineBot)

        // Only spans that overlap the visible lines can be chosen by UP or DOWN.
        val candis = buffer.getSpans(stTop, enBot, ClickableSpan::class.java)

        var selStart = Selection.getSelectionStart(buffer)
        var selEnd = Selection.getSelectionEnd(buffer)

        // Selection anchor may sit after the cursor, so the pair is ordered before it is compared.
        if (selStart > selEnd) {
            selStart = selEnd.also { selEnd = selStart }
        }

        // With no selection and the marker present, the selection is treated as a collapsed caret
        // at the end of the text.
        if (selStart < 0) {
            if (buffer.getSpanStart(FROM_BELOW) >= 0) {
                selEnd = buffer.length
                selStart = selEnd
            }
        }

        // A selection below the visible lines collapses to Int.MAX_VALUE, and one above collapses
        // to -1; either way every visible span then qualifies below.
        if (selStart > enBot) {
            selEnd = Int.MAX_VALUE
            selStart = selEnd
        }

        if (selEnd < stTop) {
            selEnd = -1
            selStart = selEnd
        }

        when (what) {
            // A click needs a non-empty selection that overlaps exactly one ClickableSpan; zero or
            // several overlaps return false so the key falls through.
            CLICK -> if (selStart == selEnd) {
                AppMethodBeat.o(77053)
                return false
            } else {
                val candidates = buffer.getSpans(selStart, selEnd, ClickableSpan::class.java)
                if (candidates.size != 1) {
                    AppMethodBeat.o(77053)
                    return false
                }
                candidates[0].onClick(widget)
                AppMethodBeat.o(77053)
                return true
            }
            // Picks the span with the largest end that ends before selEnd. E.g. spans [2,5] and
            // [8,12] with [8,12] selected: 5 < 12 qualifies but 12 does not, so the selection
            // becomes anchor 5, cursor 2.
            UP -> {
                var bestStart = -1
                var bestEnd = -1

                for (candidate in candis) {
                    val end = buffer.getSpanEnd(candidate)

                    if (end < selEnd || selStart == selEnd) {
                        if (end > bestEnd) {
                            bestStart = buffer.getSpanStart(candidate)
                            bestEnd = end
                        }
                    }
                }

                if (bestStart >= 0) {
                    a = bestEnd
                    b = bestStart
                }
            }
            // Picks the span with the smallest start after selStart. E.g. spans [2,5] and [8,12]
            // with [2,5] selected: only 8 > 2 qualifies, so [8,12] is selected.
            DOWN -> {
                var bestStart = Int.MAX_VALUE
                var bestEnd = Int.MAX_VALUE

                for (candidate in candis) {
                    val start = buffer.getSpanStart(candidate)

                    if (start > selStart || selStart == selEnd) {
                        if (start < bestStart) {
                            bestStart = start
                            bestEnd = buffer.getSpanEnd(candidate)
                        }
                    }
                }

                if (bestEnd < Int.MAX_VALUE) {
                    a = bestStart
                    b = bestEnd
                }
            }
        }

        return if (a >= 0 && b >= 0) {
            Selection.setSelection(buffer, a, b)
            AppMethodBeat.o(77053)
            true
        } else {
            AppMethodBeat.o(77053)
            false
        }
    }

    override fun canSelectArbitrarily(): Boolean = true

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        AppMethodBeat.i(77067)
        val action = event.action
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE) {

            // The touch point is turned into layout coordinates by removing padding and adding
            // scroll, which gives the character offset pos under the finger.
            var x = event.x
            var y = event.y

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val pos = layout.getOffsetForHorizontal(layout.getLineForVertical(y.toInt()), x)

            val ds: Array<OnSpanTouchListener>? = buffer.getSpans(pos, pos, OnSpanTouchListener::class.java)
            var link: Array<ClickableSpan>? = null
            if (ds == null || ds.isEmpty()) {
                link = buffer.getSpans(pos, pos, ClickableSpan::class.java)
            }
            // Listener spans win over ClickableSpan; only the first span found at pos is used. A
            // listener that handles the event consumes it; otherwise only ACTION_UP can click, and
            // only when the listener allows clicking and contains the point.
            if (ds != null && ds.isNotEmpty()) {
                val touchListener = ds[0]
                if (touchListener.onTouchEvent(widget, buffer, event)) {
                    widget.invalidate()
                } else if (action == MotionEvent.ACTION_UP) {
                    if (!touchListener.isCanClick || !touchListener.containIn(x, y)) {
                        AppMethodBeat.o(77067)
                        return false
                    }
                    // x and y passed here are layout coordinates, not view coordinates.
                    touchListener.onClick(widget, x, y)
                    widget.invalidate()
                }
                AppMethodBeat.o(77067)
                return true
            } else if (link != null && link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                }
                AppMethodBeat.o(77067)
                return true
            }
        }
        val touchEvent = super.onTouchEvent(widget, buffer, event)
        AppMethodBeat.o(77067)
        return touchEvent
    }

    /**
     * Starts a new text with no selection and no marker.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        AppMethodBeat.i(77070)
        Selection.removeSelection(text)
        text.removeSpan(FROM_BELOW)
        AppMethodBeat.o(77070)
    }

    override fun onTakeFocus(view: TextView, text: Spannable, dir: Int) {
        AppMethodBeat.i(77075)
        Selection.removeSelection(text)

        // Mark focus taken from below so that the next movement starts from the end of the text
        if (dir and View.FOCUS_BACKWARD != 0) {
            text.setSpan(FROM_BELOW, 0, 0, Spannable.SPAN_POINT_POINT)
        } else {
            text.removeSpan(FROM_BELOW)
        }
        AppMethodBeat.o(77075)
    }
}
