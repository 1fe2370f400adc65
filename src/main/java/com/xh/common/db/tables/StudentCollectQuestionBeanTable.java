/*
 * Binds BaseTable to StudentCollectQuestionBean and Long; it only forwards the greenDAO
 * AbstractDao it receives to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentCollectQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 我的收藏
 */
public class StudentCollectQuestionBeanTable extends BaseTable<StudentCollectQuestionBean, Long> {

    public StudentCollectQuestionBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
