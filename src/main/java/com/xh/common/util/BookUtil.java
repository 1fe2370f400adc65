/*
 * Classifies books by id for the exercise screens. Most checks first compare the id against fixed
 * default ids, then ask BookProxyManager for the numeric book type and map it through the int
 * overloads: 1 or 3 is science, 2 or 5 English, 4 spelling, 5 also art and classical Chinese, 6
 * basic, 7 knowledge and 8 ancient subscription. The objectivity checks read a JSON list of
 * subject ids from PaperDBManager, and the ancient-pattern check reads pattern JSON from
 * PreferenceUtil.
 */
package com.xh.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.common.doexercise.beans.AncientPatternBean;
import com.xh.common.managers.BookProxyManager;
import com.xh.common.managers.PaperDBManager;

import java.util.List;

public class BookUtil {

    /**
     * These ids are matched directly by the checks below without asking BookProxyManager.
     */
    public static final String DEFAULT_ENGLISH = "DEFAULT_ENGLISH";
    public static final String DEFAULT_SPELL_WORDS = "DEFAULT_SPELL_WORDS"; // 拼音
    public static final String DEFAULT_CHINESE_BASIC = "DEFAULT_CHINESE_BASIC"; // 国学经典
    public static final String DEFAULT_SCIENCE = "DEFAULT_SCIENCE";
    public static final String DEFAULT_ANCIENT = "DEFAULT_ANCIENT";
    public static final String WRONG_REPOSITORY = "WRONG_REPOSITORY"; // 错题库
    public static final String ANCIENT_SUBSCRIPTION = "ANCIENT_SERVICE"; // 古诗订阅
    public static final String EXAM_SCIENCE = "EXAM_SCIENCE";


    public final static String WRONG_QUESTION_CATALOG_ID= "WrongCatalogId";

    public static int DefaultBookType = -1;


    /**
     * 强化练习书本id
     *
     * @return
     */
    public static String getBookIdOfStrengthen() {
        // Strengthening exercises always use the default science id.
        return DEFAULT_SCIENCE;
    }

    /**
     * 是否为英语书籍
     *
     * @param bookId
     * @return
     */
    public static boolean isEnglish(String bookId) {
        if (DEFAULT_ENGLISH.equals(bookId)) {
            return true;
        }
        // Other ids count as English when their book type is 2 or 5.
        return isEnglish(BookProxyManager.getInstance().getBookType(bookId));
    }

    /**
     * 是否为古文
     *
     * @param bookId
     * @return
     */
    public static boolean isClassicalChinese(String bookId) {
        // Only type 5 counts; isEnglish and isArtSeries also accept type 5.
        return BookProxyManager.getInstance().getBookType(bookId) == 5;
    }

    /**
     * 是否拼音
     *
     * @param bookId
     * @return
     */
    public static boolean isSpellWords(String bookId) {
        if (TextUtils.equals(DEFAULT_SPELL_WORDS, bookId)) {
            return true;
        }
        return isSpellWords(BookProxyManager.getInstance().getBookType(bookId));
    }

    /**
     * 是否经典基础
     *
     * @param bookId
     * @return
     */
    public static boolean isChineseBasic(String bookId) {
        if (TextUtils.equals(DEFAULT_CHINESE_BASIC, bookId)) {
            return true;
        }
        return isChineseBasic(BookProxyManager.getInstance().getBookType(bookId));

    }

    /**
     * 默认的理科书本或者是错题库返回true
     *
     * @param bookId
     * @return
     */
    public static boolean isScience(String bookId) {
        // The wrong-question repository counts as science: WRONG_REPOSITORY returns true without a
        // type lookup.
        if (DEFAULT_SCIENCE.equals(bookId) || isWrongRepository(bookId)) {
            return true;
        }
        return isScience(BookProxyManager.getInstance().getBookType(bookId));
    }

    /**
     * 是否错题库
     *
     * @param bookId
     * @return
     */
    public static boolean isWrongRepository(String bookId) {
        return WRONG_REPOSITORY.equals(bookId);
    }

    /**
     * 是否为美术
     *
     * @param bookId
     * @return
     */
    public static boolean isArtSeries(String bookId) {
        if (DEFAULT_ENGLISH.equals(bookId)) {
            return true;
        }
        return isArtSeries(BookProxyManager.getInstance().getBookType(bookId));
    }

