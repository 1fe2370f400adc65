/*
 * Shows a titled group of selectable tags in a wrapping flexbox RecyclerView and enforces the
 * choice limits of a LabelInfoBean. updateData keeps the full label list. When there are more than
 * MAX_COUNT labels, it also builds a shortened copy that ends in a "more" placeholder. isOpen,
 * isNormalStyle and the position of selections decide which list is shown. Taps from
 * TagFlexAdapter either toggle a selection or open the full list. Selection counting and
 * selectDataList both read the adapter's current list.
 */
package com.xh.tagsclassifications.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.xh.tagsclassifications.R
import com.xh.brush.view.base.BaseFrameLayout
import com.xh.tagsclassifications.bean.LabelBean
import com.xh.tagsclassifications.bean.LabelInfoBean
import com.xh.tagsclassifications.ui.view.FontTextView
import com.xh.view.ToastUtil

class TagFlexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout(context, attrs) {


    private lateinit var flexTagAdapter: TagFlexAdapter
    var isNormalStyle: Boolean = false
    private var mLabelInfoBean: LabelInfoBean? = null
    /**
     * Holds the first MAX_COUNT labels plus the KEY_MORE placeholder. The label objects are shared
     * with originList, so a selection made here also marks the label in originList.
     */
    private var shrinkList: MutableList<LabelBean>? = arrayListOf()  //收缩的列表
    private var originList: MutableList<LabelBean>? = arrayListOf()  //原始数据
    /**
     * Once a tap on the placeholder sets this, it stays true, so later updateData calls show the
     * full list.
     */
    var isOpen = false

    companion object {
        const val MAX_COUNT = 7
        const val KEY_MORE = "-1"
        const val ITEM_CLICK_MORE = 2
        const val ITEM_CLICK_CHOOSE = 1

    }


    override fun layoutId(): Int {
        return R.layout.layout_flex_tag_tc
    }

    override fun initView() {
        super.initView()

        flexTagAdapter = TagFlexAdapter(rootView.context)
        val layoutManager = FlexboxLayoutManager(rootView.context)
        //设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
        //设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        //设置子元素对齐方式
        layoutManager.alignItems = AlignItems.STRETCH


        rootView.findViewById<RecyclerView>(R.id.recyclerView)!!.setHasFixedSize(true)
        rootView.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        rootView.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = flexTagAdapter


    }

    override fun initListener() {
        super.initListener()
        // onChildViewClick receives every tap before the selection is changed here.
        flexTagAdapter.setOnItemChildViewClickListener { view, position, type, _ ->
            val item = flexTagAdapter.getItem(position)
            onChildViewClick(view, type, item)
            when (type) {
                ITEM_CLICK_CHOOSE -> {
                    item?.let { checkChosenCount(item) }
                }

                ITEM_CLICK_MORE -> {
                    isOpen = true
                    updateView(originList)
                }
            }

        }
    }

    private fun checkChosenCount(data: LabelBean) {
        if (isSingleChoose()) {
            updateSingle(data)
            return
        }

        updateMulti(data)
    }

    private fun updateMulti(data: LabelBean) {

        var currentScore = 0
        // Counts selections in the displayed list only, which is the shortened list when
        // collapsed.
        for (labelBean in flexTagAdapter.list) {
            if (labelBean.isSelected) {
                currentScore++
            }
        }

        // A missing selectMax becomes 0. With a limit of 0, every tap on an unselected label shows
        // the limit message below.
        var maxLimit = mLabelInfoBean?.selectMax
        if (maxLimit === null) {
            maxLimit = 0
        }
        // With a limit of 3 and 3 chosen, tapping a fourth shows the message and changes nothing.
        // Tapping a chosen label still deselects it. A limit of 1 skips this check and replaces
        // the current choice instead.
        if (!data.isSelected && (currentScore >= maxLimit) && maxLimit != 1) {
            ToastUtil.showShort(context, "最多选择${maxLimit}个")
            return
        }
        if (maxLimit == 1 && !data.isSelected) {
            flexTagAdapter.list.forEach { it.isSelected = false }
        }

        data.isSelected = !data.isSelected
        flexTagAdapter.notifyDataSetChanged()
    }

