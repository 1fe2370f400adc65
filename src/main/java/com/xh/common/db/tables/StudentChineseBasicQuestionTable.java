/*
 * Binds BaseTable to StudentChineseBasicQuestionBean and Long; all behaviour comes from BaseTable,
 * using the greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 汉字基础通关题目
 */
public class StudentChineseBasicQuestionTable extends BaseTable<StudentChineseBasicQuestionBean, Long> {

    public StudentChineseBasicQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
