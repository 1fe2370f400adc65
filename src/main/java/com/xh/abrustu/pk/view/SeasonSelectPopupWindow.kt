/*
 * Shows the seasons as a popup list of check boxes, one per season, with the selected one checked.
 * `initSeasonOptions` reads the stored background, builds the list and adapter, and sets up the
 * popup window. The background must be set before that call. The listener must be set after it,
 * because the listener setter forwards only to an adapter that already exists. A tap stores the
 * row's index in the adapter, redraws every row so only that row is checked, and reports the
 * index.
 */
package com.xh.abrustu.pk.view

import android.content.Context
import android.content.res.ColorStateList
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
import com.xh.abrustu.networkapi.entity.PkHomeEntity

class SeasonSelectPopupWindow : PopupWindow() {
    /**
     * The adapter gets a copy of this value when it is created. Later taps change only the
     * adapter's copy, not this field.
     */
    var selectedPosition = 0
    private var background: Int? = null

    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            seasonsAdapter?.onSeasonClickListener = value
        }
    var seasonsAdapter: SeasonsAdapter? = null
    fun setBackground(background: Int?) {
        this.background = background
    }

    fun getBackgroundRes() = this.background

    fun initSeasonOptions(ctx: Context, dataList: List<PkHomeEntity.SeasonDtoList>?, selectedSeasonPosition: Int) {
        this.selectedPosition = selectedSeasonPosition
        val contentView = LayoutInflater.from(ctx).inflate(
            R.layout.layout_season_popup_window,
            null
        ) as RecyclerView
        this.background?.let {
            contentView.background = ctx.resources.getDrawable(it)
        }
        contentView.layoutManager = LinearLayoutManager(ctx)
        contentView.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        // For a null or empty list no adapter is attached, so the popup shows no rows and never
        // reports a tap.
        if (!dataList.isNullOrEmpty()) {
            seasonsAdapter = SeasonsAdapter(selectedPosition, dataList)
            contentView.adapter = seasonsAdapter
        }
        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = R.style.pop_add
        isFocusable = true // 使其聚集
        isTouchable = true
        isOutsideTouchable = true // 设置点击外部取消
    }

    class SeasonsAdapter(var selectedPosition: Int, val dataList: List<PkHomeEntity.SeasonDtoList>) : RecyclerView.Adapter<SeasonsAdapter.SeasonsHolder>(), View.OnClickListener {
        var onSeasonClickListener: OnItemClickListener? = null
        /**
         * The index comes from the tag written in `onBindViewHolder`. Tapping row 2 sets
         * `selectedPosition` to 2, rebinds all rows so row 2 alone is checked, and then passes 2
         * to the listener.
         */
        override fun onClick(v: View) {
            selectedPosition = v.getTag(R.id.tag_first) as Int
            notifyDataSetChanged()
            onSeasonClickListener?.onItemClick(selectedPosition)
        }

        class SeasonsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsHolder {
            val ctx = parent.context
            val itemView = generateCheckBox(ctx)
            return SeasonsHolder(itemView)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: SeasonsHolder, position: Int) {
            val itemView = holder.itemView as CheckBox
            itemView.text = dataList[position].seasonName
            itemView.isChecked = position == selectedPosition
            // One adapter-wide listener serves every row. The tag set below tells rows apart and
            // is rewritten on each bind, since holders are recycled.
            itemView.setOnClickListener(this)
            itemView.setTag(R.id.tag_first, position)
        }

        private fun generateCheckBox(ctx: Context): CheckBox {
            val checkBox = CheckBox(ctx)
            checkBox.gravity = Gravity.CENTER
            val textSize = ctx.resources.getDimension(R.dimen.dp_18)
            // `getDimension` returns pixels, while `setTextSize(float)` takes sp. Dividing by
            // density turns, for example, 54 px at density 3 back into 18.
            checkBox.textSize = textSize / ctx.resources.displayMetrics.density
            // The unchecked state set comes first and pairs with `color_666666`; the checked set
            // pairs with `color_4b57af`. A `ColorStateList` uses the first state set that matches.
            val statesArray = arrayOfNulls<IntArray>(2)
            for (i in 0..1) {
                statesArray[i] = if (i == 0) {
                    intArrayOf(-android.R.attr.state_checked)
                } else {
                    intArrayOf(android.R.attr.state_checked)
                }
            }
            val color = intArrayOf(
                ctx.resources.getColor(R.color.color_666666),
                ctx.resources.getColor(R.color.color_4b57af)
            )
            checkBox.setTextColor(ColorStateList(statesArray, color))
            // Removing the check-mark drawable leaves the text color as the only sign of
            // selection.
            checkBox.setButtonDrawable(0)
            val dp51 = ctx.resources.getDimension(R.dimen.dp_51).toInt()
            val dp15 = ctx.resources.getDimension(R.dimen.dp_15).toInt()
            ViewCompat.setPaddingRelative(checkBox, dp51, dp15, dp51, dp15)
            val layoutParams = ViewGroup.LayoutParams(ctx.resources.getDimension(R.dimen.dp_160).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            checkBox.layoutParams = layoutParams
            return checkBox
        }

    }

    /**
     * The index passed is the zero-based position in the list given to `initSeasonOptions`.
     */
    interface OnItemClickListener {
        fun onItemClick(selectedSeason: Int)
    }
}