    /**
     * Leaves only the tapped label selected among those displayed, so tapping the chosen label
     * again does not clear it.
     */
    fun updateSingle(data: LabelBean) {
        flexTagAdapter.list.forEach {
            it.isSelected = false
        }
        data.isSelected = true
        flexTagAdapter.notifyDataSetChanged()
    }

    private fun isSingleChoose(): Boolean {

        // This counts as single choice only when both selectMin and selectMax are 1. With no bean
        // yet, multi choice applies.
        return mLabelInfoBean?.let { it.selectMin == 1 && it.selectMin == it.selectMax }
                ?: false
    }


    fun updateData(labelInfoBean: LabelInfoBean) {
        mLabelInfoBean = labelInfoBean
        originList = labelInfoBean.labelList
        // Elvis binds tighter than >, so this reads as (size, or 0 when null) > MAX_COUNT.
        var needSh = originList?.size ?: 0 > MAX_COUNT
        if (needSh) {
            //是否需要收缩
            shrinkList = originList?.subList(0, MAX_COUNT)?.toMutableList()
            shrinkList?.add(LabelBean(KEY_MORE, "更多"))
            try {
                val mutableList = originList?.subList(MAX_COUNT, originList?.size ?: 0)?.toMutableList()
                // A selected label past the first MAX_COUNT would be hidden when collapsed, so the
                // full list is shown instead. For example, with 10 labels and the ninth selected,
                // all 10 appear.
                mutableList?.forEach {
                    if (it.isSelected) {
                        //如果 有在展开的列表 选中就不改变收缩状态
                        needSh = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        updateTitle(labelInfoBean)
        // isOpen and isNormalStyle each force the full list. The shortened list is used only when
        // neither is set.
        val realList = if (isOpen || !needSh) {
            originList
        } else {
            if (isNormalStyle) {
                originList
            } else {
                shrinkList
            }

        }
        updateView(realList)
    }

    private fun updateTitle( labelInfoBean: LabelInfoBean) {
        // An empty name leaves the title row as the layout defines it. The need marker shows only
        // when at least one selection is required.
        if (labelInfoBean.name.length > 0) {
            rootView.findViewById<LinearLayout>(R.id.ll_title)!!.visibility = View.VISIBLE
            rootView.findViewById<FontTextView>(R.id.ft_need)!!.visibility =
                if (labelInfoBean.selectMin > 0) View.VISIBLE else View.GONE
            rootView.findViewById<FontTextView>(R.id.ft_name)!!.text = labelInfoBean.name
        }

    }


    private fun updateView(dataList: MutableList<LabelBean>?) {
        // Copied before setList so the rebinding that follows uses the current style.
        flexTagAdapter.isNormalStyle = isNormalStyle
        flexTagAdapter.setList(dataList)
        flexTagAdapter.notifyDataSetChanged()

    }


    /**
     * Built from the adapter's current list, so only displayed labels are returned, in display
     * order.
     */
    val selectDataList: MutableList<LabelBean>
        get() {
            val arrayList = arrayListOf<LabelBean>()
            flexTagAdapter.list?.filter { it.isSelected }?.forEach {
                arrayList.add(it)
            }
            return arrayList
        }


    fun setNameSize(size: Float) {
        rootView.findViewById<FontTextView>(R.id.ft_name)!!.textSize = size

    }

    fun setNameColor(color: Int) {
        // Takes a color resource id, not a color value.
        rootView.findViewById<FontTextView>(R.id.ft_name)!!
            .setTextColor(context.resources.getColor(color))
    }

    fun setNeedVisible(show: Boolean) {
        rootView.findViewById<FontTextView>(R.id.ft_need)!!
            .visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setName(name: String) {
        rootView.findViewById<FontTextView>(R.id.ft_name)!!.text = name
    }


}
