/*
 * Declares a single no-argument callback, negativeState, for callers to implement.
 */
package com.xh.abrustu.competition.listener

interface MatchState {

    fun negativeState()

}
