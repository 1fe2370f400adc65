/*
 * A serializable subject code paired with its list of grade and version entries.
 */
package com.xh.common.bean

import java.io.Serializable

/**
 * @ Describe 高中年级版本及学科实体类
 */
class GradeVersionSubject : Serializable {
    var subject = 0
    var gradeVersion: List<HighSchoolGradeBean>? = null
    companion object {
        private const val serialVersionUID: Long = -61
    }
}
