/*
 * Inflates one honor-room section with a title, a four-column badge grid and an achieved count,
 * then fills it in one of two modes. bindDataForBattle shows one subject's win-count badges and
 * sends the condition text to onBadgeLongClickListener on a long press. bindDataForLevel merges
 * every entry's danImgDtoList into one grid, with no long-press handling. Both modes count badges
 * whose type is 1 as achieved.
 */
package com.xh.abrustu.pk.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.pk.adapter.HonorBadgeAdapter
import com.xh.abrustu.pk.bean.HonorRoomDto
import com.xh.abrustu.pk.bean.SubjectPkHonorDto
import com.xh.common.constants.QuestionTypeMap

class HonorRoomBadgeView(val ctx: Context, parent: ViewGroup) {
    /**
     * Inflated with attach false, so parent only supplies layout params; callers must add
     * getContentView() themselves.
     */
    private val contentView = LayoutInflater.from(ctx).inflate(R.layout.item_honor, parent, false)
    /**
     * Read only when a long press happens, so it can be set after bindDataForBattle has run.
     */
    var onBadgeLongClickListener: OnBadgeLongClickListener? = null

    init {
        AppMethodBeat.i(7263)
        contentView.findViewById<RecyclerView>(R.id.recycle_content).layoutManager =
            GridLayoutManager(ctx, 4)
        AppMethodBeat.o(7263)
    }

    fun getContentView(): View {
        return contentView
    }

    interface OnBadgeLongClickListener {
        fun onBadgeLongClick(condition: String, v: View)
    }

    fun bindDataForBattle(honorRoomDto: HonorRoomDto) {
        AppMethodBeat.i(7265)
        // A null subjectId gives an empty name, so the title is just the "成就" suffix.
        val subjectName = if (honorRoomDto.subjectId == null) {
            ""
        } else {
            QuestionTypeMap.getSubjectName(honorRoomDto.subjectId!!)
        }
        contentView.findViewById<TextView>(R.id.tv_title).text = subjectName + "成就"
        val dataList = honorRoomDto.subjectPkHonorDtoList as MutableList<SubjectPkHonorDto>
        val adapter = HonorBadgeAdapter(dataList)
        adapter.onItemLongClickListener = (object : HonorBadgeAdapter.OnItemLongClickListener {
            override fun onLongClick(v: View, badgeData: SubjectPkHonorDto) {
                AppMethodBeat.i(7264)
                // For example, subjectName "S", honorLevel 2 and condition 10 produce
                // "S2级成就：\n满足胜场数10场".
                val condition = "$subjectName${badgeData.honorLevel}级成就：\n满足胜场数${badgeData.condition}场"
                onBadgeLongClickListener?.onBadgeLongClick(condition, v)
                AppMethodBeat.o(7264)
            }
        })
        contentView.findViewById<RecyclerView>(R.id.recycle_content).adapter =
            adapter
        // Counts badges with type 1; for example, types 1, 0, 1 give 2.
        val numberAchieved: Int = dataList.count { it.type == 1 }
        contentView.findViewById<TextView>(R.id.tv_badge_gained).text = "已获成就：$numberAchieved"
        contentView.findViewById<TextView>(R.id.tv_unlock_hint).text = ctx.getText(R.string.honor_badge_hint)
        AppMethodBeat.o(7265)
    }

    fun bindDataForLevel(dataList: List<HonorRoomDto>) {
        AppMethodBeat.i(7266)
        contentView.findViewById<TextView>(R.id.tv_title).text = "状元成就"
        val badgeList = ArrayList<SubjectPkHonorDto>()
        var numberAchieved = 0
        dataList.forEach {
            val headList = it.danImgDtoList
            // Entries with a null or empty list are skipped; return@forEach moves on to the next
            // entry.
            if (headList.isNullOrEmpty()) return@forEach
            // Badges keep entry order and then list order within each entry, and the count is
            // taken in the same pass.
            headList.forEach { badge ->
                badgeList.add(badge)
                if (badge.type == 1) numberAchieved++
            }
        }
        contentView.findViewById<RecyclerView>(R.id.recycle_content).adapter =
            HonorBadgeAdapter(badgeList)
        contentView.findViewById<TextView>(R.id.tv_badge_gained).text = "已获成就：$numberAchieved"
        contentView.findViewById<TextView>(R.id.tv_unlock_hint).text = ctx.getText(R.string.honor_number_one_hint)
        AppMethodBeat.o(7266)
    }
}
