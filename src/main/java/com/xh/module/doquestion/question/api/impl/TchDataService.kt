/*
 * Teacher-side access to the same local store, mostly passing ids straight to EmptyDataDaoImpl,
 * ReviseEmptyDataDaoImpl, TopicDataDaoImpl and HandwritingDaoImpl. Two methods do more:
 * getTopicData groups topic rows by student work, and getHandwritingFilePath reuses cached
 * converted files recorded in ConvertHistoryDaoImpl. It sends only the remaining work keys through
 * HwToFileUtils.convert and reports the merged paths through a callback. Writes go through
 * createNewProofread, saveHandwriting and saveAll. Each method brackets its body with
 * AppMethodBeat.i/o under one id and closes it on every return path.
 */
package com.xh.module.doquestion.question.api.impl

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.db.impl.ConvertHistoryDaoImpl
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.ReviseEmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.question.api.IDataCallback
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.api.ITchDataService
import com.xh.module.doquestion.question.api.ITopicData
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.xh.module.doquestion.utils.FileUtils
import com.xh.module.doquestion.utils.HwToFileUtils

internal class TchDataService : BaseDataService(), ITchDataService {

    override fun getResetStuWorkId(studentWorkIds: Set<String>?, questionId: String?): Set<String>? {
        AppMethodBeat.i(111402)
        val result = TopicDataDaoImpl.queryResetRevise(studentWorkIds, questionId)
        AppMethodBeat.o(111402)
        return result
    }

    /**
     * Groups rows by studentWorkId: rows for w1, w2, w1 give {w1=[first, third], w2=[second]},
     * with keys in first-seen order and rows in query order. A null or empty query result returns
     * null rather than an empty map.
     */
    override fun getTopicData(studentWorkIds: List<String>): Map<String, List<ITopicData>>? {
        AppMethodBeat.i(111419)
        val list = TopicDataDaoImpl.readData(studentWorkIds) ?: run {
            AppMethodBeat.o(111419)
            return null
        }
        if (list.isEmpty()) {
            AppMethodBeat.o(111419)
            return null
        }
        // group topic data by student work id
        val map = LinkedHashMap<String, MutableList<ITopicData>>()
        list.forEach {
            val studentWorkId = it.studentWorkId
            var topicList = map[studentWorkId]
            // A new list is created the first time a student work id appears; later rows for that
            // id are appended to the same list.
            if (topicList == null) {
                topicList = ArrayList()
            }
            topicList.add(it)
            map[studentWorkId] = topicList
        }
        AppMethodBeat.o(111419)
        return map
    }

    override fun getEmptyData(studentWorkIds: List<String>): List<IEmptyData>? {
        AppMethodBeat.i(111422)
        val result = EmptyDataDaoImpl.readData(studentWorkIds)
        AppMethodBeat.o(111422)
        return result
    }

    override fun getProofreadByTch(studentWorkIds: List<String>): List<IEmptyData>? {
        AppMethodBeat.i(111424)
        val result = EmptyDataDaoImpl.queryProofreadByTch(studentWorkIds)
        AppMethodBeat.o(111424)
        return result
    }

    /**
     * This overload keeps the question id and passes null as the DAO's third argument.
     */
    override fun getResetReviseByTch(studentWorkIds: Collection<String>?, questionId: String?): List<IEmptyData>? {
        AppMethodBeat.i(111428)
        val result = ReviseEmptyDataDaoImpl.queryResetReviseByTch(studentWorkIds, questionId, null)
        AppMethodBeat.o(111428)
        return result
    }

    /**
     * This overload passes null as the DAO's second argument, so no question id narrows the query.
     */
    override fun getResetReviseByTch(studentWorkIds: Collection<String>?): List<IEmptyData>? {
        AppMethodBeat.i(111433)
        val result = ReviseEmptyDataDaoImpl.queryResetReviseByTch(studentWorkIds, null)
        AppMethodBeat.o(111433)
        return result
    }

    /**
     * Same query as the three-argument overload below, with emptyIndex left null.
     */
    override fun getProofreadByTch(studentWorkIds: Set<String>?, questionId: String?): List<IEmptyData>? {
        AppMethodBeat.i(111439)
        val result = EmptyDataDaoImpl.queryProofreadByTch(studentWorkIds, questionId, null)
        AppMethodBeat.o(111439)
        return result
    }

    override fun getProofreadByTch(
        studentWorkIds: Set<String>?,
        questionId: String?,
        emptyIndex: Int?
    ): List<IEmptyData>? {
        AppMethodBeat.i(111442)
        val result = EmptyDataDaoImpl.queryProofreadByTch(studentWorkIds, questionId, emptyIndex)
        AppMethodBeat.o(111442)
        return result
    }

    override fun getProofreadByTch(studentWorkIds: Map<String, Int>?, questionId: String?): List<IEmptyData>? {
        AppMethodBeat.i(111445)
        val result = EmptyDataDaoImpl.queryProofreadByTch(studentWorkIds, questionId)
        AppMethodBeat.o(111445)
        return result
    }

