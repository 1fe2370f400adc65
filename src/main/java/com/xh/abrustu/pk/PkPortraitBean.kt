/*
 * Data holder for a portrait entry: a replaceable header image, an image id and a type.
 */
package com.xh.abrustu.pk

data class PkPortraitBean(
    var headerImg: String? = null,
    val imgId: String? = null,
    val type: Int? = null
)
