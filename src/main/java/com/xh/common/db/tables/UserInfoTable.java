/*
 * Hands the greenDAO DAO for UserInfoBean rows, keyed by Long, to BaseTable, which supplies all of
 * this class's behaviour.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.db.tableBean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;

public class UserInfoTable extends BaseTable<UserInfoBean,Long> {

    public UserInfoTable(AbstractDao<UserInfoBean, Long> dao) {
        super(dao);
    }

}
