/*
 * Works out, for each student, which slot of a question's per-sub-question answer list belongs to
 * them. getAnswerIndexMap reads the sub-question IDs out of the answers. The private
 * getStuNeedQuestionIndexMap turns one student's assigned IDs into a compact position map, and the
 * public overload applies it to each student. getStuDataIndexMap then looks one answer index up in
 * each student's map. When some students have a null topic set and others do not, both public
 * methods only log the mismatch and carry on.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.xhcore.common.http.strategy.LogUtils

object StuDataUtils {

    private val tag = StuDataUtils::class.java.simpleName

    /**
     * 根据问题信息，获取索引对应作答ID的Map【小题】
     */
    private fun getAnswerIndexMap(info: IQuestionInfo): Map<Int, String>? {
        // Only layout type 2 yields a map. Any other layout, or no answers, gives null, which
        // makes every per-student map null further on.
        if (info.stem.questionLayoutType != 2) return null
        val answers = info.answers
        if (answers.isEmpty()) return null
        val questionId = info.stem.questionId
        val map = LinkedHashMap<Int, String>()
        answers.forEachIndexed { index, answer ->
            val orgQuestionId = answer.orgQuestionId
            // Answers with no ID of their own, or whose ID equals the parent question's, are
            // skipped, so keys can be sparse, e.g. {1→"b", 2→"c"}.
            if (!orgQuestionId.isNullOrBlank() && questionId != orgQuestionId) {
                map[index] = orgQuestionId
            }
        }
        return map
    }

    /**
     * 根据题目ID集合与索引对应题目ID的Map，得到需要做题的题目索引集合（对应数据以第一题索引为0，依次类推）
     */
    private fun getStuNeedQuestionIndexMap(
        answerIndexMap: Map<Int, String>?,
        topicIds: Set<String>?,
    ): Map<Int, Int>? {
        if (answerIndexMap.isNullOrEmpty() || topicIds.isNullOrEmpty()) return null
        val list = ArrayList<Int>()
        answerIndexMap.entries.forEach {
            if (topicIds.contains(it.value)) {
                list.add(it.key)
            }
        }
        val lastIndex = answerIndexMap.size - 1
        // If none of the student's topic IDs match, the student gets positions 0 through size-1,
        // counted from the map size rather than from its keys.
        if (list.isEmpty() && lastIndex > -1) {
            list.addAll(0..lastIndex)
        }
        // Sorting and then renumbering compacts the chosen answer indexes: selected indexes 0 and
        // 2 become {0→0, 2→1}, so each value is the slot in that student's own data.
        list.sort()
        val map = LinkedHashMap<Int, Int>()
        list.forEachIndexed { index, i ->
            map[i] = index
        }
        return map
    }

    /**
     * 根据问题信息与每个学生的作业ID，已经每个学生需要做的题目ID，返回学生ID与对应作答数据索引的Map【小题】
     * 注意：如果某个学生不需要做此问题，不在映射表中
     */
    fun getStuNeedQuestionIndexMap(
        info: IQuestionInfo?,
        stuWorkIdMap: Map<String, Set<String>?>?,
    ): Map<String, Map<Int, Int>?>? {
        if (info == null || stuWorkIdMap.isNullOrEmpty()) return null
        val questionId = info.stem.questionId
        val answerIndexMap = getAnswerIndexMap(info)
        val map = LinkedHashMap<String, Map<Int, Int>?>()
        // Remembers whether the first student's topic set was null, so a later mismatch can be
        // logged; processing continues either way.
        var isAllNull: Boolean? = null
        stuWorkIdMap.entries.forEach { entry ->
            val topicIds = entry.value
            val isNull = topicIds == null
            if (isAllNull == null) {
                isAllNull = isNull
            } else if (isAllNull != isNull) {
                LogUtils.e(tag, "正常情况下，同一份作业每个学生需要做的题目ID集合 __ topicIds __ 要么都为NULL，要么都不为NULL，然而此处出现了不一致的情况")
            }
            // A null topic set means the student does every question. Otherwise the student is
            // kept only if assigned this question, and everyone else is left out of the result.
            if (isNull || (topicIds != null && topicIds.contains(questionId))) {
                map[entry.key] = getStuNeedQuestionIndexMap(answerIndexMap, topicIds)
            }
        }
        return map
    }

    /**
     * 根据每个学生的作答数据索引map，与已经得到索引值，返回每个学生的作答数据中存放该索引的Map
     * 注意：如果某个学生不需要做此问题，不在映射表中
     */
    fun getStuDataIndexMap(
        stuDataIndexMap: Map<String, Map<Int, Int>?>?,
        emptyIndex: Int,
    ): Map<String, Int>? {
        if (stuDataIndexMap.isNullOrEmpty()) return null
        var isAllNull: Boolean? = null
        val map = LinkedHashMap<String, Int>()
        stuDataIndexMap.entries.forEach {
            val indexMap = it.value
            val isNull = indexMap == null
            if (isAllNull == null) {
                isAllNull = isNull
            } else if (isAllNull != isNull) {
                LogUtils.e(tag, "正常情况下，同一份作业每个学生需要做的题目ID集合 __ topicIds __ 要么都为NULL，要么都不为NULL，然而此处出现了不一致的情况")
            }
            // A null index map keeps the raw emptyIndex. Otherwise the index is translated:
            // emptyIndex 2 with {0→0, 2→1} gives 1, while emptyIndex 1 has no entry and drops the
            // student.
            if (isNull) {
                map[it.key] = emptyIndex
            } else {
                val index = indexMap!![emptyIndex]
                if (index != null) {
                    map[it.key] = index
                }
            }
        }
        return map
    }
}
