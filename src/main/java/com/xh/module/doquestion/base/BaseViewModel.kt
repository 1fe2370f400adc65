/*
 * View model base for this module, adding nothing to LibBaseViewModel; BaseActivity and
 * BaseFragment are bounded by it.
 */
package com.xh.module.doquestion.base

import com.xh.response.libcommon.base.LibBaseViewModel

open class BaseViewModel : LibBaseViewModel()
