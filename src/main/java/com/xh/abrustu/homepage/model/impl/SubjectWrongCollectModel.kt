/*
 * Answers small lookups from the local database tables: a subject name by id, the stored user's
 * grade, and the ids of questions that belong to games still in status 1.
 */
package com.xh.abrustu.homepage.model.impl

import com.xh.abrustu.greendao.QuestionUserTypeBeanDao
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao
import com.xh.abrustu.greendao.StudentGameBeanDao
import com.xh.abrustu.greendao.StudentQuestionBeanDao
import com.xh.abrustu.homepage.model.ISubjectWrongCollectModel
import com.xh.common.db.DBUtil

class SubjectWrongCollectModel : ISubjectWrongCollectModel {
    /**
     * A null id gives an empty string; otherwise the name of the first row of param type "subject"
     * with that id, or an empty string if none matches.
     */
    override fun getSubjectNameById(subjectId: Int?): String {
        if (subjectId == null) {
            return ""
        }
        return DBUtil.getQuestionUserTypeTable()
                .queryBuilder()
                .where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject"), QuestionUserTypeBeanDao.Properties.Id.eq(subjectId))
                .list()
                ?.let { list ->
                    if (list.isNotEmpty()) {
                        list[0].name
                    } else {
                        ""
                    }
                } ?: run {
            ""
        }
    }

    /**
     * Grade of the first user-info row, or 0 when the table has no row.
     */
    override fun getGrade(): Int {
        return DBUtil.getUserInfoTable()
                .queryBuilder()
                .limit(1)
                .unique()?.grade ?: 0
    }

    /**
     * Two table pairs are searched, English games with English questions and general games with
     * general questions, and the set merges ids found in both.
     */
    override fun queryDoingTopicList(): HashSet<String> {
        // 作业中题目id
        val doingTopicId = HashSet<String>()

        (DBUtil.getStudentEnglishGameTable().queryBuilder()
                .where(StudentEnglishGameBeanDao.Properties.Status.eq(1))
                .list())?.let { list ->
            if (list.isNotEmpty()) {
                // Game kIds are turned into strings for the IN query; an empty game list skips the
                // question query.
                list.map { it.kId.toString() }.let { ids ->
                    DBUtil.getStudentEnglishQuestionTable().queryBuilder()
                            .where(StudentEnglishQuestionBeanDao.Properties.GameId.`in`(ids))
                            .list()?.forEach {
                                doingTopicId.add(it.questionId)
                            }
                }
            }
        }

        (DBUtil.getStudentGameTable().queryBuilder()
                .where(StudentGameBeanDao.Properties.Status.eq(1))
                .list())?.let { list ->
            if (list.isNotEmpty()) {
                list.map { it.kId.toString() }.let { ids ->
                    DBUtil.getStudentQuestionTable().queryBuilder()
                            .where(StudentQuestionBeanDao.Properties.GameId.`in`(ids))
                            .list()?.forEach {
                                doingTopicId.add(it.questionId)
                            }
                }
            }
        }
        return doingTopicId
    }
}
