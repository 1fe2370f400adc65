/*
 * Holds one input method configuration in a static field and exposes it through a content URI.
 * Inserting to that URI rebuilds the configuration from three ContentValues keys and notifies
 * observers. Querying returns the configuration as name/value string rows. Delete and update
 * always throw, and nothing is persisted, so the configuration lasts only as long as the process.
 */
package com.xh.inputmethod;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.xh.inputmethod.model.IMEConfigModel;

/**
 * 输入法配置提供者
 */
public class InputConfigProvider extends ContentProvider {

    /**
     * Null until the first matching insert, and query reads it.
     */
    static IMEConfigModel configModel;
    public static final String AUTHORITY = "InputMethodConfig";
    public static final String INPUTMETHODCONFIG = "InputMethodConfig";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final Uri CONFIG_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + INPUTMETHODCONFIG);
    public static final String CURSOR_COLUMN_NAME = "cursor_name";
    public static final String CURSOR_COLUMN_VALUE = "cursor_value";

    public static final int INPUTCONFIG = 1;

    private static final UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, INPUTMETHODCONFIG, INPUTCONFIG);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{CURSOR_COLUMN_NAME, CURSOR_COLUMN_VALUE});
        try {
            // A non-matching URI returns an empty cursor that still has both columns.
            if (URI_MATCHER.match(uri) == INPUTCONFIG) {
                // Before any insert, configModel is null, so the getter throws and the catch below
                // hands the caller null instead of a cursor.
                matrixCursor.addRow(new String[]{"InputKeyboardType", String.valueOf(configModel.getKeyboardType())});
                matrixCursor.addRow(new String[]{"candidatesCount", String.valueOf(configModel.getCandidatesCount())});
                matrixCursor.addRow(new String[]{"needSuggestion", String.valueOf(configModel.isNeedSuggestion())});
            }
            return matrixCursor;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        URI_MATCHER.match(uri);
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (URI_MATCHER.match(uri) == INPUTCONFIG) {
            //插入数据
            configModel = new IMEConfigModel.Builder().setKeyboardType(contentValues.getAsInteger("InputKeyboardType"))
                    .setCandidatesCount(contentValues.getAsInteger("candidatesCount"))
                    .setNeedSuggestion(contentValues.getAsBoolean("needSuggestion"))
                    .build();
            // Notifying the inserted URI wakes observers registered on it, such as the one added
            // by addIMEConfigChangeListener, which then query back.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Returns null rather than a row URI, even when the insert succeeded.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("不允许删除数据");
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("不允许更新数据");
    }
}
