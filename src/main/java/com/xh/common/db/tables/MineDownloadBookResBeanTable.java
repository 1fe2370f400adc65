/*
 * Binds BaseTable to MineDownloadBookResBean and String; all behaviour comes from BaseTable, using
 * the greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 我的下载课本资源Bean对应的数据库操作类
 */
public class MineDownloadBookResBeanTable extends BaseTable<MineDownloadBookResBean, String> {

    public MineDownloadBookResBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
