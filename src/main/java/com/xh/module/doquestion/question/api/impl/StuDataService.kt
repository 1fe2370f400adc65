/*
 * Student-side read access to locally stored question data. Each query goes to EmptyDataDaoImpl,
 * TopicDataDaoImpl or HandwritingDaoImpl, and most results are returned unchanged. Three methods
 * instead fold the returned records into a count per question. Every method wraps its body in an
 * AppMethodBeat.i/o pair with one matching id, and each early return closes the pair before
 * leaving, so entries and exits stay balanced in the trace.
 */
package com.xh.module.doquestion.question.api.impl

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.api.IStuDataService
import com.xh.module.doquestion.question.api.ITopicData

internal class StuDataService : BaseDataService(), IStuDataService {

    override fun isHaveRevise(studentWorkId: String?, questionId: String?): Boolean {
        AppMethodBeat.i(110653)
        val result = EmptyDataDaoImpl.isHaveRevise(studentWorkId, questionId)
        AppMethodBeat.o(110653)
        return result
    }

    /**
     * The given set is passed through as is, and null is allowed; which topics count as revised is
     * decided inside EmptyDataDaoImpl.getRevisedCount.
     */
    override fun getRevisedCount(studentWorkId: String?, needReviseTopicIds: Set<String>?): Int {
        AppMethodBeat.i(110655)
        val result = EmptyDataDaoImpl.getRevisedCount(studentWorkId, needReviseTopicIds)
        AppMethodBeat.o(110655)
        return result
    }

    /**
     * Counts records per question: records whose questionId runs q1, q2, q1 give {q1=2, q2=1}.
     * Keys keep their order of first appearance because of the LinkedHashMap. A null or empty
     * query result returns null, so callers never receive an empty map.
     */
    override fun getDoneQuestionInfo(studentWorkId: String): Map<String, Int>? {
        AppMethodBeat.i(110664)
        // The o call has to run before this early return too, otherwise the trace would record an
        // entry with no matching exit.
        val list = EmptyDataDaoImpl.queryDone(studentWorkId) ?: run {
            AppMethodBeat.o(110664)
            return null
        }
        if (list.isEmpty()) {
            AppMethodBeat.o(110664)
            return null
        }
        // number of entries per question id
        val result = LinkedHashMap<String, Int>()
        list.forEach {
            val questionId = it.questionId
            result[questionId] = (result[questionId] ?: 0) + 1
        }
        AppMethodBeat.o(110664)
        return result
    }

    override fun getHelpedQuestionIds(studentWorkId: String): Set<String>? {
        AppMethodBeat.i(110665)
        val result = TopicDataDaoImpl.queryHelpedIds(studentWorkId)
        AppMethodBeat.o(110665)
        return result
    }

    /**
     * Same per-question counting as getDoneQuestionInfo, applied to the queryNotProof records for
     * this work; null or no records gives null.
     */
    override fun getNotProofQuestionInfo(studentWorkId: String): Map<String, Int>? {
        AppMethodBeat.i(110673)
        val list = EmptyDataDaoImpl.queryNotProof(studentWorkId) ?: run {
            AppMethodBeat.o(110673)
            return null
        }
        if (list.isEmpty()) {
            AppMethodBeat.o(110673)
            return null
        }
        val result = LinkedHashMap<String, Int>()
        list.forEach {
            val questionId = it.questionId
            result[questionId] = (result[questionId] ?: 0) + 1
        }
        AppMethodBeat.o(110673)
        return result
    }

    /**
     * Same per-question count, over the records returned by queryCanProof, with the same null
     * result when there is nothing to count.
     */
    override fun getCanProofQuestionInfo(studentWorkId: String): Map<String, Int>? {
        AppMethodBeat.i(110688)
        val list = EmptyDataDaoImpl.queryCanProof(studentWorkId) ?: run {
            AppMethodBeat.o(110688)
            return null
        }
        if (list.isEmpty()) {
            AppMethodBeat.o(110688)
            return null
        }
        val result = LinkedHashMap<String, Int>()
        list.forEach {
            val questionId = it.questionId
            result[questionId] = (result[questionId] ?: 0) + 1
        }
        AppMethodBeat.o(110688)
        return result
    }

    override fun getTopicData(studentWorkId: String): List<ITopicData>? {
        AppMethodBeat.i(110700)
        val result = TopicDataDaoImpl.readData(studentWorkId)
        AppMethodBeat.o(110700)
        return result
    }

    /**
     * Only the listed question ids are asked for, and the DAO's list is returned as it comes, null
     * included.
     */
    override fun getHandwritingByStuDoing(studentWorkId: String, questionIds: Collection<String>): List<IHandwriting>? {
        AppMethodBeat.i(111367)
        val result = HandwritingDaoImpl.readStuDoing(studentWorkId, questionIds)
        AppMethodBeat.o(111367)
        return result
    }

}
