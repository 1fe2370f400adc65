/*
 * Exception that carries the comma-separated IDs of child questions beside its message, with a
 * helper that splits them into a list.
 */
package com.xh.common.exception;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 判断子题目异常
 */
public class SonQuestionException extends Exception {
    private String sonQuestionIds;
    public SonQuestionException(String msg,String sonQuestionIds){
        super(msg);
        this.sonQuestionIds = sonQuestionIds;
    }

    public String getSonQuestionIds() {
        return sonQuestionIds;
    }

    /**
     * Null or empty IDs give an empty ArrayList. Otherwise the result is a fixed-size list over
     * the split parts, so "3,7" gives ["3", "7"].
     */
    public List<String> formatSonQuestionIds(){
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(sonQuestionIds)) {
            list = Arrays.asList(sonQuestionIds.split(","));
        }
        return  list;
    }
}
