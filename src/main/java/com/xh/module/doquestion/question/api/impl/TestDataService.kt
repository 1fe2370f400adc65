/*
 * Serves a student work's data from the stored records of a master work. Each read loads by the
 * master id, then overwrites the studentWorkId or workKey of every returned item in place, so
 * callers get objects labelled with the student's id. getHandwritingFilePath first tries a cached
 * converted file, and otherwise converts the master's handwriting under the student's work key.
 * Unlike the other two services, it implements ITestDataService directly instead of extending
 * BaseDataService.
 */
package com.xh.module.doquestion.question.api.impl

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.db.impl.ConvertHistoryDaoImpl
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.question.api.IDataCallback
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.api.ITestDataService
import com.xh.module.doquestion.question.api.ITopicData
import com.xh.module.doquestion.utils.FileUtils
import com.xh.module.doquestion.utils.HwToFileUtils

internal class TestDataService : ITestDataService {

    /**
     * A null result from the DAO is returned as null; the relabelling changes the returned
     * objects, not which records were read.
     */
    override fun getEmptyData(masterStuWorkId: String, studentWorkId: String): List<IEmptyData>? {
        AppMethodBeat.i(111521)
        val list = EmptyDataDaoImpl.readData(masterStuWorkId)
        list?.forEach { it.studentWorkId = studentWorkId }
        AppMethodBeat.o(111521)
        return list
    }

    override fun getTopicData(masterStuWorkId: String, studentWorkId: String): List<ITopicData>? {
        AppMethodBeat.i(111526)
        val list = TopicDataDaoImpl.readData(masterStuWorkId)
        list?.forEach { it.studentWorkId = studentWorkId }
        AppMethodBeat.o(111526)
        return list
    }

    /**
     * The cache entry is looked up by workKey, while the modification check uses masterWorkKey.
     * The cached path is returned only when the handwriting is unmodified and the file exists.
     */
    override fun getHandwritingFilePath(masterWorkKey: String, workKey: String, callback: IDataCallback<String>) {
        AppMethodBeat.i(111538)
        val convertHistoryBean = ConvertHistoryDaoImpl.readData(workKey)
        if (convertHistoryBean != null) {
            val modifyTime = convertHistoryBean.modifyTime
            val path = convertHistoryBean.path
            if (!HandwritingDaoImpl.isModify(masterWorkKey, modifyTime) && FileUtils.isExist(path)) {
                callback.onDataSuccess(path)
                // cached file is still valid, no conversion needed
                AppMethodBeat.o(111538)
                return
            }
        }
        val handwritings = HandwritingDaoImpl.readData(masterWorkKey)
        // Handwritings are relabelled with workKey before conversion, and the result map is then
        // read by that same workKey; a missing entry reaches the callback as null.
        handwritings?.forEach { it.workKey = workKey }
        HwToFileUtils.convert(masterWorkKey, handwritings, object : IDataCallback<Map<String, String>> {
            override fun onDataSuccess(t: Map<String, String>?) {
                AppMethodBeat.i(111501)
                callback.onDataSuccess(t?.get(workKey))
                AppMethodBeat.o(111501)
            }

            override fun onDataFailure(errMsg: String) {
                AppMethodBeat.i(111503)
                callback.onDataFailure(errMsg)
                AppMethodBeat.o(111503)
            }
        })
        AppMethodBeat.o(111538)
    }

    override fun getHandwritingByStuDoing(
        masterStuWorkId: String,
        studentWorkId: String,
        questionIds: Collection<String>
    ): List<IHandwriting>? {
        AppMethodBeat.i(111544)
        val list = HandwritingDaoImpl.readStuDoing(masterStuWorkId, questionIds)
        // Each returned handwriting gets the student work id as its workKey, so callers see it
        // under the student's work rather than the master's.
        list?.forEach { it.workKey = studentWorkId }
        AppMethodBeat.o(111544)
        return list
    }

}
