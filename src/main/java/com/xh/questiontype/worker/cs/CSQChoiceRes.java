/*
 * Correct-status result for a choice question. Students are grouped into string-keyed maps for
 * wrong and half-right answers and into lists for right and blank answers. Config and callback
 * come from the request through CSQRes.
 */
package com.xh.questiontype.worker.cs;

import androidx.collection.ArrayMap;

import com.xh.questiontype.correct.QTStuInfo;

import java.util.List;

/**
 * description: 订正结果包装
 */
public class CSQChoiceRes extends CSQRes {
    // 选择题
    public ArrayMap<String, List<QTStuInfo>> wrongMap;

    public ArrayMap<String, List<QTStuInfo>> halfRightMap;

    public List<QTStuInfo> rightList;

    public List<QTStuInfo> blankList;

    /**
     * Stores the given map and list references as they are, without copying them.
     */
    public CSQChoiceRes(CSQReq req, ArrayMap<String, List<QTStuInfo>> wrongMap, ArrayMap<String, List<QTStuInfo>> halfRightMap,
                        List<QTStuInfo> rightList, List<QTStuInfo> blankList) {
        super(req);
        this.wrongMap = wrongMap;
        this.halfRightMap = halfRightMap;
        this.rightList = rightList;
        this.blankList = blankList;
    }
}
