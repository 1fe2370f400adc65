/*
 * Gives the app one shared access point to its local greenDAO tables, plus a schema helper and a
 * save helper for judge questions. Each static getter builds a table wrapper around a DAO from
 * DBCore.getDaoSession() on its first call, keeps it in a static field, and returns that same
 * instance afterwards, so the DAO session must be available before any getter first runs.
 * checkColumnExistAndAdd reads a table's column names with an empty query and issues ALTER TABLE
 * when the named column is absent. saveJudgeQuestions stores a batch of judge questions: through
 * saveTags it replaces each question's tag rows, it deletes older rows with the same question id,
 * and then it inserts the new batch.
 */
package com.xh.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.abrustu.greendao.StudentTagBeanDao;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tables.BookBeanTable;
import com.xh.common.db.tables.BookGradeRelationTable;
import com.xh.common.db.tables.BookResBeanTable;
import com.xh.common.db.tables.CatalogsBeanTable;
import com.xh.common.db.tables.CollectQuestionBeanTable;
import com.xh.common.db.tables.CompetitionGameBeanTable;
import com.xh.common.db.tables.CompetitionQuestionBeanTable;
import com.xh.common.db.tables.CreditBlackResBeanTable;
import com.xh.common.db.tables.FileDownloadStatusTable;
import com.xh.common.db.tables.HomeWorkResBeanTable;
import com.xh.common.db.tables.HomeWorkUnFinishTable;
import com.xh.common.db.tables.JudgeQuestionTable;
import com.xh.common.db.tables.JudgeStudentTable;
import com.xh.common.db.tables.KnowledgeGraphNodeTable;
import com.xh.common.db.tables.LogBeanTable;
import com.xh.common.db.tables.MineDownloadBookResBeanTable;
import com.xh.common.db.tables.PKMatchTable;
import com.xh.common.db.tables.PkQuestionTable;
import com.xh.common.db.tables.PkStudentGameTable;
import com.xh.common.db.tables.QuestionDoneTable;
import com.xh.common.db.tables.QuestionUserTypeTable;
import com.xh.common.db.tables.StudentCatalogTable;
import com.xh.common.db.tables.StudentChineseBasicGameTable;
import com.xh.common.db.tables.StudentChineseBasicQuestionTable;
import com.xh.common.db.tables.StudentCollectQuestionBeanTable;
import com.xh.common.db.tables.StudentEnglishGameTable;
import com.xh.common.db.tables.StudentEnglishQuestionTable;
import com.xh.common.db.tables.StudentGameTable;
import com.xh.common.db.tables.StudentNodeBeanTable;
import com.xh.common.db.tables.StudentQuestionTable;
import com.xh.common.db.tables.StudentSpellWordGameTable;
import com.xh.common.db.tables.StudentSpellWordQuestionTable;
import com.xh.common.db.tables.StudentTagBeanTable;
import com.xh.common.db.tables.UserInfoTable;
import com.xh.common.db.tables.WordsCatalogListBeanTable;
import com.xh.common.db.tables.WordsTaglistBeanTable;
import com.xh.common.db.tables.WrongQuestionTable;
import com.xh.common.db.tables.WrongTranscriptTable;
import com.xh.common.util.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and is used without instances. Every method opens with AppMethodBeat.i
 * and closes with AppMethodBeat.o carrying the same number; these are the Matrix trace markers for
 * method entry and exit. Any new early return should call AppMethodBeat.o first, as saveTags does,
 * so the markers stay paired.
 */
