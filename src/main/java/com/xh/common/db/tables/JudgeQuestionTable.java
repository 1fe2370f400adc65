/*
 * Binds BaseTable to JudgeQuestion and Long; it only forwards the greenDAO AbstractDao to
 * BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.JudgeQuestion;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 判题表
 */
public class JudgeQuestionTable extends BaseTable<JudgeQuestion, Long> {

    public JudgeQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }


}
