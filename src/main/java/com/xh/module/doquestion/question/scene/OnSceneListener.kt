package com.xh.module.doquestion.question.scene

/**
 * Shared base for the correct-single and finish listeners; SceneFactory stores it as nullable, so
 * it may be unset.
 */
interface OnSceneListener {
    /**
     * 点击查看大图
     * @param position 当前点击位置
     * @param answerUrls 图片url列表
     */
    fun onClickReviewImage(position: Int, answerUrls: List<String?>?)

    /**
     * 点击展开或收起
     * @param topicId 当前题目ID
     * @param expand 是否展开  true 展开，反之收起
     */
    fun onExpandOrCollapseStateChanged(topicId: String?, expand: Boolean)
}