public class DBUtil {
    /**
     * Each field below caches one table wrapper. It is null until its getter first runs, and
     * nothing in this class sets it back to null, so a wrapper lives for the rest of the process
     * once it is built.
     */
    private static StudentCollectQuestionBeanTable studentCollectQuestionBeanTable;
    private static CollectQuestionBeanTable collectQuestionBeanTable;
    private static UserInfoTable mUserInfoTable;
    private static BookResBeanTable mBookResBeanTable;
    private static BookBeanTable mBookBeanTable;
    private static MineDownloadBookResBeanTable mMineDownloadBookResBeanTable;
    private static StudentCatalogTable mStudentCatalogTable;
    private static WrongQuestionTable mWrongQuestionTable;
    private static StudentGameTable mStudentGameTable;
    private static StudentQuestionTable mStudentQuestionTable;
    private static HomeWorkUnFinishTable sHomeWorkUnFinishTable;
    private static HomeWorkResBeanTable sHomeWorkResBeanTable;
    private static QuestionDoneTable mQuestionDoneTable;
    private static JudgeStudentTable mJudgeStudentTable;
    private static JudgeQuestionTable mJudgeQuestionTable;
    private static StudentEnglishGameTable mStudentEnglishGameTable;
    private static StudentEnglishQuestionTable mStudentEnglishQuestionTable;
    private static QuestionUserTypeTable mQuestionUserTypeTable;
    private static LogBeanTable sLogBeanTable;
    private static StudentNodeBeanTable sStudentNodeBeanTable;
    private static StudentTagBeanTable sStudentTagBeanTable;
    private static KnowledgeGraphNodeTable mKnowledgeGraphNodeTable;
    private static StudentSpellWordGameTable mStudentSpellWordGameTable;
    private static StudentSpellWordQuestionTable mStudentSpellWordQuestionTable;
    private static WordsCatalogListBeanTable mWordsCatalogListBeanTable;
    private static WordsTaglistBeanTable mWordsTaglistBeanTable;
    private static StudentChineseBasicGameTable mStudentChineseBasicGameTable;
    private static StudentChineseBasicQuestionTable mStudentChineseBasicQuestionTable;
    private static PkStudentGameTable pkStudentGameTable;
    private static PkQuestionTable pkQuestionTable;
    private static CompetitionGameBeanTable competitionGameBeanTable;
    private static CompetitionQuestionBeanTable competitionQuestionBeanTable;
    private static PKMatchTable pkMatchTable;
    private static WrongTranscriptTable wrongTranscriptTable;
    private static CatalogsBeanTable catalogsBeanTable;
    private static BookGradeRelationTable bookGradeRelationTable;
    private static FileDownloadStatusTable fileDownloadStatusTable;
    private static CreditBlackResBeanTable creditBlackResBeanTable;

    /**
     * On the first call the field is null, so a wrapper is built around the student
     * collect-question DAO taken from the current DAO session. Every later call skips construction
     * and returns the cached object, so all callers share one wrapper.
     */
    public static StudentCollectQuestionBeanTable getStudentCollectQuestionBeanTable() {
        AppMethodBeat.i(118177);
        if (null == studentCollectQuestionBeanTable) {
            studentCollectQuestionBeanTable = new StudentCollectQuestionBeanTable(DBCore.getDaoSession().getStudentCollectQuestionBeanDao());
        }
        AppMethodBeat.o(118177);
        return studentCollectQuestionBeanTable;
    }

    public static CollectQuestionBeanTable getCollectQuestionBeanTable() {
        AppMethodBeat.i(118179);
        if (null == collectQuestionBeanTable) {
            collectQuestionBeanTable = new CollectQuestionBeanTable(DBCore.getDaoSession().getCollectQuestionBeanDao());
        }
        AppMethodBeat.o(118179);
        return collectQuestionBeanTable;
    }

    /**
     * Copies the cached field into a local before the exit marker and returns that local. The
     * result is the same object that returning the field directly would give, as the two getters
     * above do.
     */
    public static UserInfoTable getUserInfoTable() {
        AppMethodBeat.i(118181);
        if (null == mUserInfoTable) {
            mUserInfoTable = new UserInfoTable(DBCore.getDaoSession().getUserInfoBeanDao());
        }
        UserInfoTable userInfoTable = mUserInfoTable;
        AppMethodBeat.o(118181);
        return userInfoTable;
    }

    public static BookResBeanTable getBookResBeanTable() {
        AppMethodBeat.i(118183);
        if (null == mBookResBeanTable) {
            mBookResBeanTable = new BookResBeanTable(DBCore.getDaoSession().getBookResBeanDao());
        }
        BookResBeanTable bookResBeanTable = mBookResBeanTable;
        AppMethodBeat.o(118183);
        return bookResBeanTable;
    }

