/*
 * Shows a titled group of selectable tags from a LabelInfoBean in a wrapping flexbox RecyclerView.
 * updateData stores the bean. When there are more than MAX_COUNT tags, it also builds a shortened
 * list of the first MAX_COUNT tags plus a "more" item, then hands one of the two lists to
 * TagFlexAdapter. Clicks come back from the adapter. The more item switches to the full list, and
 * other tags follow single- or multi-choice rules set by the bean's selectMin and selectMax.
 * getSelectDataList reads the selected flags from the adapter's current list.
 */
package com.xh.abrustu.wrongquestion.dialog.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.xh.abrustu.R
import com.xh.brush.view.base.BaseFrameLayout
import com.xh.common.bean.LabelBean
import com.xh.common.bean.LabelInfoBean
import com.xh.common.util.ToastUtil
import com.xh.common.widget.FontTextView

class TagFlexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout(context, attrs) {
    private var originList: MutableList<LabelBean>? = mutableListOf()
    private var shrinkList: MutableList<LabelBean>? = mutableListOf()
    private lateinit var flexTagAdapter: TagFlexAdapter
    private var mLabelInfoBean: LabelInfoBean? = null
    /**
     * isOpen is never reset by updateData, so once a group has been expanded, later updates keep
     * showing the full list.
     */
    var isOpen: Boolean = false

    override fun layoutId(): Int = R.layout.layout_flex_tag

    override fun initView() {
        super.initView()
        flexTagAdapter = TagFlexAdapter(rootView.context)
        val flexboxLayoutManager = FlexboxLayoutManager(rootView.context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        rootView.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = flexboxLayoutManager
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = flexTagAdapter
    }


    override fun initListener() {
        super.initListener()
        flexTagAdapter.setOnItemChildViewClickListener { view, pos, childPos, data ->
            val item = flexTagAdapter.getItem(pos)
            onChildViewClick(view, childPos, item)
            when (childPos) {
                ITEM_CLICK_CHOOSE -> {
                    checkChosenCount(item)
                }
                ITEM_CLICK_MORE -> {
                    isOpen = true
                    // The full list replaces the shortened one; the more item was only added to
                    // the copy, so it disappears from view.
                    updateView(originList)
                }
            }
        }
    }

    private fun checkChosenCount(data: LabelBean) {
        if (isSingleChoose()) {                  //单选
            updateSingle(data)
        } else {
            updateMulti(data)                   //多选
        }
    }

    private fun updateMulti(data: LabelBean) {
        val chosenCount = flexTagAdapter.list.count { it.isSelected }
        // 选择最大个数
        var selectedMax = 0
        mLabelInfoBean?.let {
            selectedMax = it.selectMax
        }

        // Deselecting always goes through, but selecting is refused once the count reaches the
        // maximum. For example, with selectMax 3 and three tags chosen, a fourth tap only shows
        // the toast. With no bean, selectMax stays 0 and no tag can be selected.
        if (!data.isSelected && chosenCount >= selectedMax) {
            val tips = "最多选择${selectedMax}个"
            ToastUtil.showToastMessage(context, tips)
            return
        }
        data.isSelected = !data.isSelected
        flexTagAdapter.notifyDataSetChanged()
    }

    private fun updateSingle(data: LabelBean) {
        // Every tag is cleared before the tapped one is marked, so exactly one stays chosen, and
        // tapping the chosen tag again keeps it selected.
        flexTagAdapter.list.forEach {
            it.isSelected = false
        }
        data.isSelected = true
        flexTagAdapter.notifyDataSetChanged()
    }

    private fun isSingleChoose(): Boolean {
        var isSingle = false
        mLabelInfoBean?.let {
            // 单选情况：min == 1 && min == max
            isSingle = it.selectMin == 1 && it.selectMin == it.selectMax
        }
        return isSingle
    }

    fun updateData(labelInfoBean: LabelInfoBean) {
        mLabelInfoBean = labelInfoBean
        originList = labelInfoBean.labelList
        // 超过最大个数时收起，末尾追加"更多"项
        val isOverMax = (originList?.size ?: 0) > MAX_COUNT
        if (isOverMax) {
            shrinkList = originList?.subList(0, MAX_COUNT)?.toMutableList()
            shrinkList?.add(LabelBean(KEY_MORE, "更多 v"))
        }

        updateTitle(labelInfoBean)
        updateView(
            if (!isOpen && isOverMax) {
                shrinkList
            } else {
                originList
            }
        )
    }

    private fun updateTitle(labelInfoBean: LabelInfoBean) {
        val title: String = labelInfoBean.name

        if (title.isNotEmpty()) {
            rootView.findViewById<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
            // The required marker shows only when at least one selection is needed; an empty name
            // leaves all the title views as they were.
            rootView.findViewById<FontTextView>(R.id.ft_need).visibility =
                if (labelInfoBean.selectMin > 0) View.VISIBLE else View.GONE
            rootView.findViewById<FontTextView>(R.id.ft_name).text = title
        }

    }

    private fun updateView(dataList: MutableList<LabelBean>?) {
        flexTagAdapter.setList(dataList)
        flexTagAdapter.notifyDataSetChanged()
    }

    fun getSelectDataList(): MutableList<LabelBean> {
        val resultList = mutableListOf<LabelBean>()
        // Only the adapter's current list is read, so while the group is collapsed, tags beyond
        // the first MAX_COUNT are not checked.
        flexTagAdapter.list?.let {
            it.forEach { item ->
                if (item.isSelected) resultList.add(item)
            }
        }
        return resultList
    }

    companion object {
        const val ITEM_CLICK_CHOOSE = 1
        const val ITEM_CLICK_MORE = 2
        const val MAX_COUNT = 7
        const val KEY_MORE = "-1"
    }

}
