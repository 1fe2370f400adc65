/*
 * Shows a list of named options in a popup, with one option marked as selected. init builds the
 * content view and sizes the list, then hands the data, the starting selection and any listener
 * and colors already set to an OptionsAdapter. The adapter draws each option as a CheckBox with no
 * button glyph, so only its checked state and text color show the selection. A tap stores the
 * tapped row as the selection, redraws every row and passes the position and item to
 * onItemClickListener. The listener and colors can be set before or after init, since their
 * setters also copy them into the adapter once it exists.
 */
package com.xh.common.widget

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.R

class OptionsPopupWindow : PopupWindow() {

    var minWidth = 0
    var onItemClickListener: ((Int, OptionData) -> Unit)? = null
        set(value) {
            AppMethodBeat.i(129945)
            field = value
            mAdapter?.apply {
                onItemClickListener = value
            }
            AppMethodBeat.o(129945)
        }

    var checkStatusColors: IntArray? = null
        set(value) {
            AppMethodBeat.i(129950)
            field = value
            // The adapter reads this only when it creates a row, so a change made after rows exist
            // affects only rows created later.
            mAdapter?.apply {
                checkStatusColors = value
            }
            AppMethodBeat.o(129950)
        }

    /**
     * Stored here only so init can pass it to the adapter; taps change the adapter's copy, not
     * this one.
     */
    private var selectedPosition: Int = 0

    private var mAdapter: OptionsAdapter? = null

    /**
     *  @param initialSelectedPosition 初始的item下标
     *  @param maxDisplayItems 最多显示多少项，如果传null，以传入的数据显示
     */
    @JvmOverloads
    fun init(
        ctx: Context, dataList: MutableList<OptionData>?,
        initialSelectedPosition: Int, maxDisplayItems: Int? = null, minWidth: Int? = null
    ) {
        AppMethodBeat.i(129970)
        selectedPosition = initialSelectedPosition

        val view = LayoutInflater.from(ctx).inflate(R.layout.layout_options_popup_window, null)
        val recycler: RecyclerView = view.findViewById(R.id.recycler_options)
        if (minWidth != null) {
            recycler.minimumWidth = minWidth
        }

        // A null list counts as 0 items, so it never triggers the height cap.
        val listCount = dataList?.size ?: 0
        // Caps the height only when there are more items than maxDisplayItems. For example, 5
        // items with a cap of 3, a 64 px item and a 10 px divider give a height of 3 * 64 + 10 =
        // 202 px, and the rest scroll.
        if (maxDisplayItems != null && listCount > maxDisplayItems) {
            val itemHeight = ctx.resources.getDimension(R.dimen.dp_64)
            val dividerHeight = ctx.resources.getDimension(R.dimen.dp_10)

            val params = recycler.layoutParams
            params.height = (itemHeight * maxDisplayItems + dividerHeight).toInt()
            recycler.layoutParams = params
        }
        val layoutManager = LinearLayoutManager(ctx)
        recycler.layoutManager = layoutManager
        val itemDecoration = RecyclerViewDivder(ctx, 1)
        recycler.addItemDecoration(itemDecoration)

        // With a null or empty list no adapter is attached, so mAdapter stays as it was and the
        // list shows nothing.
        if (!dataList.isNullOrEmpty()) {
            // Copies the listener and colors set before init. Later changes reach the adapter
            // through the property setters.
            mAdapter = OptionsAdapter(selectedPosition, dataList).also {
                it.onItemClickListener = onItemClickListener
                it.checkStatusColors = checkStatusColors
            }
            recycler.adapter = mAdapter
        }

        contentView = view

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // A background drawable is set so that, together with isOutsideTouchable, a touch outside
        // the popup dismisses it on platform versions that need a background for this.
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        animationStyle = R.style.pop_add

        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        AppMethodBeat.o(129970)
    }

    /**
     * popupWindow选项数据必须实现此接口
     */
    interface OptionData {
        val optionName: String?
    }

    class OptionsAdapter(selectedPosition: Int, val dataList: List<OptionData>) :
        RecyclerView.Adapter<OptionsAdapter.ItemDataHolder>(), View.OnClickListener {
        var selectedPosition: Int = 0
        var onItemClickListener: ((Int, OptionData) -> Unit)? = null
        var checkStatusColors: IntArray? = null

        init {
            AppMethodBeat.i(135530)
            this.selectedPosition = selectedPosition
            AppMethodBeat.o(135530)
        }

        override fun onClick(v: View) {
            AppMethodBeat.i(135535)
            // The tag holds the position stored in onBindViewHolder. notifyDataSetChanged rebinds
            // every row, so only this row stays checked.
            selectedPosition = v.getTag(R.id.tag_first) as Int
            notifyDataSetChanged()
            onItemClickListener?.invoke(selectedPosition, dataList[selectedPosition])
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(135535)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDataHolder {
            AppMethodBeat.i(135536)
            val checkBox = generateCheckBox(parent.context)
            val holder = ItemDataHolder(checkBox)
            AppMethodBeat.o(135536)
            return holder
        }

        override fun getItemCount(): Int {
            AppMethodBeat.i(135538)
            val size = dataList.size
            AppMethodBeat.o(135538)
            return size
        }

        override fun onBindViewHolder(
            holder: ItemDataHolder, position: Int
        ) {
            AppMethodBeat.i(135540)
            val checkBox = holder.itemView as CheckBox
            checkBox.text = dataList[position].optionName

            // Every bind sets the checked state explicitly, so a recycled CheckBox never keeps the
            // check from its earlier row.
            checkBox.setChecked(position == selectedPosition)
            checkBox.setOnClickListener(this)
            checkBox.setTag(R.id.tag_first, position)
            AppMethodBeat.o(135540)
        }

        private fun generateCheckBox(ctx: Context): CheckBox {
            AppMethodBeat.i(135546)
            val checkBox = CheckBox(ctx)
            checkBox.gravity = Gravity.CENTER
            // getDimension returns pixels, and dividing by density turns them back into the unit
            // that the textSize setter expects. For example, 40 px at density 2 becomes 20.
            checkBox.textSize =
                ctx.resources.getDimension(R.dimen.sp_20) / ctx.resources.displayMetrics.density

            // unchecked state first, checked state second
            val states = Array(2) {
                when (it) {
                    0 -> intArrayOf(-android.R.attr.state_checked)
                    else -> intArrayOf(android.R.attr.state_checked)
                }
            }

            val statusColors = checkStatusColors
            if (statusColors == null) {
                checkBox.setTextColor(ctx.resources.getColor(R.color.color_666666))
            } else {
                // Row i of states pairs with checkStatusColors[i]. For example, colors [gray, red]
                // show unchecked text in gray and checked text in red.
                val stateList = ColorStateList(states, statusColors)
                checkBox.setTextColor(stateList)
            }
            // Removes the check box glyph, so only the text color shows the selection.
            checkBox.setButtonDrawable(0)

            val horizontalSpacing = ctx.resources.getDimension(R.dimen.dp_24).toInt()
            ViewCompat.setPaddingRelative(checkBox, horizontalSpacing, 0, horizontalSpacing, 0);

            val itemHeight = ctx.resources.getDimension(R.dimen.dp_64)
            checkBox.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight.toInt()
            )
            AppMethodBeat.o(135546)
            return checkBox
        }

        class ItemDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                AppMethodBeat.i(135955)
                AppMethodBeat.o(135955)
            }
        }
    }
}
