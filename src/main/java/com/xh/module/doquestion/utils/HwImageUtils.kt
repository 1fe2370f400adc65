/*
 * Builds the path of a handwriting image for one blank of one question. Both path methods append a
 * name of the form questionId_2_emptyIndex.yhw to the work's handwriting image directory.
 */
package com.xh.module.doquestion.utils

object HwImageUtils {

    /**xhhw image file*/
    fun getXhHwImagePath(workKey: String, questionId: String, emptyIndex: Int): String {
        val baseDir = FileUtils.instance.getXhHwImageDir(workKey)
        val fileName = getHwImageFileName(questionId, emptyIndex)
        return baseDir + fileName
    }

    fun getYzyHwImagePath(workKey: String, questionId: String, emptyIndex: Int): String {
        val baseDir = FileUtils.instance.getXhHwImageDir(workKey)
        val fileName = getHwImageFileName(questionId, emptyIndex)
        return baseDir + fileName
    }

    fun getHwImageFileName(questionId: String, emptyIndex: Int): String {
        return "${questionId}_2_$emptyIndex.yhw"
    }

}
