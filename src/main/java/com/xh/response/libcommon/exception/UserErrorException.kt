/*
 * showMsg returns msg, or a fixed fallback text when msg is null. customMsg stays null here.
 */
package com.xh.response.libcommon.exception

class UserErrorException(val code: Int = -1, val msg: String? = null) : CustomException() {
    override fun showMsg(): String {
        return msg ?: "用户信息异常"
    }
}
