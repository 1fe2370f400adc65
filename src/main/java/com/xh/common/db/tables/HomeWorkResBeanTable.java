/*
 * Binds BaseTable to HomeWorkResBean and String; it only forwards the given greenDAO AbstractDao
 * to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 作业资源Bean对应的数据库操作类
 */
public class HomeWorkResBeanTable extends BaseTable<HomeWorkResBean, String> {

    public HomeWorkResBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
