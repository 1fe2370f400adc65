/*
 * Holds an upload's permission type and optional conditions, both fixed at construction because
 * the setters are private.
 */
package com.xh.xhcore.common.http.strategy.xh.security

class UploadSecurityConfig {
    @SecurityType
    private var securityType = SecurityType.SECURITY_TYPE_PUBLIC
        private set
    var conditions = ""
        private set

    constructor(@SecurityType securityType: String) {
        this.securityType = securityType
    }

    constructor(@SecurityType securityType: String, conditions: String) {
        this.securityType = securityType
        this.conditions = conditions
    }

    /**
     * The match is exact, so a type string that differs only in case is not private.
     */
    val isPrivate: Boolean
        get() = SecurityType.SECURITY_TYPE_PRIVATE == securityType
}
