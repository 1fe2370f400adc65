/*
 * Callback contract whose single method returns a mutable map from Int keys to String values.
 */
package com.xh.module.doquestion

interface IDataBridgingCallback {
    fun  getQuestionUserType():MutableMap<Int, String>
}
