/*
 * Carries a type string, an optional paper ID and source package name, and a mutable Bundle.
 */
package com.xh.module.doquestion.utils

import android.os.Bundle

data class SchemaUriData(
    val type: String,
    val paperId: String?,
    val fromPackageName: String?,
    var bundle: Bundle?,
)
