/*
 * Binds BaseTable to BookGradeRelation with String; it adds nothing beyond handing the greenDAO
 * AbstractDao to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.bookstore.bean.BookGradeRelation;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 课本年级关系Bean对应的数据库操作类
 */
public class BookGradeRelationTable extends BaseTable<BookGradeRelation, String> {

    public BookGradeRelationTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
