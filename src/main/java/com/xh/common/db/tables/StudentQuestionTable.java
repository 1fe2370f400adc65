/*
 * Binds BaseTable to StudentQuestionBean and Long; all behaviour comes from BaseTable, using the
 * given greenDAO AbstractDao.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentQuestionBean;

import org.greenrobot.greendao.AbstractDao;

public class StudentQuestionTable extends BaseTable<StudentQuestionBean, Long> {

    public StudentQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
