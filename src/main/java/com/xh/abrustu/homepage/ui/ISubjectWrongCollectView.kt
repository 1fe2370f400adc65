/*
 * View contract for a subject screen: adapter setup by grade, and the title.
 */
package com.xh.abrustu.homepage.ui

import com.xh.common.base.IBasicView

interface ISubjectWrongCollectView : IBasicView {
    fun setFragmentAdapter(grade: Int)
    fun setTitle(subjectName: String)
}
