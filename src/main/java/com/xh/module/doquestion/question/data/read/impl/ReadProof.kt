/*
 * Same reads as ReadDoing, with the blank image path kept null.
 */
package com.xh.module.doquestion.question.data.read.impl

/**
 *@describe: 只包含读数据
 */
class ReadProof : ReadDoing() {

    override fun getStuHwImagePath(workKey: String, questionId: String, emptyIndex: Int): String? = null

}