    /**
     * 是否知识掌握书本
     *
     * @param bookId
     * @return
     */
    public static boolean isKnowledge(String bookId) {
        if (DEFAULT_SCIENCE.equals(bookId)) {
            return true;
        }
        // This check takes the type from newGet(bookId).getBookType() rather than from
        // getBookType(bookId) as the other checks do.
        return isKnowledge(BookProxyManager.getInstance().newGet(bookId).getBookType());
    }


    /**
     * 确定古文是否开通了会员服务
     *
     * @param bookId
     * @return
     */
    public static boolean isAncientSubscription(String bookId) {
        if (ANCIENT_SUBSCRIPTION.equals(bookId)) {
            return true;
        }
        return isAncientSubscription(BookProxyManager.getInstance().getBookType(bookId));
    }

    public static boolean isExamScience(String bookId) {
        return EXAM_SCIENCE.equals(bookId);
    }

    /**
     * @param bookId
     * @return
     */
    public static int getBookType(String bookId) {
        return BookProxyManager.getInstance().getBookType(bookId);
    }

    public static int getSubjectIdByBookId(String bookId) {
        return BookProxyManager.getInstance().getBookSubject(bookId);
    }

    public static String getBookName(String bookId) {
        return BookProxyManager.getInstance().getBookName(bookId);
    }


    public static boolean isObject(String bookId, int kind) {
        // The book is first mapped to its subject id, and the kind rule below is then applied.
        return isObject(getSubjectIdByBookId(bookId), kind);
    }

    public static boolean isObject(int subjectId, int kind) {
        // A subject on the stored list is objective for any kind; otherwise kinds 0, 1, 3 and 7
        // are not objective and every other kind is. For example, subject 12 not on the list with
        // kind 2 gives true.
        String paperList = PaperDBManager.getAllObjSubjectList();
        if (paperList != null) {
            Gson gson = new Gson();
            // The list is parsed again on every call; subject ids are stored as strings, so the
            // int is turned into text, for example 3 becomes "3", before the lookup.
            List<String> alObjSubject = gson.fromJson(paperList, new TypeToken<List<String>>() {
            }.getType());
            if (-1 != alObjSubject.indexOf(subjectId + "")) {
                return true;
            }
        }

        if (kind == 0 || kind == 1 || kind == 3 || kind == 7) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Without a kind only list membership counts, so a missing list always gives false.
     */
    public static boolean isObject(int subjectId) {
        String paperList = PaperDBManager.getAllObjSubjectList();
        if (paperList != null) {
            Gson gson = new Gson();
            List<String> alObjSubject = gson.fromJson(paperList, new TypeToken<List<String>>() {
            }.getType());
            if (-1 != alObjSubject.indexOf(subjectId + "")) {
                return true;
            }
        }

        return false;
    }


    public static boolean isAncientSubscription(int bookType) {
        return bookType == 8;
    }

    public static boolean isArtSeries(int bookType) {
        return bookType == 5;
    }

    public static boolean isChineseBasic(int bookType) {
        return bookType == 6;
    }

    public static boolean isEnglish(int bookType) {
        return bookType == 2 || bookType == 5;
    }

    public static boolean isKnowledge(int bookType) {
        return bookType == 7;
    }

    public static boolean isScience(int bookType) {
        return bookType == 1 || bookType == 3;
    }

    public static boolean isSpellWords(int bookType) {
        return bookType == 4;
    }

    /**
     * 该书是否能使用古诗模式
     *
     * @param bookId
     * @return
     */
    public static boolean isUseAncientPattern(String bookId) {
        // Empty or malformed pattern JSON, or an empty parsed list, makes the book not usable in
        // the ancient-poem pattern.
        String json = PreferenceUtil.getQuestionPattern();
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        List<AncientPatternBean> data = null;
        try {
            data = new Gson().fromJson(json, new TypeToken<List<AncientPatternBean>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return false;
        }
        if (Utils.isListEmpty(data)) {
            return false;
        }
        List<String> bookIds = null;// 古诗支持的书
        // Only the first entry with pattern type 3 supplies the book ids; later type-3 entries are
        // ignored.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPatternType() == 3) {
                bookIds = data.get(i).getBookId();
                break;
            }
        }
        if (!Utils.isListEmpty(bookIds)) {
            for (int i = 0; i < bookIds.size(); i++) {
                // Ids must match exactly; a match anywhere in the list returns true.
                if (bookIds.get(i).equals(bookId)) {
                    return true;
                }
            }
        }

        return false;
    }
}
