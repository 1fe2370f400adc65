/*
 * customError throws a CustomException carrying message.toString(), so a call to it never returns.
 */
@file:JvmName("CustomExceptionKt")

package com.xh.response.libcommon.exception

fun customError(message: Any): Nothing =
    throw CustomException(message.toString())
