/*
 * Gson-mapped syllable holding text, timing positions and phones, with a helper that derives a
 * standard symbol string.
 */
package com.xh.voicengine.entity.xfyun.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 音节 解析bean
 */
public class Syll {

    //发音
    public String content;

    @SerializedName("time_len")
    public int timeLen;

    //标准音标
    public String symbol;

    //相对音频开始位置
    @SerializedName("beg_pos")
    public int begPos;

    //相对音频结束位置
    @SerializedName("end_pos")
    public int endPos;

    //相对信息
    @SerializedName("dp_message")
    public int dpMessage;

    public ArrayList<Phone> phones;

    /**
     * Splits content on single spaces and joins Phone.getStdSymbol of each piece with no
     * separator, so "a b" gives the result for "a" followed by that for "b"; content must be
     * non-null.
     */
    public String getStdSymbol() {
        String[] contents = content.split(" ");
        String stdsym = "";
        for (int i = 0; i < contents.length; i++) {
            stdsym += Phone.getStdSymbol(contents[i]);
        }
        return stdsym;
    }
}
