/*
 * Binds BaseTable to JudgeStudentBean and Long; all behaviour comes from BaseTable, using the
 * given greenDAO AbstractDao.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.JudgeStudentBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 判题学生表
 */
public class JudgeStudentTable extends BaseTable<JudgeStudentBean, Long> {

    public JudgeStudentTable(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
