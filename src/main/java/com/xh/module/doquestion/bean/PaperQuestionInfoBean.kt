/*
 * Holds a paper's topic ids and a QuestionInfoBean for each topic, keyed by string.
 */
package com.xh.module.doquestion.bean

data class PaperQuestionInfoBean (
    val topicIds: Set<String>,
    val topicInfoMap:Map<String,QuestionInfoBean>)
{

}
