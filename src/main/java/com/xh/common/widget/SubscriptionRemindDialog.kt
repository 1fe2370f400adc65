/*
 * Shows a reminder dialog whose two text blocks come from param, a JSON array of strings that each
 * hold a Bean as JSON. show() fills the welcome view from the first element and the content view
 * from the second, and dismisses the dialog if the list or the first Bean fails to parse. setView
 * styles character ranges: medium ranges get a medium typeface span, and line ranges get a
 * ParamsReplacementSpan. getSlice, getSlicePoint and findEnd measure text against width to find
 * where lines break, so each range is split into one span per measured line. The OK button
 * dismisses the dialog and calls onRemindSuccess.
 */
package com.xh.common.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.R
import com.xh.common.util.AlertDialogUtil
import com.xh.xhcore.common.util.JsonUtil
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType

class SubscriptionRemindDialog(val context: Context, val param: String, val callback: RemindCallback) {
    /**
     * Maximum line width in pixels used when measuring line breaks. It is 0 until the first show()
     * sets it from dp_496.
     */
    private var width = 0f
    private var dialog: AlertDialog? = null

    init {
        AppMethodBeat.i(131450)
        AppMethodBeat.o(131450)
    }

    fun show() {
        AppMethodBeat.i(131465)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_subscription_remind, null, false)
        // Dismisses any dialog left from an earlier show() before the reference is replaced.
        dialog?.dismiss()
        dialog = AlertDialogUtil.showDialog(view, context.resources.getDimension(R.dimen.dp_560).toInt())
        val remindFont = view.findViewById<FontAdjustTextView>(R.id.dialog_btn_ok)
        val welcome = view.findViewById<FontAdjustTextView>(R.id.welcome)
        val content = view.findViewById<FontAdjustTextView>(R.id.content)

        val list = JsonUtil.parseToList<String>(param, object : TypeToken<List<String>>() {}.getType())
        dialog?.setCanceledOnTouchOutside(false)

        remindFont.setOnClickListener{
            AppMethodBeat.i(131496)
            if (null != dialog && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            callback.onRemindSuccess()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(131496)
        }

        Log.i(javaClass.simpleName, param)
        // The dialog is already visible at this point, so an empty or unparseable list closes it
        // right away.
        if (null == list || list.isEmpty()) {
            dialog?.dismiss()
            AppMethodBeat.o(131465)
            return
        }
        // Must be set before setView runs, because getSlicePoint compares measured widths against
        // it.
        if (0f == width) {
            width = context.resources.getDimension(R.dimen.dp_496)
        }
        val welcomeBean = JsonUtil.parseObject(list[0], Bean::class.java)
        if (null == welcomeBean) {
            dialog?.dismiss()
            AppMethodBeat.o(131465)
            return
        }
        setView(welcome, welcomeBean)
        // A one-element list fills only the welcome view and leaves content as inflated.
        if (2 > list.size) {
            AppMethodBeat.o(131465)
            return
        }
        val contentBean = JsonUtil.parseObject(list[1], Bean::class.java)
        if (null == contentBean) {
            dialog?.dismiss()
            AppMethodBeat.o(131465)
            return
        }
        setView(content, contentBean)
        AppMethodBeat.o(131465)
    }

    /**
     * Returns without changes when text is null. mediumSlice and lineSlice each start at 0 and
     * only move forward, carrying the last line break from one range to the next of the same kind,
     * so each list is walked in its given order.
     */
    private fun setView(view: FontAdjustTextView, bean: Bean) {
        AppMethodBeat.i(131473)
        val text = bean.text
        if (text == null) {
            AppMethodBeat.o(131473)
            return
        }
        val ssb = SpannableStringBuilder(text)
        val medium = bean.medium
        val line = bean.line
        var mediumSlice = 0
        var lineSlice = 0
        if (null != medium && medium.isNotEmpty()) {
            for (index in medium) {
                mediumSlice = getSlice(ssb, index, mediumSlice, view)
                mediumSlice = findEnd(ssb, index, mediumSlice, view, index.start, true)
            }
        }

        if (null != line && line.isNotEmpty()) {
            for (index in line) {
                lineSlice = getSlice(ssb, index, lineSlice, view)
                lineSlice = findEnd(ssb, index, lineSlice, view, index.start, false)
            }
        }
        view.text = ssb
        AppMethodBeat.o(131473)
    }

