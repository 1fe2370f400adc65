/*
 * Hands the greenDAO DAO for WrongTranscript rows, keyed by String, to BaseTable, which supplies
 * all of this class's behaviour.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

public class WrongTranscriptTable extends BaseTable<WrongTranscript,String> {

    public WrongTranscriptTable(AbstractDao<WrongTranscript, String> dao) {
        super(dao);
    }
}
