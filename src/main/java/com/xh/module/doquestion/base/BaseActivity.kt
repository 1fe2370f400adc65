/*
 * Base activity for this module that sets the status bar colour from the dqt_color_6796E1 resource
 * and answers false to isDark. It also passes each window focus change to AppMethodBeat.at after
 * the superclass has handled it.
 */
package com.xh.module.doquestion.base

import androidx.core.content.ContextCompat

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R
import com.xh.response.libcommon.base.LibBaseActivity

abstract class BaseActivity<ViewModel : BaseViewModel> : LibBaseActivity<ViewModel>() {

    override fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.dqt_color_6796E1)
    }

    override fun isDark(): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
