/*
 * Generic wrapper: data of type T, code and msg default to null, isSuccess to false.
 */
package com.xh.tagsclassifications.bean

data class ResponseBean<T> (
    var isSuccess: Boolean = false,
    var code: Int? = null,
    var data: T? = null,
    var msg: String? = null
)
