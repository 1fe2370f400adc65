/*
 * Binds BaseTable to PkQuestionBean and Long; all behaviour comes from BaseTable, using the given
 * greenDAO AbstractDao.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.pk.PkQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * pk题目表
 */
public class PkQuestionTable extends BaseTable<PkQuestionBean, Long> {

    public PkQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
