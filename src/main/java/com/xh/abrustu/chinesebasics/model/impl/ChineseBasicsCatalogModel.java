/*
 * Adds no behaviour of its own: it passes the user id and teacher flag to WordsBookCatalogModel
 * and inherits all catalog loading from it.
 */
package com.xh.abrustu.chinesebasics.model.impl;

import com.xh.abrustu.chinesebasics.model.IChineseBasicsCatalogModel;
import com.xh.abrustu.spelling.model.impl.WordsBookCatalogModel;

/**
 * 语文基础训练-目录页
 */
public class ChineseBasicsCatalogModel extends WordsBookCatalogModel implements IChineseBasicsCatalogModel {

    public ChineseBasicsCatalogModel(String userID, boolean isForTeacher) {
        super(userID, isForTeacher);
    }
}
