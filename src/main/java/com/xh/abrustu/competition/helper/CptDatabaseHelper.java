/*
 * Runs reads and writes for competition games and their questions on the greenDAO tables that
 * DBUtil hands out, through one shared instance. Games are looked up by status code and pkId.
 * Questions belong to a game by having their gId set to the game's pkId, which
 * insertCompetitionData does before saving them. The single-game queries return the first row the
 * query yields, or null when nothing matches.
 */
package com.xh.abrustu.competition.helper;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CompetitionGameBeanDao;
import com.xh.abrustu.greendao.CompetitionQuestionBeanDao;
import com.xh.common.db.DBUtil;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.PkUserProgressBean;
import com.xh.common.util.Utils;

import java.util.Collections;
import java.util.List;

public class CptDatabaseHelper {
    /**
     * volatile so that other threads see a fully built instance under the double-checked locking
     * in getInstance.
     */
    private volatile static CptDatabaseHelper sInstance;

    private CptDatabaseHelper() {

    }

    /**
     * The lock is taken only while sInstance is still null; the inner re-check stops two racing
     * threads from each creating one.
     */
    public static CptDatabaseHelper getInstance() {
        AppMethodBeat.i(1105);
        if (sInstance == null) {
            synchronized (CptDatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new CptDatabaseHelper();
                }
            }
        }

