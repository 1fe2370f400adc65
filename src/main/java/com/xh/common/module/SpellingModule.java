/*
 * Contract for the word-spelling features: starters that open word catalogues, wrong-question
 * statistics, training catalogues, homework assignment and class analysis over an Activity, plus
 * one getter for an embeddable catalogue fragment.
 */
package com.xh.common.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.xh.abrustu.homepage.bean.BookCatalogueBean;
import com.xh.common.module.annotation.Module;

import java.util.HashMap;

/**
 *  单词拼写模块 接口
 */
@Module("com.xh.abrutch.spelling.SpellingModuleImpl")
public interface SpellingModule extends BaseModule {

    void startWordsCatalogActivity(Activity act, String bookId, String bookName,
                                   HashMap<Integer, Integer> countMap);

    void startWrongQuestionStatActivity(Activity act, String bookId, String bookName);

    /**
     * Unlike the other starters, this one takes a BookCatalogueBean from the homepage package
     * instead of a bare book id and name, so this interface depends on that bean type.
     */
    void startSpellingWrongQuestionStatisticActivity(Activity act,
                                                     BookCatalogueBean catalogueBean,
                                                     String cataId,
                                                     int scoreType,
                                                     String versionExercises);

    void startWordsTrainingBookCataActivity(Activity act, String bookId, String bookName,
                                            int versionCode);

    void startAssignHomeworkForWordsActivity(Activity act, String bookId, String bookName, int
            cataId);

    void startAssignHomeworkForWordsActivity(Activity act, String bookId, String bookName, int
            cataId, int matchType);

    void jumpToClassAnalyse(Activity act, String bookId, String bookName,
                            HashMap<Integer, Integer> countMap);


    /**
     * The only member that hands back a Fragment instead of starting a screen.
     */
    Fragment getWordsBookCatalogFragment();
}
