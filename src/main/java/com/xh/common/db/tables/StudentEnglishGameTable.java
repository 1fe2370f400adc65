/*
 * Binds BaseTable to StudentEnglishGameBean and Long; all behaviour comes from BaseTable, using
 * the greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentEnglishGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 英语通关表
 */
public class StudentEnglishGameTable extends BaseTable<StudentEnglishGameBean, Long> {

    public StudentEnglishGameTable(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
