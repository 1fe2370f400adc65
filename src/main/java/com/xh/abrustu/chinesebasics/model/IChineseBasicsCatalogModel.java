package com.xh.abrustu.chinesebasics.model;

import com.xh.abrustu.spelling.model.IWordsBookCatalogModel;

/**
 * 语文基础训练-目录页
 */
public interface IChineseBasicsCatalogModel extends IWordsBookCatalogModel {
}
