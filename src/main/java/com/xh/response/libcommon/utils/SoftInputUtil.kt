/*
 * Shows or hides the soft keyboard through the system InputMethodManager, bracketing each call
 * with Matrix AppMethodBeat i/o calls.
 */
package com.xh.response.libcommon.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.tencent.matrix.trace.core.AppMethodBeat

object SoftInputUtil {

    /**
     * 显示/隐藏虚拟键盘
     */
    fun toggleSoftInput(context: Context) {
        // Toggles with no show flags; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_ALWAYS in place.
        AppMethodBeat.i(23142)
        (context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        AppMethodBeat.o(23142)
    }

    /**
     * 隐藏虚拟键盘
     */
    fun hideSoftInput(context: Context) {
        AppMethodBeat.i(23145)
        // Only an Activity context supplies a window token, so any other context leaves the
        // keyboard untouched. The decor view's token is used when no view has focus.
        val activity = context as? Activity
        val token = activity?.currentFocus?.windowToken ?: activity?.window?.decorView?.windowToken
        if (token != null) {
            (context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).hideSoftInputFromWindow(token, 0)
        }
        AppMethodBeat.o(23145)
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyBoard(context: AppCompatActivity) {
        AppMethodBeat.i(23153)
        val imm = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Nothing is hidden unless the input method is active and a view currently holds focus.
        if (imm.isActive && context.currentFocus != null) {
            context.currentFocus?.windowToken?.let {
                imm.hideSoftInputFromWindow(it, 0)
            }
        }
        AppMethodBeat.o(23153)
    }

}
