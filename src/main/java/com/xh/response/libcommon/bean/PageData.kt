/*
 * Pairs an isRefresh flag with a nullable, mutable list of items.
 */
package com.xh.response.libcommon.bean

data class PageData<T>(val isRefresh: Boolean, val data: MutableList<T>?)
