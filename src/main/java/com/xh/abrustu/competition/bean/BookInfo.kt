/*
 * One book row: identity, category fields, right rate, and a mutable selection flag.
 */
package com.xh.abrustu.competition.bean

data class BookInfo(
        val bookId: String? = null,
        val bookName: String? = null,
        val type: Int? = null,
        val subjectId: Int? = null,
        val rightProportion: Double? = null,
        val questionPattern: Int? = null,
        var selected: Boolean = false
)
