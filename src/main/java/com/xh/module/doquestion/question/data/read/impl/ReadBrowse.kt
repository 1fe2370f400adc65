/*
 * Reads like ReadDoing but resolves each blank's handwriting image path through HwImageUtils
 * instead of returning null.
 */
package com.xh.module.doquestion.question.data.read.impl

import com.xh.module.doquestion.utils.HwImageUtils

/**
 *@describe: 只包含读数据
 */
class ReadBrowse : ReadDoing() {

    override fun getStuHwImagePath(workKey: String, questionId: String, emptyIndex: Int): String? = HwImageUtils.getYzyHwImagePath(workKey, questionId, emptyIndex)
}
