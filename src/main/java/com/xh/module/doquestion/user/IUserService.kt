package com.xh.module.doquestion.user

import com.zalnerex.provider.core.dto.CPVDUser

/**
 * getUserId and getSchoolId return non-null values, so implementations need a fallback when no
 * user exists.
 */
interface IUserService {

  /**
   * 获取当前用户
   */
  fun getUser(): CPVDUser?

  /**
   * 获取当前用户id并以字符串类型返回
   */
  fun getUserIdStr(): String?

  /**
   * 获取当前用户id
   */
  fun getUserId(): Long

  /**
   * 设置学校id
   */
  fun setSchoolId(schoolId: Int?)

  /**
   * 获取学校id
   */
  fun getSchoolId(): Int

  /**
   * 设置用户名称
   * @param userName 用户名称
   */
  fun setUserName(userName: String?)

  /**
   * 获取用户名称
   */
  fun getUserName(): String?

  /**
   * 获取环境类型
   */
  fun getEnvironmentType(): Int
}
