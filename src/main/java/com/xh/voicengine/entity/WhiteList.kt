/*
 * Deprecated data class holding a replaceable list of strings in whites.
 */
package com.xh.voicengine.entity

@Deprecated(message = "useless")
data class WhiteList(
        var whites: List<String>
)
