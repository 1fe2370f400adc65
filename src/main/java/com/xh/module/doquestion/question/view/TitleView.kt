/*
 * Caches the six text views of a question title header, found by id once in the constructor from
 * the given root view, so callers can fill them without repeated lookups.
 */
package com.xh.module.doquestion.question.view

import android.view.View
import android.widget.TextView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R

class TitleView {

  val tvNum: TextView
  val tvName: TextView
  val tvExplain: TextView
  val tvTopicState: TextView
  val tvScore: TextView
  val tvDraft: TextView

  /**
   * rootView must contain all six ids.
   */
  constructor(rootView: View) {
    AppMethodBeat.i(115742)
    tvNum = rootView.findViewById(R.id.tv_num)
    tvName = rootView.findViewById(R.id.tv_name)
    tvExplain = rootView.findViewById(R.id.tv_explain)
    tvTopicState = rootView.findViewById(R.id.tv_topic_state)
    tvScore = rootView.findViewById(R.id.tv_score)
    tvDraft = rootView.findViewById(R.id.tv_draft)
    AppMethodBeat.o(115742)
  }
}
