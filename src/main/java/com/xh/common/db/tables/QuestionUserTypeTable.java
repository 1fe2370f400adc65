/*
 * Binds BaseTable to QuestionUserTypeBean and Long; it only forwards the greenDAO AbstractDao to
 * BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import org.greenrobot.greendao.AbstractDao;

public class QuestionUserTypeTable extends BaseTable<QuestionUserTypeBean, Long> {

    public QuestionUserTypeTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
