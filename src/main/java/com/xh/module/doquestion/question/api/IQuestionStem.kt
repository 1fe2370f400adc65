/*
 * The stem of a question, meaning its content and explanation with their content types. It also
 * holds media URLs, parent and child question ids, layout, subject and user and system types.
 */
package com.xh.module.doquestion.question.api

interface IQuestionStem {
    val drawingUrl: String?
    val stemContentType: Int
    val explainContentType: Int
    val stemContent: String
    val explainContent: String
    val subjectId: Int
    val parentId: String?
    val sonQuestionIds: String?
    val questionLayoutType: Int
    val questionId: String

    val listeningUrl: String

    val childQuestionIds: Set<String>

    val questionUserType: Int

    val systemType: Int
}
