/*
 * Binds BaseTable to QuestionDoneBean and Long; all behaviour comes from BaseTable, using the
 * given greenDAO AbstractDao.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.QuestionDoneBean;

import org.greenrobot.greendao.AbstractDao;

public class QuestionDoneTable extends BaseTable<QuestionDoneBean, Long> {

    public QuestionDoneTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
