/*
 * Integer order codes that setCollectTag in CollectQuestionHead maps to tag background drawables.
 */
package com.xh.abrutch.wrongquestion.constants

/**
 * 题型顺序映射
 */
object CollectTypes {
    const val TYPE_CLASSIC = 1
    const val TYPE_FALLIBLE = 2
    const val TYPE_TEST_FREQUENTLY = 3
}
