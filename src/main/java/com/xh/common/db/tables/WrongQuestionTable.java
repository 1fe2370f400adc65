/*
 * Hands the greenDAO DAO for WrongQuestionBean rows, keyed by Long, to BaseTable, which supplies
 * all of this class's behaviour.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.WrongQuestionBean;

import org.greenrobot.greendao.AbstractDao;

public class WrongQuestionTable extends BaseTable<WrongQuestionBean,Long> {
    public WrongQuestionTable(AbstractDao<WrongQuestionBean, Long> dao) {
        super(dao);
    }
}
