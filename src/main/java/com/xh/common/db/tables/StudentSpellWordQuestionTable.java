/*
 * Binds BaseTable to StudentSpellWordQuestionBean and Long; all behaviour comes from BaseTable,
 * using the greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 单词拼写
 */
public class StudentSpellWordQuestionTable extends BaseTable<StudentSpellWordQuestionBean, Long> {

    public StudentSpellWordQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