    /**
     * Returns a file path for each work key, reusing converted files where they are still current
     * and converting the rest. For example, with keys [a, b, c], where a has an unmodified cached
     * file and b's handwriting was modified: map becomes {a=pathA}, and only [b, c] are converted.
     * A successful conversion {b=pb, c=pc} then reaches the callback as {a, b, c}.
     */
    override fun getHandwritingFilePath(workKeys: List<String>, callback: IDataCallback<Map<String, String>>) {
        AppMethodBeat.i(111462)
        val map = LinkedHashMap<String, String>()
        // The keys are copied so the removals below do not touch the caller's list; whatever is
        // left after the loop is the set of keys still to convert.
        val workKeyList = ArrayList<String>()
        workKeyList.addAll(workKeys)
        ConvertHistoryDaoImpl.readData(workKeyList)?.forEach {
            // Null history entries are skipped.
            it ?: return@forEach
            val workKey = it.workKey
            val modifyTime = it.modifyTime
            // A cached file is reused only if the handwriting has not been modified since the
            // recorded time and the file still exists on disk; otherwise the key stays in
            // workKeyList.
            if (!HandwritingDaoImpl.isModify(workKey, modifyTime)) {
                val path = it.path
                if (FileUtils.isExist(path)) {
                    map[workKey] = path
                    workKeyList.remove(workKey)
                }
            }
        }
        val handwritings = HandwritingDaoImpl.readData(workKeyList)
        HwToFileUtils.convert(handwritings, object : IDataCallback<Map<String, String>> {
            override fun onDataSuccess(t: Map<String, String>?) {
                AppMethodBeat.i(111375)
                // The callback always receives the cached entries, plus any paths the conversion
                // returned; a null or empty conversion result still delivers the cached ones.
                if (t.isNullOrEmpty().not()) {
                    map.putAll(t!!)
                }
                callback.onDataSuccess(map)
                AppMethodBeat.o(111375)
            }

            // On failure only the message is passed on, and paths already found in the cache are
            // not delivered.
            override fun onDataFailure(errMsg: String) {
                AppMethodBeat.i(111380)
                callback.onDataFailure(errMsg)
                AppMethodBeat.o(111380)
            }
        })
        AppMethodBeat.o(111462)
    }

    override fun createNewProofread(
        studentWorkIds: Collection<String>?,
        questionId: String?,
        emptyIndex: Int?,
        proofResult: Int,
        writeScore: Double?,
        writeScoreText: String?
    ) {
        AppMethodBeat.i(111468)
        // Without an empty index nothing is written and the proofread is not created.
        emptyIndex ?: run {
            AppMethodBeat.o(111468)
            return
        }
        EmptyDataDaoImpl.createNewProofread(
            studentWorkIds,
            questionId,
            emptyIndex,
            proofResult,
            writeScore,
            writeScoreText
        )
        AppMethodBeat.o(111468)
    }

    override fun getHandwriting(
        workKeys: Collection<String>?,
        questionId: String?,
        area: Int,
        emptyIndex: Int,
        handwritingType: Int
    ): List<IHandwriting>? {
        AppMethodBeat.i(111472)
        val result = HandwritingDaoImpl.readData(workKeys, questionId, area, emptyIndex, handwritingType)
        AppMethodBeat.o(111472)
        return result
    }

    override fun getHandWritingAll(
        workKeys: Collection<String>?,
        questionId: String?,
        area: Int,
        handwritingType: Int
    ): List<IHandwriting>? {
        AppMethodBeat.i(111474)
        val result = HandwritingDaoImpl.readData(workKeys, questionId, area, handwritingType)
        AppMethodBeat.o(111474)
        return result
    }

    override fun saveHandwriting(
        workKeys: Collection<String>?,
        questionId: String?,
        area: Int,
        emptyIndex: Int,
        handwritingType: Int,
        content: String?
    ) {
        AppMethodBeat.i(111484)
        // A null or blank question id skips saving entirely; past this check questionId is known
        // to be non-null.
        if (questionId.isNullOrBlank()) {
            AppMethodBeat.o(111484)
            return
        }
        val been = ArrayList<HandwritingBean>()
        // One bean is built per work key, each with the same question, empty index, area, type and
        // content. Null workKeys leave the list empty, and that empty list is still handed to
        // saveData.
        if (workKeys != null) {
            workKeys.forEach {
                HandwritingBean(it, questionId, emptyIndex, area, handwritingType, content)
                    .run {
                        been.add(this)
                    }
            }
        }
        HandwritingDaoImpl.saveData(been)
        AppMethodBeat.o(111484)
    }

    /**
     * Saves the given beans exactly as passed, with none of the question id checks that
     * saveHandwriting makes.
     */
    override fun saveAll(been: List<HandwritingBean>?) {
        AppMethodBeat.i(111488)
        HandwritingDaoImpl.saveData(been)
        AppMethodBeat.o(111488)
    }

}
