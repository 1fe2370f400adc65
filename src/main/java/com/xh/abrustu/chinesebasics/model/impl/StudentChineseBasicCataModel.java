package com.xh.abrustu.chinesebasics.model.impl;

import com.xh.abrustu.chinesebasics.model.IStudentChineseBasicCataModel;

/**
 * 语文基础-目录页
 */
public class StudentChineseBasicCataModel implements IStudentChineseBasicCataModel {
}
