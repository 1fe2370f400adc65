/*
 * Lists books as selectable rows showing the name, a right-rate progress bar and a percentage,
 * with the selected row drawn in a larger medium font, a tick icon and a shaded background.
 * Tapping another row moves the selected flag in the list, rebinds all rows, stores
 * selectedPosition and then notifies onBookClickListener. Clicks do nothing until the caller sets
 * selectedPosition to the initially selected index.
 */
package com.xh.abrustu.competition.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.BookInfo
import com.xh.common.util.BrushMathUtil
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType
import kotlinx.android.synthetic.main.item_sea_election_match_book.view.*

class SeaElectionMatchBookAdapter(private val bookList: MutableList<BookInfo>) : RecyclerView.Adapter<SeaElectionMatchBookAdapter.MatchBookHolder>() {

    var onBookClickListener: OnBookClickListener? = null
    // Must index the item whose selected flag is true, otherwise that item's flag is never cleared
    // on the next tap.
    var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchBookHolder {
        return MatchBookHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sea_election_match_book, parent, false))
    }

    override fun onBindViewHolder(holder: MatchBookHolder, position: Int) {

        val bookInfo = bookList[position]
        holder.itemView.apply {
            tv_book_name.text = bookInfo.bookName
            // A missing rate counts as 0; the bar gets the truncated whole value, so 87.6 fills to
            // 87 while the label is scaled to one decimal place.
            val rightRate = bookInfo.rightProportion ?: 0.0
            progress_bar_right_rate.setProgress(rightRate.toInt())
            tv_right_rate.text = "${BrushMathUtil.scaleDouble(rightRate, 1)}%"

            // Both branches set every style property because holders are recycled, otherwise a
            // reused row would keep the tick and shading.
            if (bookInfo.selected) {
                tv_book_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.sp_22))
                tv_book_name.typeface = FontProvider.getTypeface(FontType.SANS_MEDIUM)
                tv_book_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jiaofushu_xuanzhong_gou, 0)
                tv_book_name.compoundDrawablePadding = this.resources.getDimensionPixelSize(R.dimen.sp_14)
                this.setBackgroundColor(Color.parseColor("#33000000"))
            }
            else {
                tv_book_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.sp_20))
                tv_book_name.typeface = FontProvider.getTypeface(FontType.SANS_REGULAR)
                tv_book_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tv_book_name.compoundDrawablePadding = 0
                this.setBackgroundColor(0)
            }

            // Only switch selection when a selection exists and another item is clicked
            this.setOnClickListener {
                // Example: with 0 selected, tapping row 2 clears item 0, sets item 2, rebinds all
                // rows, stores 2 and reports 2; tapping row 0 does nothing.
                if (selectedPosition != null && selectedPosition != position) {
                    bookList[selectedPosition!!].selected = false
                    bookList[position].selected = true
                    notifyDataSetChanged()
                    selectedPosition = position
                    onBookClickListener?.onClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    class MatchBookHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnBookClickListener {
        fun onClick(position: Int)
    }
}
