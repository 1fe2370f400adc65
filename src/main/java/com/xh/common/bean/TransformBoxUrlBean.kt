package com.xh.common.bean

/**
 *================================================
 * 遮挡盒衍变URL
 */
data class TransformBoxUrlBean(val url: String, val index: Int)
