/*
 * Holds a built collected-question list, its current array index and a string of ids without
 * content.
 */
package com.xh.abrustu.homepage.bean

data class CollectQuestionBuildResult(
        val curIndex: Int, //数组index
        val questionBeanList: List<CollectQuestionListBean>,
        val noQuestionContentIds: String) {
}
