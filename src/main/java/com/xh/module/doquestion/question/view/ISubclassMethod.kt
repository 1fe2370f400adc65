package com.xh.module.doquestion.question.view

import com.xh.module.doquestion.question.data.read.IReadData
import com.xh.module.doquestion.question.data.write.IWriteData

/**
 * Contract for a question view. readData and writeData are nullable, so callers must handle null.
 */
interface ISubclassMethod {

  /** 布局id  */
  fun getLayoutId(): Int

  /** 客户端类型  */
  fun getClientType(): Int

  /** 场景类型  */
  fun getSceneType(): Int

  /**
   * 获取读取数据
   * @return 读取数据实现
   */
  fun getReadData(): IReadData?

  /**
   * 获取写入数据
   * @return 写入数据实现
   */
  fun getWriteData(): IWriteData?

  /**
   * 初始化视图
   */
  fun initializedView()
}
