package com.xh.module.doquestion.db;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Lets a caller supply its own ContextWrapper per database name, for example to relocate that
 * database.
 */
public interface IContextWrapper {
    /**
     * 可以为某个ContextWrapper来自定义数据库名
     *
     * @param context  Application context.
     * @param dbName   数据库名.
     * @return         自定义数据库的context.
     */
    ContextWrapper getContextWrapper(Context context, String dbName);
}