    /**
     * Advances the break point line by line until the piece it ends, at slice - 1, lies past index.start.
     */
    private fun getSlice(ssb: SpannableStringBuilder, index: Index, slice: Int, view: FontAdjustTextView): Int {
        AppMethodBeat.i(131476)
        // The break point ends a line at slice - 1; until that lies past start, the next line is
        // measured from slice - 1, clamped to 0.
        if (slice <= index.start + 1) {
            val getSlice = getSlice(ssb, index, getSlicePoint(maxOf(slice - 1, 0), ssb, view), view)
            AppMethodBeat.o(131476)
            return getSlice
        }
        AppMethodBeat.o(131476)
        return slice
    }

    private fun findEnd(ssb: SpannableStringBuilder, index: Index, slice: Int, view: FontAdjustTextView, start: Int, isMedium: Boolean): Int {
        AppMethodBeat.i(131485)
        // The current line runs past the range end, so the rest of the range gets one span. For
        // line ranges, ParamsReplacementSpan gets 10 on each side whose end character is a corner
        // bracket.
        if (slice > index.end) {
            if (isMedium) {
                ssb.setSpan(PlatFormTypefaceSpan("", FontProvider.getTypeface(FontType.SANS_MEDIUM)), start, index.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (ssb[start].toString() == "「" && ssb[index.end - 1].toString() == "」") {
                    ssb.setSpan(ParamsReplacementSpan(10, 10), start, index.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (ssb[index.end - 1].toString() == "」") {
                    ssb.setSpan(ParamsReplacementSpan(0, 10), start, index.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ssb.setSpan(ParamsReplacementSpan(), start, index.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            AppMethodBeat.o(131485)
            return slice
        }
        // Otherwise only the part up to this line's end gets a span, and the recursion continues
        // from slice - 1. For example, with range 10..50 and slice 31, span 10..30 is set, then
        // measuring from 30 might return 61, and span 30..50 is set.
        if (isMedium) {
            ssb.setSpan(PlatFormTypefaceSpan("", FontProvider.getTypeface(FontType.SANS_MEDIUM)), start, slice - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            if (ssb[start].toString() == "「") {
                ssb.setSpan(ParamsReplacementSpan(10, 0), start, slice - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                ssb.setSpan(ParamsReplacementSpan(), start, slice - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The returned break point becomes the starting slice for the next range of the same kind.
        val findEnd = findEnd(ssb, index, getSlicePoint(slice - 1, ssb, view), view, slice - 1, isMedium)

        AppMethodBeat.o(131485)
        return findEnd
    }

    /**
     * Returns the smallest end where text from slice to that end is wider than width, so the next
     * line starts one before it. For example, if 20 characters fit but 21 do not, it returns slice
     * + 21. If the rest fits, it returns length + 1. Before measuring, it sets the view's own
     * paint text size to dp_20.
     */
    private fun getSlicePoint(slice: Int, text: SpannableStringBuilder, view: FontAdjustTextView): Int {
        AppMethodBeat.i(131489)
        var sliceMove = slice
        sliceMove++
        view.paint.textSize = view.context.resources.getDimension(R.dimen.dp_20)
        while (text.length >= sliceMove) {
            if (view.paint.measureText(text, slice, sliceMove) > width) {
                break
            }
            sliceMove++
        }
        AppMethodBeat.o(131489)
        return sliceMove
    }

    interface RemindCallback {
        fun onRemindSuccess()
    }

    /**
     * JSON shape of each block: the text, plus optional lists of ranges for the medium typeface
     * and for line spans.
     */
    class Bean (var text: String?, var medium: MutableList<Index>?, var line: MutableList<Index>?)
    
    /**
     * Character offsets into Bean.text, with start inclusive and end exclusive, as passed to
     * setSpan.
     */
    class Index(var start: Int = 0, var end: Int = 0)
}
