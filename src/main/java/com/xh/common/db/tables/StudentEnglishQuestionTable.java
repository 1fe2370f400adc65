/*
 * Binds BaseTable to StudentEnglishQuestionBean and Long; it only forwards the greenDAO
 * AbstractDao it receives to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 英语通关题目表
 */
public class StudentEnglishQuestionTable extends BaseTable<StudentEnglishQuestionBean, Long> {

    public StudentEnglishQuestionTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
