/*
 * Holds the two integer codes for a collected or uncollected state.
 */
package com.xh.abrustu

object CollectStatus {
    //已收藏
    const val COLLECTED = 1

    //未收藏
    const val NOT_COLLECTED = 2
}
