/*
 * Binds BaseTable to CatalogsBean and String; it only forwards the greenDAO AbstractDao to
 * BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * desc  : 目录表
 */
public class CatalogsBeanTable extends BaseTable<CatalogsBean, String> {

    public CatalogsBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
