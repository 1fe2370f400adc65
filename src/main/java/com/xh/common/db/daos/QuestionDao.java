/*
 * Base for raw SQLite helpers over the question bank: it stores the database given to the subclass
 * constructor and defines the table names, each built as the shared prefix plus a suffix.
 */
package com.xh.common.db.daos;

import android.database.sqlite.SQLiteDatabase;

public class QuestionDao {

    /**
     * Nothing here opens or closes the database; its lifetime belongs to whoever passed it in.
     */
    protected SQLiteDatabase mSqLiteDatabase;
    private static final String BASE_TABLE = "xh_";
    public static final String QUESTION_TABLE = BASE_TABLE + "question";
    public static final String ANSWER_TABLE = BASE_TABLE + "answer";
    public static final String VERSION_TABLE = BASE_TABLE + "version";
    public static final String CATALOG_TABLE = BASE_TABLE + "catalog";
    public static final String LECTTURE_TABLE = BASE_TABLE + "lecture";
    public static final String CATALOG_TAG_RELATION_TABLE = BASE_TABLE + "catalog_tag";
    public static final String TAG_RELATION_TABLE = BASE_TABLE + "tag_relation";
    public static final String QUESTION_PROPERTY_TABLE = BASE_TABLE + "question_property";


    public QuestionDao(SQLiteDatabase sqLiteDatabase) {
        mSqLiteDatabase = sqLiteDatabase;
    }

}
