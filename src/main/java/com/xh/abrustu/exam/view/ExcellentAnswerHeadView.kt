/*
 * Builds the header view of an excellent-answer screen from a list of questions. The first
 * question sets the index label, the micro-lecture button and the knowledge-point tags. Every
 * question in the list gets its own row showing the rendered question and, when present, its
 * explanation. The view is inflated once, without being attached to the parent, so the caller adds
 * contentView itself, and lecture clicks are forwarded to onChildItemClickListener.
 */
package com.xh.abrustu.exam.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.knowledgegraph.adapter.TagAdapter
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.questionBean.TagRelationBean
import com.xh.common.util.KotlinUtils
import com.xh.common.util.TopicUtil
import com.xh.common.widget.FlowTagView
import com.xh.questiontype.QTQuestionView
import com.xh.richtext.XHRichText

class ExcellentAnswerHeadView constructor(val context: Context, parent: ViewGroup) {
	var onChildItemClickListener: OnChildItemClickListener? = null
	var contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_excellent_answer_head, parent, false)

	fun setData(questionList: List<QuestionBean>) {
		// The list must not be empty, because get(0) throws before any view is touched.
		val questionBean: QuestionBean = questionList.get(0)
		contentView.findViewById<TextView>(R.id.txt_topic_index).setText("第" + questionBean.getIndex()
				.toString() + "题")
		// INVISIBLE rather than GONE keeps the icon's space reserved in the layout, and the split
		// line always shares the icon's visibility.
		var lectureVisibility: Int
		if (questionBean.hasMicroLecture()) {
			lectureVisibility = View.VISIBLE
		} else {
			lectureVisibility = View.INVISIBLE
		}
		contentView.findViewById<ImageView>(R.id.txt_topic_lecture).setVisibility(lectureVisibility)
		contentView.findViewById<View>(R.id.split_line).setVisibility(lectureVisibility)
		// The listener is attached even when the icon is hidden; with no callback set, a click is
		// only passed to the analytics tracker.
		contentView.findViewById<ImageView>(R.id.txt_topic_lecture).setOnClickListener(object : View.OnClickListener {
			/**
			 * Called when a view has been clicked.
			 *
			 * @param v The view that was clicked.
			 */
			override fun onClick(v: View) {
				onChildItemClickListener?.onLectureClick()
				SensorsDataAutoTrackHelper.trackViewOnClick(v)
			}
		})
		// Tags are taken from the first question only, even when the list holds several.
		val tagRelationBeans: List<TagRelationBean> = questionBean.getTagRelationBeans()
		if (tagRelationBeans.size == 0) {
			contentView.findViewById<FlowTagView>(R.id.flow_tag_knowledge_node).setVisibility(View.GONE)
		} else {
			contentView.findViewById<FlowTagView>(R.id.flow_tag_knowledge_node).setVisibility(View.VISIBLE)
			// A fresh adapter is made on each call, so tags from an earlier setData are replaced
			// rather than appended.
			val mAdapter: TagAdapter<TagRelationBean> = TagAdapter<TagRelationBean>()
			contentView.findViewById<FlowTagView>(R.id.flow_tag_knowledge_node).setAdapter(mAdapter)
			mAdapter.addAll(tagRelationBeans)
		}
		if (!questionList.isEmpty()) {
			// Clearing first lets setData run again without stacking duplicate rows.
			contentView.findViewById<LinearLayout>(R.id.layout_questions_container).removeAllViews()
			for (bean in questionList) {
				// The container is passed so the row gets its layout params, but attachToRoot is
				// false because the row is added explicitly below.
				val questionView: View = LayoutInflater.from(context).inflate(R.layout.item_excellent_answer_question,
						contentView.findViewById(R.id.layout_questions_container), false)
				val qtQuestion = TopicUtil.getQtQuestionForTeacherBrowse(bean, ArrayList())
				questionView.findViewById<QTQuestionView>(R.id.qt_question_view).setQuestion(qtQuestion)

				contentView.findViewById<LinearLayout>(R.id.layout_questions_container).addView(questionView)

				// TextUtils.isEmpty treats both null and "" as empty, so either one hides the
				// explanation block.
				if (TextUtils.isEmpty(bean.getExplainContent())) {
					questionView.findViewById<LinearLayout>(R.id.ll_explain).setVisibility(View.GONE)
				} else {
					questionView.findViewById<LinearLayout>(R.id.ll_explain).setVisibility(View.VISIBLE)
					val explainContent = bean.getExplainContent()
					val textView = questionView.findViewById(R.id.txt_explain) as XHRichText
					KotlinUtils.setRichText(explainContent, textView)
				}
			}
		}
	}

	interface OnChildItemClickListener {
		fun onLectureClick()
	}
}
