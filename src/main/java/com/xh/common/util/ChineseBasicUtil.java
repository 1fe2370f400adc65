/*
 * Turns Chinese-basics data into display text. A JSON string is parsed into a WordsDetailBean with
 * Gson, and lists of question type ids are mapped through a fixed three-entry table to names
 * joined by 、 with a count suffix.
 */
package com.xh.common.util;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.xh.common.chinesebasics.bean.WordsDetailBean;

import java.util.ArrayList;

public class ChineseBasicUtil {
    private static SparseArray<String> questionTypeName = new SparseArray<>();


    static {
        questionTypeName.put(2101, "拼音题");
        questionTypeName.put(2301, "听写题");
        questionTypeName.put(2102, "写字题");
    }

    /**
     * 获取语文基础的字词详情
     */
    public static WordsDetailBean getWordsDetailBeanFromStr(String downloadUrl) {
        Gson gson = new Gson();
        WordsDetailBean wordsDetailBean = null;
        try {
            // The argument is parsed as JSON text. On a parse failure the stack trace is printed
            // and null is returned.
            wordsDetailBean = gson.fromJson(downloadUrl, WordsDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordsDetailBean;
    }

    /**
     * 根据题型的id，获取题型的名字
     */
    public static String getQuestionTypeString(ArrayList<Integer> data) {
        StringBuilder builder = new StringBuilder();
        if (!Utils.isListEmpty(data)) {
            int count = 0;
            // Ids without a name are skipped and not counted. For 2101, 2102 and 9999 the result
            // is 拼音题、写字题 followed by 两种题型.
            for (Integer questionTypes : data) {
                String name = ChineseBasicUtil.getTypeName(questionTypes);
                if (name == null) {
                    continue;
                }
                builder.append(name);
                builder.append("、");
                count++;
            }
            if (builder.length() > 0) {
                // Drops the trailing 、 separator. A count above 3, possible with repeated ids,
                // gets no suffix, and empty or unknown-only input gives an empty string.
                builder.deleteCharAt(builder.length() - 1);
            }
            switch (count) {
                case 3:
                    builder.append("三种题型");
                    break;
                case 2:
                    builder.append("两种题型");
                    break;
                case 1:
                    builder.append("一种题型");
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 根据题型的id，获取题型的名字
     */
    public static String getTypeName(int typeId) {
        return questionTypeName.get(typeId);
    }
}
