package com.xh.response.libcommon

/**
 * 用于Application 通知内容的实现接口
 */
interface OnApplicationListener {

    /**
     * 返回应用 ID
     */
    @Deprecated("不使用")
    fun getAppId(): String?

    /**
     * 返回应用 ApplicationId
     */
    @Deprecated("不使用", replaceWith = ReplaceWith(""))
    fun getApplicationId(): String?

    /**
     * 提供用于关闭应用的方法
     */
    fun exitApp()

}