    public static BookBeanTable getBookBeanTable() {
        AppMethodBeat.i(118185);
        if (null == mBookBeanTable) {
            mBookBeanTable = new BookBeanTable(DBCore.getDaoSession().getBookBeanDao());
        }
        BookBeanTable bookBeanTable = mBookBeanTable;
        AppMethodBeat.o(118185);
        return bookBeanTable;
    }

    public static MineDownloadBookResBeanTable getMineDownloadBookResBeanTable() {
        AppMethodBeat.i(118189);
        if (null == mMineDownloadBookResBeanTable) {
            mMineDownloadBookResBeanTable = new MineDownloadBookResBeanTable(DBCore.getDaoSession().getMineDownloadBookResBeanDao());
        }
        MineDownloadBookResBeanTable mineDownloadBookResBeanTable = mMineDownloadBookResBeanTable;
        AppMethodBeat.o(118189);
        return mineDownloadBookResBeanTable;
    }

    public static StudentCatalogTable getStudentCatalogTable() {
        AppMethodBeat.i(118193);
        if (null == mStudentCatalogTable) {
            mStudentCatalogTable = new StudentCatalogTable(DBCore.getDaoSession().getStudentCatalogBeanDao());
        }
        StudentCatalogTable studentCatalogTable = mStudentCatalogTable;
        AppMethodBeat.o(118193);
        return studentCatalogTable;
    }

    /**
     * Follows the same create-once rule. The wrapper is bound to whichever DAO session DBCore
     * returns at the first call, and later calls never ask DBCore again.
     */
    public static WrongQuestionTable getWrongQuestionTable() {
        AppMethodBeat.i(118196);
        if (null == mWrongQuestionTable) {
            mWrongQuestionTable = new WrongQuestionTable(DBCore.getDaoSession().getWrongQuestionBeanDao());
        }
        WrongQuestionTable wrongQuestionTable = mWrongQuestionTable;
        AppMethodBeat.o(118196);
        return wrongQuestionTable;
    }

    public static StudentGameTable getStudentGameTable() {
        AppMethodBeat.i(118198);
        if (null == mStudentGameTable) {
            mStudentGameTable = new StudentGameTable(DBCore.getDaoSession().getStudentGameBeanDao());
        }
        StudentGameTable studentGameTable = mStudentGameTable;
        AppMethodBeat.o(118198);
        return studentGameTable;
    }

    public static StudentQuestionTable getStudentQuestionTable() {
        AppMethodBeat.i(118200);
        if (null == mStudentQuestionTable) {
            mStudentQuestionTable = new StudentQuestionTable(DBCore.getDaoSession().getStudentQuestionBeanDao());
        }
        StudentQuestionTable studentQuestionTable = mStudentQuestionTable;
        AppMethodBeat.o(118200);
        return studentQuestionTable;
    }

    public static HomeWorkUnFinishTable getHomeWorkUnFinishTable() {
        AppMethodBeat.i(118202);
        if (null == sHomeWorkUnFinishTable) {
            sHomeWorkUnFinishTable = new HomeWorkUnFinishTable(DBCore.getDaoSession().getHomeWorkUnFinishBeanDao());
        }
        HomeWorkUnFinishTable homeWorkUnFinishTable = sHomeWorkUnFinishTable;
        AppMethodBeat.o(118202);
        return homeWorkUnFinishTable;
    }

    public static HomeWorkResBeanTable getHomeWorkResBeanTable() {
        AppMethodBeat.i(118203);
        if (null == sHomeWorkResBeanTable) {
            sHomeWorkResBeanTable = new HomeWorkResBeanTable(DBCore.getDaoSession().getHomeWorkResBeanDao());
        }
        HomeWorkResBeanTable homeWorkResBeanTable = sHomeWorkResBeanTable;
        AppMethodBeat.o(118203);
        return homeWorkResBeanTable;
    }

    public static QuestionDoneTable getQuestionDoneTable() {
        AppMethodBeat.i(118208);
        if (null == mQuestionDoneTable) {
            mQuestionDoneTable = new QuestionDoneTable(DBCore.getDaoSession().getQuestionDoneBeanDao());
        }
        QuestionDoneTable questionDoneTable = mQuestionDoneTable;
        AppMethodBeat.o(118208);
        return questionDoneTable;
    }

