/*
 * Null-or-empty checks for Collection, List, Set and Map receivers. Each returns true when the
 * receiver is null or has no elements.
 */
@file:JvmName("CollectionExtendKt")

package com.xh.response.libcommon.extension

fun Collection<Any>?.isListEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun List<Any>?.isListEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun Set<Any>?.isListEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun Map<Any, Any>?.isListEmpty(): Boolean {
    return this == null || this.isEmpty()
}
