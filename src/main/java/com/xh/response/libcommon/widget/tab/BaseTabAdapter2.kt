/*
 * Works the same way as BaseTabAdapter, but is bound to LibSimpleTabLayout2. Each item's view is
 * inflated from getLayoutId and then filled by convert, using the selection state that
 * LibSimpleTabLayout2 reports for that position.
 */
package com.xh.response.libcommon.widget.tab

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes

abstract class BaseTabAdapter2<T>(var data: List<T>) {

    @LayoutRes
    abstract fun getLayoutId(item: T): Int

    open val itemCount: Int
        get() = data.size

    open fun getItem(position: Int): T {
        return data[position]
    }

    fun createAndBindView(item: T, position: Int, stl: LibSimpleTabLayout2<T>): View {
        val view = View.inflate(stl.context, getLayoutId(item), null)
        convert(view, item, position, stl.isSelect(position), stl)
        return view
    }

    abstract fun convert(view: View, item: T, position: Int, isSelect: Boolean, stl: LibSimpleTabLayout2<T>)

    open fun bindTextView(textView: TextView, isSelect: Boolean, stl: LibSimpleTabLayout2<T>) {
        textView.setTextColor(stl.getTextColor(isSelect))
        // The size is applied in raw pixels, so the layout's getTextSize must return a pixel value
        // rather than sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, stl.getTextSize(isSelect))
    }

    open fun getIndicatorWidth(position: Int, view: View): Float {
        return 0f
    }

    open fun measureText(textView: TextView?, text: String = textView?.text.toString()): Float {
        return textView?.paint?.measureText(text) ?: 0f
    }

}