    public static JudgeStudentTable getJudgeStudentTable() {
        AppMethodBeat.i(118210);
        if (null == mJudgeStudentTable) {
            mJudgeStudentTable = new JudgeStudentTable(DBCore.getDaoSession().getJudgeStudentBeanDao());
        }
        JudgeStudentTable judgeStudentTable = mJudgeStudentTable;
        AppMethodBeat.o(118210);
        return judgeStudentTable;
    }

    /**
     * saveJudgeQuestions calls this getter once for each question it deletes and once more for the
     * final insert. After the first call, each of those is only a field read.
     */
    public static JudgeQuestionTable getJudgeQuestionTable() {
        AppMethodBeat.i(118211);
        if (null == mJudgeQuestionTable) {
            mJudgeQuestionTable = new JudgeQuestionTable(DBCore.getDaoSession().getJudgeQuestionDao());
        }
        JudgeQuestionTable judgeQuestionTable = mJudgeQuestionTable;
        AppMethodBeat.o(118211);
        return judgeQuestionTable;
    }

    public static StudentEnglishGameTable getStudentEnglishGameTable() {
        AppMethodBeat.i(118213);
        if (null == mStudentEnglishGameTable) {
            mStudentEnglishGameTable = new StudentEnglishGameTable(DBCore.getDaoSession().getStudentEnglishGameBeanDao());
        }
        StudentEnglishGameTable studentEnglishGameTable = mStudentEnglishGameTable;
        AppMethodBeat.o(118213);
        return studentEnglishGameTable;
    }

    public static StudentEnglishQuestionTable getStudentEnglishQuestionTable() {
        AppMethodBeat.i(118214);
        if (null == mStudentEnglishQuestionTable) {
            mStudentEnglishQuestionTable = new StudentEnglishQuestionTable(DBCore.getDaoSession().getStudentEnglishQuestionBeanDao());
        }
        StudentEnglishQuestionTable studentEnglishQuestionTable = mStudentEnglishQuestionTable;
        AppMethodBeat.o(118214);
        return studentEnglishQuestionTable;
    }

    public static QuestionUserTypeTable getQuestionUserTypeTable() {
        AppMethodBeat.i(118216);
        if (null == mQuestionUserTypeTable) {
            mQuestionUserTypeTable = new QuestionUserTypeTable(DBCore.getDaoSession().getQuestionUserTypeBeanDao());
        }
        QuestionUserTypeTable questionUserTypeTable = mQuestionUserTypeTable;
        AppMethodBeat.o(118216);
        return questionUserTypeTable;
    }

    public static LogBeanTable getLogBeanTable() {
        AppMethodBeat.i(118218);
        if (null == sLogBeanTable) {
            sLogBeanTable = new LogBeanTable(DBCore.getDaoSession().getLogBeanDao());
        }
        LogBeanTable logBeanTable = sLogBeanTable;
        AppMethodBeat.o(118218);
        return logBeanTable;
    }

    public static StudentNodeBeanTable getStudentNodeBeanTable() {
        AppMethodBeat.i(118221);
        if (null == sStudentNodeBeanTable) {
            sStudentNodeBeanTable = new StudentNodeBeanTable(DBCore.getDaoSession().getStudentNodeBeanDao());
        }
        StudentNodeBeanTable studentNodeBeanTable = sStudentNodeBeanTable;
        AppMethodBeat.o(118221);
        return studentNodeBeanTable;
    }

    /**
     * saveTags calls this getter twice for every non-empty tag list, once for the delete and once
     * for the insert. Both calls return the same cached wrapper.
     */
    public static StudentTagBeanTable getStudentTagBeanTable() {
        AppMethodBeat.i(118222);
        if (null == sStudentTagBeanTable) {
            sStudentTagBeanTable = new StudentTagBeanTable(DBCore.getDaoSession().getStudentTagBeanDao());
        }
        StudentTagBeanTable studentTagBeanTable = sStudentTagBeanTable;
        AppMethodBeat.o(118222);
        return studentTagBeanTable;
    }

