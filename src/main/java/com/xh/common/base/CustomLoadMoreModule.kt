/*
 * Subclasses the library's load-more module for a quick adapter, adding no overrides or members.
 */
package com.xh.common.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class CustomLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) :
    BaseLoadMoreModule(baseQuickAdapter) {

}
