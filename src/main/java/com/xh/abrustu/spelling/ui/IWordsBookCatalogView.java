/*
 * Declares the callbacks a presenter uses to drive the word-book catalog screen: list refresh,
 * error toast, student header, teacher hint and adapter access.
 */
package com.xh.abrustu.spelling.ui;

import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.adapter.WordsBookCatalogAdapter;
import com.xh.common.base.IBasicView;

import java.util.List;

/**
 * 【单词本目录】fragment
 *
 */
public interface IWordsBookCatalogView extends IBasicView {

    void refreshPage(List<WordsBookCatalogBean> list);


    void showErrorMessage(String errorMessage);

    void initStudentHead();

    /**
     * 学生开关控制提示
     */
    void showTeacherControlHint(boolean show);

    /**
     * Exposes the adapter so a presenter can change its data and then call notifyPage.
     */
    WordsBookCatalogAdapter getAdapter();
    /**
     * 刷新
     */
    void notifyPage();

}
