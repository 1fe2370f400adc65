/*
 * Binds BaseTable to FileDownloadStatus and String; all behaviour comes from BaseTable, using the
 * greenDAO AbstractDao passed in.
 */
package com.xh.common.db.tables;

import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.common.db.BaseTable;

import org.greenrobot.greendao.AbstractDao;

/**
 * 下载相关表
 *
 */
public class FileDownloadStatusTable extends BaseTable<FileDownloadStatus, String> {

    public FileDownloadStatusTable(AbstractDao abstractDao) {
        super(abstractDao);
    }

}
