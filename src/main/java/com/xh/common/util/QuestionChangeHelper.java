/*
 * Rewrites stored question ids for one book, using an old-id to new-id map that TopicUtil builds
 * once in the constructor. doAction() picks one student-answer table from the book type reported
 * by BookUtil. It rewrites the ids of the matching rows that are still open. It then rewrites
 * every saved question-selection entry in PaperDBManager whose key starts with the book's prefix.
 * All steps share the same map, bookId and flags. With doAction false, the rows and text are
 * changed in memory and logged, but nothing is written back.
 */
package com.xh.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.managers.PaperDBManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目更换
 * */
public class QuestionChangeHelper {
    private static final String TAG = QuestionChangeHelper.class.getSimpleName();
    private String bookId;
    /**
     * Maps an old question id to its new id. It is filled once from bookId in the constructor and
     * is read by every lookup and by the paper-text rewrite.
     */
    HashMap<String, String> map;
    /**
     * Gates only the per-item log lines. The completion logs inside the doAction blocks are
     * written regardless.
     */
    private boolean showLog = true;

    /**
     * 是否真正对数据库进行操作
     * */
    private boolean doAction = true;

    public QuestionChangeHelper(String bookId) {
        this.bookId = bookId;
        // Because the map is built here, a helper built for one bookId always uses that book's
        // mapping, even if the tables change later.
        map = TopicUtil.buildRevisedQuestionMap(bookId);
    }

    /**
     * 开始更换
     * */
    public void doAction() {
        long start = System.currentTimeMillis();
        // Only the first matching book type runs a table pass. A book that matches none of the
        // types skips the table step but still reaches the paper rewrite below.
        if (BookUtil.isEnglish(bookId)) {
            replaceStudentEnglishQustionBeanIfNeed();
        } else if (BookUtil.isScience(bookId) || BookUtil.isKnowledge(bookId) || BookUtil.isExamScience(bookId)) {
            replaceStudentQuestionBeanIfNeed();
        } else if (BookUtil.isChineseBasic(bookId)) {
            replaceStudentChineseBasicQustionBeanIfNeed();
        } else if (BookUtil.isSpellWords(bookId)) {
            replaceStudentSpellWordQustionBeanIfNeed();
        }
        // 此处还要更换user_paper下的选题的内容
        replacePaperDbIfNeed();

        // Reports the total time in milliseconds for the table pass plus the paper rewrite.
        Log.e("TAG", String.format("共消耗%s毫秒", String.valueOf(System.currentTimeMillis() - start)));
    }

    /**
     * 判断题目是否完成，False代表没有做或者做完
     * */
    private boolean isNotComplete(Object object) {
        // Only Chinese-basic and spell-word question beans can return true. They qualify when they
        // were answered (status 2), are flagged as answered wrong on redo (reNewAnswerWrong 1),
        // and are not right (right 0). Every other object returns false.
        if (object instanceof StudentChineseBasicQuestionBean) {
            StudentChineseBasicQuestionBean bean = (StudentChineseBasicQuestionBean) object;
            return bean.getStatus() == 2 && bean.getReNewAnswerWrong() == 1 && bean.getRight() == 0;
        } else if (object instanceof StudentSpellWordQuestionBean) {
            StudentSpellWordQuestionBean bean = (StudentSpellWordQuestionBean) object;
            return bean.getStatus() == 2 && bean.getReNewAnswerWrong() == 1 && bean.getRight() == 0;
        }

        return false;
    }

    /**
     * 根据oldQuestionId查询出新id
     * */
    public String queryNewQuestioinId(String oldQuestionId) {
        // Returns null both for ids absent from the map and for ids mapped to null. Callers test
        // the result with TextUtils.isEmpty, so an empty mapped id is also treated as having no
        // replacement.
        if (map.containsKey(oldQuestionId)) {
            return map.get(oldQuestionId);
        }
        return null;
    }

