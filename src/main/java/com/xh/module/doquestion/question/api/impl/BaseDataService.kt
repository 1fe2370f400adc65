/*
 * Implements the shared data operations by delegating to DAO objects. Reads pass straight through.
 * getHandwritingFilePath reuses an earlier converted image while it is still current; otherwise it
 * renders the handwriting to a file and answers through the callback. The three deletions walk the
 * work keys with CommonUtils.deleteList and differ only in which tables they clear. In all three,
 * topic data is kept only when isTchCorrect is true.
 */
package com.xh.module.doquestion.question.api.impl

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.db.impl.ConvertHistoryDaoImpl
import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.ReviseEmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.StudentQuestionDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.question.api.IBaseDataService
import com.xh.module.doquestion.question.api.IDataCallback
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.utils.CommonUtils
import com.xh.module.doquestion.utils.FileUtils
import com.xh.module.doquestion.utils.HwToFileUtils

/**
 * Open with an internal constructor, so it can be instantiated only from within this module.
 */
open class BaseDataService internal constructor() : IBaseDataService {

    override fun getHandwriting(workKeys: Set<String>): List<IHandwriting> {
        return HandwritingDaoImpl.readData(workKeys)
    }

    override fun getEmptyData(studentWorkId: String): List<IEmptyData> {
        return EmptyDataDaoImpl.readData(studentWorkId)
    }

    override fun getHandwritingFilePath(workKey: String, callback: IDataCallback<String>) {
        val history = ConvertHistoryDaoImpl.readData(workKey)
        // The cached path is returned only when a history record exists, the handwriting has not
        // been modified since the record's modify time, and the file still exists. If any check
        // fails, control falls through to conversion.
        if (history != null
                && !HandwritingDaoImpl.isModify(workKey, history.getModifyTime())
                && FileUtils.isExist(history.getPath())) {
            callback.onDataSuccess(history.getPath())
            return
        }
        // 以上条件都不满足，再合成图片
        val handwritings = HandwritingDaoImpl.readData(workKey)
        // convert answers with a map from work key to path, and only this workKey's entry is
        // forwarded. If that entry is missing, onDataSuccess(null) is called rather than
        // onDataFailure.
        HwToFileUtils.convert(handwritings, object : IDataCallback<Map<String, String>> {
            override fun onDataFailure(errMsg: String) {
                callback.onDataFailure(errMsg)
            }

            override fun onDataSuccess(t: Map<String, String>?) {
                val path = t?.get(workKey)
                callback.onDataSuccess(path)
            }
        })
    }

    /**
     * Clears every table for each key, including revise blanks and student question rows. Topic
     * data survives only when isTchCorrect is exactly true, so passing null deletes it as well.
     */
    override fun deleteData(workKeys: Collection<String>, isTchCorrect: Boolean?) {
        CommonUtils.deleteList<String, Any>(workKeys) {
            ConvertHistoryDaoImpl.delete(it)
            EmptyDataDaoImpl.delete(it)
            ReviseEmptyDataDaoImpl.delete(it)
            HandwritingDaoImpl.delete(it)
            StudentQuestionDaoImpl.delete(it)
            if (isTchCorrect != true) {
                TopicDataDaoImpl.delete(it)
            }
            null
        }
    }

    /**
     * Clears conversion history, original blanks and handwriting, but keeps revise blanks and
     * student question rows.
     */
    override fun deleteAllCorrectData(workKeys: Collection<String>, isTchCorrect: Boolean?) {
        CommonUtils.deleteList<String, Any>(workKeys) {
            ConvertHistoryDaoImpl.delete(it)
            EmptyDataDaoImpl.delete(it)
            HandwritingDaoImpl.delete(it)
            if (isTchCorrect != true) {
                TopicDataDaoImpl.delete(it)
            }
            null
        }
    }

    /**
     * Clears revise blanks instead of original blanks. Handwriting and conversion history are
     * cleared per key here too, so a revise-only deletion also drops handwriting stored under the
     * same key.
     */
    override fun deleteReviseData(workKeys: Collection<String>, isTchCorrect: Boolean?) {
        CommonUtils.deleteList<String, Any>(workKeys) {
            ConvertHistoryDaoImpl.delete(it)
            ReviseEmptyDataDaoImpl.delete(it)
            HandwritingDaoImpl.delete(it)
            if (isTchCorrect != true) {
                TopicDataDaoImpl.delete(it)
            }
            null
        }
    }
}
