/*
 * Holds a page's width and height as integers, compared by value.
 */
package com.pelnotor.xh_handwriting.inner

data class PageSize(val pageWidth: Int, val pageHeight: Int)
