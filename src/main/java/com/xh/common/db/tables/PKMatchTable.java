/*
 * Binds BaseTable to PKMatch and String; it only forwards the greenDAO AbstractDao to BaseTable's
 * constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.PKMatch;

import org.greenrobot.greendao.AbstractDao;

/**
 * PK匹配
 */
public class PKMatchTable extends BaseTable<PKMatch, String> {

    public PKMatchTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
