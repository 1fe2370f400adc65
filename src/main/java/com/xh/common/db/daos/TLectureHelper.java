/*
 * Reads lecture rows from the xh_lecture SQLite table into LectureBean objects. queryAll returns
 * every row without a filter. getLectureUrlByQuestionId returns the URL of one row matching a
 * question id with public_type 1 and delete_type 2. Both use setValue to map a cursor row.
 * Exceptions are printed and swallowed, so callers see an empty list or null instead of an error.
 */
package com.xh.common.db.daos;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.LectureBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TLectureHelper extends QuestionDao {
    private final String TABLE = "xh_lecture";

    private static final String LECTURE_ID = "lecture_id";
    private static final String CREATE_USER_ID = "create_user_id";
    private static final String CREATE_TIME = "create_time";
    private static final String DEFAULT_TYPE = "default_type";
    private static final String DELETE_TYPE = "delete_type";
    private static final String QUESTION_ID = "question_id";
    private static final String LECTURE_LENGTH = "lecture_length";
    private static final String LECTURE_URL = "lecture_url";
    private static final String PUBLIC_TYPE = "public_type";

    public TLectureHelper(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    @SuppressLint("Range")
    public List<LectureBean> queryAll() {
        AppMethodBeat.i(129692);
        Cursor cursor = null;
        List<LectureBean> list = new ArrayList<>();
        try {
            // Passing null for every clause reads the whole table with no ORDER BY. This includes
            // rows of any delete_type or public_type.
            cursor = mSqLiteDatabase.query(TABLE, null, null, null, null, null, null);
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
        AppMethodBeat.o(129692);
        return list;
    }

    @SuppressLint("Range")
    private LectureBean setValue(Cursor cursor) {
        AppMethodBeat.i(129700);
        LectureBean bean = new LectureBean();
        String lectureId = cursor.getString(cursor.getColumnIndex(LECTURE_ID));
        String questionId = cursor.getString(cursor.getColumnIndex(QUESTION_ID));
        long createTime = cursor.getLong(cursor.getColumnIndex(CREATE_TIME));
        int createUserId = cursor.getInt(cursor.getColumnIndex(CREATE_USER_ID));
        int defaultType = cursor.getInt(cursor.getColumnIndex(DEFAULT_TYPE));
        int deleteType = cursor.getInt(cursor.getColumnIndex(DELETE_TYPE));
        int lectureLength = cursor.getInt(cursor.getColumnIndex(LECTURE_LENGTH));
        String lectureUrl = cursor.getString(cursor.getColumnIndex(LECTURE_URL));
        int publicType = cursor.getInt(cursor.getColumnIndex(PUBLIC_TYPE));

        bean.setLectureId(lectureId);
        bean.setQuestionId(questionId);
        bean.setDeleteType(deleteType);
        bean.setCreateTime(createTime);
        bean.setCreateUserId(createUserId);
        bean.setDefaultType(defaultType);
        bean.setLectureId(lectureId);
        bean.setLectureUrl(lectureUrl);
        bean.setLectureLength(lectureLength);
        bean.setPublicType(publicType);

        AppMethodBeat.o(129700);
        return bean;
    }

    /**
     * 根据题目id获取讲解地址
     */
    @SuppressLint("Range")
    public String getLectureUrlByQuestionId(String questionId) {
        AppMethodBeat.i(129709);
        String url = null;
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // Matches on question_id, with public_type fixed to 1 and delete_type fixed to 2.
                String sql = String.format(Locale.getDefault(),
                        "select * from %s where %s = ? and %s = 1 and %s = 2",
                        TABLE,
                        QUESTION_ID,
                        PUBLIC_TYPE,
                        DELETE_TYPE);

                // The query has no ORDER BY, so when several rows match, SQLite decides which one
                // comes first.
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(questionId)});

                // Only the first match is mapped. url stays null when no row matches, the database
                // is null, or the query fails.
                if (cursor.moveToNext()) {
                    LectureBean bean = setValue(cursor);
                    url = bean.getLectureUrl();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AppMethodBeat.o(129709);
        return url;
    }
}
