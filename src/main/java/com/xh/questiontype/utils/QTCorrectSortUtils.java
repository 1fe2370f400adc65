/*
 * Orders grading data: answer groups by how many students gave them, students by attention flag
 * and then fraud score, and an answer-keyed map by its keys. The two public static comparators
 * hold the ordering rules. The list sorts apply them in place, while the map method builds a new
 * map and leaves its input unchanged.
 */
package com.xh.questiontype.utils;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.xh.questiontype.correct.QTCorrectStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QTCorrectSortUtils {

    /**
     * 按答案学生数量及答案内容排序
     */
    public static void sortQTCorrectStuResultEntity(List<? extends QTCorrectStuResultEntity> list) {
        // Sorts in place; Collections.sort is stable, so groups that compare equal keep their
        // input order.
        Collections.sort(list, sCSREComparator);
    }

    /**
     * 学生列表排序
     * 特别关注的人排在最上面
     * 其次作弊分数高的排在前面
     */
    public static void sortQTStuInfo(List<? extends QTStuInfo> list) {
        Collections.sort(list, sSIComparator);
    }

    /**
     * Map按照答案排序
     */
    public static ArrayMap<String, List<QTStuInfo>> getSortedArrayMap(ArrayMap<String, List<QTStuInfo>> unsortMap) {

        // Keys are copied into a list so the input map is left unchanged, then sorted with
        // String's natural order, where upper case comes before lower case. A null key makes the
        // sort throw NullPointerException.
        List<String> list = new ArrayList<>(unsortMap.keySet());
        //根据按答案排序
        Collections.sort(list);
        //将有序的key重新添加到Map中
        ArrayMap<String, List<QTStuInfo>> sortedMap = new ArrayMap<>(unsortMap.size());
        for (String s : list) {
            sortedMap.put(s, unsortMap.get(s));
        }

        return sortedMap;
    }

    /**
     * Bigger groups come first because the difference is o2's size minus o1's, and a null or empty
     * list counts as 0. Example: o1 has 5 students and o2 has 3, so 3 - 5 = -2 and o1 sorts first.
     */
    public static Comparator<QTCorrectStuResultEntity> sCSREComparator = (o1, o2) -> {

        //按答案学生数量排序，学生数量多的在前面
        int retSize = (QTUtils.isListEmpty(o2.getStuInfoList()) ? 0 : o2.getStuInfoList().size()) -
                (QTUtils.isListEmpty(o1.getStuInfoList()) ? 0 : o1.getStuInfoList().size());

        String answer1 = o1.getResultEntity().getStuReply();
        String answer2 = o2.getResultEntity().getStuReply();
        // Null or empty replies are compared as an empty string, so on a tie in count they sort
        // before any non-empty text.
        if (TextUtils.isEmpty(answer1)) {
            answer1 = "";
        }
        if (TextUtils.isEmpty(answer2)) {
            answer2 = "";
        }

        //如果学生数量相同，则按答案内容排序
        if (retSize == 0) {
            return answer1.compareTo(answer2);
        }

        return retSize;
    };

    public static Comparator<QTStuInfo> sSIComparator = (o1, o2) -> {

        //先按照关注顶排在上面，
        //然后作弊分数高的排在前面
        int insertConut1 = 0;
        int insertConut2 = 0;

        if (o1.isAttention()) {
            insertConut1++;
        }
        if (o2.isAttention()) {
            insertConut2++;
        }

        // The attention flag becomes 0 or 1, and o2 minus o1 puts attended students first. Ties
        // then go by fraud score, highest first: scores 80 and 60 give 60 - 80 = -20, so the
        // student with 80 sorts first.
        int retConut = insertConut2 - insertConut1;

        if (retConut == 0) {
            retConut = o2.getFraudScore() - o1.getFraudScore();
        }

        return retConut;
    };

}