    /**
     * 查找未完成的题目，然后替换
     * */
    public void replaceStudentQuestionBeanIfNeed() {
        // Loads every science-type row for the book at once, then decides row by row whether to
        // remap it.
        List<StudentQuestionBean> list = DBUtil.getStudentQuestionTable().queryBuilder().where(StudentQuestionBeanDao.Properties.BookId.eq(bookId)).build().list();
        for (int i = 0; i < list.size(); i++) {
            StudentQuestionBean questionBean = list.get(i);
            // A row is remapped only if it passes the unfinished-status check and has no student
            // answer. Answered rows keep their original id, so existing answers stay tied to the
            // question they answered.
            if (!isNotComplete(questionBean.getStatus()) || !TextUtils.isEmpty(questionBean.getStudentAnswer())) {
                continue;
            }
            String oldQuestionId = questionBean.getQuestionId();
            String newQuestioinId = queryNewQuestioinId(oldQuestionId);
            // Ids with no mapping, or a null or empty mapping, are left unchanged.
            if (TextUtils.isEmpty(newQuestioinId)) {
                continue;
            }
            // The entity is changed in memory before the doAction check, so with doAction off the
            // loaded object still holds the new id but the table does not.
            questionBean.setQuestionId(newQuestioinId);
            if (showLog) {
                Log.e(TAG, String.format("文件名:%s, oldQuestionId:%s, newQuestionId:%s", "StudentQuestionBean.db", oldQuestionId, newQuestioinId));
            }
            if (doAction) {
                // Each qualifying row is updated on its own; there is no batch or transaction
                // around the loop.
                DBUtil.getStudentQuestionTable().update(questionBean);
                Log.e(TAG, String.format("%s替换完成", "StudentQuestionBean.db"));
            }
        }
    }

    /**
     * 查找未完成的题目，然后替换
     * */
    public void replaceStudentEnglishQustionBeanIfNeed() {
        // The same filter and rewrite as the science table, applied to the English question rows
        // of this book.
        List<StudentEnglishQuestionBean> list = DBUtil.getStudentEnglishQuestionTable().queryBuilder().where(StudentEnglishQuestionBeanDao.Properties.BookId.eq(bookId)).build().list();
        for (int i = 0; i < list.size(); i++) {
            StudentEnglishQuestionBean questionBean = list.get(i);
            if (!isNotComplete(questionBean.getStatus()) || !TextUtils.isEmpty(questionBean.getStudentAnswer())) {
                continue;
            }
            String oldQuestionId = questionBean.getQuestionId();
            String newQuestioinId = queryNewQuestioinId(oldQuestionId);
            if (TextUtils.isEmpty(newQuestioinId)) {
                continue;
            }
            questionBean.setQuestionId(newQuestioinId);
            if (showLog) {
                Log.e(TAG, String.format("文件名:%s, oldQuestionId:%s, newQuestionId:%s", "StudentEnglishQuestionBean.db", oldQuestionId, newQuestioinId));
            }
            if (doAction) {
                DBUtil.getStudentEnglishQuestionTable().update(questionBean);
                Log.e(TAG, String.format("%s替换完成", "StudentEnglishQuestionBean.db"));
            }
        }
    }

