/*
 * Feeds a RecyclerView whose position 0 is a header built from questionList and whose later
 * positions each show one ExcellentAnswerBean. getItemViewType separates the two row kinds,
 * onCreateViewHolder builds a matching holder, and onBindViewHolder shifts positions back by one
 * to index answerList. Clicks on the lecture in the header and on answer images are forwarded to
 * onChildClickListener.
 */
package com.xh.abrustu.exam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.exam.bean.ExcellentAnswerBean
import com.xh.abrustu.exam.view.ExamStudentAnswerView
import com.xh.abrustu.exam.view.ExcellentAnswerHeadView
import com.xh.common.db.questionBean.QuestionBean

class ExcellentAnswerAdapter(questionList: List<QuestionBean>, answerList: List<ExcellentAnswerBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both lists are public vars, and replacing them does not notify the RecyclerView.
     */
    var questionList: List<QuestionBean> = questionList
    var answerList: List<ExcellentAnswerBean> = answerList
    var onChildClickListener: OnChildClickListener? = null
    /**
     * These view-type codes must match the values returned by getItemViewType.
     */
    val headerType = 1
    val answerType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerType){
            // The holder keeps the ExcellentAnswerHeadView so that binding can call setData on it
            // and not just on its contentView.
            val headerView = ExcellentAnswerHeadView(parent.context, parent)
            return HeaderHolder(headerView.contentView, headerView)
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_excellent_answer, parent, false)
        return AnswerHolder(itemView)
    }

    /**
     * The extra item is the header, so an empty answerList still gives one row.
     */
    override fun getItemCount() = answerList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every header bind passes questionList again and installs a new listener that forwards
        // lecture clicks to the current onChildClickListener.
        if (holder is HeaderHolder) {
            val headView = holder.headView
            headView.setData(questionList)
            headView.onChildItemClickListener = (object : ExcellentAnswerHeadView.OnChildItemClickListener {
                override fun onLectureClick() {
                    onChildClickListener?.onLectureClick()
                }

            })
        } else {
            // Position 1 maps to answerList[0] and is labelled with index + 1, so answers are
            // numbered from 1.
            val index = position - 1
            holder.itemView.findViewById<TextView>(R.id.tv_answer_index).text = "回答${index + 1}"
            // Only status 1 shows the recommend icon; any other value hides it but keeps its
            // space.
            holder.itemView.findViewById<ImageView>(R.id.iv_recommend).visibility =
                if (answerList.get(index).status == 1) View.VISIBLE else View.INVISIBLE
            holder.itemView.findViewById<ExamStudentAnswerView>(R.id.exam_answer_view)
                .updateAnswerUrlList(answerList[index].answerUrlList)
            // The click data is cast with as?, so a non-String value reaches onAnswerImgClick as
            // null.
            holder.itemView.findViewById<ExamStudentAnswerView>(R.id.exam_answer_view)
                .setOnChildViewClickListener { _, _, data ->
                    onChildClickListener?.onAnswerImgClick(data as? String)
                }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is an answer.
        return if(position == 0) headerType else answerType
    }

    interface OnChildClickListener {
        fun onLectureClick()
        fun onAnswerImgClick(url: String?)
    }

    class AnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderHolder(itemView: View, val headView: ExcellentAnswerHeadView) : RecyclerView.ViewHolder(itemView)
}
