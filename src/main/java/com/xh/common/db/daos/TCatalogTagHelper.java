/*
 * Reads tag rows from the xh_catalog_tag SQLite table into CatalogTagBean objects, looked up by
 * catalog id, by tag code, or by a list of either, and also counts rows. Every query filters on
 * delete_type 2. Most also fix tag_type to 4 or to a value the caller gives, and sort by
 * catalog_tag_index. The shared setValue maps a cursor row to a bean and rewrites "$$" in tag
 * names to "/". Each method except queryTopicInfoByTopicId skips its query when mSqLiteDatabase is
 * null. All of them print and swallow exceptions, returning an empty list, null, zero or a blank
 * bean.
 */
package com.xh.common.db.daos;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.CatalogTagBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TCatalogTagHelper extends QuestionDao {
    private final String TABLE = "xh_catalog_tag";

    private final static String CATALOG_TAG_ID = "catalog_tag_id";
    private final static String CATALOG_ID = "catalog_id";
    private final static String TAG_TYPE = "tag_type";
    private final static String TAG_NAME = "tag_name";
    private final static String TAG_CODE = "tag_code";
    private final static String TAG_DESCRIPTION = "tag_description";
    private final static String DELETE_TYPE = "delete_type";
    private final static String CATALOG_TAG_INDEX = "catalog_tag_index";

    public TCatalogTagHelper(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    @SuppressLint("Range")
    public List<CatalogTagBean> queryTagRelationByQuestionId(String questionId) {
        AppMethodBeat.i(139815);
        List<CatalogTagBean> catalogTagBeanArrayList = new ArrayList<>();

        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // The argument is compared with the catalog_id column, and only rows with tag_type
                // 4 are returned.
                String sql = String.format(Locale.getDefault(),
                        "select * from %s where %s = ? and %s = 4 and %s = 2 order by %s",
                        TABLE,
                        CATALOG_ID,
                        TAG_TYPE,
                        DELETE_TYPE,
                        CATALOG_TAG_INDEX);

                // String.valueOf turns a null argument into the four-letter string "null", which
                // is then bound in place of SQL NULL.
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(questionId)});

                while (cursor.moveToNext()) {
                    CatalogTagBean bean = setValue(cursor);
                    catalogTagBeanArrayList.add(bean);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(139815);
        return catalogTagBeanArrayList;
    }

    /**
     * 根据(知识点)查询(标签设定)
     */
    @SuppressLint("Range")
    public List<CatalogTagBean> queryTagRelationByCatalogIds(String catalogIds, int tagType) {
        AppMethodBeat.i(139819);
        List<CatalogTagBean> catalogTagBeanArrayList = new ArrayList<>();

        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // catalogIds is written into IN (...) as-is and tagType is written through %d. The
                // caller must therefore pass a ready SQL value list such as '3','5'.
                String sql = String.format(Locale.getDefault(),
                        "select * from %s where %s IN (%s) and %s = %d and %s = 2 order by %s",
                        TABLE,
                        CATALOG_ID,
                        catalogIds,
                        TAG_TYPE,
                        tagType,
                        DELETE_TYPE,
                        CATALOG_TAG_INDEX);

                cursor = mSqLiteDatabase.rawQuery(sql, null);

                while (cursor.moveToNext()) {
                    CatalogTagBean questionBean = setValue(cursor);
                    catalogTagBeanArrayList.add(questionBean);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(139819);
        return catalogTagBeanArrayList;
    }

    @SuppressLint("Range")
    private CatalogTagBean setValue(Cursor cursor) {
        AppMethodBeat.i(139821);
        CatalogTagBean questionBean = new CatalogTagBean();

        questionBean.setCatalogTagId(cursor.getString(cursor.getColumnIndex(CATALOG_TAG_ID)));
        questionBean.setCatalogTagIndex(cursor.getInt(cursor.getColumnIndex(CATALOG_TAG_INDEX)));
        questionBean.setCatalogId(cursor.getString(cursor.getColumnIndex(CATALOG_ID)));
        String name = cursor.getString(cursor.getColumnIndex(TAG_NAME));
        try {
            // Every "$$" becomes "/", so "a$$b" reads "a/b". If the name is null, replace throws,
            // the catch leaves the name null, and the bean gets a null tag name.
            name = name.replace("$$", "/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        questionBean.setTagName(name);
        questionBean.setTagType(cursor.getInt(cursor.getColumnIndex(TAG_TYPE)));
        questionBean.setTagCode(cursor.getString(cursor.getColumnIndex(TAG_CODE)));
        questionBean.setTagDescription(cursor.getString(cursor.getColumnIndex(TAG_DESCRIPTION)));
        questionBean.setDeleteType(cursor.getInt(cursor.getColumnIndex(DELETE_TYPE)));
        AppMethodBeat.o(139821);
        return questionBean;
    }

    /**
     * 统计tag_type为4且未删除的标签数量
     *
     * @return int
     */
    public int queryWordNum() {
        AppMethodBeat.i(139827);
        int wordNum = 0;
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // count(*) always yields exactly one row, so wordNum stays 0 only when the
                // database is null or the query fails.
                String sql = String.format(Locale.getDefault(),
                        "select count(*) from %s where %s = 4 and %s = 2",
                        TABLE,
                        TAG_TYPE,
                        DELETE_TYPE);
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    wordNum = cursor.getInt(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(139827);
        return wordNum;
    }

    /**
     * 根据tag_code列表获取标签
     *
     * @param questionIds tagcode
     * @return List
     */
    public List<CatalogTagBean> getQuestionBeanListByTagCodeId(List<String> questionIds) {
        AppMethodBeat.i(139835);
        List<CatalogTagBean> catalogTagBeanArrayList = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        // questionIds.size() runs before any check and outside the try, so a null list throws to
        // the caller.
        String[] args = new String[questionIds.size()];

        // Uses the same placeholder scheme as above, matched against tag_code. Two codes give
        // "?,?" with args {code1, code2}.
        for (int i = 0; i < questionIds.size(); i++) {
            if (i != 0) {
                ids.append(',');
            }
            ids.append('?');
            args[i] = String.valueOf(questionIds.get(i));
        }

        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                String sql = String.format(Locale.getDefault(),
                        "select * from %s where %s IN (%s) and %s = 4 and %s = 2 order by %s",
                        TABLE,
                        TAG_CODE,
                        ids.toString(),
                        TAG_TYPE,
                        DELETE_TYPE,
                        CATALOG_TAG_INDEX);
                cursor = mSqLiteDatabase.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    CatalogTagBean questionBean = setValue(cursor);
                    catalogTagBeanArrayList.add(questionBean);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(139835);
        return catalogTagBeanArrayList;
    }

    @SuppressLint("Range")
    public CatalogTagBean getQuestionBeanListByTagCodeId(String tagCode) {
        AppMethodBeat.i(139840);
        CatalogTagBean catalogTagBean = null;
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                String sql = String.format(Locale.getDefault(),
                        "select * from %s where %s = ? and %s = 4 and %s = 2 order by %s",
                        TABLE,
                        TAG_CODE,
                        TAG_TYPE,
                        DELETE_TYPE,
                        CATALOG_TAG_INDEX);
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(tagCode)});
                // Only the first row in catalog_tag_index order is mapped. Null is returned when
                // nothing matches, the database is null, or the query fails.
                if (cursor.moveToNext()) {
                    catalogTagBean = setValue(cursor);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(139840);
        return catalogTagBean;
    }

    @SuppressLint("Range")
    public CatalogTagBean queryTopicInfoByTopicId(String topicId, int tagType) {
        AppMethodBeat.i(139845);
        // Starts from an empty bean, so the method returns a non-null bean even when no row
        // matches or the query fails.
        CatalogTagBean catalogTagBean = new CatalogTagBean();
        Cursor cursor = null;
        try {
            // tagType is joined into the pattern before formatting, so it lands after "%s=". For
            // example, 4 gives "tag_type=4".
            String sql = String.format(Locale.getDefault(),
                    "select * from %s where %s = ? and %s=" + tagType + " and %s=2  order by  %s",
                    TABLE,
                    TAG_CODE,
                    TAG_TYPE,
                    DELETE_TYPE,
                    CATALOG_TAG_INDEX);

            // There is no null check on mSqLiteDatabase in this method. A null handle throws here,
            // and the catch returns the empty bean.
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(topicId)});
            if (null != cursor) {
                // Each matching row overwrites the bean, so the result is the last row by
                // catalog_tag_index, not the first.
                while (cursor.moveToNext()) {
                    catalogTagBean = setValue(cursor);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppMethodBeat.o(139845);
        return catalogTagBean;
    }
}
