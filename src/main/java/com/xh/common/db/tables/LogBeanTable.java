/*
 * Binds BaseTable to LogBean and Long; it only forwards the greenDAO AbstractDao to BaseTable's
 * constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.LogBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * 日志记录表
 */
public class LogBeanTable extends BaseTable<LogBean, Long> {

    public LogBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
