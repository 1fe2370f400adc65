/*
 * Binds BaseTable to StudentCatalogBean and Long; all behaviour comes from BaseTable, using the
 * greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentCatalogBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 目录（包含大纲）
 */
public class StudentCatalogTable extends BaseTable<StudentCatalogBean, Long> {

    public StudentCatalogTable(AbstractDao abstractDao) {
        super(abstractDao);
    }


}
