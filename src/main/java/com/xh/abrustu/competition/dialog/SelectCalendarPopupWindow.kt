/*
 * Popup window that lists SelectCalendarBean options as a RecyclerView of styled CheckBoxes and
 * reports the tapped bean through OnItemClickListener. initOptions builds the content and creates
 * SeasonsAdapter. A listener assigned through onItemClickListener reaches the adapter only if the
 * adapter already exists, so assign it after initOptions. The checked look of each row comes from
 * each bean's isSelect flag.
 */
package com.xh.abrustu.competition.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xh.abrustu.R
import com.xh.common.util.Utils

class SelectCalendarPopupWindow : PopupWindow() {

    //当前选中的位置
    @Suppress("UNUSED")
    var selectedPosition: Int = 0
    /**
     * Drawable resource id for the list background. It is applied only if it is set before
     * initOptions runs.
     */
    var background:Int? = null

    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            // Does nothing while seasonsAdapter is null. initOptions replaces the adapter without
            // copying the listener, so a listener set earlier is lost.
            seasonsAdapter?.onSeasonClickListener = value
        }
    var seasonsAdapter: SeasonsAdapter? = null

    fun initOptions(ctx:Context,dataList: List<SelectCalendarBean>?) {
        // Inflating with a null parent means the layout's root layout params are not applied.
        // Width and height come from the popup settings below.
        val recyclerView = LayoutInflater.from(ctx).inflate(R.layout.layout_calendar_popup_window, null) as RecyclerView
        if(background!=null) {
            recyclerView.background = Utils.getDrawable(ctx, background!!)
        }
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        this.contentView = recyclerView

        this.width = ViewGroup.LayoutParams.WRAP_CONTENT

        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // A non-null background, together with the focusable and outside-touchable flags, lets a
        // tap outside the popup dismiss it.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        this.animationStyle = R.style.pop_add

        this.isFocusable = true

        this.isTouchable = true

        this.isOutsideTouchable = true
        // For a null or empty list no adapter is set, and the popup shows an empty RecyclerView.
        if (!dataList.isNullOrEmpty()) {
            // Receives the class field selectedPosition, which is 0 unless a caller changed it. It
            // does not receive the local computed just below.
            seasonsAdapter = SeasonsAdapter(selectedPosition, dataList)
            recyclerView.adapter = seasonsAdapter
            // This local shadows the field and is only used for scrolling. For isSelect flags
            // [false, true, true] it becomes 1, and with no selected item it stays 0.
            var selectedPosition = 0
            for(i in dataList.indices) {
                if(dataList[i].isSelect) {
                    selectedPosition = i
                    break
                }
            }
            recyclerView.scrollToPosition(selectedPosition)
        }
    }

    class SeasonsAdapter(var selectedPosition: Int, val dataList: List<SelectCalendarBean>)
        : RecyclerView.Adapter<SeasonsAdapter.SeasonsHolder>(), View.OnClickListener {
        var onSeasonClickListener: OnItemClickListener? = null

        override fun onClick(v: View) {
            // Reads the row position stored by onBindViewHolder under R.id.tag_first.
            selectedPosition = v.getTag(R.id.tag_first) as Int
            // Rebinding reads each bean's isSelect. This method does not change those flags, so
            // the visible check state follows the beans, which the listener may update.
            notifyDataSetChanged()
            onSeasonClickListener?.onItemClick(dataList[selectedPosition])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsHolder {
            val checkBox = generateCheckBox(parent.context)
            return SeasonsHolder(checkBox)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: SeasonsHolder, position: Int) {

            (holder.itemView as CheckBox).let {
                val data = dataList[position]
                it.text = data.showText
                it.isChecked = data.isSelect
                // One adapter instance serves as the click listener for every row. The tag set
                // next tells the rows apart.
                it.setOnClickListener(this)
                it.setTag(R.id.tag_first,position)
            }
        }

        private fun generateCheckBox(ctx: Context): CheckBox {
            val checkBox = CheckBox(ctx)
            checkBox.gravity = Gravity.CENTER
            // getDimension returns pixels, and setting textSize interprets the value as sp.
            // Dividing by density converts it back, for example 36 px at density 2 gives 18.
            checkBox.textSize = ctx.resources.getDimension(R.dimen.dp_18) / ctx.resources.displayMetrics.density
            val states = Array<IntArray>(2) {
                // Index 0 matches the unchecked state and index 1 the checked state. Index 0 pairs
                // with color_999999 and index 1 with color_313851.
                if (it == 0) intArrayOf(-android.R.attr.state_checked) else intArrayOf(android.R.attr.state_checked)
            }
            val colors = IntArray(2).also {
                it[0] = Utils.getColor(ctx,R.color.color_999999)
                it[1] = Utils.getColor(ctx,R.color.color_313851)
            }
            checkBox.setTextColor(ColorStateList(states, colors))
            // Passing 0 removes the check mark, so only the text color shows selection.
            checkBox.setButtonDrawable(0)
            val paddingX = ctx.resources.getDimension(R.dimen.dp_51).toInt()
            val paddingY = ctx.resources.getDimension(R.dimen.dp_15).toInt()
            ViewCompat.setPaddingRelative(checkBox, paddingX, paddingY, paddingX, paddingY)
            val width = ctx.resources.getDimension(R.dimen.dp_160).toInt()
            // Every row has a fixed width of dp_160. Its height wraps the text plus the vertical
            // padding.
            checkBox.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            return checkBox
        }

        class SeasonsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    interface OnItemClickListener {
        /**
         * Receives the tapped bean itself, not its position.
         */
        fun onItemClick(data: SelectCalendarBean)
    }

}
