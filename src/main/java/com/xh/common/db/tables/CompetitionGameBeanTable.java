/*
 * Binds BaseTable to CompetitionGameBean and Long; it only forwards the given greenDAO AbstractDao
 * to BaseTable's constructor.
 */
package com.xh.common.db.tables;

import com.xh.common.db.BaseTable;
import com.xh.common.pk.CompetitionGameBean;

import org.greenrobot.greendao.AbstractDao;

/**
 * <p>
 * 竞赛游戏bean
 */
public class CompetitionGameBeanTable extends BaseTable<CompetitionGameBean, Long> {

    public CompetitionGameBeanTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
