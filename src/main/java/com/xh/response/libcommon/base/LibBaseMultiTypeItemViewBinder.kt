package com.xh.response.libcommon.base

import com.drakeet.multitype.ItemViewBinder

/**
 * <pre>
 *     desc   : 多布局ViewBinder
 * </pre>
 */
abstract class LibBaseMultiTypeItemViewBinder<T, VH : LibBaseViewHolder<T>> : ItemViewBinder<T, VH>(){
}
