/*
 * Binds BaseTable to CompetitionQuestionBean and Long; all behaviour comes from BaseTable, using
 * the greenDAO AbstractDao handed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.pk.CompetitionQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 竞赛题目bean
 */
public class CompetitionQuestionBeanTable extends BaseTable<CompetitionQuestionBean, Long> {

    public CompetitionQuestionBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
