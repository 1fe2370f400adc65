/*
 * Result whose loadedData is a list of any QTCorrectStuResultEntity subtype, left null until
 * assigned.
 */
package com.xh.questiontype.worker.cs;

import com.xh.questiontype.correct.QTCorrectStuResultEntity;

import java.util.List;

/**
 * description: 订正结果包装
 */
public class CSQListRes extends CSQRes {
    public List<? extends QTCorrectStuResultEntity> loadedData;

    public CSQListRes(CSQReq req) {
        super(req);
    }
}
