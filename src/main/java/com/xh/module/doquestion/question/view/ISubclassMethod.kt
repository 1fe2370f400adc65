package com.xh.module.doquestion.question.view

import com.xh.module.doquestion.question.data.read.IReadData
import com.xh.module.doquestion.question.data.write.IWriteData

/**
 * Contract for a question view. readData and writeData are nullable, so callers must handle null.
 */
interface ISubclassMethod {

  /** 布局id  */
  val layoutId: Int

  /** 客户端类型  */
  val clientType: Int

  /** 场景类型  */
  val sceneType: Int

  /**
   * 获取读取数据
   * @return 读取数据实现
   */
  val readData: IReadData?

  /**
   * 获取写入数据
   * @return 写入数据实现
   */
  val writeData: IWriteData?

  /**
   * 初始化视图
   */
  fun initializedView()
}
