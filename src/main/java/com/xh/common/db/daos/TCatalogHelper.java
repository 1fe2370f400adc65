/*
 * Reads catalog rows from the xh_catalog SQLite table into CatalogBean objects and turns a set of
 * catalog ids into one display string of names. Every query keeps only rows whose delete_type is 2
 * and sorts them by catalog_index. The private setValue maps one cursor row to a bean and is used
 * by both queryAll and queryCatalogNames. The two public name lookups both end in
 * queryCatalogNames: one binds its ids as placeholders, and the other passes a ready-made IN list.
 * Query errors are printed and swallowed, so callers get an empty or partial result instead of an
 * exception.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TCatalogHelper extends QuestionDao {
    private final String TABLE = "xh_catalog";

    private final static String BOOK_ID = "book_id";
    private final static String PARENT_CATALOG_ID = "parent_catalog_id";
    private final static String CATALOG_ID = "catalog_id";
    private final static String CATALOG_NAME = "catalog_name";
    private final static String TOTAL_COUNT = "total_count";
    private final static String COUNT = "count";
    private final static String TAG_CODES = "tag_codes";
    private final static String DELETE_TYPE = "delete_type";
    private final static String CATALOG_INDEX = "catalog_index";

    /**
     * The database handle is passed to QuestionDao, and every query here reads it back through the
     * inherited mSqLiteDatabase.
     */
    public TCatalogHelper(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    /**
     * 查询全部
     *
     * @return List
     */
    public List<CatalogBean> queryAll() {
        AppMethodBeat.i(125426);
        List<CatalogBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns all rows with delete_type 2 in catalog_index order. If an exception ends the
            // loop early, the rows read so far are still returned.
            String sql = String.format(Locale.getDefault(), "SELECT * FROM %s WHERE %s = 2 ORDER BY %s", TABLE, DELETE_TYPE, CATALOG_INDEX);
            cursor = mSqLiteDatabase.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(setValue(cursor));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppMethodBeat.o(125426);
        return list;
    }

    /**
     * Looks up each column by name, so the cursor must come from a select that includes all nine
     * columns. The order of columns in the table does not matter.
     */
    private CatalogBean setValue(Cursor cursor) {
        AppMethodBeat.i(125428);
        CatalogBean bean = new CatalogBean();
        String catalogId = cursor.getString(cursor.getColumnIndex(CATALOG_ID));
        String bookId = cursor.getString(cursor.getColumnIndex(BOOK_ID));
        String catalogName = cursor.getString(cursor.getColumnIndex(CATALOG_NAME));
        String parentCatalogId = cursor.getString(cursor.getColumnIndex(PARENT_CATALOG_ID));
        String tagCodes = cursor.getString(cursor.getColumnIndex(TAG_CODES));
        int deleteType = cursor.getInt(cursor.getColumnIndex(DELETE_TYPE));
        int totalCount = cursor.getInt(cursor.getColumnIndex(TOTAL_COUNT));
        int catalogIndex = cursor.getInt(cursor.getColumnIndex(CATALOG_INDEX));
        int count = cursor.getInt(cursor.getColumnIndex(COUNT));

        bean.setCatalogId(catalogId);
        bean.setBookId(bookId);
        bean.setDeleteType(deleteType);
        bean.setCatalogName(catalogName);
        bean.setParentCatalogId(parentCatalogId);
        bean.setTagCodes(tagCodes);
        bean.setTotalCount(totalCount);
        bean.setCatalogIndex(catalogIndex);
        bean.setCount(count);
        AppMethodBeat.o(125428);
        return bean;
    }

    /**
     * 获取二级知识点
     *
     * @param catalogIds 知识点id
     * @return 知识点名称
     */
    public String queryCatalogNamesByCatalogIds(List<String> catalogIds) {
        AppMethodBeat.i(125430);
        // An empty list returns "" without querying. The trace exit call is repeated here so this
        // return path also pairs with the entry call.
        if (Utils.isListEmpty(catalogIds)) {
            AppMethodBeat.o(125430);
            return "";
        }

        StringBuilder ids = new StringBuilder();
        String[] args = new String[catalogIds.size()];

        // Builds one placeholder per id and a matching argument array. For ids ["7","9","12"] this
        // gives "?,?,?" and {"7","9","12"}, so the values are bound rather than written into the
        // SQL text.
        for (int i = 0; i < catalogIds.size(); i++) {
            if (i != 0) {
                ids.append(",");
            }
            ids.append('?');
            args[i] = String.valueOf(catalogIds.get(i));
        }

        String catalogIdsStr = queryCatalogNames(ids.toString(), args);
        AppMethodBeat.o(125430);
        return catalogIdsStr;
    }

    /**
     * 获取二级知识点
     *
     * @param catalogIds 知识点id
     * @return 知识点名称
     */
    public String queryCatalogNamesByCatalogIds(String catalogIds) {
        AppMethodBeat.i(125432);
        // The string is placed as-is inside IN (...) with no bound arguments, so it must already
        // be a valid SQL value list such as '7','9'.
        String name = queryCatalogNames(catalogIds, null);
        AppMethodBeat.o(125432);
        return name;
    }

    /**
     * Walks the matching rows in catalog_index order and joins names with "、". A row is named when
     * its parent is the top-level id or when its parent has not been seen earlier; every row's id
     * is recorded either way. Example: A (parent "0"), then B (parent A), then C (parent X, not in
     * the list) yields "A、C", because B's parent A is already in the set.
     */
    private String queryCatalogNames(String inClause, String[] selectionArgs) {
        String parentId = getLevelTwoParentAdId();
        StringBuilder catalogName = new StringBuilder();
        Cursor cursor = null;
        Set<String> parentids = new HashSet<>();

        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s in (%s) and  %s = 2  order by %s",
                TABLE,
                CATALOG_ID,
                inClause,
                DELETE_TYPE,
                CATALOG_INDEX);

        try {
            cursor = mSqLiteDatabase.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    CatalogBean bean = setValue(cursor);
                    // Top-level rows, whose parent equals getLevelTwoParentAdId(), are always
                    // named and recorded.
                    if (bean.getParentCatalogId().equals(parentId)) {
                        parentids.add(bean.getCatalogId());
                        if (catalogName.length() > 0) {
                            catalogName.append("、");
                            catalogName.append(bean.getCatalogName());
                        } else {
                            catalogName.append(bean.getCatalogName());
                        }
                    } else if (!parentids.contains(bean.getParentCatalogId())) {
                        parentids.add(bean.getCatalogId());
                        if (catalogName.length() > 0) {
                            catalogName.append("、");
                            catalogName.append(bean.getCatalogName());
                        } else {
                            catalogName.append(bean.getCatalogName());
                        }
                    } else {
                        // The id is still recorded, so children of this skipped row are skipped
                        // too.
                        parentids.add(bean.getCatalogId());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return catalogName.toString();
    }

    /**
     * 获取二级目录的父id
     *
     * @return 目录id
     */
    private String getLevelTwoParentAdId() {
        return "0";
    }
}
