package com.xh.abrustu.homepage.model

import java.util.HashSet

/**
 * getSubjectNameById accepts a null id but returns a non-null name.
 */
interface ISubjectWrongCollectModel {

    /**
     * @return 当前登录账号的年级
     */
    fun getGrade(): Int

    /**
     * 获取 科目名称
     */
    fun getSubjectNameById(subjectId: Int?): String

    /**
     * @return 已经做的题目的 ID 集合
     */
    fun queryDoingTopicList(): HashSet<String>
}
