/*
 * Reads question data from the SQLite handle inherited from QuestionDao: property rows mapped into
 * QuestionPropertyBean, a count of loadable questions, a limited list of question ids per catalog,
 * and the catalog id of one question. Comma-separated id strings are turned into ? placeholders by
 * idPlaceholders, which appends each value to an argument list in placeholder order. Each public
 * query catches any exception, prints it, closes the cursor in finally and returns what it has so
 * far or a default.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.questionBean.QuestionPropertyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TQuestionPropertyHelper extends QuestionDao {

    /**表名*/
    private final String TABLE="xh_question_property";

    public TQuestionPropertyHelper(SQLiteDatabase sqliteDatabase){
        super(sqliteDatabase);
    }

    /**
     * 种类id
     */
    private static final String CATALOG_ID = "catalog_id";
    /**
     * 试题id
     */
    private static final String QUESTION_ID = "question_id";
    /**
     * 删除状态 1 删除 2有效
     */
    private static final String DELETE_TYPE = "delete_type";
    /**
     * 难易度
     */
    private static final String DIFFICULTY = "difficulty";
    /**
     * 错题率
     */
    private static final String ERROR_RATE = "error_rate";
    /**
     * 试题录入人员类别
     */
    private static final String QUESTION_USER_TYPE = "question_user_type";
    /**
     * Maps every row of xh_question_property through setValue. If a read throws partway, the rows
     * mapped so far are returned, so an empty list can mean no rows or an early failure.
     */
    public List<QuestionPropertyBean> queryAll(){
        List<QuestionPropertyBean> list = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = mSqLiteDatabase.query(TABLE,null,null,null,null,null,null);
            if (cursor!=null){
                while(cursor.moveToNext()){
                    list.add(setValue(cursor));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return list;
    }
    /**
     * 封装实体类
     * @param cursor
     */
    private QuestionPropertyBean setValue(Cursor cursor) {
        // The cursor must already sit on a row, and the result set must contain all six columns,
        // because each one is looked up by name.
        QuestionPropertyBean questionPropertyBean = new QuestionPropertyBean();
        String catelogId = cursor.getString(cursor.getColumnIndex(CATALOG_ID));
        String questionId = cursor.getString(cursor.getColumnIndex(QUESTION_ID));
        int deleteType = cursor.getInt(cursor.getColumnIndex(DELETE_TYPE));
        int difficulty = cursor.getInt(cursor.getColumnIndex(DIFFICULTY));
        int errorRate = cursor.getInt(cursor.getColumnIndex(ERROR_RATE));
        int questionUserType = cursor.getInt(cursor.getColumnIndex(QUESTION_USER_TYPE));

        questionPropertyBean.setCatalogId(catelogId);
        questionPropertyBean.setQuestionId(questionId);
        questionPropertyBean.setDeleteType(deleteType);
        questionPropertyBean.setDifficulty(difficulty);
        questionPropertyBean.setErrorRate(errorRate);
        questionPropertyBean.setQuestionUserType(questionUserType);

        return questionPropertyBean;
    }


    /**
     * 查询可加载的新题数量
     */
    public int queryNewTopicNum(String directory_id,String excludeIds){
        // Counts rows in xh_question whose catalog_id is any id in directory_id and whose
        // question_id is not in excludeIds. Catalog arguments are added before excluded ones,
        // matching placeholder order: for directory_id "3,4" and excludeIds "9" the SQL ends with
        // "catalog_id in (?,?)  AND question_id not in (?) " and args [3, 4, 9].
        List<String> args = new ArrayList<>();
        // A null directory_id becomes the text "null" through String.valueOf and is bound as that
        // value instead of throwing.
        String sql = String.format(Locale.getDefault(),"select count(*) from %s where %s in (%s) ","xh_question","catalog_id",
                idPlaceholders(String.valueOf(directory_id), args));
        sql+=noInHoidsString(excludeIds, args);
        int counttopics = 0;
        Cursor cursor = null;
        try{
            cursor = mSqLiteDatabase.rawQuery(sql,args.toArray(new String[0]));
            if (cursor!=null){
                if(cursor.moveToNext()){
                    counttopics = cursor.getInt(0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return counttopics;
    }
    /**
     * 非in条件查询
     * @param excludeIds
     */
    private String noInHoidsString(String excludeIds) {
        if (excludeIds == null || "".equals(excludeIds)){
            return "";
        }
        String sql = "";
        sql += String.format(Locale.getDefault()," AND %s not in (%s) ",QUESTION_ID,excludeIds);
        return sql;
    }

    /**
     * 非in条件查询，条件值加入参数列表
     * @param excludeIds
     * @param args
     */
    private String noInHoidsString(String excludeIds, List<String> args) {
        // Null or empty input adds neither a clause nor arguments, so the caller's args stay
        // aligned with its placeholders.
        if (excludeIds == null || "".equals(excludeIds)){
            return "";
        }
        return String.format(Locale.getDefault()," AND %s not in (%s) ",QUESTION_ID,idPlaceholders(excludeIds, args));
    }

    /**
     * 将逗号分隔的ID转换为占位符，ID值加入参数列表
     */
    private static String idPlaceholders(String ids, List<String> args) {
        // Emits one ? per comma-separated piece and adds the trimmed piece to args. Quote-wrapped
        // pieces are unwrapped with doubled quotes collapsed, so "'7', 'a''b' ,8" gives "?,?,?"
        // with args [7, a'b, 8]. An empty string still gives one ? bound to an empty value.
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String value = id.trim();
            // The length check keeps a lone quote character, which both starts and ends with a
            // quote, from reaching substring(1, 0).
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append('?');
            args.add(value);
        }
        return sb.toString();
    }

    /**
     * 按种类ID查询试题ID列表
     *
     * @param directory
     */
    public List<String> query(String directory,String excludeIds,int requestCount){
        // Returns up to requestCount question_id values for one catalog, leaving out excludeIds. A
        // negative requestCount makes the ArrayList constructor throw before the try block, so it
        // must be zero or more.
        List<String> list = new ArrayList<>(requestCount);
        // The in (?) holds one placeholder, so directory is bound as a single value and is not
        // split on commas as in queryNewTopicNum.
        String sql = String.format(Locale.getDefault(),"select %s from %s where %s in (?) ",QUESTION_ID,TABLE,CATALOG_ID);
        List<String> args = new ArrayList<>();
        args.add(directory);
        sql += noInHoidsString(excludeIds, args);
        sql +=" limit "+requestCount;
        Cursor cursor = null;
        try{
            cursor = mSqLiteDatabase.rawQuery(sql,args.toArray(new String[0]));
            if (cursor!=null){
                while (cursor.moveToNext()){
                    list.add(cursor.getString(0));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 通过试题ID,获取种类ID
     * @param question_id
     */
    public String queryCatalogIdByQuestionId(String  question_id){
        // Returns the catalog_id of the first row matching question_id. The result is null when
        // nothing matches or the query throws, and empty only when rawQuery returns a null cursor,
        // so callers must handle both null and "".
        String sql = String.format(Locale.getDefault(),"select %s from %s where %s = ?",CATALOG_ID,"xh_question_property","question_id");
        Cursor cursor = null;
        String catalog_id = null;
        try{
            cursor = mSqLiteDatabase.rawQuery(sql,new String[]{question_id});
            if (cursor!=null){
                if (cursor.moveToNext()){
                    catalog_id = cursor.getString(0);
                }
            }else {
                catalog_id = "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return catalog_id;
    }

}
