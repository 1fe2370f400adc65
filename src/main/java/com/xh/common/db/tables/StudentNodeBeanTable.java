/*
 * Binds BaseTable to StudentNodeBean and Long; it only forwards the greenDAO AbstractDao to
 * BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentNodeBean;

import org.greenrobot.greendao.AbstractDao;

public class StudentNodeBeanTable extends BaseTable<StudentNodeBean, Long> {

    public StudentNodeBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
