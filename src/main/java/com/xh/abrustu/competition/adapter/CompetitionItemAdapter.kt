/*
 * Shows one row per Competition entry with alternating shades, a round label, the scene number,
 * the round name, the right count and time, and a status badge. The constructor's round and scene
 * pick out a single row whose badge comes from last(); every other row's badge comes from state().
 * Rows with commitOrNot true are clickable and pass their entry to CallBack.next, while the other
 * rows show "--" and drop their click listener. Because holders are reused, every bind resets each
 * view it touches.
 */
package com.xh.abrustu.competition.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.Competition
import com.xh.common.util.SpannableStringBuilderUtil
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView

/**
 * 赛事每轮 场次的展示Adapter
 */
class CompetitionItemAdapter(var list: List<Competition>, var round: Int, var scene: Int, var callBack: CallBack) : RecyclerView.Adapter<CompetitionItemAdapter.Holder>() {

    /**
     * Only the list reference changes here. round and scene stay the same, so the row picked for
     * last() is still chosen by the same round and scene values after the rebind.
     */
    fun notifyList(list: List<Competition>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_competition, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val competition = list[position]

        val itemView = holder.itemView

        // Odd positions get color_1a668bff and even ones get color_33668bff. For example, position
        // 0 uses 33 and position 3 uses 1a. Both branches set a background, so a recycled view
        // never keeps the previous row's shade.
        if (1 == (position % 2)) {
            itemView.setBackgroundResource(R.color.color_1a668bff)
        }else{
            itemView.setBackgroundResource(R.color.color_33668bff)
        }

        // getString turns roundNumber 1 to 20 into a label. Any other value, such as 0 or 21,
        // shows empty text.
        itemView.findViewById<FontTextView>(R.id.txt_round).text = getString(competition.roundNumber)
        itemView.findViewById<FontTextView>(R.id.txt_scene).text = competition.sceneNumber.toString()
        itemView.findViewById<FontTextView>(R.id.txt_mode).text = competition.roundName
        if (competition.commitOrNot) {
            itemView.findViewById<ImageView>(R.id.iv_detail).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_detail).visibility = View.VISIBLE
            itemView.findViewById<FontTextView>(R.id.txt_right).text = competition.rightCount.toString()
            itemView.findViewById<FontTextView>(R.id.txt_time).text = TimeUtil.getFormatMiniteAndSeconds((competition.timeConsuming/1000).toInt())
            // The listener is attached again on each bind. The else branch sets it to null, so an
            // uncommitted row that reuses a committed row's view does not keep the old click.
            itemView.setOnClickListener {
                callBack.next(competition)
            }
        }else{
            // INVISIBLE keeps the space of the detail icon and text, so the row layout does not
            // shift between committed and uncommitted entries.
            itemView.findViewById<ImageView>(R.id.iv_detail).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.tv_detail).visibility = View.INVISIBLE
            itemView.findViewById<FontTextView>(R.id.txt_right).text = "--"
            itemView.findViewById<FontTextView>(R.id.txt_time).text = "--"
            itemView.setOnClickListener(null)
        }

        // Only the rank-other branch of last() writes text. Clearing the text first stops a
        // recycled view from showing an old "NO.x".
        itemView.findViewById<FontTextView>(R.id.txt_state).text = ""
        // A row counts as the current one only when both roundNumber and sceneNumber match. For
        // example, round=2 and scene=3 select only the entry with roundNumber 2 and sceneNumber 3.
        if (competition.roundNumber == round && competition.sceneNumber == scene) {
            last(competition,itemView.findViewById<FontTextView>(R.id.txt_state))
        } else {
            state(competition, itemView.findViewById<FontTextView>(R.id.txt_state))
        }
    }

    /**
     * The checks run in order: status 3, then status 4, then rightCount 0, then rank. So an entry
     * with status 3 and rightCount 0 shows the status 3 badge. A null rank falls back to the same
     * badge as status 4.
     */
    private fun last(competition: Competition, txtState: TextView) {
        when {
            3 == competition.promotionStatus -> {
                // 未参赛
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_weijinji_weicansai)
            }
            4 == competition.promotionStatus -> {
                // 弃赛
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_qisai)
            }
            competition.rightCount == 0 -> {
                // 全错失败
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_quancuoshibai)
            }
            else -> {
                // 排名
                if (competition.rank == null) {
                    // 如果没有排名 认为是弃赛
                    txtState.setBackgroundResource(R.mipmap.img_zhuangtai_qisai)
                } else {
                    when {
                        1 == competition.rank!! -> {
                            txtState.setBackgroundResource(R.mipmap.img_zhuangtai_one)
                        }
                        2 == competition.rank!! -> {
                            txtState.setBackgroundResource(R.mipmap.img_zhuangtai_two)
                        }
                        3 == competition.rank!! -> {
                            txtState.setBackgroundResource(R.mipmap.img_zhuangtai_three)
                        }
                        else -> {
                            // Any rank that is not 1, 2 or 3, including 0 or a negative value,
                            // gets "NO.<rank>" over img_zhuangtai_other. For example, rank 7 shows
                            // "NO.7".
                            txtState.text = getText(competition.rank!!)
                            txtState.setBackgroundResource(R.mipmap.img_zhuangtai_other)
                        }
                    }


                }


            }

        }
    }

    /**
     * This method branches only on promotionStatus. Unlisted values such as 0 or 5 get the same
     * badge as status 3. Inside status 2, rightCount 0 is checked before extendPromotion.
     */
    private fun state(competition: Competition, txtState: TextView) {
        when (competition.promotionStatus) {
            1 -> {
                // 晋级
                if(competition.extendPromotion){
                    txtState.setBackgroundResource(R.mipmap.img_zhuangtai_jinji_jiashi)
                }else{
                    txtState.setBackgroundResource(R.mipmap.img_zhuangtai_jinji)
                }
            }
            2 -> {
                // 未晋级
                when {
                    competition.rightCount == 0 -> {
                        // 全错失败
                        txtState.setBackgroundResource(R.mipmap.img_zhuangtai_quancuoshibai)
                    }
                    competition.extendPromotion -> {
                        txtState.setBackgroundResource(R.mipmap.img_zhuangtai_weijinji_jiashi)
                    }
                    else -> txtState.setBackgroundResource(R.mipmap.img_zhuangtai_weijinji)
                }


            }
            3 -> {
                // 未参赛
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_weijinji_weicansai)
            }
            4 -> {
                // 弃赛
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_qisai)
            }
            else -> {
                txtState.setBackgroundResource(R.mipmap.img_zhuangtai_weijinji_weicansai)
            }
        }
    }

    /**
     * The prefix "NO." is passed in the array, together with size 14 and color #242424, to
     * SpannableStringBuilderUtil.create, along with the full "NO.<number>" text.
     */
    private fun getText(number: Int): CharSequence {
        return SpannableStringBuilderUtil.create(arrayOf("NO."),"NO.${number}",14, Color.parseColor("#242424"))
    }

    /**
     * Despite its parameter name, this receives competition.roundNumber and not an adapter
     * position.
     */
    private fun getString(position: Int): String {
        return when (position) {
            1 -> "第一轮"
            2 -> "第二轮"
            3 -> "第三轮"
            4 -> "第四轮"
            5 -> "第五轮"
            6 -> "第六轮"
            7 -> "第七轮"
            8 -> "第八轮"
            9 -> "第九轮"
            10 -> "第十轮"
            11 -> "第十一轮"
            12 -> "第十二轮"
            13 -> "第十三轮"
            14 -> "第十四轮"
            15 -> "第十五轮"
            16 -> "第十六轮"
            17 -> "第十七轮"
            18 -> "第十八轮"
            19 -> "第十九轮"
            20 -> "第二十轮"
            else -> ""
        }
    }

    /**
     * The holder stores nothing extra, so each bind looks up its child views with findViewById.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * next is called only for rows whose entry has commitOrNot true, when the user taps the row.
     */
    interface CallBack{
        fun next(t: Competition)
    }
}
