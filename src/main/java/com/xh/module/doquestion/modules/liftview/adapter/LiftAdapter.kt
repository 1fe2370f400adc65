/*
 * Feeds TakeLiftRecyclerView three kinds of rows: titles and number items taken from liftData,
 * plus one extra footer row after the last item when isHaveFooter is true. The view type is chosen
 * from the position and each bean's isTitle. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder picks the binding by holder class. The scene and listeners are plain fields
 * read at bind time, so a change shows only after a notify.
 */
package com.xh.module.doquestion.modules.liftview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xh.module.doquestion.R
import com.xh.module.doquestion.modules.liftview.TakeLiftRecyclerView
import com.xh.module.doquestion.modules.liftview.adapter.holder.FooterHolder
import com.xh.module.doquestion.modules.liftview.adapter.holder.NumHolder
import com.xh.module.doquestion.modules.liftview.adapter.holder.TitleHolder
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean
import kotlin.TypeCastException

/**
 * 升降适配器
 */
class LiftAdapter(liftData: List<BaseLiftBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /*集合数据*/
    var liftData: List<BaseLiftBean>? = liftData
    /*是否有Footer*/
    var isHaveFooter: Boolean? = false
    /*升降场景*/
    var liftScene: Int = 0
    /*点击回调*/
    var onClickItemListener: TakeLiftRecyclerView.IOnLiftItemClickListener? = null
    /*点击回调*/
    var onClickFooterListener: TakeLiftRecyclerView.IOnLiftFooterClickListener? = null

    /**
     * The values 0 and 2 are repeated in TakeLiftRecyclerView's span lookup and must stay in step
     * with it, or titles and footers stop spanning the full width.
     */
    companion object {
        /*标题*/
        private const val TITLE_VIEW_TYPE = 0
        /*内容viewType*/
        private const val CONTENT_VIEW_TYPE = 1
        /*尾部*/
        private const val FOOTER_VIEW_TYPE = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index size, one past the last bean. With 5 beans and a footer, the
        // count is 6 and position 5 is the footer.
        return if (position == (liftData?.size ?: 0)) {
            FOOTER_VIEW_TYPE
        } else {
            val liftBean = liftData?.get(position)
            if (liftBean?.isTitle() == true) {
                TITLE_VIEW_TYPE
            } else {
                CONTENT_VIEW_TYPE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type throws. This can only happen if getItemViewType starts returning a
        // new value.
        return when (viewType) {
            TITLE_VIEW_TYPE -> TitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.dqt_lift_item_title, parent, false))
            CONTENT_VIEW_TYPE -> NumHolder(LayoutInflater.from(parent.context).inflate(R.layout.dqt_lift_item_content, parent, false))
            //Footer
            FOOTER_VIEW_TYPE -> FooterHolder(LayoutInflater.from(parent.context).inflate(R.layout.dqt_lift_item_footer, parent, false))
            else -> throw TypeCastException("异常的类型【$viewType】")
        }
    }

    override fun getItemCount(): Int {
        return if (isHaveFooter == true) {
            // Null data gives 0 rows even when isHaveFooter is true, so no footer shows.
            liftData?.size?.plus(1) ?: 0
        } else {
            liftData?.size ?: 0
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleHolder) {
            holder.setData(liftData?.get(position))
        } else if (holder is NumHolder) {
            // The listener is set on every bind, so a recycled holder picks up a listener that
            // changed since it was created.
            holder.onLiftItemClick = onClickItemListener
            holder.setData(liftData?.get(position), liftScene)
        } else if (holder is FooterHolder) {
            holder.onFooterClickListener = onClickFooterListener
            holder.setData()
        }
    }

}
