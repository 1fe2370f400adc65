/*
 * Binds BaseTable to KnowledgeGraphNodeBeanN and Long, and also exposes the greenDAO Database
 * behind the inherited mDao.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class KnowledgeGraphNodeTable extends BaseTable<KnowledgeGraphNodeBeanN, Long> {


    public KnowledgeGraphNodeTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

    public Database getKnowledgeGraphNodeBeanDao() {
        // Returns null when no DAO is held, so callers must check before using the Database.
        if (mDao == null) {
            return null;
        }
        return mDao.getDatabase();
    }

}
