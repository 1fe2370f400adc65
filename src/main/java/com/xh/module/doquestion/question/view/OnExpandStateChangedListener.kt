package com.xh.module.doquestion.question.view

/**
 * Single-method callback. true means expanded and false means collapsed.
 */
interface OnExpandStateChangedListener {

  /**
   * 展开状态改变回调
   * @param expand true 标识展开，false 标识回收
   */
  fun onExpandStateChanged(expand: Boolean)
}