    /**
     * The wrapper is built from the session's getKnowledgeGraphNodeBeanNDao. That DAO name does
     * not match the table class name, so a search by table name alone will not find this pairing.
     */
    public static KnowledgeGraphNodeTable getKnowledgeGraphNodeTable() {
        AppMethodBeat.i(118223);
        if (null == mKnowledgeGraphNodeTable) {
            mKnowledgeGraphNodeTable = new KnowledgeGraphNodeTable(DBCore.getDaoSession().getKnowledgeGraphNodeBeanNDao());
        }
        KnowledgeGraphNodeTable knowledgeGraphNodeTable = mKnowledgeGraphNodeTable;
        AppMethodBeat.o(118223);
        return knowledgeGraphNodeTable;
    }

    public static StudentSpellWordGameTable getStudentSpellWordGameTable() {
        AppMethodBeat.i(118224);
        if (null == mStudentSpellWordGameTable) {
            mStudentSpellWordGameTable = new StudentSpellWordGameTable(DBCore.getDaoSession().getStudentSpellWordGameBeanDao());
        }
        StudentSpellWordGameTable studentSpellWordGameTable = mStudentSpellWordGameTable;
        AppMethodBeat.o(118224);
        return studentSpellWordGameTable;
    }

    public static StudentSpellWordQuestionTable getStudentSpellWordQuestionTable() {
        AppMethodBeat.i(118225);
        if (null == mStudentSpellWordQuestionTable) {
            mStudentSpellWordQuestionTable = new StudentSpellWordQuestionTable(DBCore.getDaoSession().getStudentSpellWordQuestionBeanDao());
        }
        StudentSpellWordQuestionTable studentSpellWordQuestionTable = mStudentSpellWordQuestionTable;
        AppMethodBeat.o(118225);
        return studentSpellWordQuestionTable;
    }

    public static WordsCatalogListBeanTable getWordsCatalogListBeanTable() {
        AppMethodBeat.i(118227);
        if (null == mWordsCatalogListBeanTable) {
            mWordsCatalogListBeanTable = new WordsCatalogListBeanTable(DBCore.getDaoSession().getWordsCatalogListBeanDao());
        }
        WordsCatalogListBeanTable wordsCatalogListBeanTable = mWordsCatalogListBeanTable;
        AppMethodBeat.o(118227);
        return wordsCatalogListBeanTable;
    }

    /**
     * Wraps the DAO returned by getTagListBeanDao rather than one named after the words tag list
     * table.
     */
    public static WordsTaglistBeanTable getWordsTaglistBeanTable() {
        AppMethodBeat.i(118228);
        if (null == mWordsTaglistBeanTable) {
            mWordsTaglistBeanTable = new WordsTaglistBeanTable(DBCore.getDaoSession().getTagListBeanDao());
        }
        WordsTaglistBeanTable wordsTaglistBeanTable = mWordsTaglistBeanTable;
        AppMethodBeat.o(118228);
        return wordsTaglistBeanTable;
    }

    public static StudentChineseBasicGameTable getStudentChineseBasicGameTable() {
        AppMethodBeat.i(118232);
        if (null == mStudentChineseBasicGameTable) {
            mStudentChineseBasicGameTable = new StudentChineseBasicGameTable(DBCore.getDaoSession().getStudentChineseBasicGameBeanDao());
        }
        StudentChineseBasicGameTable studentChineseBasicGameTable = mStudentChineseBasicGameTable;
        AppMethodBeat.o(118232);
        return studentChineseBasicGameTable;
    }

    public static StudentChineseBasicQuestionTable getStudentChineseBasicQuestionTable() {
        AppMethodBeat.i(118235);
        if (null == mStudentChineseBasicQuestionTable) {
            mStudentChineseBasicQuestionTable = new StudentChineseBasicQuestionTable(DBCore.getDaoSession().getStudentChineseBasicQuestionBeanDao());
        }
        StudentChineseBasicQuestionTable studentChineseBasicQuestionTable = mStudentChineseBasicQuestionTable;
        AppMethodBeat.o(118235);
        return studentChineseBasicQuestionTable;
    }

    /**
     * This getter and the ones after it return the field directly, except getPkMatchTable, which
     * copies it into a local first. The two styles behave the same.
     */
    public static PkStudentGameTable getPkStudentGameTable() {
        AppMethodBeat.i(118238);
        if (null == pkStudentGameTable) {
            pkStudentGameTable = new PkStudentGameTable(DBCore.getDaoSession().getPkStudentGameBeanDao());
        }
        AppMethodBeat.o(118238);
        return pkStudentGameTable;
    }

