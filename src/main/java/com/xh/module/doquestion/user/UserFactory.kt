/*
 * Process-wide singleton that answers user queries from LibUserManager's current user while
 * holding two optional local overrides, the school id and the user name. Getters return an
 * override when one is set and otherwise fall back to the shared user record, defaulting numbers
 * to 0 when nothing is there; setting an override to null restores the fallback.
 */
package com.xh.module.doquestion.user

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.manager.LibUserManager
import com.zalnerex.provider.core.dto.CPVDUser

/**
 * 用户管理
 */
class UserFactory private constructor() : IUserService {

  private var schoolId: Int? = null
  private var userName: String? = null

  /**
   * 获取环境类型
   */
  override fun getEnvironmentType(): Int {
    AppMethodBeat.i(115770)
    val cpvdUser = getUser()
    // No user or no environment gives 0.
    val environment = cpvdUser?.environment ?: 0
    AppMethodBeat.o(115770)
    return environment
  }

  /**
   * 获取当前用户
   */
  override fun getUser(): CPVDUser? {
    AppMethodBeat.i(115771)
    val cpvdUser = LibUserManager.get().cpvdUser
    AppMethodBeat.o(115771)
    return cpvdUser
  }

  /**
   * 获取当前用户id并以字符串类型返回
   */
  override fun getUserIdStr(): String? {
    AppMethodBeat.i(115773)
    // getUserId already maps a missing id to 0, so in that case this returns "0" rather than null.
    val userIdStr = getUserId().toString()
    AppMethodBeat.o(115773)
    return userIdStr
  }

  /**
   * 获取当前用户id
   */
  override fun getUserId(): Long {
    AppMethodBeat.i(115775)
    val userId = LibUserManager.get().userId
    val result = userId ?: 0L
    AppMethodBeat.o(115775)
    return result
  }

  /**
   * 获取学校id
   */
  override fun getSchoolId(): Int {
    AppMethodBeat.i(115778)
    var result = schoolId
    if (result == null) {
      val cpvdUser = getUser()
      // Only reached without an override; a missing user or school id yields 0.
      result = cpvdUser?.schoolId?.toInt() ?: 0
    }
    AppMethodBeat.o(115778)
    return result
  }

  /**
   * 获取用户名称
   */
  override fun getUserName(): String? {
    AppMethodBeat.i(115779)
    var name = userName
    if (name == null) {
      name = getUser()?.username
    }
    AppMethodBeat.o(115779)
    return name
  }

  /**
   * 设置学校id
   */
  override fun setSchoolId(schoolId: Int?) {
    this.schoolId = schoolId
  }

  /**
   * 设置用户名称
   */
  override fun setUserName(userName: String?) {
    this.userName = userName
  }

  companion object {
    /**
     * lazy uses synchronized initialization by default, so concurrent first calls share one
     * instance.
     */
    private val INSTANCE: UserFactory by lazy {
      AppMethodBeat.i(115756)
      val userFactory = UserFactory()
      AppMethodBeat.o(115756)
      userFactory
    }

    @JvmStatic
    fun get(): UserFactory {
      AppMethodBeat.i(115766)
      val instance = INSTANCE
      AppMethodBeat.o(115766)
      return instance
    }
  }
}
