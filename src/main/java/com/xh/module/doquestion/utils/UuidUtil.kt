/*
 * Generates a random UUID string for use as a locally created ID.
 */
package com.xh.module.doquestion.utils

import java.util.UUID
import kotlin.jvm.JvmStatic

object UuidUtil {
    @JvmStatic
    fun createLocalId(): String {
        return UUID.randomUUID().toString();
    }
}
