/*
 * Single-method hook asking observers to refresh their collect category list.
 */
package com.xh.abrustu.homepage.interfaces

interface CollectTypeObserver {
    /**
     * 通知更新收藏分类列表
     */
    fun onUpdate()
}
