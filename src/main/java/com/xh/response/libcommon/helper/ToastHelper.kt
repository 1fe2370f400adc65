/*
 * Shows toasts through ToastUtil using the context held by XhBaseApplication. Both public methods
 * pass a duration code and the centering flag to one private method.
 */
package com.xh.response.libcommon.helper

import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.http.strategy.LogUtils

/**
 * Toast 辅助类
 */
@Suppress("unused")
object ToastHelper {

  private const val TAG = "ToastHelper"

  private const val DURATION_SHORT = 0
  private const val DURATION_LONG = 1

  @JvmStatic
  fun showToast(msg: CharSequence, center: Boolean = false) {
    showToast(msg, DURATION_SHORT, center)
  }

  @JvmStatic
  fun showLongToast(msg: CharSequence, center: Boolean = false) {
    showToast(msg, DURATION_LONG, center)
  }

  private fun showToast(message: CharSequence, duration: Int, center: Boolean = false) {
    // When no context is available, no toast is shown and only an error is logged.
    XhBaseApplication.mContext?.let {
      ToastUtil.showToast(it, message, duration, center)
    } ?: LogUtils.e(TAG, "XhBaseApplication.mContext is null")
  }

}
