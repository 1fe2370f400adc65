/*
 * Binds BaseTable to StudentChineseBasicGameBean and Long; it only forwards the greenDAO
 * AbstractDao it receives to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 汉字基础通关表
 */
public class StudentChineseBasicGameTable extends BaseTable<StudentChineseBasicGameBean, Long> {

    public StudentChineseBasicGameTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
