/*
 * Pairs a stored rank with its change, both non-null integers.
 */
package com.xh.abrustu.networkapi.entity

data class RankCacheBean(var lastRank: Int, var changeRank: Int)
