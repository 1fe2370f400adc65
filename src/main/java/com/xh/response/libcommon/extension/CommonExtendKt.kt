/*
 * Shared helpers: null/non-null branching, dp/sp/px conversions delegated to DensityUtil via
 * Float, and reflective lookup of a superclass type argument.
 */
@file:JvmName("CommonExtendKt")

package com.xh.response.libcommon.extension

import com.xh.xhcore.common.util.DensityUtil
import java.lang.reflect.ParameterizedType

inline fun <reified T : Any> T?.notNull(
    notNullAction: T.() -> Unit,
    nullAction: () -> Unit = {}
) {
    if (this != null) {
        this.notNullAction()
    } else {
        nullAction.invoke()
    }
}

/**dp转px**/
fun Number.dp2px(): Int {
    return DensityUtil.dp2px(this.toFloat())
}

/**px转dp**/
fun Number.px2dp(): Float {
    return DensityUtil.px2dp(this.toFloat())
}

/**sp转px**/
fun Number.sp2px(): Int {
    return DensityUtil.sp2px(this.toFloat())
}

/**px转sp**/
fun Number.px2sp(): Float {
    return DensityUtil.px2sp(this.toFloat())
}

@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    // obj's class must directly extend a parameterized type, or this cast throws
    // ClassCastException. The result is its first type argument.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
