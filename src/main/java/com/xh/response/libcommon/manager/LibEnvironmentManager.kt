/*
 * Holds the environment name in a process-wide object. It stays PRODUCTION until initEnv replaces
 * it, and env and isProduction read that value.
 */
package com.xh.response.libcommon.manager

object LibEnvironmentManager {

    /**
     * 开发环境
     */
    const val ENVIRONMENT_DEVELOP = "DEV"
    /**
     * 测试环境
     */
    const val ENVIRONMENT_TEST = "TEST"
    /**
     * 预发布环境
     */
    const val ENVIRONMENT_STAGING = "STAGING"
    /**
     * 正式环境
     */
    const val ENVIRONMENT_PRODUCTION = "PRODUCTION"

    var environment: String = ENVIRONMENT_PRODUCTION
        private set

    /**
     * 获取环境
     */
    val env: String
        get() = environment

    /**
     * 初始化环境
     */
    fun initEnv(environment: String) {
        // Any string is accepted. isEnv matches exactly and is case-sensitive, so "production" or
        // an unknown name makes isProduction false.
        this.environment = environment
    }

    /**
     * 是否为正式环境
     */
    val isProduction: Boolean
        get() = isEnv(ENVIRONMENT_PRODUCTION)

    /**
     * 判断是否为指定环境
     */
    private fun isEnv(env: String): Boolean {
        return environment == env
    }
}
