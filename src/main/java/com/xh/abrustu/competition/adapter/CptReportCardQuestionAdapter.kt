/*
 * Shows one numbered cell per question on a report card, coloured by whether that answer was
 * right. The cells come from questionList, which getItemCount treats as empty when null.
 * onBindViewHolder sets only each cell's number and background.
 */
package com.xh.abrustu.competition.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto

/**
 *@package: com.xh.abrustu.competition.adapter
 */
class CptReportCardQuestionAdapter: RecyclerView.Adapter<CptReportCardQuestionAdapter.QuestionItemHolder>() {

    /**
     * Read by position on every bind; assigning it calls no notify method here.
     */
    var questionList:ArrayList<PkQuestionResultDto>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionItemHolder {
        AppMethodBeat.i(5258)
        //创建布局返回holder
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_card_question, parent, false)
        val holder = QuestionItemHolder(view)
        AppMethodBeat.o(5258)
        return holder
    }

    override fun onBindViewHolder(holder: QuestionItemHolder, position: Int) {
        AppMethodBeat.i(5259)
        val itemView = holder.itemView
        // Numbers are one-based, so position 0 shows "1".
        itemView.findViewById<TextView>(R.id.tv_question_index).text = (position+1).toString()
        // Only right == 0 gives the red background; any other value, or a null entry, gives green.
        itemView.findViewById<TextView>(R.id.tv_question_index).setBackgroundResource(
            if(questionList?.get(position)?.right == 0) R.drawable.shape_question_index_bg_red else R.drawable.shape_question_index_bg_green)
        AppMethodBeat.o(5259)
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(5260)
        var listSize = 0
        if(questionList != null){
            listSize = questionList!!.size
        }
        AppMethodBeat.o(5260)
        return listSize
    }
    /**
     * No fields; the index view is found on each bind.
     */
    class QuestionItemHolder(view: View) : RecyclerView.ViewHolder(view)
}
