package com.xh.response.libcommon.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xh.response.libcommon.base.core.BaseViewState

/**
 * ViewModel base: what the screen must show (progress, toast, a failed request) is posted to
 * baseViewState, which MVVMCommonHelper hands to the screen's IBaseView.
 */
open class LibBaseViewModel : ViewModel() {
    val baseViewState = MutableLiveData<BaseViewState>()
}