    public static PkQuestionTable getPkQuestionTable() {
        AppMethodBeat.i(118239);
        if (null == pkQuestionTable) {
            pkQuestionTable = new PkQuestionTable(DBCore.getDaoSession().getPkQuestionBeanDao());
        }
        AppMethodBeat.o(118239);
        return pkQuestionTable;
    }

    public static CompetitionGameBeanTable getCompetitionGameBeanTable() {
        AppMethodBeat.i(118241);
        if (null == competitionGameBeanTable) {
            competitionGameBeanTable = new CompetitionGameBeanTable(DBCore.getDaoSession().getCompetitionGameBeanDao());
        }
        AppMethodBeat.o(118241);
        return competitionGameBeanTable;
    }

    public static CompetitionQuestionBeanTable getCompetitionQuestionBeanTable() {
        AppMethodBeat.i(118243);
        if (null == competitionQuestionBeanTable) {
            competitionQuestionBeanTable = new CompetitionQuestionBeanTable(DBCore.getDaoSession().getCompetitionQuestionBeanDao());
        }
        AppMethodBeat.o(118243);
        return competitionQuestionBeanTable;
    }

    /**
     * The method name writes Pk, while the field and the class write PKMatch. The cached field
     * still follows the create-once rule.
     */
    public static PKMatchTable getPkMatchTable() {
        AppMethodBeat.i(118245);
        if (null == pkMatchTable) {
            pkMatchTable = new PKMatchTable(DBCore.getDaoSession().getPKMatchDao());
        }
        PKMatchTable pKMatchTable = pkMatchTable;
        AppMethodBeat.o(118245);
        return pKMatchTable;
    }

    public static WrongTranscriptTable getWrongTranscriptTable() {
        AppMethodBeat.i(118248);
        if (null == wrongTranscriptTable) {
            wrongTranscriptTable = new WrongTranscriptTable(DBCore.getDaoSession().getWrongTranscriptDao());
        }
        AppMethodBeat.o(118248);
        return wrongTranscriptTable;
    }

    public static CatalogsBeanTable getCatalogsBeanTable() {
        AppMethodBeat.i(118250);
        if (null == catalogsBeanTable) {
            catalogsBeanTable = new CatalogsBeanTable(DBCore.getDaoSession().getCatalogsBeanDao());
        }
        AppMethodBeat.o(118250);
        return catalogsBeanTable;
    }

    public static BookGradeRelationTable getBookGradeRelationTable() {
        AppMethodBeat.i(118251);
        if (null == bookGradeRelationTable) {
            bookGradeRelationTable = new BookGradeRelationTable(DBCore.getDaoSession().getBookGradeRelationDao());
        }
        AppMethodBeat.o(118251);
        return bookGradeRelationTable;
    }

    public static FileDownloadStatusTable getFileDownloadStatusTable() {
        AppMethodBeat.i(118253);
        if (null == fileDownloadStatusTable) {
            fileDownloadStatusTable = new FileDownloadStatusTable(DBCore.getDaoSession().getFileDownloadStatusDao());
        }
        AppMethodBeat.o(118253);
        return fileDownloadStatusTable;
    }

    /**
     * Last of the cached getters. A new table added to the DAO session needs its own field and a
     * getter in this same pattern.
     */
    public static CreditBlackResBeanTable getCreditBlackResBeanTable() {
        AppMethodBeat.i(118254);
        if (null == creditBlackResBeanTable) {
            creditBlackResBeanTable = new CreditBlackResBeanTable(DBCore.getDaoSession().getCreditBlackResBeanDao());
        }
        AppMethodBeat.o(118254);
        return creditBlackResBeanTable;
    }


