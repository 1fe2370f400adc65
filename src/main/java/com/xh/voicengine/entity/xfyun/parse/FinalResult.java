/*
 * Gson bean adding an error code and total score to Result, with a display string showing both.
 */
package com.xh.voicengine.entity.xfyun.parse;

import com.google.gson.annotations.SerializedName;

/**
 * 显示测评结果解析bean
 */
public class FinalResult extends Result{

    //错误码
    public int ret;

    //评测总分
    @SerializedName("total_score")
    public float totalScore;

    @Override
    public String toString() {
        return "返回值：" + ret + "，总分：" + totalScore;
    }
}
