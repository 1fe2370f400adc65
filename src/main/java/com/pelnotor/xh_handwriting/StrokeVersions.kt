package com.pelnotor.xh_handwriting

/**
 * Strokes whose version is below DEF_SCROLL_STROKE_VERSION are converted before restoring.
 */
object StrokeVersions {

    /**
     * 默认 stroke 版本号
     */
    const val DEF_STROKE_VERSION = 1.0f


    /**
     * 滚动的版本
     */
    const val DEF_SCROLL_STROKE_VERSION = 2.0f

}
