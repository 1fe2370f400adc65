/*
 * Binds BaseTable to CollectQuestionBean and Long; all behaviour comes from BaseTable, using the
 * greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.CollectQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * 我的收藏bean对应的数据库操作类
 */
public class CollectQuestionBeanTable extends BaseTable<CollectQuestionBean, Long> {

    public CollectQuestionBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
