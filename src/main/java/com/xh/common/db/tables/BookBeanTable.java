/*
 * Binds BaseTable to BookBean and Long; all behaviour comes from BaseTable, using the greenDAO
 * AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.BookBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 课本Bean对应的数据库操作类
 */
public class BookBeanTable extends BaseTable<BookBean, Long> {

    public BookBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
