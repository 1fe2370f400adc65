/*
 * Adds three columns to PKMATCH, a table V50Migration creates: two INTEGER columns with DEFAULT 0,
 * so existing matches read 0, and one TEXT column that reads NULL there.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.PKMatchDao;
import com.xh.common.db.DBUtil;

public class V54Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(138146);
        DBUtil.checkColumnExistAndAdd(db, "PKMATCH", PKMatchDao.Properties.Commitment.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "PKMATCH", PKMatchDao.Properties.Sign.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "PKMATCH", PKMatchDao.Properties.CommitmentInfo.columnName, "TEXT");
        AppMethodBeat.o(138146);
    }
}
