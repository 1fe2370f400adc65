/*
 * Pairs a StwpkHeader with an optional string body, null by default.
 */
package com.xh.abrustu.pk

data class PKMessage(val stwpkHeader: StwpkHeader, val body: String? = null)
