/*
 * A serializable grade number paired with a list of integer version codes.
 */
package com.xh.common.bean

import java.io.Serializable

/**
 * @ Describe 高中年级-版本实体类
 */
class HighSchoolGradeBean : Serializable {

    var grade = 0
    var versionList: List<Int>? = null

    companion object {
        private const val serialVersionUID: Long = -55
    }
}
