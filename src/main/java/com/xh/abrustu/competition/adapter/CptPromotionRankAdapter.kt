/*
 * Shows a promotion-round ranking list in a RecyclerView, driven by dataList and the isSameSchool
 * flag. getItemViewType reads each row's title flags to pick one of three view types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only ordinary rank rows;
 * title rows keep whatever their inflated layout shows. For a rank row, the promotion status picks
 * the status image and which cells show "--". The user's own row gets bold text, no side margins
 * and an outlined background, while other rows alternate background colours by position.
 */
package com.xh.abrustu.competition.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.common.util.TimeUtil
import com.zalnerex.provider.core.font.FontProvider
import com.zalnerex.provider.core.font.FontType

/**
 *@package: com.xh.abrustu.competition.adapter
 *@description: 晋级赛排名
 */
class CptPromotionRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to show, read by position in every callback; null counts as an empty list. Assigning it
     * calls no notify method here, so whoever sets it must refresh the adapter.
     */
    var dataList: List<MatchRankResponse>? = null

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; only normalType
     * rows are bound with data.
     */
    private var normalType = 0
    private val tieTitleType = 1
    private val notPromoteTitleType = 2
    //打开班排
    var isSameSchool = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // AppMethodBeat.i and o take the same id within each method and bracket its body, so every
        // path out must reach the o call.
        AppMethodBeat.i(5257)
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // The normal layout is chosen from isSameSchool when the holder is created, so holders
        // made before the flag changes keep the layout picked then.
        holder = if (viewType == normalType) {
            val view = inflater.inflate(if (isSameSchool) R.layout.item_promote_list_normal_class else R.layout.item_promote_list_normal_school, parent, false)
            CptPromotionRankHolder(view)
        } else if (viewType == tieTitleType) {
            val view = inflater.inflate(R.layout.item_promote_list_title_tie, parent, false)
            CptPromotionTieHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_promote_list_title_not_promote, parent, false)
            CptPromotionNotPromotionHolder(view)
        }
        AppMethodBeat.o(5257)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppMethodBeat.i(5262)
        // Title holders fall through untouched; only rank rows receive data.
        if (holder is CptPromotionRankHolder) {
            //常规数据
            val rankBean = dataList?.get(position)
            // Rank, points and time are filled first and may then be overwritten with "--" by the
            // status switch below, so this order must stay.
            holder.itemView.findViewById<TextView>(R.id.tv_rank_num).text = rankBean?.rank.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = rankBean?.studentName
            if (isSameSchool) {
                // Text size switches along with the content, sp_20 for class names and sp_16 for
                // school names; both branches set it because recycled holders keep the earlier
                // size.
                holder.itemView.findViewById<TextView>(R.id.tv_class_or_school).setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.itemView.context.resources.getDimension(R.dimen.sp_20))
                holder.itemView.findViewById<TextView>(R.id.tv_class_or_school).text = rankBean?.className
            }else {
                holder.itemView.findViewById<TextView>(R.id.tv_class_or_school).setTextSize(TypedValue.COMPLEX_UNIT_PX,holder.itemView.context.resources.getDimension(R.dimen.sp_16))
                holder.itemView.findViewById<TextView>(R.id.tv_class_or_school).text = rankBean?.schoolName
            }
            holder.itemView.findViewById<TextView>(R.id.tv_race_points).text = rankBean?.score?.toString()
            if (rankBean != null) {
                holder.itemView.findViewById<TextView>(R.id.tv_answer_time).text = TimeUtil.getFormatTimeLength3(rankBean.timeConsuming)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_answer_time).text = "--"
            }

            //初始化赛况
            var statues: Int? = null
            // Status 3 blanks rank, points and time, and 4 blanks only the rank. Status 2 blanks
            // the rank only when it equals MatchConst.RANK_OF_ALL_WRONG. Statuses 1 and 2 switch
            // to their alternate image when extendPromotion is true.
            when (rankBean?.promotionStatus) {
                3 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_rank_num).text = "--"
                    holder.itemView.findViewById<TextView>(R.id.tv_race_points).text = "--"
                    holder.itemView.findViewById<TextView>(R.id.tv_answer_time).text = "--"
                    statues = R.mipmap.img_zhuangtai_weijinji_weicansai
                }
                4 -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_rank_num).text = "--"
                    statues = R.mipmap.img_zhuangtai_qisai
                }
                1 -> {
                    //已晋级
                    statues = if(rankBean?.extendPromotion == true) R.mipmap.img_zhuangtai_jinji_jiashi else R.mipmap.img_zhuangtai_jinji
                }
                2 -> {
                    //未晋级需要特判全错
                    statues = if(rankBean?.rank == MatchConst.RANK_OF_ALL_WRONG){
                        holder.itemView.findViewById<TextView>(R.id.tv_rank_num).text = "--"
                        R.mipmap.img_zhuangtai_quancuoshibai
                    } else if(rankBean?.extendPromotion == true){
                        R.mipmap.img_zhuangtai_weijinji_jiashi
                    } else {
                        R.mipmap.img_zhuangtai_weijinji
                    }
                }
                5 ->{
                    //平局
                    statues = R.mipmap.img_zhuangtai_pingju
                }
            }
            // Only statuses 1 to 5 pick an image; any other value, or a null row, clears the
            // image.
            if (statues != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_promotion_status).setImageResource(statues)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_promotion_status).setImageDrawable(null)
            }
            //本人数据加粗显示
            val typeface =
                    if (rankBean?.isUserOwnData == true) FontProvider.getTypeface(FontType.SANS_BOLD) else FontProvider.getTypeface(FontType.SANS_REGULAR)
            // The same typeface goes to all five cells on every bind, so a recycled own-data row
            // loses its bold when reused for another student.
            holder.itemView.findViewById<TextView>(R.id.tv_rank_num).typeface = typeface
            holder.itemView.findViewById<TextView>(R.id.tv_name).typeface = typeface
            holder.itemView.findViewById<TextView>(R.id.tv_class_or_school).typeface = typeface
            holder.itemView.findViewById<TextView>(R.id.tv_race_points).typeface = typeface
            holder.itemView.findViewById<TextView>(R.id.tv_answer_time).typeface = typeface
            //个人榜单比赛来修改RV边距
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // The user's own row spans the full width; other rows get dp_7 on both sides. Both
            // sides are set every time because recycled rows keep their earlier margins.
            if (rankBean?.isUserOwnData == true) {
                layoutParams.rightMargin = 0
                layoutParams.leftMargin = 0
            } else {
                layoutParams.leftMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_7)
                layoutParams.rightMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_7)
            }
            // Reassigning the params makes the view apply the new margins.
            holder.itemView.layoutParams = layoutParams
            //显示已晋级未晋级背景（晋级专属背景是蓝色）
            if(rankBean?.promotionStatus == 1 || rankBean?.promotionStatus == 5){
                if (rankBean?.isUserOwnData == true) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_round_rec_solid_blue_stroke_black)
                } else {
                    holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.parseColor("#33668bff") else Color.parseColor("#1a668bff"))
                }
            }else{
                if (rankBean != null && rankBean.isUserOwnData) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_round_rec_solid_black_stroke_black)
                } else {
                    holder.itemView.setBackgroundColor(if (position % 2 == 0) Color.parseColor("#66646464") else Color.parseColor("#66858585"))
                }
            }
        }
        AppMethodBeat.o(5262)
    }

    /**
     * A null list yields 0 rows.
     */
    override fun getItemCount(): Int {
        AppMethodBeat.i(5264)
        var itemCount = 0
        if (dataList != null) {
            itemCount = dataList!!.size
        }
        AppMethodBeat.o(5264)
        return itemCount
    }

    /**
     * The tie-title flag is checked first, so a row with both title flags becomes a tie title. A
     * row with neither flag, or a null list, becomes normalType.
     */
    override fun getItemViewType(position: Int): Int {
        AppMethodBeat.i(5265)
        val itemViewType = if (dataList?.get(position)?.isTieTitle == true) {
            tieTitleType
        } else {
            if (dataList?.get(position)?.isNotPromoteTitle == true) notPromoteTitleType else normalType
        }
        AppMethodBeat.o(5265)
        return itemViewType
    }

    /**
     * The holders carry no fields; each bind looks up its views with findViewById.
     */
    class CptPromotionRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class CptPromotionTieHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class CptPromotionNotPromotionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
