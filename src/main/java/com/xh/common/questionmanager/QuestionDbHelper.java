package com.xh.common.questionmanager;

import com.xh.common.doexercise.beans.SelectQuestionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders the questions drawn for a knowledge practice.
 */
public class QuestionDbHelper {

    /** A new list in ascending sortType; questions of the same sortType keep their order. */
    public static List<SelectQuestionBean> sortKnowledgeQuestionList(List<SelectQuestionBean> questions) {
        List<SelectQuestionBean> sorted = questions == null ? new ArrayList<>() : new ArrayList<>(questions);
        Collections.sort(sorted, Comparator.comparingInt(SelectQuestionBean::getSortType));
        return sorted;
    }
}
