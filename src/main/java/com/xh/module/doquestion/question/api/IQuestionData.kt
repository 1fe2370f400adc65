/*
 * Bundles a question's topic data, blanks, handwriting and correctness statistics, with a separate
 * statistics entry for revisions.
 */
package com.xh.module.doquestion.question.api

interface IQuestionData {

    val allCorrectReviseStatistics: IQuestionStatistics

    val allCorrectStatistics: List<IQuestionStatistics>

    val topicData: ITopicData

    val emptyData: List<IEmptyData>

    val handwriting: List<IHandwriting>
}
