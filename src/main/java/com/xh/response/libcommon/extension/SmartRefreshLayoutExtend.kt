/*
 * Null-safe SmartRefreshLayout helpers for ending a refresh or load-more and for toggling
 * load-more from list data.
 */
package com.xh.response.libcommon.extension

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * @b 刷新页面正在刷新或加载时加载完成
 */
fun RefreshLayout?.finish() {
    this?.run {
        state.run {
            // Only an active header or footer that is not already finishing gets finished; idle
            // states are ignored.
            if ((isDragging || isOpening || isReleaseToOpening) && !isFinishing) {
                when {
                    isHeader -> finishRefresh()
                    isFooter -> finishLoadMore()
                }
            }
        }
    }
}

/**
 * @b 判断可不可以加载更多
 */
fun <E> RefreshLayout?.setEnableLoadMore(list: Collection<E>?) {
    this?.setEnableLoadMore(!(list.isNullOrEmpty()))
}
