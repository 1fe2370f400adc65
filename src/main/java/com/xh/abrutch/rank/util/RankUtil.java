/*
 * Stores the rank screen's chosen book, class and date filters in a SharedPreferences file named
 * per user, so each user id keeps its own choices. Every value has two slots: the plain keys and
 * the keys ending in 2. The methods taking sortBy pick the slot. A null sortBy uses the plain
 * keys, and any non-null value, whatever its number, uses the second slot. Readers return null
 * when their slot was never written.
 */
package com.xh.abrutch.rank.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.common.user.UserManager;

/**
 * <p>描述：刷题排行 编辑SharePreference工具类</p>
 */
public class RankUtil {
    /**
     * Prefix of the preferences file name. The current user id is appended, so a different user
     * reads a different file; a null id gives a name ending in "null".
     */
    private static final String RANK_UTIL_SP = "shared_preferences_";
    private static final String RANK_BOOK_ID = "rank_book_id";
    private static final String RANK_BOOK_ID2 = "rank_book_id2";
    private static final String RANK_CLASS_ID = "rank_class_id";
    private static final String RANK_CLASS_ID2 = "rank_class_id2";
    private static final String RANK_DATE_ID = "rank_date_id";
    private static final String RANK_DATE_ID2 = "rank_date_id2";

    /**
     * Joins the three parts with '#': bookId "12", text0 "Math" and text1 "Book A" store
     * "12#Math#Book A". String.format writes a null part as the text "null". apply() updates the
     * in-memory value at once and writes the file in the background.
     */
    public static void updateRankBookId(Context context, String bookId, String text0, String text1) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_BOOK_ID, String.format("%s#%s#%s", bookId, text0, text1)).apply();
    }

    public static void updateRankBookId2(Context context, String bookId, String text0, String text1) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_BOOK_ID2, String.format("%s#%s#%s", bookId, text0, text1)).apply();
    }

    /**
     * Returns the whole '#'-joined string as stored, not just the id.
     */
    public static String getBookId(Context context, Integer sortBy) {
        return sortBy == null ? getRankBookId(context) : getRankBookId2(context);
    }

    /**
     * Returns null until updateRankBookId or updateBookId with a null sortBy has written this
     * slot.
     */
    public static String getRankBookId(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_BOOK_ID, null);
    }

    public static String getRankBookId2(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_BOOK_ID2, null);
    }

    /**
     * String.format turns a null classId into the text "null". The key is overwritten, not
     * removed, so later reads return "null" instead of null.
     */
    public static void updateRankClassId(Context context, String classId) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_CLASS_ID, String.format("%s", classId)).apply();
    }

    public static void updateRankClassId2(Context context, String classId) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_CLASS_ID2, String.format("%s", classId)).apply();
    }

    /**
     * Returns null only when no class id was ever saved for this user in the first slot.
     */
    public static String getRankClassId(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_CLASS_ID, null);
    }

    public static String getRankClassId2(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_CLASS_ID2, null);
    }

    /**
     * Same storing rule as class ids: a null dateId is saved as the text "null".
     */
    public static void updateRankDateId(Context context, String dateId) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_DATE_ID, String.format("%s", dateId)).apply();
    }

    public static void updateRankDateId2(Context context, String dateId) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(RANK_DATE_ID2, String.format("%s", dateId)).apply();
    }

    public static String getRankDateId(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_DATE_ID, null);
    }

    public static String getRankDateId2(Context context) {
        String userId = UserManager.getInstance().getUserId();
        SharedPreferences sharedPreferences = context.getSharedPreferences(RANK_UTIL_SP + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getString(RANK_DATE_ID2, null);
    }

    /**
     * Same slot choice as getBookId: a null sortBy reads the first slot, and anything else reads
     * the second.
     */
    public static String getClassId(Context context, Integer sortBy) {
        return sortBy == null ? getRankClassId(context) : getRankClassId2(context);
    }

    public static String getDateId(Context context, Integer sortBy) {
        return sortBy == null ? getRankDateId(context) : getRankDateId2(context);
    }

    /**
     * Writes the slot that getBookId reads for the same sortBy, so a save followed by a read with
     * the same sortBy returns the saved string.
     */
    public static void updateBookId(Context context, Integer sortBy, String bookId, String text0, String text1) {
        if (sortBy == null) {
            updateRankBookId(context, bookId, text0, text1);
        } else {
            updateRankBookId2(context, bookId, text0, text1);
        }
    }

    /**
     * Pairs with getClassId the same way updateBookId pairs with getBookId.
     */
    public static void updateClassId(Context context, Integer sortBy, String classId) {
        if (sortBy == null) {
            updateRankClassId(context, classId);
        } else {
            updateRankClassId2(context, classId);
        }
    }

    /**
     * Pairs with getDateId. The date's label is not stored, only its id.
     */
    public static void updateDateId(Context context, Integer sortBy, String date) {
        if (sortBy == null) {
            updateRankDateId(context, date);
        } else {
            updateRankDateId2(context, date);
        }
    }
}
