package com.xh.abrustu.spelling.ui;

import com.xh.common.base.IBasicView;

/**
 * 【单词本目录】界面
 *
 */
public interface IStudentWordsBookCatalogView extends IBasicView {

}
