/*
 * Binds BaseTable to HomeWorkUnFinishBean and Long; all behaviour comes from BaseTable, using the
 * greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.HomeWorkUnFinishBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * 未完成作业表
 */
public class HomeWorkUnFinishTable extends BaseTable<HomeWorkUnFinishBean, Long> {

    public HomeWorkUnFinishTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
