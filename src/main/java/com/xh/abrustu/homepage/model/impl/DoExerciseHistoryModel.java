/*
 * Reads and writes a student's finished and pending exercise records in the local greenDAO
 * database and asks the server for finished ones. Every query first picks a table from the holder.
 * Game type 2 uses the general table, matched by subject with a null BookId. Spell-word and
 * Chinese-basic books use their own tables, whose rows are converted to StudentGameBean. Any other
 * book uses the general table, matched by BookId. Status-6 rows are read in pages or as their
 * newest and oldest update times; rows with status 3, 4 or 2 are read whole. saveGames2Db inserts
 * or updates rows matched by server id and status, and deleteGames removes the rows of one status
 * together with their question rows.
 */
package com.xh.abrustu.homepage.model.impl;

import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicQuestionBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordQuestionBeanDao;
import com.xh.abrustu.homepage.model.IDoExerciseHistoryModel;
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter;
import com.xh.common.chinesebasics.common.util.ChineseBasicTopicUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.StudentSpellWordGameBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.GetFinishGameReqBean;
import com.xh.common.http.requestBean.GetFinishStrengthenGameReqBean;
import com.xh.common.http.requests.DepthStudyManagerRequest;
import com.xh.common.http.requests.GameManagerRequest;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.spellword.common.util.SpellWordTopicUtil;
import com.xh.common.util.BookUtil;
import com.xh.common.util.Utils;

import java.util.List;

/**
 * Holds no fields, so each call depends only on its arguments and the current database contents.
 */
public class DoExerciseHistoryModel implements IDoExerciseHistoryModel {

