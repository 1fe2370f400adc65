/*
 * Binds BaseTable to StudentSpellWordGameBean and Long; it only forwards the greenDAO AbstractDao
 * it receives to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 单词拼写
 */
public class StudentSpellWordGameTable extends BaseTable<StudentSpellWordGameBean, Long> {

    public StudentSpellWordGameTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
