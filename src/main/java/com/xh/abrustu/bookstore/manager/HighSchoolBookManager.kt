/*
 * Holds a process-wide index of which grades and textbook versions are configured for each
 * subject, built from a list of GradeVersionSubject entries. setGradeVersionSubjectList clears the
 * old state, stores the list and rebuilds a subject to grade to version-id map. It also rebuilds
 * ordered sets of subject, grade and version beans looked up through QuestionTypeMap. The
 * isExistInRelative overloads and getGradeTextbookVersionList query that map, and the getters
 * return copies of the bean sets. Until the first set call, every query returns false or null.
 */
package com.xh.abrustu.bookstore.manager

import com.xh.common.bean.GradeVersionSubject
import com.xh.common.constants.QuestionTypeMap
import com.xh.common.db.tableBean.QuestionUserTypeBean

class HighSchoolBookManager private constructor() {
    /**
     * Maps subject id to grade id to a set of version ids. The Linked types keep the order of
     * first appearance in the input.
     */
    private var gradeAndSubjectMap: LinkedHashMap<Int, LinkedHashMap<Int, MutableSet<Int>>>? = null
    private var subjectList: MutableSet<QuestionUserTypeBean>? = null
    private var gradeList: MutableSet<QuestionUserTypeBean>? = null
    private var bookVersionList: MutableSet<QuestionUserTypeBean>? = null
    private var gradeVersionSubjectList: List<GradeVersionSubject>? = null
    companion object {
        /**
         * Lazy singleton, created on the first get().
         */
        private val INSTANCE: HighSchoolBookManager by lazy { HighSchoolBookManager() }

        @JvmStatic
        fun get(): HighSchoolBookManager {
            return INSTANCE
        }
    }

    fun setGradeVersionSubjectList(list: List<GradeVersionSubject>?) {
        // Clearing first empties the previous collections before init replaces them with new
        // instances.
        clear()
        gradeVersionSubjectList = list
        init()
    }

    private fun init() {
        gradeAndSubjectMap = LinkedHashMap()
        subjectList = LinkedHashSet()
        gradeList = LinkedHashSet()
        bookVersionList = LinkedHashSet()
        val subjectIdList: LinkedHashSet<Int> = LinkedHashSet()
        val gradeIdList: LinkedHashSet<Int> = LinkedHashSet()
        val textbookIdList: LinkedHashSet<Int> = LinkedHashSet()
        gradeVersionSubjectList?.forEach {
            val subjectId = it.subject
            // A null grade list is treated as empty, and the same goes for a null version list
            // below.
            val gradeVersion = it.gradeVersion ?: ArrayList()
            // Subjects with id 0 or below are skipped entirely. A subject whose grades are all
            // skipped still gets an empty map entry, so the one-argument isExistInRelative returns
            // true for it while the two-argument one returns false.
            if (subjectId > 0) {
                subjectIdList.add(subjectId)
                // Reusing an existing entry merges repeated subjects. Two entries for subject 2
                // combine their grades, and the version sets for the same grade are unioned.
                val gradeAndTextbookMap = gradeAndSubjectMap?.get(subjectId) ?: LinkedHashMap()
                gradeVersion.forEach {
                    val gradeId = it.grade
                    val textVersionList = it.versionList ?: ArrayList()
                    // Version ids are collected before the grade check, so versions under a grade
                    // id of 0 or below still end up in bookVersionList, though not in the map. For
                    // example, subject 2 with grade 10 → [3,5] and grade 0 → [7] yields the map
                    // {2: {10: {3,5}}}, grade ids {10} and version ids {3,5,7}.
                    textbookIdList.addAll(textVersionList)
                    if (gradeId > 0) {
                        gradeIdList.add(gradeId)
                        val temp: MutableSet<Int> = gradeAndTextbookMap[gradeId] ?: LinkedHashSet()
                        temp.addAll(textVersionList)
                        gradeAndTextbookMap[gradeId] = temp
                    }
                }
                gradeAndSubjectMap?.put(subjectId, gradeAndTextbookMap)
            }
        }
        // A null lookup result leaves the matching set empty rather than null.
        val tempSubjectList = querySubject(subjectIdList)
        if (tempSubjectList != null) {
            subjectList?.addAll(tempSubjectList)
        }
        val tempGradeList = queryGrade(gradeIdList)
        if (tempGradeList != null) {
            gradeList?.addAll(tempGradeList)
        }
        val tempTextBookList = queryTextbook(textbookIdList)
        if (tempTextBookList != null) {
            for (it in tempTextBookList) {
                bookVersionList?.add(it)
            }
        }
    }