    /**
     * Pages status-6 rows newest first by CreateTime, with start as the offset and size as the
     * limit; start 20 and size 10 return the 21st to 30th rows. Game type 2 is tested before the
     * book kind, so a type-2 holder is always looked up by subject, whatever its book id.
     */
    @Override
    public List<StudentGameBean> getHistoryGame(DoExerciseHistoryPresenter.GameHolder gameHolder, int start, int size) {
        List<StudentGameBean> list;
        // Type-2 rows carry no book, so they are matched by subject and a null BookId instead.
        if (gameHolder.getGameType() == 2) {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.SubjectId.eq(gameHolder.getSubjectId()),
                            StudentGameBeanDao.Properties.BookId.isNull(),
                            StudentGameBeanDao.Properties.Status.eq(6)).orderDesc(StudentGameBeanDao.Properties.CreateTime)
                    .offset(start).limit(size).list();
        } else if (BookUtil.isSpellWords(gameHolder.getBookId())) {
            // A history type of -1 drops the IsHomeWork condition, so rows of every type are paged
            // together.
            if (gameHolder.getHistoryType() == -1) {
                list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                        .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentSpellWordGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentSpellWordGameBeanDao.Properties.CreateTime).offset(start).limit(size).list());
            } else {
                // SpellWordTopicUtil maps one history type to a list of IsHomeWork values. The
                // conversion to StudentGameBean runs after offset and limit, so paging counts
                // spell-word rows one to one.
                list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                        .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentSpellWordGameBeanDao.Properties.IsHomeWork.in(SpellWordTopicUtil.getGameTypeList(gameHolder.getHistoryType())),
                                StudentSpellWordGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentSpellWordGameBeanDao.Properties.CreateTime).offset(start).limit(size).list());
            }
        } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
            // Same split as the spell-word branch: -1 means no IsHomeWork filter.
            if (gameHolder.getHistoryType() == -1) {
                list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                        .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentChineseBasicGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentChineseBasicGameBeanDao.Properties.CreateTime).offset(start).limit(size).list());
            } else {
                // ChineseBasicTopicUtil supplies the IsHomeWork values for the chosen history
                // type.
                list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                        .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentChineseBasicGameBeanDao.Properties.IsHomeWork.in(ChineseBasicTopicUtil.getGameTypeList(gameHolder.getHistoryType())),
                                StudentChineseBasicGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentChineseBasicGameBeanDao.Properties.CreateTime).offset(start).limit(size).list());
            }
        } else {
            if (gameHolder.getHistoryType() == -1) {
                list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentGameBeanDao.Properties.CreateTime).offset(start).limit(size).list();
            } else {
                // In the general table the history type is compared directly with IsHomeWork, as a
                // one-value in condition.
                list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentGameBeanDao.Properties.IsHomeWork.in(gameHolder.getHistoryType()),
                                StudentGameBeanDao.Properties.Status.eq(6))
                        .orderDesc(StudentGameBeanDao.Properties.CreateTime).offset(start).limit(size).list();

            }
        }
        // A page past the last row gives an empty list, not null, as greenDAO's list returns.
        return list;

    }

    /**
     * Returns every row with status 3, 4 or 2 for the holder, newest first by CreateTime, with no
     * offset or limit, so the whole set is loaded in one call.
     */
    @Override
    public List<StudentGameBean> getLocalHistoryGame(DoExerciseHistoryPresenter.GameHolder gameHolder) {
        List<StudentGameBean> list;
        if (gameHolder.getGameType() == 2) {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.SubjectId.eq(gameHolder.getSubjectId()),
                            StudentGameBeanDao.Properties.BookId.isNull(),
                            StudentGameBeanDao.Properties.Status.in(3,
                                    4, 2))
                    .orderDesc(StudentGameBeanDao.Properties.CreateTime).list();
        } else if (BookUtil.isSpellWords(gameHolder.getBookId())) {
            // Even without a history-type filter, spell-word rows whose IsHomeWork is -1 or -2 are
            // left out here, unlike in getHistoryGame.
            if (gameHolder.getHistoryType() == -1) {
                list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                        .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentSpellWordGameBeanDao.Properties.IsHomeWork.notIn(-1, -2),
                                StudentSpellWordGameBeanDao.Properties.Status.in(3,
                                        4, 2))
                        .orderDesc(StudentSpellWordGameBeanDao.Properties.CreateTime).list());
            } else {
                // The same type mapping as getHistoryGame; a chosen history type needs no extra
                // exclusion.
                list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                        .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentSpellWordGameBeanDao.Properties.IsHomeWork.in(SpellWordTopicUtil.getGameTypeList(gameHolder.getHistoryType())),
                                StudentSpellWordGameBeanDao.Properties.Status.in(3,
                                        4, 2))
                        .orderDesc(StudentSpellWordGameBeanDao.Properties.CreateTime).list());
            }
        } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
            // For Chinese-basic books with no type filter, only IsHomeWork -2 is excluded.
            if (gameHolder.getHistoryType() == -1) {
                list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                        .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentChineseBasicGameBeanDao.Properties.IsHomeWork.notEq(-2),
                                StudentChineseBasicGameBeanDao.Properties.Status.in(3,
                                        4, 2))
                        .orderDesc(StudentChineseBasicGameBeanDao.Properties.CreateTime).list());

            } else {
                list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                        .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentChineseBasicGameBeanDao.Properties.IsHomeWork.in(ChineseBasicTopicUtil.getGameTypeList(gameHolder.getHistoryType())),
                                StudentChineseBasicGameBeanDao.Properties.Status.in(3,
                                        4, 2))
                        .orderDesc(StudentChineseBasicGameBeanDao.Properties.CreateTime).list());
            }
        } else {
            // The general table applies no IsHomeWork exclusion when no type is chosen.
            if (gameHolder.getHistoryType() == -1) {
                list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentGameBeanDao.Properties.Status.in(3,
                                        4, 2))
                        .orderDesc(StudentGameBeanDao.Properties.CreateTime).list();
            } else {
                // A chosen history type must equal IsHomeWork exactly here.
                list =
                        DBUtil.getStudentGameTable().queryBuilder()
                                .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                        StudentGameBeanDao.Properties.IsHomeWork.in(gameHolder.getHistoryType()),
                                        StudentGameBeanDao.Properties.Status.in(3,
                                                4, 2))
                                .orderDesc(StudentGameBeanDao.Properties.CreateTime).list();

            }
        }
        return list;

    }

    /**
     * Sorts all status-6 rows of the holder by UpdateTime, newest first, and reads the first one.
     * historyType is not used, so the bound covers every type of the book or subject. Every
     * matching row is loaded to read a single value.
     */
    @Override
    public long getMaxGameTime(DoExerciseHistoryPresenter.GameHolder gameHolder) {
        List<StudentGameBean> list;
        if (gameHolder.getGameType() == 2) {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.SubjectId.eq(gameHolder.getSubjectId()),
                            StudentGameBeanDao.Properties.BookId.isNull(),
                            StudentGameBeanDao.Properties.Status.eq(6)
                    ).orderDesc(StudentGameBeanDao.Properties.UpdateTime).list();
        } else if (BookUtil.isSpellWords(gameHolder.getBookId())) {
            list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentSpellWordGameBeanDao.Properties.Status.eq(6)
                    ).orderDesc(StudentSpellWordGameBeanDao.Properties.UpdateTime).list());
        } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
            list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentChineseBasicGameBeanDao.Properties.Status.eq(6)
                    ).orderDesc(StudentChineseBasicGameBeanDao.Properties.UpdateTime).list());
        } else {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentGameBeanDao.Properties.Status.eq(6)
                    ).orderDesc(StudentGameBeanDao.Properties.UpdateTime).list();
        }
        // With no status-6 rows the result is 0 instead of a failing get(0); a book never finished
        // gives 0.
        if (Utils.isListEmpty(list)) {
            return 0;
        }
        return list.get(0).getUpdateTime();
    }

    /**
     * Mirror of getMaxGameTime: ascending UpdateTime, so the first row holds the oldest update
     * time, and 0 comes back when nothing matches.
     */
    @Override
    public long getMinGameTime(DoExerciseHistoryPresenter.GameHolder gameHolder) {
        List<StudentGameBean> list;
        if (gameHolder.getGameType() == 2) {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.SubjectId.eq(gameHolder.getSubjectId()),
                            StudentGameBeanDao.Properties.BookId.isNull(),
                            StudentGameBeanDao.Properties.Status.eq(6)
                    ).orderAsc(StudentGameBeanDao.Properties.UpdateTime).list();
        } else if (BookUtil.isSpellWords(gameHolder.getBookId())) {
            list = StudentSpellWordGameBean.transformToStudentGameBeanList(DBUtil.getStudentSpellWordGameTable().queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentSpellWordGameBeanDao.Properties.Status.eq(6)
                    ).orderAsc(StudentSpellWordGameBeanDao.Properties.UpdateTime).list());
        } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
            list = StudentChineseBasicGameBean.transformToStudentGameBeanList(DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentChineseBasicGameBeanDao.Properties.Status.eq(6)
                    ).orderAsc(StudentChineseBasicGameBeanDao.Properties.UpdateTime).list());
        } else {
            list = DBUtil.getStudentGameTable().queryBuilder()
                    .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentGameBeanDao.Properties.Status.eq(6)
                    ).orderAsc(StudentGameBeanDao.Properties.UpdateTime).list();
        }
        if (Utils.isListEmpty(list)) {
            return 0;
        }
        return list.get(0).getUpdateTime();
    }

    /**
     * Type 2 sends a strengthen request built from the holder's subject, term, student id and
     * start and end dates. Other holders send only the book id. updateTime, type and pageSize are
     * passed unchanged in both cases, and the callback is handed on to the request class.
     */
    @Override
    public void getFinishGameFromNet(DoExerciseHistoryPresenter.GameHolder gameHolder, int type, long updateTime, int pageSize, RequestCallBack.HttpCallBack callBack) {
        if (gameHolder.getGameType() == 2) {
            GetFinishStrengthenGameReqBean getFinishStrengthenGameReqBean = new GetFinishStrengthenGameReqBean();
            getFinishStrengthenGameReqBean.setSubjectId(gameHolder.getSubjectId());
            getFinishStrengthenGameReqBean.setTerm(gameHolder.getTermId());
            // getStartTime and getEndTime must be non-null for type-2 holders, since getTime is
            // called on both.
            getFinishStrengthenGameReqBean.setStartTime(gameHolder.getStartTime().getTime());
            getFinishStrengthenGameReqBean.setEndTime(gameHolder.getEndTime().getTime());
            getFinishStrengthenGameReqBean.setUpdateTime(updateTime);
            getFinishStrengthenGameReqBean.setType(type);
            getFinishStrengthenGameReqBean.setStudentId(gameHolder.getStudentId());
            getFinishStrengthenGameReqBean.setPageSize(pageSize);
            DepthStudyManagerRequest.getFinishGameForStrengthen(getFinishStrengthenGameReqBean, callBack);

        } else {
            GetFinishGameReqBean getFinishGameReqBean = new GetFinishGameReqBean();
            getFinishGameReqBean.setBookId(gameHolder.getBookId());
            getFinishGameReqBean.setUpdateTime(updateTime);
            getFinishGameReqBean.setType(type);
            getFinishGameReqBean.setPageSize(pageSize);
            GameManagerRequest.getFinishGame(getFinishGameReqBean, callBack);
        }
    }

    /**
     * Upserts each bean under the given status. A stored row counts as the same game only when
     * both ServerId and Status match, so one server game can exist once per status. Afterwards
     * every passed bean carries its local key KId, which deleteGames uses to find question rows.
     */
    @Override
    public void saveGames2Db(List<StudentGameBean> list, int status, DoExerciseHistoryPresenter.GameHolder gameHolder) {
        // Null or empty input writes nothing.
        if (Utils.isListEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            StudentGameBean studentGameBean = list.get(i);
            // The book kind is tested for each element, and game type is not checked here, so the
            // table is chosen by book id alone.
            if (BookUtil.isSpellWords(gameHolder.getBookId())) {
                // Status is set on the spell-word copy. The caller's bean gets back only KId, plus
                // version on update, and its own status field is left as it was.
                StudentSpellWordGameBean studentWordGameBean = StudentSpellWordGameBean.fromStudentGameBean(studentGameBean);
                studentWordGameBean.setStatus(status);
                List<StudentSpellWordGameBean> new_list =
                        DBUtil.getStudentSpellWordGameTable().queryBuilder()
                                .where(StudentSpellWordGameBeanDao.Properties.ServerId.eq(studentWordGameBean.getServerId()),
                                        StudentSpellWordGameBeanDao.Properties.Status.eq(status))
                                .list();
                if (Utils.isListEmpty(new_list)) {
                    // insert returns the new row key, which is written to both the copy and the
                    // caller's bean so later calls see the stored row.
                    long id = DBUtil.getStudentSpellWordGameTable().insert(studentWordGameBean);
                    studentWordGameBean.setKId(id);
                    studentGameBean.setKId(id);
                } else {
                    // Only the first matching row is reused; its key makes update overwrite that
                    // row rather than add another.
                    StudentSpellWordGameBean old_bean = new_list.get(0);
                    long id = old_bean.getKId();
                    studentWordGameBean.setKId(id);
                    studentGameBean.setKId(id);
                    studentGameBean.setVersion(old_bean.getVersion());
                    DBUtil.getStudentSpellWordGameTable().update(studentWordGameBean);
                }
            } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
                // Same copy-and-upsert steps as the spell-word branch, against the Chinese-basic
                // table.
                StudentChineseBasicGameBean studentWordGameBean = StudentChineseBasicGameBean.fromStudentGameBean(studentGameBean);
                studentWordGameBean.setStatus(status);
                List<StudentChineseBasicGameBean> new_list =
                        DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                                .where(StudentChineseBasicGameBeanDao.Properties.ServerId.eq(studentWordGameBean.getServerId()),
                                        StudentChineseBasicGameBeanDao.Properties.Status.eq(status))
                                .list();
                if (Utils.isListEmpty(new_list)) {
                    // The new key goes to both the copy and the caller's bean.
                    long id = DBUtil.getStudentChineseBasicGameTable().insert(studentWordGameBean);
                    studentWordGameBean.setKId(id);
                    studentGameBean.setKId(id);
                } else {
                    // The first row with the same server id and status is overwritten in place.
                    StudentChineseBasicGameBean old_bean = new_list.get(0);
                    long id = old_bean.getKId();
                    studentWordGameBean.setKId(id);
                    studentGameBean.setKId(id);
                    studentGameBean.setVersion(old_bean.getVersion());
                    DBUtil.getStudentChineseBasicGameTable().update(studentWordGameBean);
                }
            } else {
                // In the general table the caller's own bean is stored, so status and the defaults
                // below change the passed object.
                studentGameBean.setStatus(status);
                // A subject id of 0 is filled from the holder, the field the type-2 queries above
                // match on.
                if (studentGameBean.getSubjectId() == 0) {
                    studentGameBean.setSubjectId(gameHolder.getSubjectId());
                }
                // For a type-2 holder, an IsHomeWork of 0 is stored as 2.
                if (studentGameBean.getIsHomeWork() == 0 && gameHolder.getGameType() == 2) {
                    studentGameBean.setIsHomeWork(2);
                }
                List<StudentGameBean> new_list =
                        DBUtil.getStudentGameTable().queryBuilder()
                                .where(StudentGameBeanDao.Properties.ServerId.eq(studentGameBean.getServerId()),
                                        StudentGameBeanDao.Properties.Status.eq(status))
                                .list();
                if (Utils.isListEmpty(new_list)) {
                    // The insert's returned key becomes the bean's KId.
                    studentGameBean.setKId(DBUtil.getStudentGameTable().insert(studentGameBean));
                } else {
                    StudentGameBean old_bean = new_list.get(0);
                    studentGameBean.setKId(old_bean.getKId());
                    // Version is taken from the stored row before update, so the row keeps its
                    // stored version rather than the incoming bean's.
                    studentGameBean.setVersion(old_bean.getVersion());
                    DBUtil.getStudentGameTable().update(studentGameBean);
                }
            }
        }
    }

    /**
     * Removes every game row of the given status for the book, or for the subject with a null book
     * in the type-2 general case, together with question rows whose GameId equals each game's KId.
     * Questions go first, one SQL delete per game, while the keys are still at hand from the
     * loaded list. The games are then removed in one transaction. An empty match makes both steps
     * do nothing.
     */
    @Override
    public void deleteGames(DoExerciseHistoryPresenter.GameHolder gameHolder, int status) {
        if (BookUtil.isSpellWords(gameHolder.getBookId())) {
            List<StudentSpellWordGameBean> list = DBUtil.getStudentSpellWordGameTable().queryBuilder()
                    .where(StudentSpellWordGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentSpellWordGameBeanDao.Properties.Status.eq(status)).list();
            for (int i = 0; i < list.size(); i++) {
                long kID = list.get(i).getKId();
                // executeDeleteWithoutDetachingEntities deletes in SQL without clearing greenDAO's
                // cached entities, so question objects already loaded may still be held in memory.
                DBUtil.getStudentSpellWordQuestionTable().queryBuilder().where(
                        StudentSpellWordQuestionBeanDao.Properties.GameId.eq(kID)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // deleteInTx removes the loaded game rows by key in a single transaction.
            DBUtil.getStudentSpellWordGameTable().deleteInTx(list);
        } else if (BookUtil.isChineseBasic(gameHolder.getBookId())) {
            List<StudentChineseBasicGameBean> list = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
                    .where(StudentChineseBasicGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                            StudentChineseBasicGameBeanDao.Properties.Status.eq(status)).list();
            // Same order as the spell-word branch: question rows per game first, then the games.
            for (StudentChineseBasicGameBean studentChineseBasicGameBean : list) {
                long kID = studentChineseBasicGameBean.getKId();
                DBUtil.getStudentChineseBasicQuestionTable().queryBuilder().where(
                        StudentChineseBasicQuestionBeanDao.Properties.GameId.eq(kID)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DBUtil.getStudentChineseBasicGameTable().deleteInTx(list);
        } else {
            List<StudentGameBean> list;
            // The type-2 test applies only to the general table; spell-word and Chinese-basic
            // books are matched by book id regardless of game type.
            if (gameHolder.getGameType() == 2) {
                list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.SubjectId.eq(gameHolder.getSubjectId()),
                                StudentGameBeanDao.Properties.BookId.isNull(),
                                StudentGameBeanDao.Properties.Status.eq(status)).list();
            } else {
                list = DBUtil.getStudentGameTable().queryBuilder()
                        .where(StudentGameBeanDao.Properties.BookId.eq(gameHolder.getBookId()),
                                StudentGameBeanDao.Properties.Status.eq(status)).list();
            }
            // Question rows in the general table are linked by GameId to the game's local KId.
            for (int i = 0; i < list.size(); i++) {
                long kID = list.get(i).getKId();
                DBUtil.getStudentQuestionTable().queryBuilder().where(
                        StudentQuestionBeanDao.Properties.GameId.eq(kID)
                ).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            DBUtil.getStudentGameTable().deleteInTx(list);
        }
    }

    /**
     * Forwards the game id and listener unchanged to GameManagerRequest.
     */
    @Override
    public void requestStudentGame(String gameId, AbstractOnApiListener<StudentGameBean> listener) {
        GameManagerRequest.requestStudentGame(gameId, listener);
    }
}