        CptDatabaseHelper return_return = sInstance;
        AppMethodBeat.o(1105);
        return return_return;
    }

    public void updateQuestionBean(CompetitionQuestionBean bean) {
        AppMethodBeat.i(1106);
        DBUtil.getCompetitionQuestionBeanTable().update(bean);
        AppMethodBeat.o(1106);
    }

    public void updateGameBean(CompetitionGameBean bean) {
        AppMethodBeat.i(1107);
        DBUtil.getCompetitionGameBeanTable().update(bean);
        AppMethodBeat.o(1107);
    }

    /**
     * Returns the row id that greenDAO's insert assigns.
     */
    public Long insert(CompetitionGameBean gameBean) {
        AppMethodBeat.i(1108);
        Long return_return = DBUtil.getCompetitionGameBeanTable()
                .insert(gameBean);
        AppMethodBeat.o(1108);
        return return_return;
    }

    /**
     * insertOrUpdate replaces rows whose keys already exist, so re-saving the same questions does
     * not add duplicates.
     */
    public void insert(List<CompetitionQuestionBean> questionBeans) {
        AppMethodBeat.i(1109);
        DBUtil.getCompetitionQuestionBeanTable()
                .insertOrUpdate(questionBeans);
        AppMethodBeat.o(1109);
    }

    /**
     * Returns the first game with status 0; without an orderBy, which match comes first is up to
     * the query.
     */
    public CompetitionGameBean queryUnFinishGame() {
        AppMethodBeat.i(1111);
        List<CompetitionGameBean> list = DBUtil.getCompetitionGameBeanTable()
                .queryBuilder()
                .where(CompetitionGameBeanDao.Properties.Status.eq(0))
                .list();

        if (!Utils.isListEmpty(list)) {
            CompetitionGameBean return_return = list.get(0);
            AppMethodBeat.o(1111);
            return return_return;
        }
        AppMethodBeat.o(1111);
        return null;
    }

    public CompetitionGameBean queryUnUploadGame() {
        AppMethodBeat.i(1113);
        List<CompetitionGameBean> list = DBUtil.getCompetitionGameBeanTable()
                .queryBuilder()
                .where(CompetitionGameBeanDao.Properties.Status.eq(1))
                .list();

        if (!Utils.isListEmpty(list)) {
            CompetitionGameBean return_return = list.get(0);
            AppMethodBeat.o(1113);
            return return_return;
        }
        AppMethodBeat.o(1113);
        return null;
    }

    /**
     * The two conditions are combined with AND: status 2 and the given pkId.
     */
    public CompetitionGameBean queryUploadedGame(String pkId) {
        AppMethodBeat.i(1114);
        List<CompetitionGameBean> list = DBUtil.getCompetitionGameBeanTable().queryBuilder()
                .where(CompetitionGameBeanDao.Properties.Status.eq(2),
                        CompetitionGameBeanDao.Properties.PkId.eq(pkId)).list();
        if (!Utils.isListEmpty(list)) {
            CompetitionGameBean return_return = list.get(0);
            AppMethodBeat.o(1114);
            return return_return;
        }
        AppMethodBeat.o(1114);
        return null;
    }


    /**
     * Returns every question whose gId equals the given id, which insertCompetitionData sets to
     * the game's pkId.
     */
    public List<CompetitionQuestionBean> queryQuestionList(String gId) {
        AppMethodBeat.i(1116);
        List return_return = DBUtil.getCompetitionQuestionBeanTable().queryBuilder()
                .where(CompetitionQuestionBeanDao.Properties.GId.eq(gId)).list();
        AppMethodBeat.o(1116);
        return return_return;
    }

    /**
     * Inserts a game and its questions only if no game with the same pkId is stored, so a repeat
     * call changes nothing, questions included. Each question is tagged with the pkId and sorted
     * by ascending index before the batch insert; indices 3, 1, 2 are saved as 1, 2, 3.
     */
    public void insertCompetitionData(CompetitionGameBean bean) {
        AppMethodBeat.i(1119);
        List<CompetitionGameBean> gameBeans = DBUtil.getCompetitionGameBeanTable()
                .queryBuilder()
                .where(CompetitionGameBeanDao.Properties.PkId.eq(bean.getPkId()))
                .list();
        if (gameBeans.size() > 0) {
            AppMethodBeat.o(1119);
            return;
        }
        DBUtil.getCompetitionGameBeanTable().insert(bean);
        List<CompetitionQuestionBean> questions = bean.getQuestions();
        for (CompetitionQuestionBean questionBean : questions) {
            questionBean.setGId(bean.getPkId());
        }
        if (questions.size() > 0) {
            Collections.sort(questions, (o1, o2) -> {
                AppMethodBeat.i(1124);
                int return_return = o1.getIndex() - o2.getIndex();
                AppMethodBeat.o(1124);
                return return_return;
            });
            insert(questions);
        }
        AppMethodBeat.o(1119);
    }

    /**
     * Returns the first game whose status is 0 or 1, or null.
     */
    public CompetitionGameBean queryUnUploadOrFinishGame() {
        AppMethodBeat.i(1120);
        List<CompetitionGameBean> list = DBUtil.getCompetitionGameBeanTable()
                .queryBuilder()
                .where(CompetitionGameBeanDao.Properties.Status.in(0, 1))
                .list();

        if (!Utils.isListEmpty(list)) {
            CompetitionGameBean return_return = list.get(0);
            AppMethodBeat.o(1120);
            return return_return;
        }
        AppMethodBeat.o(1120);
        return null;
    }

    /**
     * Matches on pkId alone, at any status; a query exception is printed and turns into a null
     * result.
     */
    public CompetitionGameBean queryStudentGame(String pkId) {
        AppMethodBeat.i(1122);
        try {
            List<CompetitionGameBean> list = DBUtil.getCompetitionGameBeanTable()
                    .queryBuilder()
                    .where(CompetitionGameBeanDao.Properties.PkId.eq(pkId))
                    .list();

            if (!Utils.isListEmpty(list)) {
                CompetitionGameBean return_return = list.get(0);
                AppMethodBeat.o(1122);
                return return_return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1122);
        return null;
    }

    /**
     * Replaces the given student's progress entry on the game: it drops the entry whose studentId
     * matches, appends a new one holding progress as the rival progress, and writes the whole bean
     * back through updateGameBean. A null bean is ignored.
     */
    public void updateStudentGameBean(CompetitionGameBean bean, Long studentId, int progress) {
        AppMethodBeat.i(1123);
        if (bean == null) {
            AppMethodBeat.o(1123);
            return;
        }
        List<PkUserProgressBean> userProgressBeans = bean.getUserProgress();
        if (!Utils.isListEmpty(userProgressBeans)) {
            for (int i = 0; i < userProgressBeans.size(); i++) {
                PkUserProgressBean userProgressBean = userProgressBeans.get(i);
                if (userProgressBean.getStudentId().equals(studentId)) {
                    userProgressBeans.remove(userProgressBean);
                }
            }
        }

        PkUserProgressBean userProgressBean = new PkUserProgressBean();
        userProgressBean.setRivalProgress(progress);
        userProgressBean.setStudentId(studentId);
        userProgressBeans.add(userProgressBean);

        updateGameBean(bean);
        AppMethodBeat.o(1123);
    }
}
