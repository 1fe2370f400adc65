/*
 * Hands the greenDAO DAO for TagListBean rows, keyed by String, to BaseTable, which supplies all
 * of this class's behaviour.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.TagListBean;

import org.greenrobot.greendao.AbstractDao;

public class WordsTaglistBeanTable extends BaseTable<TagListBean, String>{

    public WordsTaglistBeanTable(AbstractDao<TagListBean, String> dao) {
        super(dao);
    }
}
