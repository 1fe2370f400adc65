/*
 * Holds a single score value for one question.
 */
package com.xh.module.doquestion.bean

data class QuestionInfoBean (
    val score:Double
)
{
}