    /**
     * 判断科目是否有年级版本配置
     * @param [subjectId] 科目id
     * @return 是否有年级版本配置
     */
    fun isExistInRelative(subjectId: Int): Boolean {
        // Returns false before any list has been set or after clear.
        if(gradeAndSubjectMap == null || gradeAndSubjectMap!!.isEmpty()){
            return false
        }
        if (gradeAndSubjectMap!!.containsKey(subjectId)) {
            return true
        }
        return false
    }

    /**
     * 判断年级是否有推荐的书籍版本
     * @param [subjectId] 科目id
     * @param [gradeId] 年级id
     * @return 年级是否有推荐的书籍版本
     */
    fun isExistInRelative(subjectId: Int, gradeId: Int): Boolean {
        if(gradeAndSubjectMap == null || gradeAndSubjectMap!!.isEmpty()){
            return false
        }
        val gradeTextbookMap = gradeAndSubjectMap!![subjectId]
        if(gradeTextbookMap != null && !gradeTextbookMap.isEmpty()){
            if (gradeTextbookMap.containsKey(gradeId)) {
                return true
            }
        }
        return false
    }

    /**
     * 判断书籍版本是否为推荐版本
     * @param [subjectId] 科目id
     * @param [gradeId] 年级id
     * @param [bookVersionId] 书籍版本id
     * @return 判断书籍版本是否为推荐版本
     */
    fun isExistInRelative(subjectId: Int, gradeId: Int, bookVersionId: Int): Boolean {
        if(gradeAndSubjectMap == null || gradeAndSubjectMap!!.isEmpty()){
            return false
        }
        val gradeTextbookMap = gradeAndSubjectMap!![subjectId]
        if(gradeTextbookMap != null && !gradeTextbookMap.isEmpty()){
            val textbookVersionList = gradeTextbookMap[gradeId]
            // A grade configured with no versions has an empty set here, so this returns false.
            if(textbookVersionList != null && !textbookVersionList.isEmpty()) {
                if (textbookVersionList.contains(bookVersionId)){
                    return true;
                }
            }
        }
        return false
    }

    /**
     * 获取推荐书籍版本id列表
     * @param [subjectId] 科目id
     * @param [gradeId] 年级id
     * @return 版本id列表
     */
    fun getGradeTextbookVersionList(subjectId: Int, gradeId: Int): List<Int>? {
        if(gradeAndSubjectMap == null || gradeAndSubjectMap!!.isEmpty()){
            return null
        }
        val gradeTextbookMap = gradeAndSubjectMap!![subjectId]
        if(gradeTextbookMap != null && !gradeTextbookMap.isEmpty()){
            val textbookVersionList: MutableSet<Int>? = gradeTextbookMap[gradeId]
            // A missing subject or grade gives null, but a grade present with no versions gives an
            // empty list, so callers must handle both.
            if (textbookVersionList != null) {
                return textbookVersionList.toList();
            }
        }
        return null
    }

    /**
     * 查询科目
     * @param [subjectIdList] 科目id列表
     * @return 科目列表
     */
    private fun querySubject(subjectIdList: Set<Int>): List<QuestionUserTypeBean>? {
        return QuestionTypeMap.getSubjectByIds(subjectIdList)
    }

    /**
     * 查询年级
     * @param [gradeIdList] 年级id列表
     * @return 年级列表
     */
    private fun queryGrade(gradeIdList: Set<Int>): List<QuestionUserTypeBean>? {
        return QuestionTypeMap.getGradeByIds(gradeIdList)
    }

    /**
     * 查询版本
     * @param [textbookIdList] 版本id列表
     * @return 版本列表
     */
    private fun queryTextbook(textbookIdList: Set<Int>): List<QuestionUserTypeBean>? {
        return QuestionTypeMap.getTextbookByIds(textbookIdList)
    }

    /**
     * 获取科目列表
     * @return 科目列表
     */
    fun getSubjectList(): List<QuestionUserTypeBean>? {
        // Returns a new list, so a later clear or reset does not change what the caller holds. It
        // returns null only before the first set.
        return subjectList?.toMutableList()
    }

    /**
     * 获取年级列表
     * @return 年级列表
     */
    fun getGradeList(): List<QuestionUserTypeBean>? {
        return gradeList?.toMutableList()
    }

    /**
     * 获取版本列表
     * @return 版本列表
     */
    fun getBookVersionList(): List<QuestionUserTypeBean>? {
        return bookVersionList?.toMutableList()
    }

    /**
     * Empties the derived collections but keeps gradeVersionSubjectList. Afterwards queries report
     * nothing and the getters return empty lists until the next set.
     */
    fun clear() {
        subjectList?.clear()
        gradeList?.clear()
        bookVersionList?.clear()
        gradeAndSubjectMap?.clear()
    }
}
