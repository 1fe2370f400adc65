/*
 * Holds one PK honor entry as nullable fields with null defaults; only url is a var, so it can be
 * changed after construction.
 */
package com.xh.abrustu.pk.bean

data class SubjectPkHonorDto(val condition: Int? = null,
                             val honorLevel: Int? = null,
                             val honorName: String? = null,
                             val imgId: String? = null,
                             var url: String? = null,
                             val type: Int? = null)
