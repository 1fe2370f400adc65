/*
 * Holds one file's permission-setting entry, whose condSign comes from its type and conditions at
 * construction.
 */
package com.xh.xhcore.common.http.strategy.xh.security

/*
 * 功能:请求实体类
 */
class SecuritySetRequestBodyItem(private val url: String = "", private val type: String = SecurityType.SECURITY_TYPE_PRIVATE,
                                 private val conditions: String = "") {

    var condSign = ""

    init {
        condSign = ConstSecurity.computeUploadSecuritySign(type, conditions)
    }
}
