/*
 * Correct-status result for a judge question. It carries the request's config and callback plus
 * three student lists, stored by reference as given.
 */
package com.xh.questiontype.worker.cs;

import com.xh.questiontype.correct.QTStuInfo;

import java.util.List;

/**
 * description: 订正结果包装
 */
public class CSQJudgeRes extends CSQRes {
    // 对
    public List<QTStuInfo> rightList;
    // 错
    public List<QTStuInfo> wrongList;

    public List<QTStuInfo> blankList;

    public CSQJudgeRes(CSQReq req, List<QTStuInfo> rightList, List<QTStuInfo> wrongList, List<QTStuInfo> blankList) {
        super(req);
        this.rightList = rightList;
        this.wrongList = wrongList;
        this.blankList = blankList;
    }
}
