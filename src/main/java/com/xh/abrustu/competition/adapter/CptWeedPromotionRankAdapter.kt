/*
 * Renders a ranking list in which each MatchRankResponse becomes one of three row kinds: a ranked
 * player row, a tie or section title row, or a column header row. getItemViewType turns each
 * entry's isTieTitle and layoutType flags into a view type code. onCreateViewHolder uses that code
 * to pick a layout and holder class, and onBindViewHolder branches on the holder class to fill the
 * row. The public dataList and itemType are the only state shared between these calls. itemType
 * decides, in both player rows and header rows, whether a school column, a class column or no
 * second column is shown.
 */
package com.xh.abrustu.competition.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.common.widget.FontTextView
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType

class CptWeedPromotionRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index this list directly, and a null list counts as empty. Because it is a plain
     * property, replacing it does not redraw the list by itself.
     */
    var dataList: List<MatchRankResponse>? = null
    private var normalType = 0
    /**
     * Only 2 (school) and 3 (class) show a second column; any other value hides it in player rows
     * and blanks the header title.
     */
    var itemType = 1
    /**
     * These codes, with normalType, are the values getItemViewType returns and onCreateViewHolder
     * matches, so the three must stay distinct.
     */
    private val tieTitleType =1
    private val headTitleType =2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppMethodBeat.i(5267)
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemView: View
        // Any view type other than normalType or tieTitleType falls through to the header layout.
        val holder = if (viewType == normalType) {
            itemView =
                inflater.inflate(R.layout.item_weed_promote_list_normal, parent, false)
            CptPromotionRankHolder(itemView)
        } else if (viewType == tieTitleType){
            itemView =
                inflater.inflate(R.layout.item_weed_promote_title_tie, parent, false)
            CptPromotionTieHolder(itemView)
        }else {
            itemView =
                inflater.inflate(R.layout.item_weed_promote_list_head_title, parent, false)
            CptPromotionNotPromotionHolder(itemView)
        }
        AppMethodBeat.o(5267)
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        AppMethodBeat.i(5268)
        val data = dataList?.get(position)
        if (holder is CptPromotionRankHolder) {
            val itemView = holder.itemView
            itemView.findViewById<TextView>(R.id.tv_name).text = data?.studentName
            // 单独修改item布局特殊字符串的字号
            val span = itemView.context.resources.getDimension(R.dimen.sp_16)
            itemView.findViewById<TextView>(R.id.tv_class_or_school).setTextSize(TypedValue.COMPLEX_UNIT_PX, span)
            // Reset to visible before the when, because a recycled row may have been hidden for an
            // earlier itemType.
            itemView.findViewById<TextView>(R.id.tv_class_or_school).visibility = View.VISIBLE
            when(itemType){
                2 -> itemView.findViewById<TextView>(R.id.tv_class_or_school).text = data?.schoolName
                3 -> itemView.findViewById<TextView>(R.id.tv_class_or_school).text = data?.className
                else -> itemView.findViewById<TextView>(R.id.tv_class_or_school).visibility = View.GONE
            }
            val status = data?.promotionStatus
            // Status 1 and 2 pick a variant by extendPromotion, and status 2 checks the rank
            // first. For example, status 2 with rank equal to MatchConst.RANK_OF_ALL_WRONG gets
            // the all-wrong image even when extendPromotion is true. Statuses outside 1–5, or a
            // null data, give null and no image.
            val imageResId = when {
                status == 3 -> {
                    R.mipmap.img_zhuangtai_weijinji_weicansai
                }
                status == 4 -> {
                    R.mipmap.img_zhuangtai_qisai
                }
                status == 1 -> {
                    if (data?.extendPromotion == true) {
                        R.mipmap.img_zhuangtai_jinji_jiashi
                    } else {
                        R.mipmap.img_zhuangtai_jinji
                    }
                }
                status == 2 -> {
                    if (data?.rank == MatchConst.RANK_OF_ALL_WRONG) {
                        R.mipmap.img_zhuangtai_quancuoshibai
                    } else {
                        if (data?.extendPromotion==true) {
                            R.mipmap.img_zhuangtai_weijinji_jiashi
                        } else {
                            R.mipmap.img_zhuangtai_weijinji
                        }
                    }
                }
                status == 5 -> R.mipmap.img_zhuangtai_pingju
                else -> {
                    null
                }
            }
            // Shown first so a recycled row that was hidden can reappear. It is then hidden again
            // when there is no image or when fight is set.
            itemView.findViewById<ImageView>(R.id.iv_promotion_status).visibility = View.VISIBLE
            if (imageResId != null && data?.fight == null) {
                itemView.findViewById<ImageView>(R.id.iv_promotion_status).setImageResource(imageResId)
            }else{
                itemView.findViewById<ImageView>(R.id.iv_promotion_status).visibility = View.GONE
            }
            // The current user's own row is drawn in bold, and every other row is drawn in regular
            // type.
            val fontType = if (data?.isUserOwnData == true) {
                FontProvider.getTypeface(FontType.SANS_BOLD)
            } else {
                FontProvider.getTypeface(FontType.SANS_REGULAR)
            }
            itemView.findViewById<TextView>(R.id.tv_name).typeface = fontType
            itemView.findViewById<TextView>(R.id.tv_class_or_school).typeface = fontType

            // 更新条目边距
            val params = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                if (data?.isUserOwnData == true) {
                    leftMargin = 0
                    rightMargin = 0
                }else{
                    leftMargin = itemView.resources.getDimensionPixelSize(R.dimen.dp_7)
                    rightMargin = leftMargin
                }

            }
            itemView.layoutParams = params


            // Rows with status 1 or 5, or with a fight value, get the first palette, and all other
            // rows get the second. Non-own rows alternate shades by position parity: position 4
            // takes the first color of its palette and position 5 the second.
            if (status == 1 || status == 5 || data?.fight != null) {
                if (data?.isUserOwnData == true) {
                    itemView.setBackgroundResource(R.drawable.shape_round_rec_solid_blue_stroke_black)
                }else{
                    itemView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#33668bff" else "#1a668bff"))
                }
            }else{
                if (data?.isUserOwnData == true) {
                    itemView.setBackgroundResource(R.drawable.shape_round_rec_solid_black_stroke_black)
                }else{
                    itemView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#66646464" else "#66858585"))
                }
            }
        } else if(holder is CptPromotionTieHolder){ //金榜题名/惨遭淘汰榜
            val itemView = holder.itemView
            // layoutType -1 and -2 show an image title, with -2 also showing the divider line. Any
            // other value is printed as a number, so layoutType 3 produces the text with 3
            // inserted.
            if (data?.layoutType == -1) {
                itemView.findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_title).visibility = View.GONE
                itemView.findViewById<View>(R.id.ll_line).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_title).setImageResource(R.mipmap.saishi_bangdan_guanya_wenzi)
                // The background is cleared because a recycled holder may still carry the gray
                // color set in the branch below.
                itemView.background = null
            }else if (data?.layoutType == -2){
                itemView.findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_title).visibility = View.GONE
                itemView.findViewById<View>(R.id.ll_line).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_title).setImageResource(R.mipmap.saishi_bangdan_jijun_wenzi)
                itemView.background = null
            }else{
                itemView.findViewById<ImageView>(R.id.iv_title).visibility = View.GONE
                itemView.findViewById<View>(R.id.ll_line).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.tv_scene).text = "第${data?.layoutType}场失败"
                itemView.setBackgroundColor(Color.parseColor("#663e3e3e"))
            }
        }else if (holder is CptPromotionNotPromotionHolder){ //未进级
            val itemView = holder.itemView
            // Header rows label the second column from the same itemType used by the player rows,
            // so the header and the rows stay in step.
            itemView.findViewById<TextView>(R.id.tv_name_title).visibility = View.VISIBLE
            when(itemType){
                2 -> itemView.findViewById<TextView>(R.id.tv_name_title).text = "学校"
                3 -> itemView.findViewById<TextView>(R.id.tv_name_title).text = "班级"
                else -> itemView.findViewById<TextView>(R.id.tv_name_title).visibility = View.GONE
            }
        }
        AppMethodBeat.o(5268)
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(5269)
        // A null dataList yields zero rows, so the bind calls are never made without data.
        val itemCount = dataList?.size ?: 0
        AppMethodBeat.o(5269)
        return itemCount
    }

    class CptPromotionRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            AppMethodBeat.i(5270)
            AppMethodBeat.o(5270)
        }
    }

    class CptPromotionTieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            AppMethodBeat.i(5274)
            AppMethodBeat.o(5274)
        }
    }

    class CptPromotionNotPromotionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            AppMethodBeat.i(5275)
            AppMethodBeat.o(5275)
        }
    }

    override fun getItemViewType(position: Int): Int {
        AppMethodBeat.i(5271)
        // Only title entries are split further: a title with layoutType -4 becomes headTitleType
        // and any other title becomes tieTitleType. For example, isTieTitle true with layoutType
        // -1 gives 1, and isTieTitle false or null gives normalType 0.
        val data = dataList?.get(position)
        val result = if (data?.isTieTitle ==true){
            if (dataList?.get(position)?.layoutType == -4) headTitleType else tieTitleType
        }else normalType
        AppMethodBeat.o(5271)
        return result
    }

}