    /**
     * 查找未完成或重做未完成的题目，然后替换
     * */
    public void replaceStudentSpellWordQustionBeanIfNeed() {
        // Only games of this book with status 1 are scanned. The question rows of each game are
        // then loaded by the game's kId.
        List<StudentSpellWordGameBean> gameBeanList = DBUtil.getStudentSpellWordGameTable().queryBuilder()
                .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(bookId), StudentSpellWordGameBeanDao.Properties.Status.eq(1)).list();
        for (StudentSpellWordGameBean gameBean : gameBeanList) {
            List<StudentSpellWordQuestionBean> list = DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(StudentSpellWordQuestionBeanDao.Properties.GameId.eq(gameBean.getKId())).build().list();
            for (int i = 0; i < list.size(); i++) {
                StudentSpellWordQuestionBean questionBean = list.get(i);
                boolean isNeed;
                // A row qualifies in either of two states. The first is redo-wrong (see the Object
                // check). For example, status 2, reNewAnswerWrong 1, right 0 qualifies even with a
                // stored answer. The second is unfinished status with an empty student answer.
                isNeed = isNotComplete(questionBean) || (isNotComplete(questionBean.getStatus()) && TextUtils.isEmpty(questionBean.getStudentAnswer()));
                if (!isNeed) {
                    continue;
                }
                String oldQuestionId = questionBean.getQuestionId();
                String newQuestionId = queryNewQuestioinId(oldQuestionId);
                if (TextUtils.isEmpty(newQuestionId)) {
                    continue;
                }
                questionBean.setQuestionId(newQuestionId);
                if (showLog) {
                    Log.e(TAG, String.format("文件名:%s, oldQuestionId:%s, newQuestionId:%s", "StudentChineseBasicQustionBean.db", oldQuestionId, newQuestionId));
                }
                if (doAction) {
                    // Writes the spell-word row back through its own table accessor.
                    DBUtil.getStudentSpellWordQuestionTable().update(questionBean);
                    Log.e(TAG, String.format("%s替换完成", "StudentChineseBasicQustionBean.db"));
                }
            }
        }
    }

    /**
     * 查找未完成或重做未完成的题目，然后替换
     * */
    public void replaceStudentChineseBasicQustionBeanIfNeed() {
        // The same game-then-question scan as the spell-word pass, over the Chinese-basic tables.
        List<StudentChineseBasicGameBean> gameBeanList = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(bookId), StudentChineseBasicGameBeanDao.Properties.Status.eq(1)).list();
        for (StudentChineseBasicGameBean gameBean : gameBeanList) {
            List<StudentChineseBasicQuestionBean> list = DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(gameBean.getKId())).build().list();
            for (int i = 0; i < list.size(); i++) {
                StudentChineseBasicQuestionBean questionBean = list.get(i);
                boolean isNeed;
                // Uses the same two qualifying states as the spell-word pass: redo-wrong, or
                // unfinished with an empty answer.
                isNeed = isNotComplete(questionBean) || (isNotComplete(questionBean.getStatus()) && TextUtils.isEmpty(questionBean.getStudentAnswer()));

                if (!isNeed) {
                    continue;
                }
                String oldQuestionId = questionBean.getQuestionId();
                String newQuestionId = queryNewQuestioinId(oldQuestionId);
                if (TextUtils.isEmpty(newQuestionId)) {
                    continue;
                }
                questionBean.setQuestionId(newQuestionId);
                if (showLog) {
                    Log.e(TAG, String.format("文件名:%s, oldQuestionId:%s, newQuestionId:%s", "StudentChineseBasicQustionBean.db", oldQuestionId, newQuestionId));
                }
                if (doAction) {
                    DBUtil.getStudentChineseBasicQuestionTable().update(questionBean);
                    Log.e(TAG, String.format("%s替换完成", "StudentChineseBasicQustionBean.db"));
                }
            }
        }
    }

    /**
     * 查询user_paper_db所有数据是否有需要更换的题目
     * */
    public void replacePaperDbIfNeed() {
        // Every stored key is read, and only those starting with "KEY_SELECT_QUESTION_" followed
        // by bookId are rewritten.
        List<String> allKeys = PaperDBManager.readAllKeys();
        for (int i = 0; i < allKeys.size(); i++) {
            String key = allKeys.get(i);
            if (!key.startsWith("KEY_SELECT_QUESTION_" + bookId)) {
                continue;
            }
            if (showLog) {
                Log.e(TAG, String.format("准备替换user_paper_db中%s文件的内容", key));
            }
            replaceQuestionIdInPaperDb(key);
        }
    }

    /**
     * 替换user_paper_db中对应文件下的数据
     * */
    public void replaceQuestionIdInPaperDb(String fileName) {
        String content = PaperDBManager.read(fileName);
        // A missing or empty entry returns early, so nothing is written back for it.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // All mappings are applied in one pass over the original text, matching whole ids only.
        StringBuilder regex = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String oldQuestionId = entry.getKey();
            // An empty key is skipped because it would match at every position. A null target is
            // skipped because it has no replacement text.
            if (TextUtils.isEmpty(oldQuestionId) || entry.getValue() == null) {
                continue;
            }
            if (regex.length() > 0) {
                regex.append('|');
            }
            // Pattern.quote makes each id match literally, so characters such as '.' or '+' inside
            // an id are not treated as regex syntax.
            regex.append(Pattern.quote(oldQuestionId));
        }
        if (regex.length() > 0) {
            // The lookarounds treat letters, digits, '_' and '-' as part of an id. For example,
            // with q1→q9, the text ["q1","q12","q1-a"] becomes ["q9","q12","q1-a"]. When one
            // alternative fails the boundary test, the regex backtracks and tries the others.
            Matcher matcher = Pattern.compile("(?<![\\w-])(?:" + regex + ")(?![\\w-])").matcher(content);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                // The match text equals one quoted key exactly, so map.get finds its value.
                // quoteReplacement keeps any '$' or '\' in the new id literal instead of reading
                // them as group references.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(map.get(matcher.group())));
            }
            // Copies the text after the last match, so unmatched content is kept in full.
            matcher.appendTail(sb);
            content = sb.toString();
        }

        if (doAction) {
            // The text is written back even when no id matched, which stores it unchanged.
            PaperDBManager.writeString(fileName, content);
            Log.e(TAG, String.format("%s替换完成", fileName));
        }
    }

    /**
     * status为1，代表未完成
     * */
    private boolean isNotComplete(int status) {
        // Only status 1 counts as unfinished. Every other status value returns false.
        return status == 1;
    }

}
