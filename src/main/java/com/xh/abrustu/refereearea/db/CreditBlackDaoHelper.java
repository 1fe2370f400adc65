/*
 * Wraps the credit black list table, fetching it from DBUtil again on every call. clearAll and
 * insert print and swallow any exception, so callers never learn that a write failed, while
 * loadAll lets exceptions propagate.
 */
package com.xh.abrustu.refereearea.db;

import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tables.CreditBlackResBeanTable;

import java.util.List;

public class CreditBlackDaoHelper {

    private CreditBlackResBeanTable creditBlackResBeanDao() {
        return DBUtil.getCreditBlackResBeanTable();
    }

    public void clearAll() {
        try {
            creditBlackResBeanDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(List<CreditBlackResBean> creditBlackResBeanList) {
        try {
            creditBlackResBeanDao().insertInTx(creditBlackResBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CreditBlackResBean> loadAll() {
        return creditBlackResBeanDao().loadAll();
    }
}