    /**
     * 检测指定的数据库表有没有对应的字段，没有自动添加
     * @param columnName:字段名
     * @param columnType:字段类型
     */
    public static void checkColumnExistAndAdd(SQLiteDatabase sqLiteDatabase, String tableName, String columnName, String columnType) {
        AppMethodBeat.i(118260);
        // Starts false, so a failed probe below, for example one caused by a missing table, leads
        // to an ADD COLUMN attempt rather than skipping it.
        boolean isExist = false;
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names, so
            // this reads the schema without scanning any data. tableName is joined straight into
            // the SQL text, so it has to be a plain table identifier.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // getColumnIndex returns -1 when the cursor has no column by that name. Any other
            // index means the column is already present, and the ALTER step is skipped.
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                isExist = true;
            }
        } catch (Exception e) {
            // The exception is only printed. The method then goes on to the ALTER step with
            // isExist still false.
            e.printStackTrace();

        } finally {
            // Closes the cursor on both the success path and the failure path. This also covers a
            // rawQuery that succeeded followed by getColumnIndex throwing.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        if (!isExist) {
            // With tableName "book", columnName "grade" and columnType "INTEGER", this yields
            // alter table book ADD grade INTEGER. The default locale does not change how %s prints
            // plain strings, and columnType is inserted verbatim, so it may carry extra clauses
            // after the type.
            String addColumnSql = String.format(Locale.getDefault(),"alter table %s ADD %s %s",tableName, columnName, columnType);
            // execSQL sits outside the try. An SQL error here, such as a missing table, is thrown
            // to the caller, and the exit marker below is not reached.
            sqLiteDatabase.execSQL(addColumnSql);
        }
        AppMethodBeat.o(118260);
    }

    /**
     * Changes the caller's question objects in place, setting the answer JSON field and the
     * question id on each tag, before those same objects are inserted.
     */
    public static void saveJudgeQuestions(List<JudgeQuestion> judgeQuestions) {
        AppMethodBeat.i(118264);
        // When Utils.isListEmpty reports the list empty, the method touches neither the question
        // table nor the tag table.
        if (!Utils.isListEmpty(judgeQuestions)) {
            // One Gson instance serves every question in the loop.
            Gson gson = new Gson();
            for (int i = 0; i < judgeQuestions.size(); i++) {
                JudgeQuestion judgeQuestion = judgeQuestions.get(i);
                // Serializes the question's answer file list to JSON and stores the text through
                // setAnswerFile2Db before the batch insert, so the inserted row carries the
                // answers as they are at this call.
                judgeQuestion.setAnswerFile2Db(gson.toJson(judgeQuestion.getAnswerFiles()));
                List<StudentTagBean> nodes = judgeQuestion.getNodes();
                // Tag rows are replaced before the question row itself. If a question has no tags,
                // saveTags returns early, and that question's existing tag rows stay in the table.
                saveTags(judgeQuestion.getQuestionId(), nodes);
                // Deletes every stored question row with this question id, so the batch insert
                // below acts as a replace. executeDeleteWithoutDetachingEntities runs the SQL
                // delete without removing matching entities from greenDAO's identity scope.
                getJudgeQuestionTable().queryBuilder().where(JudgeQuestionDao.Properties.QuestionId.eq(judgeQuestion.getQuestionId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Inserts the whole list in one insertInTx call, only after all deletes have run.
            // Unless the caller wraps this method in its own transaction, a failure here leaves
            // the older rows for these ids already deleted.
            getJudgeQuestionTable().insertInTx(judgeQuestions);
        }
        AppMethodBeat.o(118264);
    }

    /**
     * Links each tag to its question and replaces the stored tags for that question. It is called
     * from saveJudgeQuestions for each question, before that question's own delete and the batch
     * insert.
     */
    private static void saveTags(String questionId, List<StudentTagBean> nodes) {
        AppMethodBeat.i(118268);
        // Returns before the delete, so an empty tag list keeps the old tags rather than clearing
        // them. The exit marker is called on this path too, so the trace stays paired.
        if (Utils.isListEmpty(nodes)){
            AppMethodBeat.o(118268);
            return;
        }
        // Stamps the owning question id on every tag, which is what lets the delete below find
        // these rows on the next save. The caller's tag objects are changed in place.
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).setQuestionId(questionId);
        }
        // Clears all earlier tag rows for this question id first, so saving the same question
        // again does not pile up copies of its tags.
        getStudentTagBeanTable().queryBuilder().where(StudentTagBeanDao.Properties.QuestionId.eq(questionId)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Inserts the freshly stamped tags through the wrapper's insertInTx, after the delete, so
        // the stored tags for this question match this list.
        getStudentTagBeanTable().insertInTx(nodes);
        AppMethodBeat.o(118268);
    }
}
