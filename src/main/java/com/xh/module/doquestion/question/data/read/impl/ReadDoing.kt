/*
 * Supplies a question's read-side data from local storage: handwriting, per-blank scoring and
 * basic topic data each come from their own DAO, keyed by workKey and questionId, with nothing
 * cached in this class. Subclasses pick the blank image path, which defaults to null here.
 */
package com.xh.module.doquestion.question.data.read.impl

import com.xh.module.doquestion.db.impl.EmptyDataDaoImpl
import com.xh.module.doquestion.db.impl.HandwritingDaoImpl
import com.xh.module.doquestion.db.impl.TopicDataDaoImpl
import com.xh.module.doquestion.question.api.IEmptyData
import com.xh.module.doquestion.question.api.IHandwriting
import com.xh.module.doquestion.question.bean.TopicDataBean
import com.xh.module.doquestion.question.data.read.AbstractRead

/**
 *@describe: 这里是一种默认实现，方便使用。但建议各业务自行构造一种，使业务逻辑更清晰，而不是所有业务都用同一个公用代码。
 */
open class ReadDoing : AbstractRead() {

    /**
     * 学生作答缓存数据
     */
    override fun getLocalHandwriting(workKey: String, questionId: String): List<IHandwriting>? = HandwritingDaoImpl.readData(workKey, questionId)

    /**
     * 主观题小格判分缓存数据
     */
    override fun getLocalEmptyData(workKey: String, questionId: String): List<IEmptyData>? = EmptyDataDaoImpl.readData(workKey, questionId)

    /**
     * 题目基本数据
     */
    override fun getLocalTopicData(workKey: String, questionId: String): TopicDataBean? =
            TopicDataDaoImpl.queryBean(workKey, questionId)

    /**
     * 小格作答路径，各业务自己判断使用自己的路径
     */
    override fun getStuHwImagePath(workKey: String, questionId: String, emptyIndex: Int): String? = null

    /**
     * Mutable and null until a caller assigns it; getTestDefaultStuHw returns whatever value it
     * holds at that moment.
     */
    var addTestDefaultStuHw: String? = null

    override fun getTestDefaultStuHw(): String? = addTestDefaultStuHw
}
