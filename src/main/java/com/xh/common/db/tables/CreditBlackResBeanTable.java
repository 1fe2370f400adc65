/*
 * Binds BaseTable to CreditBlackResBean and Long; it only forwards the greenDAO AbstractDao it
 * receives to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 信用黑名单资源Bean对应的数据库操作类
 */
public class CreditBlackResBeanTable extends BaseTable<CreditBlackResBean, Long> {

    public CreditBlackResBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
