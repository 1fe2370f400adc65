/*
 * Binds BaseTable to PkStudentGameBean and Long; it only forwards the greenDAO AbstractDao to
 * BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.pk.PkStudentGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * pk 结果表
 */
public class PkStudentGameTable extends BaseTable<PkStudentGameBean, Long> {

    public PkStudentGameTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
