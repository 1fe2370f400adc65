/*
 * Binds BaseTable to BookResBean and String; all behaviour comes from BaseTable, using the given
 * greenDAO AbstractDao.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 课本资源Bean对应的数据库操作类
 */
public class BookResBeanTable extends BaseTable<BookResBean, String> {

    public BookResBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
