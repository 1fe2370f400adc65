/*
 * Keeps the user id and the child user id in a lazily created singleton reached through get().
 * While no userId is set, it falls back to the stored CPVD user, which is read again on every
 * access, with failures turned into null. The WithError getters throw UserErrorException on a null
 * id. The WithCheck helpers run the block only with a non-null id and rethrow the error only when
 * asked to.
 */
package com.xh.response.libcommon.manager

import com.xh.response.libcommon.event.UserChildChangeEvent
import com.xh.response.libcommon.exception.UserErrorException
import com.xh.response.libcommon.utils.EventBusUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.http.strategy.LogUtils
import com.zalnerex.provider.core.db.CPVDUserData
import com.zalnerex.provider.core.dto.CPVDUser

/**
 * 基础库用户管理器
 */
class LibUserManager private constructor() {

    companion object {
        private val instance by lazy { LibUserManager() }

        @JvmStatic
        fun get() = instance
    }

    /**
     * 获取 cpvd 用户数据
     */
    val cpvdUser: CPVDUser?
        get() {

            // An exception from the provider read is caught here, so the getter returns null
            // instead of throwing.
            val result = runCatching {
                CPVDUserData.getUser(XhBaseApplication.mContext)
            }

            if (result.isFailure) {
                LogUtils.e("获取CPVD用户数据失败")
            }

            return result.getOrNull()
        }

    /**
     * 获取 cpvd 用户id
     */
    val cpvdUserId: Long?
        get() = cpvdUser?.userId

    /**
     * 用户id，未设置时取 cpvd 用户id
     * 建议只在登录成功设置用户id
     */
    var userId: Long? = null
        get() = field ?: cpvdUserId

    /**
     * 设置儿童用户id
     * 建议只在登录成功设置用户id
     */
    fun setChildUserId(childUserId: Long?, event: Boolean = false) {
        // The id is stored before the event is sent, so a listener that reads childUserId sees the
        // new value. Passing null clears it.
        this.childUserId = childUserId
        if (event) {
            EventBusUtil.send(UserChildChangeEvent(childUserId)) //发送更新事件
        }
    }

    /**
     * 获取儿童用户id
     */
    var childUserId: Long? = null
        private set


    /**
     * 获取用户id（当用户id为空，抛出异常）
     */
    fun getUserIdWithError(): Long =
        this.userId ?: throw UserErrorException(msg = "用户信息错误")

    /**
     * 获取儿童用户id（当用户id为空，抛出异常）
     */
    fun getChildUserIdWithError(): Long =
        this.childUserId ?: throw UserErrorException(msg = "用户信息错误")

    /**
     * 安全调用获取用户id
     */
    fun getUserIdWithCheck(throwError: Boolean = false, block: (Long) -> Unit) {
        // For example, with userId unset and no CPVD user, the exception is captured and block is
        // skipped. The exception is rethrown only when throwError is true.
        val result = runCatching { getUserIdWithError() }
        if (result.isSuccess) {
            block(result.getOrThrow())
        }
        result.exceptionOrNull()?.let {
            if (throwError) {
                throw it
            }
        }
    }

    /**
     * 安全调用获取儿童用户id
     */
    fun getChildUserIdWithCheck(throwError: Boolean = false, block: (Long) -> Unit) {
        val result = runCatching { getChildUserIdWithError() }
        if (result.isSuccess) {
            block(result.getOrThrow())
        }
        result.exceptionOrNull()?.let {
            if (throwError) {
                throw it
            }
        }
    }
}
