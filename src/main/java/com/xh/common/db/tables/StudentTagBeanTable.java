/*
 * Hands the greenDAO DAO for StudentTagBean rows, keyed by Long, to BaseTable, which supplies all
 * of this class's behaviour.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentTagBean;

import org.greenrobot.greendao.AbstractDao;

public class StudentTagBeanTable extends BaseTable<StudentTagBean,Long> {
    public StudentTagBeanTable(AbstractDao<StudentTagBean, Long> dao) {
        super(dao);
    }
}
