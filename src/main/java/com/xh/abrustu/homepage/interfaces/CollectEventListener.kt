/*
 * Callback contract for collection changes: a question's collect category edited, a category
 * deleted, or one question uncollected by id.
 */
package com.xh.abrustu.homepage.interfaces

import com.xh.abrustu.networkapi.entity.CollectEventMsg

interface CollectEventListener {
    /**
     * 修改收藏分类
     */
    fun onQuestionCollectTypeUpdated(collectEvent: CollectEventMsg)

    /**
     * 删除分类
     */
    fun onCollectTypeDeleted(collectEvent: CollectEventMsg)

    /**
     * 题目取消收藏
     */
    fun onCancelQuestionCollectStatus(questionId: String)
}
