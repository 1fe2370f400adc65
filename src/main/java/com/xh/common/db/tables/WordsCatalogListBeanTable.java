/*
 * Hands the greenDAO DAO for WordsCatalogListBean rows to BaseTable; the rows are keyed by String
 * rather than Long, and BaseTable supplies all behaviour.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.WordsCatalogListBean;

import org.greenrobot.greendao.AbstractDao;

public class WordsCatalogListBeanTable extends BaseTable<WordsCatalogListBean, String>{

    public WordsCatalogListBeanTable(AbstractDao<WordsCatalogListBean, String> dao) {
        super(dao);
    }
}
