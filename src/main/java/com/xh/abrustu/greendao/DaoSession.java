/*
 * Sets up one greenDAO session over a database for 39 entity types and hands out a data-access
 * object for each. For every type, the constructor copies the caller's DAO config and gives the
 * copy an identity scope of the requested kind. It then builds the DAO from that copy with a
 * reference back to this session and registers the DAO under its entity class. These steps run in
 * a fixed order: all configs, then all DAOs, then all registrations. All state is final and set
 * once, so each getter returns the same DAO for the whole life of the session. clear() empties the
 * per-type caches through the same config copies the DAOs were built from.
 */
package com.xh.abrustu.greendao;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookGradeRelation;
import com.xh.abrustu.bookstore.bean.BookResBean;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.homework.bean.HomeWorkResBean;
import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;
import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.db.VersionConfig;
import com.xh.common.db.tableBean.BookBean;
import com.xh.common.db.tableBean.CollectQuestionBean;
import com.xh.common.db.tableBean.HomeWorkUnFinishBean;
import com.xh.common.db.tableBean.JudgeQuestion;
import com.xh.common.db.tableBean.JudgeStudentBean;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;
import com.xh.common.db.tableBean.LogBean;
import com.xh.common.db.tableBean.PKMatch;
import com.xh.common.db.tableBean.QuestionDoneBean;
import com.xh.common.db.tableBean.QuestionUserTypeBean;
import com.xh.common.db.tableBean.StudentCatalogBean;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;
import com.xh.common.db.tableBean.StudentCollectQuestionBean;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.db.tableBean.StudentQuestionBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.db.tableBean.StudentTagBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.db.tableBean.WrongQuestionBean;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extending AbstractDaoSession supplies registerDao and the base class's entity-based operations,
 * which look up a DAO by the entity object's class. An entity class that is not registered in the
 * constructor cannot be handled through those generic calls, only through its own DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own clone of the shared config for one DAO type. The
     * field is kept after construction because clear() reaches each type's identity scope through
     * it. The config fields line up one-to-one and in the same order with the DAO fields below.
     */
    private final DaoConfig bookGradeRelationDaoConfig;
    private final DaoConfig bookResBeanDaoConfig;
    private final DaoConfig fileDownloadStatusDaoConfig;
    private final DaoConfig catalogsBeanDaoConfig;
    private final DaoConfig homeWorkResBeanDaoConfig;
    private final DaoConfig wrongTranscriptDaoConfig;
    private final DaoConfig mineDownloadBookResBeanDaoConfig;
    private final DaoConfig creditBlackResBeanDaoConfig;
    private final DaoConfig versionConfigDaoConfig;
    private final DaoConfig bookBeanDaoConfig;
    private final DaoConfig collectQuestionBeanDaoConfig;
    private final DaoConfig homeWorkUnFinishBeanDaoConfig;
    private final DaoConfig judgeQuestionDaoConfig;
    private final DaoConfig judgeStudentBeanDaoConfig;
    private final DaoConfig knowledgeGraphNodeBeanNDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig pKMatchDaoConfig;
    private final DaoConfig questionDoneBeanDaoConfig;
    private final DaoConfig questionUserTypeBeanDaoConfig;
    private final DaoConfig studentCatalogBeanDaoConfig;
    private final DaoConfig studentChineseBasicGameBeanDaoConfig;
    private final DaoConfig studentChineseBasicQuestionBeanDaoConfig;
    private final DaoConfig studentCollectQuestionBeanDaoConfig;
    private final DaoConfig studentEnglishGameBeanDaoConfig;
    private final DaoConfig studentEnglishQuestionBeanDaoConfig;
    private final DaoConfig studentGameBeanDaoConfig;
    private final DaoConfig studentNodeBeanDaoConfig;
    private final DaoConfig studentQuestionBeanDaoConfig;
    private final DaoConfig studentSpellWordGameBeanDaoConfig;
    private final DaoConfig studentSpellWordQuestionBeanDaoConfig;
    private final DaoConfig studentTagBeanDaoConfig;
    private final DaoConfig tagListBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig wordsCatalogListBeanDaoConfig;
    private final DaoConfig wrongQuestionBeanDaoConfig;
    private final DaoConfig competitionGameBeanDaoConfig;
    private final DaoConfig competitionQuestionBeanDaoConfig;
    private final DaoConfig pkQuestionBeanDaoConfig;
    private final DaoConfig pkStudentGameBeanDaoConfig;

    /**
     * One DAO per entity type, each built once in the constructor from the matching config field.
     * Because the fields are final, every getter returns the identical instance for as long as the
     * session lives.
     */
    private final BookGradeRelationDao bookGradeRelationDao;
    private final BookResBeanDao bookResBeanDao;
    private final FileDownloadStatusDao fileDownloadStatusDao;
    private final CatalogsBeanDao catalogsBeanDao;
    private final HomeWorkResBeanDao homeWorkResBeanDao;
    private final WrongTranscriptDao wrongTranscriptDao;
    private final MineDownloadBookResBeanDao mineDownloadBookResBeanDao;
    private final CreditBlackResBeanDao creditBlackResBeanDao;
    private final VersionConfigDao versionConfigDao;
    private final BookBeanDao bookBeanDao;
    private final CollectQuestionBeanDao collectQuestionBeanDao;
    private final HomeWorkUnFinishBeanDao homeWorkUnFinishBeanDao;
    private final JudgeQuestionDao judgeQuestionDao;
    private final JudgeStudentBeanDao judgeStudentBeanDao;
    private final KnowledgeGraphNodeBeanNDao knowledgeGraphNodeBeanNDao;
    private final LogBeanDao logBeanDao;
    private final PKMatchDao pKMatchDao;
    private final QuestionDoneBeanDao questionDoneBeanDao;
    private final QuestionUserTypeBeanDao questionUserTypeBeanDao;
    private final StudentCatalogBeanDao studentCatalogBeanDao;
    private final StudentChineseBasicGameBeanDao studentChineseBasicGameBeanDao;
    private final StudentChineseBasicQuestionBeanDao studentChineseBasicQuestionBeanDao;
    private final StudentCollectQuestionBeanDao studentCollectQuestionBeanDao;
    private final StudentEnglishGameBeanDao studentEnglishGameBeanDao;
    private final StudentEnglishQuestionBeanDao studentEnglishQuestionBeanDao;
    private final StudentGameBeanDao studentGameBeanDao;
    private final StudentNodeBeanDao studentNodeBeanDao;
    private final StudentQuestionBeanDao studentQuestionBeanDao;
    private final StudentSpellWordGameBeanDao studentSpellWordGameBeanDao;
    private final StudentSpellWordQuestionBeanDao studentSpellWordQuestionBeanDao;
    private final StudentTagBeanDao studentTagBeanDao;
    private final TagListBeanDao tagListBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final WordsCatalogListBeanDao wordsCatalogListBeanDao;
    private final WrongQuestionBeanDao wrongQuestionBeanDao;
    private final CompetitionGameBeanDao competitionGameBeanDao;
    private final CompetitionQuestionBeanDao competitionQuestionBeanDao;
    private final PkQuestionBeanDao pkQuestionBeanDao;
    private final PkStudentGameBeanDao pkStudentGameBeanDao;

    /**
     * The map is keyed by DAO class and must hold an entry for every one of the 39 DAO classes
     * read below. If a key is missing, get returns null and the following clone() throws
     * NullPointerException, so the session is never built. The same type is applied to every
     * config, so all entity types share one caching policy. For example, passing
     * IdentityScopeType.Session turns caching on for every type, while None turns it off for all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the super call first. The base class keeps the database here before any
        // DAO is created, and the DAOs later work against that database through the session.
        super(db);
        // Entry mark whose id is matched by the exit mark at the end of the constructor. The body
        // has no early return, so the pair always closes on a normal exit. Any return added
        // between the two marks would need its own exit call with the same id to keep them paired.
        AppMethodBeat.i(140869);

        // Cloning keeps the config in the caller's map unchanged. The identity scope set up on the
        // next line therefore belongs to this session alone, and another session built from the
        // same map gets its own cache instead of sharing cached entity objects with this one.
        bookGradeRelationDaoConfig = daoConfigMap.get(BookGradeRelationDao.class).clone();
        // Gives the copied config a fresh cache of the requested type. This has to happen before
        // the DAO is constructed, because the DAO picks up the config's identity scope when it is
        // built. With a session scope, loading the same key twice through the DAO returns the same
        // object.
        bookGradeRelationDaoConfig.initIdentityScope(type);

        bookResBeanDaoConfig = daoConfigMap.get(BookResBeanDao.class).clone();
        bookResBeanDaoConfig.initIdentityScope(type);

        fileDownloadStatusDaoConfig = daoConfigMap.get(FileDownloadStatusDao.class).clone();
        fileDownloadStatusDaoConfig.initIdentityScope(type);

        catalogsBeanDaoConfig = daoConfigMap.get(CatalogsBeanDao.class).clone();
        catalogsBeanDaoConfig.initIdentityScope(type);

        homeWorkResBeanDaoConfig = daoConfigMap.get(HomeWorkResBeanDao.class).clone();
        homeWorkResBeanDaoConfig.initIdentityScope(type);

        wrongTranscriptDaoConfig = daoConfigMap.get(WrongTranscriptDao.class).clone();
        wrongTranscriptDaoConfig.initIdentityScope(type);

        mineDownloadBookResBeanDaoConfig = daoConfigMap.get(MineDownloadBookResBeanDao.class).clone();
        mineDownloadBookResBeanDaoConfig.initIdentityScope(type);

        creditBlackResBeanDaoConfig = daoConfigMap.get(CreditBlackResBeanDao.class).clone();
        creditBlackResBeanDaoConfig.initIdentityScope(type);

        // VersionConfig comes from a different package than most entities here. The pattern is the
        // same for every type: look up by DAO class, clone, then initialise the scope.
        versionConfigDaoConfig = daoConfigMap.get(VersionConfigDao.class).clone();
        versionConfigDaoConfig.initIdentityScope(type);

        bookBeanDaoConfig = daoConfigMap.get(BookBeanDao.class).clone();
        bookBeanDaoConfig.initIdentityScope(type);

        collectQuestionBeanDaoConfig = daoConfigMap.get(CollectQuestionBeanDao.class).clone();
        collectQuestionBeanDaoConfig.initIdentityScope(type);

        homeWorkUnFinishBeanDaoConfig = daoConfigMap.get(HomeWorkUnFinishBeanDao.class).clone();
        homeWorkUnFinishBeanDaoConfig.initIdentityScope(type);

        judgeQuestionDaoConfig = daoConfigMap.get(JudgeQuestionDao.class).clone();
        judgeQuestionDaoConfig.initIdentityScope(type);

        judgeStudentBeanDaoConfig = daoConfigMap.get(JudgeStudentBeanDao.class).clone();
        judgeStudentBeanDaoConfig.initIdentityScope(type);

        knowledgeGraphNodeBeanNDaoConfig = daoConfigMap.get(KnowledgeGraphNodeBeanNDao.class).clone();
        knowledgeGraphNodeBeanNDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        pKMatchDaoConfig = daoConfigMap.get(PKMatchDao.class).clone();
        pKMatchDaoConfig.initIdentityScope(type);

        questionDoneBeanDaoConfig = daoConfigMap.get(QuestionDoneBeanDao.class).clone();
        questionDoneBeanDaoConfig.initIdentityScope(type);

        questionUserTypeBeanDaoConfig = daoConfigMap.get(QuestionUserTypeBeanDao.class).clone();
        questionUserTypeBeanDaoConfig.initIdentityScope(type);

        studentCatalogBeanDaoConfig = daoConfigMap.get(StudentCatalogBeanDao.class).clone();
        studentCatalogBeanDaoConfig.initIdentityScope(type);

        studentChineseBasicGameBeanDaoConfig = daoConfigMap.get(StudentChineseBasicGameBeanDao.class).clone();
        studentChineseBasicGameBeanDaoConfig.initIdentityScope(type);

        studentChineseBasicQuestionBeanDaoConfig = daoConfigMap.get(StudentChineseBasicQuestionBeanDao.class).clone();
        studentChineseBasicQuestionBeanDaoConfig.initIdentityScope(type);

        studentCollectQuestionBeanDaoConfig = daoConfigMap.get(StudentCollectQuestionBeanDao.class).clone();
        studentCollectQuestionBeanDaoConfig.initIdentityScope(type);

        studentEnglishGameBeanDaoConfig = daoConfigMap.get(StudentEnglishGameBeanDao.class).clone();
        studentEnglishGameBeanDaoConfig.initIdentityScope(type);

        studentEnglishQuestionBeanDaoConfig = daoConfigMap.get(StudentEnglishQuestionBeanDao.class).clone();
        studentEnglishQuestionBeanDaoConfig.initIdentityScope(type);

        studentGameBeanDaoConfig = daoConfigMap.get(StudentGameBeanDao.class).clone();
        studentGameBeanDaoConfig.initIdentityScope(type);

        studentNodeBeanDaoConfig = daoConfigMap.get(StudentNodeBeanDao.class).clone();
        studentNodeBeanDaoConfig.initIdentityScope(type);

        studentQuestionBeanDaoConfig = daoConfigMap.get(StudentQuestionBeanDao.class).clone();
        studentQuestionBeanDaoConfig.initIdentityScope(type);

        studentSpellWordGameBeanDaoConfig = daoConfigMap.get(StudentSpellWordGameBeanDao.class).clone();
        studentSpellWordGameBeanDaoConfig.initIdentityScope(type);

        studentSpellWordQuestionBeanDaoConfig = daoConfigMap.get(StudentSpellWordQuestionBeanDao.class).clone();
        studentSpellWordQuestionBeanDaoConfig.initIdentityScope(type);

        studentTagBeanDaoConfig = daoConfigMap.get(StudentTagBeanDao.class).clone();
        studentTagBeanDaoConfig.initIdentityScope(type);

        tagListBeanDaoConfig = daoConfigMap.get(TagListBeanDao.class).clone();
        tagListBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        wordsCatalogListBeanDaoConfig = daoConfigMap.get(WordsCatalogListBeanDao.class).clone();
        wordsCatalogListBeanDaoConfig.initIdentityScope(type);

        wrongQuestionBeanDaoConfig = daoConfigMap.get(WrongQuestionBeanDao.class).clone();
        wrongQuestionBeanDaoConfig.initIdentityScope(type);

        competitionGameBeanDaoConfig = daoConfigMap.get(CompetitionGameBeanDao.class).clone();
        competitionGameBeanDaoConfig.initIdentityScope(type);

        competitionQuestionBeanDaoConfig = daoConfigMap.get(CompetitionQuestionBeanDao.class).clone();
        competitionQuestionBeanDaoConfig.initIdentityScope(type);

        pkQuestionBeanDaoConfig = daoConfigMap.get(PkQuestionBeanDao.class).clone();
        pkQuestionBeanDaoConfig.initIdentityScope(type);

        // After this step all 39 configs are cloned and initialised. Only then does the DAO
        // construction below begin, which keeps the rule that no DAO is built from an
        // uninitialised config.
        pkStudentGameBeanDaoConfig = daoConfigMap.get(PkStudentGameBeanDao.class).clone();
        pkStudentGameBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built from this session's config copy, so it uses the identity scope created
        // above. Passing this gives the DAO a reference back to the session. Reordering this block
        // above the config block would fail to compile, since the final config fields would be
        // read before assignment.
        bookGradeRelationDao = new BookGradeRelationDao(bookGradeRelationDaoConfig, this);
        bookResBeanDao = new BookResBeanDao(bookResBeanDaoConfig, this);
        fileDownloadStatusDao = new FileDownloadStatusDao(fileDownloadStatusDaoConfig, this);
        catalogsBeanDao = new CatalogsBeanDao(catalogsBeanDaoConfig, this);
        homeWorkResBeanDao = new HomeWorkResBeanDao(homeWorkResBeanDaoConfig, this);
        wrongTranscriptDao = new WrongTranscriptDao(wrongTranscriptDaoConfig, this);
        mineDownloadBookResBeanDao = new MineDownloadBookResBeanDao(mineDownloadBookResBeanDaoConfig, this);
        creditBlackResBeanDao = new CreditBlackResBeanDao(creditBlackResBeanDaoConfig, this);
        versionConfigDao = new VersionConfigDao(versionConfigDaoConfig, this);
        bookBeanDao = new BookBeanDao(bookBeanDaoConfig, this);
        collectQuestionBeanDao = new CollectQuestionBeanDao(collectQuestionBeanDaoConfig, this);
        homeWorkUnFinishBeanDao = new HomeWorkUnFinishBeanDao(homeWorkUnFinishBeanDaoConfig, this);
        judgeQuestionDao = new JudgeQuestionDao(judgeQuestionDaoConfig, this);
        judgeStudentBeanDao = new JudgeStudentBeanDao(judgeStudentBeanDaoConfig, this);
        knowledgeGraphNodeBeanNDao = new KnowledgeGraphNodeBeanNDao(knowledgeGraphNodeBeanNDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        pKMatchDao = new PKMatchDao(pKMatchDaoConfig, this);
        questionDoneBeanDao = new QuestionDoneBeanDao(questionDoneBeanDaoConfig, this);
        questionUserTypeBeanDao = new QuestionUserTypeBeanDao(questionUserTypeBeanDaoConfig, this);
        studentCatalogBeanDao = new StudentCatalogBeanDao(studentCatalogBeanDaoConfig, this);
        // The constructor call is wrapped only for line length. It follows the same
        // config-plus-session pattern as the lines around it.
        studentChineseBasicGameBeanDao = new StudentChineseBasicGameBeanDao(studentChineseBasicGameBeanDaoConfig,
                this);
        studentChineseBasicQuestionBeanDao =
                new StudentChineseBasicQuestionBeanDao(studentChineseBasicQuestionBeanDaoConfig, this);
        studentCollectQuestionBeanDao = new StudentCollectQuestionBeanDao(studentCollectQuestionBeanDaoConfig,
                this);
        studentEnglishGameBeanDao = new StudentEnglishGameBeanDao(studentEnglishGameBeanDaoConfig, this);
        studentEnglishQuestionBeanDao = new StudentEnglishQuestionBeanDao(studentEnglishQuestionBeanDaoConfig,
                this);
        studentGameBeanDao = new StudentGameBeanDao(studentGameBeanDaoConfig, this);
        studentNodeBeanDao = new StudentNodeBeanDao(studentNodeBeanDaoConfig, this);
        studentQuestionBeanDao = new StudentQuestionBeanDao(studentQuestionBeanDaoConfig, this);
        studentSpellWordGameBeanDao = new StudentSpellWordGameBeanDao(studentSpellWordGameBeanDaoConfig, this);
        studentSpellWordQuestionBeanDao = new StudentSpellWordQuestionBeanDao(studentSpellWordQuestionBeanDaoConfig,
                this);
        studentTagBeanDao = new StudentTagBeanDao(studentTagBeanDaoConfig, this);
        tagListBeanDao = new TagListBeanDao(tagListBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        wordsCatalogListBeanDao = new WordsCatalogListBeanDao(wordsCatalogListBeanDaoConfig, this);
        wrongQuestionBeanDao = new WrongQuestionBeanDao(wrongQuestionBeanDaoConfig, this);
        competitionGameBeanDao = new CompetitionGameBeanDao(competitionGameBeanDaoConfig, this);
        competitionQuestionBeanDao = new CompetitionQuestionBeanDao(competitionQuestionBeanDaoConfig, this);
        pkQuestionBeanDao = new PkQuestionBeanDao(pkQuestionBeanDaoConfig, this);
        // This is the last DAO construction. Every DAO field is now assigned, which the final
        // modifier requires before the constructor ends.
        pkStudentGameBeanDao = new PkStudentGameBeanDao(pkStudentGameBeanDaoConfig, this);

        // registerDao records the pair in the base class's entity-class-to-DAO map. For example, a
        // generic insert of a BookGradeRelation object resolves through BookGradeRelation.class to
        // bookGradeRelationDao. Each entity class is registered exactly once here, and the key is
        // the class object, not its package.
        registerDao(BookGradeRelation.class, bookGradeRelationDao);
        registerDao(BookResBean.class, bookResBeanDao);
        registerDao(FileDownloadStatus.class, fileDownloadStatusDao);
        registerDao(CatalogsBean.class, catalogsBeanDao);
        registerDao(HomeWorkResBean.class, homeWorkResBeanDao);
        registerDao(WrongTranscript.class, wrongTranscriptDao);
        registerDao(MineDownloadBookResBean.class, mineDownloadBookResBeanDao);
        registerDao(CreditBlackResBean.class, creditBlackResBeanDao);
        // The registration key is the entity class itself. VersionConfig is registered the same
        // way as the tableBean entities, even though it sits in a different package.
        registerDao(VersionConfig.class, versionConfigDao);
        registerDao(BookBean.class, bookBeanDao);
        registerDao(CollectQuestionBean.class, collectQuestionBeanDao);
        registerDao(HomeWorkUnFinishBean.class, homeWorkUnFinishBeanDao);
        registerDao(JudgeQuestion.class, judgeQuestionDao);
        registerDao(JudgeStudentBean.class, judgeStudentBeanDao);
        registerDao(KnowledgeGraphNodeBeanN.class, knowledgeGraphNodeBeanNDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(PKMatch.class, pKMatchDao);
        registerDao(QuestionDoneBean.class, questionDoneBeanDao);
        registerDao(QuestionUserTypeBean.class, questionUserTypeBeanDao);
        registerDao(StudentCatalogBean.class, studentCatalogBeanDao);
        registerDao(StudentChineseBasicGameBean.class, studentChineseBasicGameBeanDao);
        registerDao(StudentChineseBasicQuestionBean.class, studentChineseBasicQuestionBeanDao);
        registerDao(StudentCollectQuestionBean.class, studentCollectQuestionBeanDao);
        registerDao(StudentEnglishGameBean.class, studentEnglishGameBeanDao);
        registerDao(StudentEnglishQuestionBean.class, studentEnglishQuestionBeanDao);
        registerDao(StudentGameBean.class, studentGameBeanDao);
        registerDao(StudentNodeBean.class, studentNodeBeanDao);
        registerDao(StudentQuestionBean.class, studentQuestionBeanDao);
        registerDao(StudentSpellWordGameBean.class, studentSpellWordGameBeanDao);
        registerDao(StudentSpellWordQuestionBean.class, studentSpellWordQuestionBeanDao);
        registerDao(StudentTagBean.class, studentTagBeanDao);
        registerDao(TagListBean.class, tagListBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(WordsCatalogListBean.class, wordsCatalogListBeanDao);
        registerDao(WrongQuestionBean.class, wrongQuestionBeanDao);
        // The competition and pk entity classes come from another package but join the same
        // session map. Generic calls on them use this session's database and identity scopes.
        registerDao(CompetitionGameBean.class, competitionGameBeanDao);
        registerDao(CompetitionQuestionBean.class, competitionQuestionBeanDao);
        registerDao(PkQuestionBean.class, pkQuestionBeanDao);
        // This is the last of the 39 registrations, matching the 39 DAOs built above. To add an
        // entity type, add a config field, a DAO field, a clone-and-init step, a construction, a
        // registration, a clear line and a getter.
        registerDao(PkStudentGameBean.class, pkStudentGameBeanDao);
        // Exit mark paired with the entry mark using the same id. It is placed after the
        // registrations so the marked span covers the whole constructor body.
        AppMethodBeat.o(140869);
    }
    
    /**
     * Empties every entity type's identity scope through the config copies that the DAOs were
     * built from, so the DAOs see the emptied caches. Only cached objects are dropped; database
     * rows are untouched. Example with a session scope: loading key 5 twice gives the same object,
     * but after clear() a new load reads the row again and returns a different instance. Objects
     * callers already hold are not changed. With IdentityScopeType.None, no scope exists and
     * clearing it does nothing.
     */
    public void clear() {
        // Entry mark for clear(), paired by id with the exit mark at the end of the method. The
        // body has no other exit.
        AppMethodBeat.i(140875);
        // Each line clears one type's cache. A type left out of this list would keep serving
        // cached objects after clear().
        bookGradeRelationDaoConfig.clearIdentityScope();
        bookResBeanDaoConfig.clearIdentityScope();
        fileDownloadStatusDaoConfig.clearIdentityScope();
        catalogsBeanDaoConfig.clearIdentityScope();
        homeWorkResBeanDaoConfig.clearIdentityScope();
        wrongTranscriptDaoConfig.clearIdentityScope();
        mineDownloadBookResBeanDaoConfig.clearIdentityScope();
        creditBlackResBeanDaoConfig.clearIdentityScope();
        versionConfigDaoConfig.clearIdentityScope();
        bookBeanDaoConfig.clearIdentityScope();
        collectQuestionBeanDaoConfig.clearIdentityScope();
        homeWorkUnFinishBeanDaoConfig.clearIdentityScope();
        judgeQuestionDaoConfig.clearIdentityScope();
        judgeStudentBeanDaoConfig.clearIdentityScope();
        knowledgeGraphNodeBeanNDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        pKMatchDaoConfig.clearIdentityScope();
        questionDoneBeanDaoConfig.clearIdentityScope();
        questionUserTypeBeanDaoConfig.clearIdentityScope();
        studentCatalogBeanDaoConfig.clearIdentityScope();
        studentChineseBasicGameBeanDaoConfig.clearIdentityScope();
        studentChineseBasicQuestionBeanDaoConfig.clearIdentityScope();
        studentCollectQuestionBeanDaoConfig.clearIdentityScope();
        studentEnglishGameBeanDaoConfig.clearIdentityScope();
        studentEnglishQuestionBeanDaoConfig.clearIdentityScope();
        studentGameBeanDaoConfig.clearIdentityScope();
        studentNodeBeanDaoConfig.clearIdentityScope();
        studentQuestionBeanDaoConfig.clearIdentityScope();
        studentSpellWordGameBeanDaoConfig.clearIdentityScope();
        studentSpellWordQuestionBeanDaoConfig.clearIdentityScope();
        studentTagBeanDaoConfig.clearIdentityScope();
        tagListBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        wordsCatalogListBeanDaoConfig.clearIdentityScope();
        wrongQuestionBeanDaoConfig.clearIdentityScope();
        competitionGameBeanDaoConfig.clearIdentityScope();
        competitionQuestionBeanDaoConfig.clearIdentityScope();
        pkQuestionBeanDaoConfig.clearIdentityScope();
        // This is the last cache to clear, and it completes the list of all 39 configs. A newly
        // added entity type needs its own line here, or its cache will survive clear().
        pkStudentGameBeanDaoConfig.clearIdentityScope();
        // Exit mark closing the span opened at the start of clear(), using the same id.
        AppMethodBeat.o(140875);
    }

    /**
     * Returns the DAO built in the constructor; there is no lazy creation and it is never null
     * once the session exists. Objects loaded through it stay in this session's identity scope
     * until clear() is called.
     */
    public BookGradeRelationDao getBookGradeRelationDao() {
        return bookGradeRelationDao;
    }

    public BookResBeanDao getBookResBeanDao() {
        return bookResBeanDao;
    }

    public FileDownloadStatusDao getFileDownloadStatusDao() {
        return fileDownloadStatusDao;
    }

    public CatalogsBeanDao getCatalogsBeanDao() {
        return catalogsBeanDao;
    }

    public HomeWorkResBeanDao getHomeWorkResBeanDao() {
        return homeWorkResBeanDao;
    }

    public WrongTranscriptDao getWrongTranscriptDao() {
        return wrongTranscriptDao;
    }

    public MineDownloadBookResBeanDao getMineDownloadBookResBeanDao() {
        return mineDownloadBookResBeanDao;
    }

    public CreditBlackResBeanDao getCreditBlackResBeanDao() {
        return creditBlackResBeanDao;
    }

    public VersionConfigDao getVersionConfigDao() {
        return versionConfigDao;
    }

    public BookBeanDao getBookBeanDao() {
        return bookBeanDao;
    }

    public CollectQuestionBeanDao getCollectQuestionBeanDao() {
        return collectQuestionBeanDao;
    }

    public HomeWorkUnFinishBeanDao getHomeWorkUnFinishBeanDao() {
        return homeWorkUnFinishBeanDao;
    }

    public JudgeQuestionDao getJudgeQuestionDao() {
        return judgeQuestionDao;
    }

    public JudgeStudentBeanDao getJudgeStudentBeanDao() {
        return judgeStudentBeanDao;
    }

    public KnowledgeGraphNodeBeanNDao getKnowledgeGraphNodeBeanNDao() {
        return knowledgeGraphNodeBeanNDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    /**
     * The getter is spelled with an upper-case PK, while the field begins with a lower-case p.
     * Callers must use the getter's spelling.
     */
    public PKMatchDao getPKMatchDao() {
        return pKMatchDao;
    }

    public QuestionDoneBeanDao getQuestionDoneBeanDao() {
        return questionDoneBeanDao;
    }

    public QuestionUserTypeBeanDao getQuestionUserTypeBeanDao() {
        return questionUserTypeBeanDao;
    }

    public StudentCatalogBeanDao getStudentCatalogBeanDao() {
        return studentCatalogBeanDao;
    }

    public StudentChineseBasicGameBeanDao getStudentChineseBasicGameBeanDao() {
        return studentChineseBasicGameBeanDao;
    }

    public StudentChineseBasicQuestionBeanDao getStudentChineseBasicQuestionBeanDao() {
        return studentChineseBasicQuestionBeanDao;
    }

    public StudentCollectQuestionBeanDao getStudentCollectQuestionBeanDao() {
        return studentCollectQuestionBeanDao;
    }

    public StudentEnglishGameBeanDao getStudentEnglishGameBeanDao() {
        return studentEnglishGameBeanDao;
    }

    public StudentEnglishQuestionBeanDao getStudentEnglishQuestionBeanDao() {
        return studentEnglishQuestionBeanDao;
    }

    public StudentGameBeanDao getStudentGameBeanDao() {
        return studentGameBeanDao;
    }

    public StudentNodeBeanDao getStudentNodeBeanDao() {
        return studentNodeBeanDao;
    }

    public StudentQuestionBeanDao getStudentQuestionBeanDao() {
        return studentQuestionBeanDao;
    }

    public StudentSpellWordGameBeanDao getStudentSpellWordGameBeanDao() {
        return studentSpellWordGameBeanDao;
    }

    public StudentSpellWordQuestionBeanDao getStudentSpellWordQuestionBeanDao() {
        return studentSpellWordQuestionBeanDao;
    }

    public StudentTagBeanDao getStudentTagBeanDao() {
        return studentTagBeanDao;
    }

    public TagListBeanDao getTagListBeanDao() {
        return tagListBeanDao;
    }

    /**
     * As with every getter here, repeated calls return the same DAO. User info loaded through it
     * stays cached under this session's scope type until clear().
     */
    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public WordsCatalogListBeanDao getWordsCatalogListBeanDao() {
        return wordsCatalogListBeanDao;
    }

    public WrongQuestionBeanDao getWrongQuestionBeanDao() {
        return wrongQuestionBeanDao;
    }

    public CompetitionGameBeanDao getCompetitionGameBeanDao() {
        return competitionGameBeanDao;
    }

    public CompetitionQuestionBeanDao getCompetitionQuestionBeanDao() {
        return competitionQuestionBeanDao;
    }

    public PkQuestionBeanDao getPkQuestionBeanDao() {
        return pkQuestionBeanDao;
    }

    /**
     * This is the last getter, one for each DAO field. Like the others, it only returns the
     * instance assigned in the constructor and does no work of its own.
     */
    public PkStudentGameBeanDao getPkStudentGameBeanDao() {
        return pkStudentGameBeanDao;
    }
}
