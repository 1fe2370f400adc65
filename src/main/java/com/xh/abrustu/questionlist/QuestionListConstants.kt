/*
 * Event names used in the question list. Each value equals its constant's name, so string literals
 * and the constants always match.
 */
package com.xh.abrustu.questionlist

class QuestionListConstants {
    companion object {
        const val EVENT_ON_HTTP_FAILED = "EVENT_ON_HTTP_FAILED"
        const val EVENT_ON_COLLECT_TYPE_CHANGED = "EVENT_ON_COLLECT_TYPE_CHANGED"
        const val EVENT_PLAY_MICRO_LECTURE = "EVENT_PLAY_MICRO_LECTURE"
        const val EVENT_SHOW_OR_HIDE_PROGRESS = "EVENT_SHOW_OR_HIDE_PROGRESS"
    }
}
