package com.xh.abrustu.chinesebasics.model;

/**
 * 语文基础-目录页
 */
public interface IStudentChineseBasicCataModel {
}
