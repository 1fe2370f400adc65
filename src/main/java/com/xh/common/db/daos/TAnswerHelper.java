/*
 * Reads answer rows for a question id from the answer table with raw SQLite and maps them to
 * beans: a list of general answers, or a single spelling-word answer. Both queries bind the id as
 * a parameter, close the cursor in finally, and on an exception print it and return what was built
 * so far. Zero in the input-type column is treated as unset and replaced with the text input
 * class.
 */
package com.xh.common.db.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.spellword.common.db.spellwordbean.OptionContentFile;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.questiontype.bean.QTQuestionAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TAnswerHelper extends QuestionDao {
    private final String TABLE = ANSWER_TABLE;
    //题目id
    private static final String ANSWER_QUESTION_ID = "question_id";
    //选项序号
    private static final String ANSWER_INDEX = "answer_index";
    //选项内容
    private static final String ANSWER_CONTENT = "answer_content";
    //选项内容类型
    private static final String ANSWER_CONTENT_TYPE = "answer_content_type";
    //本地选项内容
    private static final String LOCAL_ANSWER_CONTENT = "local_answer_content";
    //分数
    private static final String SCORE = "score";
    //键盘类型
    private static final String M_KEYBOARD_TYPE = "m_keyboard_type";
    //输入类型
    private static final String INPUT_TYPE = "input_type";
    //选项数
    private static final String OPTION_NUM = "option_num";
    //选项内容文件列表
    private static final String OPTION_CONTENT_FILE_LIST = "option_content_file_list";


    public TAnswerHelper(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    /**
     * Rows come back sorted by answer index ascending. Returns null if the cursor is null or the
     * query throws before the list exists; if a row fails part way, the list holds only the rows
     * mapped before it.
     */
    public List<QTQuestionAnswer> queryAnswerByQuestionId(String lessonId){
        AppMethodBeat.i(124009);
        String[] args = {lessonId};
        Cursor cursor = null;
        List<QTQuestionAnswer> answerList = null;
        try {
            cursor = mSqLiteDatabase.query(
                    TABLE, null, ANSWER_QUESTION_ID + " = ?", args, null, null, ANSWER_INDEX);
            if(cursor == null){
                return null;
            }
            // Sized from the row count so the list does not grow while rows are added.
            answerList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()){
                answerList.add(setValue( cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
            AppMethodBeat.o(124009);
        }
        return answerList;
    }

    //由游标当前行构建答案bean
    private QTQuestionAnswer setValue(Cursor cursor) {
        AppMethodBeat.i(124015);
        QTQuestionAnswer answerEntity = new QTQuestionAnswer();
        // These columns are read outside any try, so a missing column or bad value here throws
        // into the caller's catch and ends the whole loop.
        int index = cursor.getInt(cursor.getColumnIndex(ANSWER_INDEX));
        String content = cursor.getString(cursor.getColumnIndex(ANSWER_CONTENT));
        int answerContentType = cursor.getInt(cursor.getColumnIndex(ANSWER_CONTENT_TYPE));
        //为0时默认为2
        answerContentType = (answerContentType == 0)? 2 : answerContentType;
        int inputTypeSource = cursor.getInt(cursor.getColumnIndex(INPUT_TYPE));
        //为0时默认为文本输入类型
        inputTypeSource = (inputTypeSource == 0)? InputType.TYPE_CLASS_TEXT : inputTypeSource;
        int optionNum = cursor.getInt(cursor.getColumnIndex(OPTION_NUM));
        answerEntity.setIndex(index);
        answerEntity.setAnswerContent(content);
        answerEntity.setAnswerContentType(answerContentType);
        answerEntity.setOptionsNum(optionNum);
        answerEntity.setInputType(inputTypeSource);
        try {
            // The keyboard type is stored as text and parsed. An empty value leaves the bean's
            // default, and a non-numeric value such as "abc" is caught here so the rest of the row
            // survives.
            String mKeyboardType = cursor.getString(cursor.getColumnIndex(M_KEYBOARD_TYPE));
            if (!TextUtils.isEmpty(mKeyboardType)) {
                answerEntity.setKeyboardType(Integer.parseInt(mKeyboardType));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(124015);
        return answerEntity;
    }

    //由游标当前行构建拼写答案bean
    private QuestionAnswer setSpellWordValue(Cursor cursor) {
        AppMethodBeat.i(124024);
        QuestionAnswer answerBean = new QuestionAnswer();
        String content = cursor.getString(cursor.getColumnIndex(ANSWER_CONTENT));
        String questionId = cursor.getString(cursor.getColumnIndex(ANSWER_QUESTION_ID));
        int index = cursor.getInt(cursor.getColumnIndex(ANSWER_INDEX));
        // Unlike setValue, content type 0 is kept as read; only the input type gets a default
        // below.
        int answerContentType = cursor.getInt(cursor.getColumnIndex(ANSWER_CONTENT_TYPE));
        int answerInputType = cursor.getInt(cursor.getColumnIndex(INPUT_TYPE));
        int optionNum = cursor.getInt(cursor.getColumnIndex(OPTION_NUM));
        String optionContentFileList = cursor.getString(cursor.getColumnIndex(OPTION_CONTENT_FILE_LIST));
        ArrayList<OptionContentFile> optionContentFileArrayList;
        // A null column is skipped, so each column is converted on its own, for example "a$$b"
        // becomes "a/b".
        try {
            //$$转换为/
            if (content != null) content = content.replace("$$", "/");
            if (optionContentFileList != null) optionContentFileList = optionContentFileList.replace("$$", "/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Gson gson = new Gson();
            // Gson returns null, not an empty list, for a null or empty string, so the bean can
            // get a null file list; only a parse failure falls back to an empty list.
            optionContentFileArrayList = gson.fromJson(optionContentFileList, new TypeToken<List<OptionContentFile>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            optionContentFileArrayList = new ArrayList<>();
        }
        // For example, a stored 0 becomes InputType.TYPE_CLASS_TEXT, while a stored nonzero value
        // is kept.
        answerInputType = (answerInputType == 0)? InputType.TYPE_CLASS_TEXT : answerInputType;
        answerBean.setInputType(answerInputType);
        answerBean.setOptionNum(optionNum);
        answerBean.setOptionContentFileList(optionContentFileArrayList);
        answerBean.setAnswerContentType(answerContentType);
        answerBean.setAnswerIndex(index);
        answerBean.setQuestionId(questionId);
        answerBean.setAnswerContent(content);
        AppMethodBeat.o(124024);
        return  answerBean;
    }

    //spellword
    public QuestionAnswer queryAnswerByQuestionIdBySpellWord(String lessonId) {
        AppMethodBeat.i(124030);
        Cursor cursor = null;
        // The empty bean is the result for a null cursor, no matching row, or an exception, so
        // callers never get null.
        QuestionAnswer answer = new QuestionAnswer();
        // Only the fixed table and column names are formatted in; the id itself is bound through
        // the placeholder.
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?",
                TABLE, ANSWER_QUESTION_ID);
        try {
            cursor = mSqLiteDatabase.rawQuery(sql, new String[]{lessonId});
            if(cursor == null){
                return answer;
            }
            // No ORDER BY is given, so with several matching rows the one returned is whichever
            // SQLite yields first.
            if(cursor.moveToNext()){
                answer = setSpellWordValue(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
            AppMethodBeat.o(124030);
        }
        return answer;
    }

}
