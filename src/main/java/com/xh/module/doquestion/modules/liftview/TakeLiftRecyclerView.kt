/*
 * Shows a grid of question-number items, with full-width title rows and an optional footer, and
 * can cap its own measured height and width. Layout attributes are read once at construction and
 * give a height share of the screen plus width limits; onMeasure applies them only when that
 * height cap is positive. setData copies the caller's list into a list the view keeps, creates the
 * LiftAdapter on first use and gives it that same list. It then installs a fresh GridLayoutManager
 * whose span lookup asks the adapter for each row's view type. replaceData and the listener
 * setters reach the adapter only after setData has created it.
 */
package com.xh.module.doquestion.modules.liftview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xh.module.doquestion.R
import com.xh.module.doquestion.modules.liftview.adapter.LiftAdapter
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean
import com.xh.xhcore.common.util.XHScreenUtil
import kotlin.math.roundToInt

/**
 * 升降题号View
 */
class TakeLiftRecyclerView : RecyclerView {

    interface IOnLiftItemClickListener {
        fun onItemClick(topicNo: Int, questionId: String)
    }

    interface IOnLiftFooterClickListener {
        fun onFooterClick()
    }

    /*适配器*/
    private var liftAdapter: LiftAdapter? = null

    /*升降题目数据集*/
    private var liftBeans: MutableList<BaseLiftBean> = ArrayList()
    /**
     * 最大高度
     */
    private var maxHeight: Int = 0

    /**
     * 最大宽度缩放大小
     */
    private var maxWidthScale: Float = 0F

