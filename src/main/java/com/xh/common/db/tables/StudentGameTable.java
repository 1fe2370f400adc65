/*
 * Binds BaseTable to StudentGameBean and Long; all behaviour comes from BaseTable, using the
 * greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 学生游戏
 */
public class StudentGameTable extends BaseTable<StudentGameBean, Long> {

    public StudentGameTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
