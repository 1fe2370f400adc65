/*
 * Walks a Context's chain of base contexts to find the Activity or AppCompatActivity behind it.
 * Each method recurses through ContextWrapper.baseContext, one call per wrapper level. It returns
 * null when given null, or when it reaches a context that is neither the wanted type nor a
 * ContextWrapper.
 */
package com.daltezo.text.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TintContextWrapper
import com.tencent.matrix.trace.core.AppMethodBeat

object ActivityUtils {
    /**
     * 遍历循环查找Activity对象
     *
     * @param context 上下文对象
     * @return Activity
     */
    fun scanForActivity(context: Context?): Activity? {
        AppMethodBeat.i(82367)
        if (context == null) {
            AppMethodBeat.o(82367)
            return null
        }
        if (context is Activity) {
            AppMethodBeat.o(82367)
            return context
        } else if (context is TintContextWrapper) {
            val activity: Activity? = scanForActivity(context.baseContext)
            AppMethodBeat.o(82367)
            return activity
        } else if (context is ContextWrapper) {
            val activity: Activity? = scanForActivity(context.baseContext)
            AppMethodBeat.o(82367)
            return activity
        }
        AppMethodBeat.o(82367)
        return null
    }

    /**
     * 遍历循环查找AppCompatActivity对象
     *
     * @param context 上下文对象
     * @return AppCompatActivity
     */
    fun scanForAppCompActivity(context: Context?): AppCompatActivity? {
        AppMethodBeat.i(82372)
        if (context == null) {
            AppMethodBeat.o(82372)
            return null
        }
        if (context is AppCompatActivity) {
            AppMethodBeat.o(82372)
            return context
        } else if (context is ContextWrapper) {
            val activity: AppCompatActivity? = scanForAppCompActivity(context.baseContext)
            AppMethodBeat.o(82372)
            return activity
        }
        AppMethodBeat.o(82372)
        return null
    }
}
