/*
 * Saves an answer image's source pixel size as tags on its ImageView and reads it back, so later
 * code can get the original dimensions from the view alone.
 */
package com.xh.questiontype

import android.widget.ImageView

/**
 *  ### 作答图片帮助类
 *
 */
object QTAnswerImgHelper {

    /**
     * 更新作答图片宽高数据
     *
     * 请在作答图片加载成功后调用
     */
    @JvmStatic
    fun updateAnswerImgSrcSize(answerImg: ImageView, srcWidth: Int, srcHeight: Int) {
        // Both getters cast their tag straight to Int with no null check, so this must run before
        // either getter is called on the view.
        answerImg.setTag(R.id.qt_tag_answer_img_src_width, srcWidth)
        answerImg.setTag(R.id.qt_tag_answer_img_src_height, srcHeight)
    }

    /**
     * 获取作答图片图源宽度(像素)
     */
    @JvmStatic
    fun getAnswerImgSrcWidth(answerImg: ImageView): Int = answerImg.getTag(R.id.qt_tag_answer_img_src_width) as Int

    /**
     * 获取作答图片图源高度(像素)
     */
    @JvmStatic
    fun getAnswerImgSrcHeight(answerImg: ImageView): Int = answerImg.getTag(R.id.qt_tag_answer_img_src_height) as Int

}
