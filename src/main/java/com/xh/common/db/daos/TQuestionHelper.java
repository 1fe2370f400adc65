/*
 * Reads question rows from the xh_question SQLite table and turns each row into a QuestionBean, or
 * into the spell-word QuestionBean variant. Every query opens a cursor, maps each row through one
 * of three private row mappers, and closes the cursor in a finally block. Errors are printed and
 * swallowed, so callers get an empty list, a null, or a default bean rather than an exception. The
 * full mapper also loads each question's answer files through a lazily created TAnswerHelper that
 * shares this helper's database. The id-list queries first probe whether a question_index column
 * exists, so that they can sort by it.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.module.doquestion.helper.TopicHelper;
import com.xh.questiontype.bean.QTQuestionAnswer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TQuestionHelper extends QuestionDao {


    /**
     * Column names of xh_question, which are looked up by name on every row through
     * Cursor.getColumnIndex.
     */
    private static final String QUESTION_ID = "question_id";
    private static final String PARENT_QUESTION_ID = "parent_question_id";
    private static final String SON_QUESTION_IDS = "son_question_ids";
    private static final String STEM_CONTENT = "stem_content";
    private static final String LOCAL_STEM_CONTENT = "local_stem_content";
    private static final String STEM_CONTENT_TYPE = "stem_content_type";
    private static final String EXPLAIN_CONTENT = "explain_content";
    private static final String LOCAL_EXPLAIN_CONTENT = "local_explain_content";
    private static final String EXPLAIN_CONTENT_TYPE = "explain_content_type";
    private static final String QUESTION_SYSTEM_TYPE = "question_system_type";
    private static final String SYSTEM_CATALOG_ID = "system_catalog_id";
    private static final String TOTALS_CORES = "total_scores";
    private static final String DRAWING_URL = "drawing_url";
    private static final String LOCAL_DRAWING_URL = "local_drawing_url";
    private static final String LISTENING_URL = "listening_url";
    private static final String LOCAL_LISTENING_URL = "local_listening_url";
    private static final String QUESTION_USER_TYPE = "question_user_type";
    private static final String DIFFICULTY = "difficulty";
    private static final String TAG_CODES = "tag_codes";
    private static final String CHECK_TYPE = "check_type";
    private static final String VERIFY_STATUS = "verify_status";
    private static final String LOCK_INPUT_TYPE = "lock_input_type";
    private static final String ERROR_RATE = "error_rate";
    private static final String DESCRIPTION = "description";
    private static final String AUDIO_FILE_LIST = "audio_file_list";
    /**
     * Holds the same column name as OLD_VERSION_IDS and is public so code outside this class can
     * refer to the column.
     */
    public static final String OLD_QUESTION_IDS = "old_version_ids";
    private static final String OLD_VERSION_IDS = "old_version_ids";

    private static final String QUESTION_INDEX = "question_index";
    public static final String OTHER_FIELD_STR = "other_field_str";
    private static final String COST_TIME = "cost_time";
    /**
     * The table read by every query except queryNewRevisedQuestions, which names its tables
     * directly in its SQL.
     */
    private final String TABLE = "xh_question";
    /**
     * Created on the first answer lookup and then reused for every later row, using the same
     * database handle passed to the constructor.
     */
    private TAnswerHelper mTAnswerHelper;

    /**
     * The superclass keeps the database handle as mSqLiteDatabase; the public query methods except
     * judgeExistColumnQuestionIndex return an empty result when that handle is null.
     */
    public TQuestionHelper(SQLiteDatabase mSqLiteDatabase) {
        super(mSqLiteDatabase);
    }

    /**
     * 数据库中所有题
     * @return 题列表
     */
    public List<QuestionBean> queryAll() {
        // Rows come back in SQLite's table order; if setValue throws partway through, the catch
        // stops the loop and the rows mapped so far are still returned.
        List<QuestionBean> data = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                cursor = mSqLiteDatabase.query(TABLE, null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    data.add(setValue(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }
    /**
     * 数据库中old_version_ids含有值的题
     */
    public List<QuestionBean> queryAllByOldQuestionIds() {
        List<QuestionBean> data = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // The format yields "old_version_ids != ''"; rows whose column is NULL also drop
                // out, because a comparison with NULL is never true in SQL.
                String sql = String.format(Locale.getDefault(), "select * from %s where %s != '%s'", TABLE, OLD_QUESTION_IDS, "");
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    data.add(setValue(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Builds a full QuestionBean from the cursor's current row, and expects the cursor to carry
     * all of the table's columns ("select *"). It also runs one answer query per row through
     * TAnswerHelper.
     */
    private QuestionBean setValue(Cursor cursor) {
        QuestionBean bean = new QuestionBean();
        String questionId = cursor.getString(cursor.getColumnIndex(QUESTION_ID));
        String parentQuestionId = cursor.getString(cursor.getColumnIndex(PARENT_QUESTION_ID));
        int questionSystemType = cursor.getInt(cursor.getColumnIndex(QUESTION_SYSTEM_TYPE));
        String listeningUrl = cursor.getString(cursor.getColumnIndex(LISTENING_URL));
        String sonQuestionIds = cursor.getString(cursor.getColumnIndex(SON_QUESTION_IDS));
        String drawingUrl = cursor.getString(cursor.getColumnIndex(DRAWING_URL));
        String localDrawingUrl = cursor.getString(cursor.getColumnIndex(LOCAL_DRAWING_URL));
        int checkType = cursor.getInt(cursor.getColumnIndex(CHECK_TYPE));
        String stemContent = cursor.getString(cursor.getColumnIndex(STEM_CONTENT));
        int stemContentType = cursor.getInt(cursor.getColumnIndex(STEM_CONTENT_TYPE));
        //题目的解析
        String explainContent = cursor.getString(cursor.getColumnIndex(EXPLAIN_CONTENT));
        //题目的解析的类型
        int explainContentType = cursor.getInt(cursor.getColumnIndex(EXPLAIN_CONTENT_TYPE));
        int questionUserType = cursor.getInt(cursor.getColumnIndex(QUESTION_USER_TYPE));
        // The index is taken now but used at the end; -1 means the result set has no
        // old_version_ids column.
        int index = cursor.getColumnIndex(OLD_VERSION_IDS);
        // If other_field_str is missing, getColumnIndex gives -1 and getString throws; the catch
        // leaves extra unset and mapping continues.
        try {
            String extraStr = cursor.getString(cursor.getColumnIndex(OTHER_FIELD_STR));
            bean.setExtra(extraStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setQuestionSystemType(questionSystemType);
        bean.setProofreadType(checkType);
        bean.setExplainContent(explainContent);
        // 0：没有类型字段，按富文本处理
        bean.setExplainContentType(explainContentType == 0 ? 2 : explainContentType);

        // The raw value is stored first and then replaced by the output of TopicHelper.decrypt
        // applied to it.
        bean.setStemContent(stemContent);
        //解密文字
        bean.setStemContent(TopicHelper.decrypt(bean.getStemContent()));
        // 0：没有类型字段，按富文本处理

        bean.setStemContentType(stemContentType == 0 ? 2 : stemContentType);

        bean.setFileDrawingUrl(drawingUrl);
        bean.setLocalDrawingUrl(localDrawingUrl);
        bean.setFileListeningUrl(listeningUrl);
        bean.setParentQuestionId(parentQuestionId);
        bean.setQuestionId(questionId);
        bean.setSonQuestionIds(sonQuestionIds);
        // One extra query per question; for a list of N rows this runs N answer lookups.
        bean.setAnswerFileList(queryAnswerByQuestionId(questionId));
        bean.setQuestionUserType(questionUserType);
        bean.setDifficulty(cursor.getInt(cursor.getColumnIndex(DIFFICULTY)));
        int introduction = cursor.getColumnIndex(DESCRIPTION);
        // The description is read only when getColumnIndex returns a positive index.
        if (introduction > 0) {
            bean.setIntroduction(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
        }

        int costTimeIndex = cursor.getColumnIndex(COST_TIME);
        // cost_time is optional in the same way; when it is skipped, the bean keeps its default
        // cost time.
        if (costTimeIndex > 0) {
            bean.setCostTime(cursor.getInt(costTimeIndex));
        }
        // 如果旧列表ID存在则填充数据
        if(index != -1){
            // The stored value is split on commas: "a,b" gives [a, b], and "" gives a single empty
            // string. Arrays.asList returns a fixed-size list. A NULL value makes split throw out
            // of setValue, which the calling query catches.
            bean.setOldQuestionIdList(Arrays.asList(cursor.getString(index).split(",")));
        }

        return bean;
    }

    private List<QTQuestionAnswer> queryAnswerByQuestionId(String questionId) {

        // The helper is created lazily so that callers that never map rows do not build it.
        if (mTAnswerHelper == null) {
            mTAnswerHelper = new TAnswerHelper(mSqLiteDatabase);
        }
        return mTAnswerHelper.queryAnswerByQuestionId(questionId);
    }


    /**
     * The id is bound as a parameter, so quotes in it need no escaping. Returns null when no row
     * matches or the query fails; only the first matching row is mapped.
     */
    public QuestionBean queryByQuestionId(String questionId) {
        QuestionBean bean = null;
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", TABLE, QUESTION_ID);
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(questionId)});
                if (cursor.moveToNext()) {
                    bean = setValue(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return bean;
    }

    /**
     * Takes a comma-separated id string, for example "'a', \"b\" ,c", splits it with
     * splitQuestionIds, and binds each id to its own "?" placeholder.
     */
    public List<QuestionBean> querySonQuestionListByQuestionIds(String sonQuestionIds) {
        List<QuestionBean> result = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                List<String> ids = splitQuestionIds(sonQuestionIds);
                StringBuilder placeholders = new StringBuilder();
                // For three ids this builds "?,?,?", matching the order of the bound array.
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        placeholders.append(',');
                    }
                    placeholders.append('?');
                }
                String sql;
                // This probe runs on every call, so each lookup costs one extra schema query.
                if (judgeExistColumnQuestionIndex()) {
                    sql = String.format(Locale.getDefault(), "select * from %s where %s in (%s) order by %s ", TABLE, QUESTION_ID, placeholders.toString(), QUESTION_INDEX);
                } else {
                    sql = String.format(Locale.getDefault(), "select * from %s where %s in (%s) ", TABLE, QUESTION_ID, placeholders.toString());
                }
                // When question_index is absent, no ORDER BY is added and the result order is
                // SQLite's, not the order of the input string.
                cursor = mSqLiteDatabase.rawQuery(sql, ids.toArray(new String[0]));

                while (cursor.moveToNext()) {
                    result.add(setValue(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Undoes SQL-style quoting of each comma-separated item. For example, "'it''s'" becomes it's,
     * "\"x\"" becomes x, and "''" becomes empty and is dropped. Items are split on commas before
     * quotes are examined, so a comma inside a quoted id splits it. A null input gives an empty
     * list.
     */
    private static List<String> splitQuestionIds(String questionIds) {
        List<String> ids = new ArrayList<>();
        if (questionIds == null) {
            return ids;
        }
        for (String item : questionIds.split(",")) {
            String id = item.trim();
            // The length check of at least 2 stops a lone quote character from counting as both
            // the opening and the closing quote.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).replace("''", "'");
            } else if (id.length() >= 2 && id.startsWith("\"") && id.endsWith("\"")) {
                id = id.substring(1, id.length() - 1).replace("\"\"", "\"");
            }
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Checks whether the question_index column exists by reading column names from a zero-row
     * query. Any failure, including a null database, makes it return false.
     */
    public boolean judgeExistColumnQuestionIndex() {
        boolean isExist = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still describes every column of the table.
            cursor = mSqLiteDatabase.rawQuery("SELECT * FROM " + TABLE + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(QUESTION_INDEX) != -1) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The isClosed check guards against closing a cursor a second time.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * 分页查询数据库中的题
     * @return 题列表
     */
    public List<QuestionBean> queryAllWithLimit(int initNum, int size) {
        List<QuestionBean> data = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // SQLite's "limit offset,count" form: initNum 20 and size 10 return the 21st to
                // 30th rows in table order. A size of 0 returns no rows.
                String sql = String.format(Locale.getDefault(), "select * from %s limit %d,%d ", TABLE, initNum, size);
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    data.add(setValue(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * Unlike querySonQuestionListByQuestionIds, this method inlines the ids as quoted literals
     * instead of binding them. A null list throws inside the try, and the method returns an empty
     * list.
     */
    public List<QuestionBean> queryByIdList(List<String> questionIds) {
        List<QuestionBean> result = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                StringBuffer stringBuffer = new StringBuffer();
                //组装数据，单引号转义
                for (int i = 0; i < questionIds.size(); i++) {
                    if (i != 0) {
                        stringBuffer.append(',');
                    }
                    // Each id is wrapped in single quotes with any inner quote doubled, so o'k
                    // becomes 'o''k' and the SQL string stays well formed.
                    stringBuffer.append('\'').append(String.valueOf(questionIds.get(i)).replace("'", "''")).append('\'');
                }
                String sql;
                // Ordering by question_index applies only when that column exists; otherwise the
                // input list's order is not kept.
                if (judgeExistColumnQuestionIndex()) {
                    sql = String.format(Locale.getDefault(), "select * from %s where %s in (%s) order by %s", TABLE, QUESTION_ID, stringBuffer.toString(), QUESTION_INDEX);
                } else {
                    sql = String.format(Locale.getDefault(), "select * from %s where %s in (%s)", TABLE, QUESTION_ID, stringBuffer.toString());
                }
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    result.add(setValue(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * -----------------------------------截取部分用于拼词
     */


    public com.xh.common.spellword.common.db.spellwordbean.QuestionBean queryByQuestionIdBySpellWord(String questionId) {
        com.xh.common.spellword.common.db.spellwordbean.QuestionBean bean = new com.xh.common.spellword.common.db.spellwordbean.QuestionBean();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", TABLE, QUESTION_ID);
                cursor = mSqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(questionId)});
                if (cursor.moveToNext()) {
                    bean = setSpellWordValue(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return bean;
    }


    /**
     * Maps only the fields the spell-word bean uses. Several values it reads (parent id, son ids,
     * drawing URLs, explain type) are never set on the bean.
     */
    private com.xh.common.spellword.common.db.spellwordbean.QuestionBean setSpellWordValue(Cursor cursor) {
        com.xh.common.spellword.common.db.spellwordbean.QuestionBean bean = new com.xh.common.spellword.common.db.spellwordbean.QuestionBean();
        String questionId = cursor.getString(cursor.getColumnIndex(QUESTION_ID));
        String stemContent = cursor.getString(cursor.getColumnIndex(STEM_CONTENT));
        int stemContentType = cursor.getInt(cursor.getColumnIndex(STEM_CONTENT_TYPE));
        int questionSystemType = cursor.getInt(cursor.getColumnIndex(QUESTION_SYSTEM_TYPE));
        String audioFileStr = cursor.getString(cursor.getColumnIndex(AUDIO_FILE_LIST));
        String parentQuestionId = cursor.getString(cursor.getColumnIndex(PARENT_QUESTION_ID));
        String listeningUrl = cursor.getString(cursor.getColumnIndex(LISTENING_URL));
        String sonQuestionIds = cursor.getString(cursor.getColumnIndex(SON_QUESTION_IDS));
        String drawingUrl = cursor.getString(cursor.getColumnIndex(DRAWING_URL));
        String localDrawingUrl = cursor.getString(cursor.getColumnIndex(LOCAL_DRAWING_URL));
        int checkType = cursor.getInt(cursor.getColumnIndex(CHECK_TYPE));
        //题目的解析
        String explainContent = cursor.getString(cursor.getColumnIndex(EXPLAIN_CONTENT));
        //题目的解析的类型
        int explainContentType = cursor.getInt(cursor.getColumnIndex(EXPLAIN_CONTENT_TYPE));
        int questionUserType = cursor.getInt(cursor.getColumnIndex(QUESTION_USER_TYPE));


        bean.setExplainContent(explainContent);
        bean.setFileListeningUrl(listeningUrl);

        bean.setQuestionUserType(questionUserType);

        bean.setCheckType(checkType);
        List<com.xh.common.spellword.common.db.spellwordbean.QuestionBean.AudioFile> audioFileList;
        try {
            // audio_file_list holds a JSON array of AudioFile objects. If it cannot be parsed, the
            // list falls back to an empty ArrayList.
            audioFileList = new Gson().fromJson(audioFileStr, new TypeToken<List<com.xh.common.spellword.common.db.spellwordbean.QuestionBean.AudioFile>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            audioFileList = new ArrayList<>();
        }

        bean.setQuestionSystemType(questionSystemType);


        String desStemContent = TopicHelper.decrypt(stemContent);
        // If decrypt yields null, replace throws and the catch keeps that null as the stem
        // content; otherwise every "$$" becomes "/".
        try {
            desStemContent = desStemContent.replace("$$", "/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setStemContent(desStemContent);
        // 0：没有类型字段，按富文本处理
        bean.setStemContentType(stemContentType == 0 ? 2 : stemContentType);

        bean.setQuestionId(questionId);
        bean.setAudioFileList(audioFileList);
        return bean;
    }

    /**
     * 查询修改过的题
     */
    public List<QuestionBean> queryRevisedQuestions(){
        // Selects only question_id and old_version_ids, so the result goes through the two-column
        // mapper; the full mapper would fail on the missing columns.
        List<QuestionBean> data = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                String sql = String.format(Locale.getDefault(), "select %s, %s from %s where %s != ''",
                        QUESTION_ID,OLD_VERSION_IDS, TABLE, OLD_VERSION_IDS);
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    data.add(setValueForOldQuestions(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }

    /**
     * 查询删除类型等于2的修改题信息
     */
    public List<QuestionBean> queryNewRevisedQuestions(){
        List<QuestionBean> data = new ArrayList<>();
        if (mSqLiteDatabase != null) {
            Cursor cursor = null;
            try {
                // Joins on question_id and keeps only questions whose row in xh_question_property
                // has delete_type 2 and whose old_version_ids is non-empty.
                String sql = "select xh_question.question_id,xh_question.old_version_ids from xh_question_property,xh_question" +
                        " WHERE xh_question_property.delete_type = 2 " +
                        " and  xh_question_property.question_id = xh_question.question_id" +
                        " and xh_question.old_version_ids != ''";
                cursor = mSqLiteDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    data.add(setValueForOldQuestions(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return data;
    }


    /**
     * Fills only the question id and the list of old version ids, and suits cursors that select
     * just those two columns. The old ids are split on commas in the same way as in setValue.
     */
    private QuestionBean setValueForOldQuestions(Cursor cursor) {
        QuestionBean bean = new QuestionBean();
        bean.setQuestionId(cursor.getString(cursor.getColumnIndex(QUESTION_ID)));
        int index = cursor.getColumnIndex(OLD_VERSION_IDS);
        // 如果旧列表ID存在则填充数据
        if(index != -1){
            bean.setOldQuestionIdList(Arrays.asList(cursor.getString(index).split(",")));
        }
        return bean;
    }

}
