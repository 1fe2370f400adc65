/*
 * Reads tag relations for questions from xh_tag_relation. The two queryTagListByQuestionId forms
 * filter on fixed tag_type 2 and delete_type 2 for one id or a list of ids, and return only tag
 * code and name through getTagNameAndTagCode. queryQuestionByQuestionId takes a caller-given tag
 * type, sorts by tag_code_index and returns one bean fully mapped by setValue. The list queries
 * return an empty list when no database handle is set, and every query catches exceptions and
 * closes its cursor in finally.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.db.questionBean.TagRelationBean;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TTagRelationHelper extends QuestionDao{

    /**表名*/
    private final String TABLE="xh_tag_relation";

    public TTagRelationHelper(SQLiteDatabase sqliteDatabase){
        super(sqliteDatabase);
    }
    // 数据库字段名
    /**
     * 标签关系ID
     */
    private static final String TAG_RELATION_ID = "tag_relation_id";

    /**
     * 删除状态：1：已删除；2：正常；
     */
    private static final String DELETE_TYPE = "delete_type";

    /**
     * 试题ID
     */
    private static final String QUESTION_ID = "question_id";

    /**
     * 试题录入人员类别：1:超级管理员；2：普通管理员；3：老师；4：教育局；5：网站；6：本体库；
     */
    private static final String QUESTION_USER_TYPE = "question_user_type";

    /**
     * 标签代码
     */
    private static final String TAG_CODE = "tag_code";
    /**
     * 难点,重点,知识点排序
     */
    private static final String TAG_CODE_INDEX = "tag_code_index";

    /**
     * 标签名称
     */
    private static final String TAG_NAME = "tag_name";

    /**
     * 标签类型:1:知识点标签；2：知识点；3：题型；4：重点；5：难点；6：作者；7：出处  （注：1是知识点体系；2是具体的知识点）(四川)（标签）
     */
    private static final String TAG_TYPE = "tag_type";

    /**
     * 主表类型:1、试题 2、微课 3、其他
     */
    private static final String MAIN_TYPE = "main_type";

    /**
     * 创建数据用户ID(标签与试题、微课的关系)
     */
    private static final String CREATE_USER_ID = "create_user_id";

    /**
     * 创建时间
     */
    private static final String CREATE_TIME = "create_time";

    /**
     * 修改时间
     */
    private static final String MODIFTY_TIME = "modify_time";

    /**
     * 修改用戶ＩＤ
     */
    private static final String MODFITY_USER_ID = "modify_user_id";
    /**
     * 难度
     */
    private static final String DIFFICULTY = "difficulty";

    /**
     * 查询题行标签筛选的数据
     * @param questionId
     */
    public List<TagRelationBean> queryTagListByQuestionId(String questionId) {
        // With no database handle, an empty list is returned instead of null.
        List<TagRelationBean> tagRelationBeanList = new ArrayList<>();
        if (mSqLiteDatabase==null){
            return tagRelationBeanList;
        }
        // Per the column comments, tag_type 2 is a specific knowledge point and delete_type 2 is a
        // normal row, so other tag types and deleted rows are never returned here.
        String sql = String.format(Locale.getDefault(),"select * from %s where %s = ? and %s = 2 and %s = 2", TABLE,
                QUESTION_ID,TAG_TYPE,DELETE_TYPE);
        Cursor cursor = null;

        try{
            cursor = mSqLiteDatabase.rawQuery(sql,new String[]{questionId});
            while (cursor.moveToNext()){
                tagRelationBeanList.add(getTagNameAndTagCode(cursor));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return tagRelationBeanList;
    }

    public List<TagRelationBean> queryTagListByQuestionId(List<String> questionIds) {
        // A list rejected by Utils.isListEmpty returns a new empty list before any SQL is built.
        if (Utils.isListEmpty(questionIds)){
            return new ArrayList<>();
        }

        List<TagRelationBean> tagRelationBeanList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Ids are inlined as quoted literals instead of bound arguments, and any single quote
        // inside an id is doubled, so ["5", "a'b"] becomes '5','a''b'. A null element becomes the
        // text null through String.valueOf.
        for (int i = 0;i<questionIds.size();i++){
            stringBuilder.append("'");
            // 转义单引号，避免拼接出错误的SQL
            stringBuilder.append(String.valueOf(questionIds.get(i)).replace("'", "''"));
            stringBuilder.append("'");
            if (!(i == questionIds.size() - 1)) {
                stringBuilder.append(",");
            }
        }
        if (mSqLiteDatabase==null){
            return tagRelationBeanList;
        }
        String sql = String.format(Locale.getDefault(),"select * from %s where %s in (%s) and %s = 2 and %s = 2", TABLE,
                QUESTION_ID, stringBuilder.toString(),TAG_TYPE,DELETE_TYPE);
        Cursor cursor = null;
        try{
            // Every value is already in the SQL text, so no selection arguments are passed.
            cursor = mSqLiteDatabase.rawQuery(sql,null);
            while (cursor.moveToNext()){
                tagRelationBeanList.add(getTagNameAndTagCode(cursor));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return tagRelationBeanList;
    }

    /**
     * Only tag code and tag name are filled. All other bean fields keep their defaults, so callers
     * of both list queries get nothing else.
     */
    private TagRelationBean getTagNameAndTagCode (Cursor cursor) {
        TagRelationBean tagRelationBean = new TagRelationBean();
        tagRelationBean.setTagCode(cursor.getString(cursor.getColumnIndex(TAG_CODE)));
        tagRelationBean.setTagName(cursor.getString(cursor.getColumnIndex(TAG_NAME)));
        return tagRelationBean;
    }
    /**
     * 获取重点难点知识点
     *  @param tagtype 难点，重点，知识点
     *  @param questionId 题目id
     */
    public TagRelationBean queryQuestionByQuestionId(String questionId,int tagtype) {
        // A default bean, never null, is returned when no row matches or the query throws.
        TagRelationBean tagRelationBean = new TagRelationBean();
        // tagtype is joined into the format string as a literal number, and rows come in ascending
        // tag_code_index order.
        String sql = String.format("SELECT * FROM %s WHERE %s=? and %s="+tagtype+" and %s=2 ORDER BY %s", TABLE,
                QUESTION_ID,TAG_TYPE,DELETE_TYPE, TAG_CODE_INDEX);
        Cursor cursor = null;
        try{
            cursor = mSqLiteDatabase.rawQuery(sql,new String[]{questionId});
            if (cursor!=null){
                // Each row overwrites the previous bean, so the last row in sort order wins: for
                // indexes 1, 2 and 3, the row with 3 is returned.
                while(cursor.moveToNext()){
                    tagRelationBean = setValue(cursor);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
        return tagRelationBean;
    }

    /**
     * Maps eight columns of the current row by name. Difficulty, main type and the create and
     * modify columns are not read, so those fields stay unset.
     */
    private TagRelationBean setValue(Cursor cursor) {
        TagRelationBean tagRelationBean = new TagRelationBean();

        String tagRelationId = cursor.getString(cursor.getColumnIndex(TAG_RELATION_ID));
        int deleteType = cursor.getInt(cursor.getColumnIndex(DELETE_TYPE));
        String question_id = cursor.getString(cursor.getColumnIndex(QUESTION_ID));
        int questionUserType = cursor.getInt(cursor.getColumnIndex(QUESTION_USER_TYPE));
        String tagCode = cursor.getString(cursor.getColumnIndex(TAG_CODE));
        int tagCodeIndex = cursor.getInt(cursor.getColumnIndex(TAG_CODE_INDEX));
        String tagName = cursor.getString(cursor.getColumnIndex(TAG_NAME));
        int tagType = cursor.getInt(cursor.getColumnIndex(TAG_TYPE));

        tagRelationBean.setTagRelationId(tagRelationId);
        tagRelationBean.setDeleteType(deleteType);
        tagRelationBean.setQuestionId(question_id);
        tagRelationBean.setQuestionUserType(questionUserType);
        tagRelationBean.setTagCode(tagCode);
        tagRelationBean.setTagCodeIndex(tagCodeIndex);
        tagRelationBean.setTagName(tagName);
        tagRelationBean.setTagType(tagType);
        
        return tagRelationBean;
        
    }
    
}