    /**
     * 最大的宽度
     */
    private var maxWidth: Float = 0F

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
    }

    /**
     * Every constructor calls this. The single-context constructor passes null, so maxHeight stays
     * 0 and onMeasure never clamps.
     */
    private fun init(attrs: AttributeSet?) {
        setHasFixedSize(true)
        itemAnimator = null
        isNestedScrollingEnabled = false

        /*固定padding*/
        addItemDecoration(CommonDecoration(null))
        if (attrs != null && context != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.dqt_TakeLiftRecyclerView)
            // The height scale is a share of the screen height and only takes effect when it lies
            // in (0, 1].
            val contentProportion = typedArray?.getFloat(R.styleable.dqt_TakeLiftRecyclerView_dqt_maxLiftHeightScale, 0F)
            maxWidthScale = typedArray?.getFloat(R.styleable.dqt_TakeLiftRecyclerView_dqt_maxLiftWidthScale, 0F) ?: 0f
            // -1 means there is no width cap, and onMeasure checks for exactly this value.
            maxWidth = typedArray?.getDimension(R.styleable.dqt_TakeLiftRecyclerView_dqt_maxLiftWidth, -1f) ?: -1f
            typedArray?.recycle()
            val screenHeight = XHScreenUtil.getScreenHeight()
            // For a 2000 px screen and a scale of 0.4, maxHeight becomes 800. A scale of 0, or one
            // above 1, leaves it at 0, which turns all clamping off.
            if (screenHeight > 0 && (contentProportion ?: 0f) > 0 && (contentProportion ?: 0f) <= 1) {
                maxHeight = (screenHeight * (contentProportion ?: 0f)).toInt()
            }
        }
    }

    /**
     * 设置数据源
     * @param liftBeanList 集合
     * @param spanCount 列数
     * @param liftScene 场景
     * @param onClickListener 点击回调
     */
    fun setData(liftBeanList: List<BaseLiftBean>?, spanCount: Int, liftScene: Int, onClickListener: IOnLiftItemClickListener?) {
        // Shortcut with no decoration, no footer and no footer listener.
        setData(liftBeanList, spanCount, liftScene, null, onClickListener)
    }

    /**
     * 设置数据源
     * @param liftBeanList 集合
     * @param spanCount 列数
     * @param liftScene 场景
     * @param onClickListener 点击回调
     */
    fun setData(liftBeanList: List<BaseLiftBean>?, spanCount: Int, liftScene: Int, itemDecoration: ItemDecoration?, onClickListener: IOnLiftItemClickListener?) {
        // Shortcut with no footer and no footer listener.
        setData(liftBeanList, spanCount, liftScene, itemDecoration, false, onClickListener, null)
    }

    /**
     * 设置数据源
     * @param liftBeanList 集合
     * @param spanCount 列数
     * @param liftScene 场景
     * @param onClickListener 点击回调
     */
    fun setData(liftBeanList: List<BaseLiftBean>?, spanCount: Int, liftScene: Int, itemDecoration: ItemDecoration?,
                isHaveFooter: Boolean?, onClickListener: IOnLiftItemClickListener?, onLiftFooterClick: IOnLiftFooterClickListener?) {
        // liftBeans is cleared and refilled rather than replaced, so the adapter keeps pointing at
        // the same list. A null list leaves the view empty.
        liftBeans.clear()
        liftBeanList?.let { liftBeans.addAll(it) }
        // The adapter is built once; later calls reuse it and only reset its fields.
        if (null == liftAdapter) {
            liftAdapter = LiftAdapter(liftBeans)
        } else {
            liftAdapter?.liftData = liftBeans
        }
        /*是否有Footer*/
        liftAdapter?.isHaveFooter = isHaveFooter

        liftAdapter?.liftScene = liftScene
        liftAdapter?.onClickItemListener = onClickListener
        liftAdapter?.onClickFooterListener = onLiftFooterClick
        // A new layout manager is installed on every call, so spanCount can differ between calls.
        setLayoutManager(spanCount)
        liftAdapter?.notifyDataSetChanged()
        super.setAdapter(liftAdapter)
    }

    /**
     * 替换数据
     * @param liftBeanList 数据集合
     */
    fun replaceData(liftBeanList: List<BaseLiftBean>?) {
        // Keeps the current span count, scene, footer and listeners. If setData has not run yet,
        // only the kept list changes and nothing is shown.
        liftBeans.clear()
        liftBeanList?.let { liftBeans.addAll(it) }
        liftAdapter?.liftData = liftBeans
        liftAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置升降点击监听
     */
    fun setItemClickListener(itemClickListener: IOnLiftItemClickListener?) {
        // The notify makes visible items rebind, because LiftAdapter hands the listener to each
        // holder only in onBindViewHolder.
        liftAdapter?.onClickItemListener = itemClickListener
        liftAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置Footer点击监听
     */
    fun setFooterClickListener(onLiftFooterClick: IOnLiftFooterClickListener?) {
        liftAdapter?.onClickFooterListener = onLiftFooterClick
        liftAdapter?.notifyDataSetChanged()
    }


    private fun setLayoutManager(spanCount: Int) {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 0 and 2 are LiftAdapter's title and footer types, which take a whole
                // row, while number items take one cell. With spanCount 5, a title fills its row
                // and the next five numbers share the row below.
                val itemViewType = liftAdapter?.getItemViewType(position)
                return if (itemViewType == 0 || itemViewType == 2) {
                    spanCount
                } else {
                    1
                }
            }
        }
        layoutManager = gridLayoutManager
    }


    /**
     * 重写该方法，降低本身高度
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Without a height cap, neither the width nor the height is changed.
        if (maxHeight <= 0) {
            super.onMeasure(widthSpec, heightSpec)
        } else {
            val heightMode = View.MeasureSpec.getMode(heightSpec)
            var heightSize = View.MeasureSpec.getSize(heightSpec)
            val widthMode = View.MeasureSpec.getMode(widthSpec)
            var widthSize = View.MeasureSpec.getSize(widthSpec)

            var mWidth = widthSize
            // For example, a 1000 px width spec with a scale of 0.5 gives 500, and a
            // dqt_maxLiftWidth of 400 px lowers it to 400.
            if (maxWidthScale > 0) {
                mWidth = (widthSize * maxWidthScale).roundToInt()
            }
            if (maxWidth != -1f) {
                mWidth = Math.min(maxWidth.toInt(), mWidth)
            }

            when (heightMode) {
                // All three modes are clamped, so even UNSPECIFIED gets maxHeight as its size. The
                // original mode is kept when the spec is rebuilt, except UNSPECIFIED becomes AT_MOST.
                View.MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY -> {
                    if (heightSize > maxHeight || heightMode == MeasureSpec.UNSPECIFIED) {
                        heightSize = maxHeight
                    }
                    // The cap can only shrink the width. A scale above 1 makes mWidth larger than
                    // widthSize, and the min keeps widthSize.
                    widthSize = Math.min(mWidth, widthSize)
                }
            }

            // With maxHeight 800, an AT_MOST 1200 spec becomes AT_MOST 800, and an EXACTLY 600
            // spec stays EXACTLY 600.
            val realHeightSpec = View.MeasureSpec.makeMeasureSpec(heightSize,
                    if (heightMode == MeasureSpec.UNSPECIFIED) MeasureSpec.AT_MOST else heightMode)
            // The width mode is passed through unchanged; only its size is capped.
            val realWidthSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode)
            super.onMeasure(realWidthSpec, realHeightSpec)
        }
    }

}
