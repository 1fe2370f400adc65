/*
 * Receives an asynchronous result: either a possibly null value or a failure message.
 */
package com.xh.module.doquestion.question.api

interface IDataCallback<in T> {
    fun onDataSuccess(t: T?)

    fun onDataFailure(errMsg: String)
}
