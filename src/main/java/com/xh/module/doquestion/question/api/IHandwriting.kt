/*
 * One piece of handwriting content for a question blank, tagged with area, emptyIndex, handwriting
 * type and workKey.
 */
package com.xh.module.doquestion.question.api

interface IHandwriting {
    val area: Int

    val content: String

    val emptyIndex: Int

    val handwritingType: Int

    val questionId: String

    var workKey: String
}
