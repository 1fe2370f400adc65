/*
 * Source-only annotation for String permission types, with private and public values used by
 * upload and permission-setting code.
 */
package com.xh.xhcore.common.http.strategy.xh.security

/**
 * 文件权限类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SecurityType{
    companion object {
        /** 私有类型  */
        const val SECURITY_TYPE_PRIVATE = "private"
        /** 公有类型  */
        const val SECURITY_TYPE_PUBLIC = "public"
    }
}
