/*
 * Lists a match's rewards with one numbered row per entry in rewardTypeList, where each integer
 * code selects a text and icon style. The list size alone decides the layout and the icon sizes: a
 * single reward uses the "single" layout and larger images, so every row shares one look.
 * onBindViewHolder hides all optional views, then shows only those the reward code needs, and sets
 * the content text and its top margin.
 */
package com.xh.abrustu.competition.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.common.widget.FontTextView

class MatchRewardAdapter(
    private val rewardTypeList: List<Int>,
    private val customReward: String?
) : RecyclerView.Adapter<MatchRewardAdapter.RewardHolder>() {
    init {
        AppMethodBeat.i(5215)
        AppMethodBeat.o(5215)
    }

    class RewardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            AppMethodBeat.i(5227)
            AppMethodBeat.o(5227)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHolder {
        AppMethodBeat.i(5216)
        val context = parent.context
        // The layout depends on the list size rather than the view type, so every holder in one
        // adapter uses the same layout.
        val layoutId =
            if (rewardTypeList.size == 1) R.layout.item_match_reward_single else R.layout.item_match_reward
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        val holder = RewardHolder(view)
        AppMethodBeat.o(5216)
        return holder
    }

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        AppMethodBeat.i(5217)
        val itemView = holder.itemView
        // Numbering is one-based, so position 0 is shown as "1.".
        itemView.findViewById<FontTextView>(R.id.tv_reward_index).text = "${position + 1}."
        // All optional views are hidden first, so a recycled row never keeps views shown for
        // another reward code.
        itemView.findViewById<FontTextView>(R.id.tv_reward_bold).visibility = View.GONE
        itemView.findViewById<FontTextView>(R.id.tv_reward_hp_suffix).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.iv_reward).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.tv_portrait_hint).visibility = View.GONE
        // True only for a single-reward list, and selects the larger image variants that match the
        // single layout.
        val isSize = rewardTypeList.size == 1
        val contentTextView =
            itemView.findViewById<FontTextView>(R.id.tv_reward_content)
        val layoutParams =
            contentTextView.layoutParams as LinearLayout.LayoutParams
        // The default margin is reset on every bind, so a row reused after a code 3 or 5 row loses
        // the dp_5 margin.
        layoutParams.topMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_2)
        // Codes 1, 2 and 4 show the bold label, the suffix and an image, and code 1 also shows the
        // portrait hint. Codes 3 and 5 are text only and get the larger dp_5 top margin instead.
        // Unknown codes give an empty row apart from the index.
        contentTextView.text = when (rewardTypeList[position]) {
            1 -> {
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).text = "头像"
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.tv_reward_hp_suffix).visibility =
                    View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_reward)
                    .setImageResource(if (isSize) R.mipmap.img_touxiang_big else R.mipmap.img_touxiang)
                itemView.findViewById<TextView>(R.id.tv_portrait_hint).visibility = View.VISIBLE
                "全新的"
            }

            2 -> {
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).text = "体力红包"
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.tv_reward_hp_suffix).visibility =
                    View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_reward)
                    .setImageResource(if (isSize) R.mipmap.img_tilihongbao_two else R.mipmap.img_tilihongbao_one)
                itemView.findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                "所在学校的"
            }

            3 -> {
                layoutParams.topMargin =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.dp_5)
                "线下奖励"
            }
            4 -> {
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).text = "体力红包"
                itemView.findViewById<FontTextView>(R.id.tv_reward_bold).visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.tv_reward_hp_suffix).visibility =
                    View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_reward)
                    .setImageResource(if (isSize) R.mipmap.img_tilihongbao_two else R.mipmap.img_tilihongbao_one)
                itemView.findViewById<ImageView>(R.id.iv_reward).visibility = View.VISIBLE
                "所在班级的"
            }
            5 -> {
                layoutParams.topMargin =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.dp_5)
                // Whatever string the adapter was built with is shown here, and a null value
                // leaves the text empty.
                customReward
            }
            else -> {
                ""
            }
        }
        // The modified params are assigned back so the margin change takes effect on layout.
        contentTextView.layoutParams = layoutParams
        AppMethodBeat.o(5217)
    }

    /**
     * The row count equals the number of reward codes, including codes that render as empty rows.
     */
    override fun getItemCount(): Int {
        AppMethodBeat.i(5218)
        val size = rewardTypeList.size
        AppMethodBeat.o(5218)
        return size
    }
}
