/*
 * Result carrying a plain student info list, which stays null until assigned after construction.
 */
package com.xh.questiontype.worker.cs;

import com.xh.questiontype.correct.QTStuInfo;

import java.util.List;

/**
 * description: 订正结果包装
 */
public class CSQStuInfoListRes extends CSQRes {
    public List<QTStuInfo> stuInfoList;

    public CSQStuInfoListRes(CSQReq req) {
        super(req);
    }
}
