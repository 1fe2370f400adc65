/*
 * Reads the newest record from the xh_version table into a VersionBean. queryBookVersion sorts by
 * xh_version_id descending and maps only the first row, so the highest id wins. setValue copies
 * the id and the version text by column name.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.questionBean.VersionBean;

import java.util.Locale;

/**
 * 历史版本表
 */

public class TVersionHelper extends QuestionDao {


    /**表名*/
    private final String TABLE="xh_answer";

    public TVersionHelper(SQLiteDatabase sqliteDatabase) {
        super(sqliteDatabase);
    }

    // 数据库表字段定义

    /**
     * 系统ID
     */
    private static final String XH_VERSION_ID = "xh_version_id";
    /**
     * 版本号
     */
    private static final String VERSION = "version";


    /**
     * 封装实体类
     */
    private VersionBean setValue(Cursor cursor) {
        VersionBean vs = new VersionBean();
        vs.setXhVersionId(cursor.getInt(cursor.getColumnIndex(XH_VERSION_ID)));
        vs.setVersion(cursor.getString(cursor.getColumnIndex(VERSION)));
        return vs;
    }
    
    /**
     * 查询版本(最后加入的版本号)
     *
     * @return 新加版本实体对象
     */
    public VersionBean queryBookVersion() {
        // An empty bean, not null, comes back when the table has no rows or the query throws.
        VersionBean versionbeanlist = new VersionBean();
        String sql = String.format(Locale.getDefault(), "select * from %s order by %s desc", "xh_version",
                XH_VERSION_ID);
        Cursor cursor = null;
        try {
            cursor = mSqLiteDatabase.rawQuery(sql,null);
            if (cursor != null) {
                // Only the first row is read: with ids 1, 2 and 5, the row with id 5 is mapped.
                if (cursor.moveToNext()) {
                    versionbeanlist = setValue(cursor);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return versionbeanlist;
    }
}
