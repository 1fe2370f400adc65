/*
 * Supplies tab views to a LibSimpleTabLayout from a list. For each item, createAndBindView
 * inflates the layout chosen by getLayoutId. It then passes the view to the subclass's convert,
 * together with whether the layout reports that position as selected.
 */
package com.xh.response.libcommon.widget.tab

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes

abstract class BaseTabAdapter<T>(var data: List<T>) {

    @LayoutRes
    abstract fun getLayoutId(item: T): Int

    open val itemCount: Int
        get() = data.size

    open fun getItem(position: Int): T {
        return data[position]
    }

    fun createAndBindView(item: T, position: Int, stl: LibSimpleTabLayout<T>): View {
        val view = View.inflate(stl.context, getLayoutId(item), null)
        convert(view, item, position, stl.isSelect(position), stl)
        return view
    }

    abstract fun convert(view: View, item: T, position: Int, isSelect: Boolean, stl: LibSimpleTabLayout<T>)

    open fun bindTextView(textView: TextView, isSelect: Boolean, stl: LibSimpleTabLayout<T>) {
        textView.setTextColor(stl.getTextColor(isSelect))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, stl.getTextSize(isSelect))
    }

    open fun getIndicatorWidth(position: Int, view: View): Float {
        return 0f
    }

    /**
     * When no text is passed, the default reads the view's current text. A null view or a missing
     * paint gives a width of 0f.
     */
    open fun measureText(textView: TextView?, text: String = textView?.text.toString()): Float {
        return textView?.paint?.measureText(text) ?: 0f
    }

}
