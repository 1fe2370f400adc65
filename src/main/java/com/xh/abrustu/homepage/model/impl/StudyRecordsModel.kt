/*
 * Builds the study-record list from local game tables, loads server-side learning records, and
 * saves, updates and re-reads local game data for each book type. getLocalData queries four game
 * tables, turns each row into a StudentGameBean, merges and sorts them by creation time, and maps
 * them to StudyRecordBean through getRecordName and getSubjectName. getSubjectName fills the
 * subjectMap field on first use and reuses it after that, for both local rows and server records.
 * saveGameData must run before saveGameQuestions, because the question savers key their rows by
 * data.kId. The English path of saveGameData copies that kId back onto the bean.
 */
package com.xh.abrustu.homepage.model.impl

import android.util.SparseArray
import com.xh.abrustu.greendao.QuestionUserTypeBeanDao
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao
import com.xh.abrustu.greendao.StudentGameBeanDao
import com.xh.abrustu.greendao.StudentNodeBeanDao
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao
import com.xh.abrustu.homepage.model.IStudyRecordsModel
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.bean.StudyRecordBean
import com.xh.common.bean.StudyRecordResponse
import com.xh.common.chinesebasics.model.impl.ChineseBasicSchoolReportModel
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.StudentChineseBasicGameBean
import com.xh.common.db.tableBean.StudentEnglishGameBean
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.db.tableBean.StudentSpellWordGameBean
import com.xh.common.doexercise.model.impl.SchoolReportModel
import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requests.GameManagerRequest
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.spellword.model.impl.SpellWordSchoolReportModel
import com.xh.common.user.UserManager
import com.xh.common.util.BookUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.StringUtils
import com.xh.common.util.TopicUtil
import com.xh.common.util.Utils

class StudyRecordsModel : IStudyRecordsModel {

    /**
     * Subject id to subject name. It stays null until the first getSubjectName call, which fills
     * it from the question-user-type table. It is never refreshed afterwards, so rows added to
     * that table later are not seen by this instance.
     */
    private var subjectMap: SparseArray<String>? = null


    override fun getLocalData(): List<StudyRecordBean> {
        // Only games whose status is 1 to 4 are listed. The same set filters all four tables.
        val statusList = arrayListOf(1, 2, 3, 4)
        val gameQb = DBUtil.getStudentGameTable().queryBuilder()
        // Science and knowledge games count only when MatchId is empty or null, so both "" and
        // missing values are kept.
        val gameList = gameQb.where(
            StudentGameBeanDao.Properties.Status.`in`(statusList),
            gameQb.or(StudentGameBeanDao.Properties.MatchId.eq(""), StudentGameBeanDao.Properties.MatchId.isNull)
        ).list()

        //英语的数据
        val qb = DBUtil.getStudentEnglishGameTable().queryBuilder()
        // English games use the same status and MatchId filter as the main game table.
        val englishGameBeans = qb.where(
            StudentEnglishGameBeanDao.Properties.Status.`in`(statusList),
            qb.or(StudentEnglishGameBeanDao.Properties.MatchId.eq(""), StudentEnglishGameBeanDao.Properties.MatchId.isNull)
        ).list().toMutableList()
        var englishGames = ArrayList<StudentEnglishGameBean>()
        //过滤掉古诗文的记录
        for (item in englishGameBeans) {
            // Rows with this exact bookId are dropped. Any other bookId, including null, is kept.
            if ("ANCIENT_SERVICE" != item.bookId) {
                englishGames.add(item)
            }
        }

        //拼音的数据
        val spellWordGameQb = DBUtil.getStudentSpellWordGameTable().queryBuilder()
        // Spell-word games with IsHomeWork -2 or -1 are excluded.
        val spellWordGameBeans = spellWordGameQb.where(
            StudentSpellWordGameBeanDao.Properties.Status.`in`(statusList),
            StudentSpellWordGameBeanDao.Properties.IsHomeWork.notIn(-2, -1)
        ).list()
        //国语基础的数据
        val chineseBasicGameQb = DBUtil.getStudentChineseBasicGameTable().queryBuilder()
        // Chinese-basics games exclude only IsHomeWork -2, unlike the spell-word filter above.
        val chineseBasicGameBeans = chineseBasicGameQb.where(
            StudentChineseBasicGameBeanDao.Properties.Status.`in`(statusList),
            StudentChineseBasicGameBeanDao.Properties.IsHomeWork.notEq(-2)
        ).list()
        val englishStudentGameBeans = StudentEnglishGameBean.fromEnglishStudentGameBean(englishGames)
        // Each table's rows are converted to StudentGameBean first, so one list can hold every
        // book type.
        gameList.addAll(englishStudentGameBeans)

        gameList.addAll(StudentSpellWordGameBean.transformToStudentGameBeanList(spellWordGameBeans))
        gameList.addAll(StudentChineseBasicGameBean.transformToStudentGameBeanList(chineseBasicGameBeans))
        // Sorting is skipped for zero or one item. After sorting, the newest createTime comes
        // first. For example, times 5, 9, 7 become 9, 7, 5.
        if (gameList.size > 1) {
            gameList.sortByDescending {
                it.createTime
            }
        }
        // An empty merged list yields an empty result rather than null.
        return toStudyRecordBean(gameList)
    }

    /**
     * Null or empty input returns a new empty list. Otherwise the output keeps the input's order,
     * one record per game.
     */
    private fun toStudyRecordBean(gameBeanList: List<StudentGameBean?>?): List<StudyRecordBean> {
        if (gameBeanList.isNullOrEmpty()) return ArrayList()
        val subjectMap = SparseArray<String>()
        val list = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject")).list()
        for (item in list) {
            subjectMap.put(item.id, item.name)
        }
        val records = ArrayList<StudyRecordBean>()
        gameBeanList.forEach {
            // Elements must be non-null, because the `!!` throws on a null entry.
            val subjectName = getSubjectName(it!!.subjectId, it.bookId)
            val recordName = getRecordName(it)
            // A local game: its record shows when it was made and its accuracy, and carries the game.
            val studyRecordBean = StudyRecordBean(it.subjectId, subjectName, recordName, it.createTime,
                "${it.accuracy}%", it, it.serverId)
            records.add(studyRecordBean)
        }
        return records
    }

    /**
     * Resolves a name from the cached map and returns "" when no entry matches.
     */
    private fun getSubjectName(subjectId: Int, bookId: String?): String {
        if (subjectMap == null) {
            subjectMap = SparseArray()
            val list = DBUtil.getQuestionUserTypeTable().queryBuilder().where(QuestionUserTypeBeanDao.Properties.ParamType.eq("subject")).list()
            for (item in list) {
                subjectMap?.put(item.id, item.name)
            }
        }
        // A subjectId of 0 with a non-empty bookId takes its subject from the book instead. For
        // example, subjectId 0 with a book id looks up BookUtil.getSubjectIdByBookId(bookId).
        // Subject 5 with any bookId looks up 5 directly.
        return if (subjectId == 0 && !bookId.isNullOrEmpty()) {
            subjectMap?.get(BookUtil.getSubjectIdByBookId(bookId)) ?: ""
        } else {
            subjectMap?.get(subjectId) ?: ""
        }
    }

    /**
     * Picks the label shown for a record, in priority order: wrong-question repository, then
     * bookName, then an isHomeWork code.
     */
    private fun getRecordName(recordItem: StudentGameBean): String {
        // For wrong-question repository books, the label only tells a redo from the wrong-question
        // book apart from homework. The book's own name is never shown.
        if (BookUtil.isWrongRepository(recordItem.bookId)) {
            //错题集做题不显示题集名字，仅标识一下是错题本还是在原来题目中进行做题
            return if (Utils.isReanswerWrongQuestion(recordItem)) "错题本重答" else "作业"
        }
        if (!recordItem.bookName.isNullOrEmpty())
            return recordItem.bookName
        // Reached only when bookName is null or empty. An isHomeWork of 2 gives the exam type for
        // exam science books and a fixed training label otherwise. A value of 4 gives a fixed
        // label, and any other value gives "".
        return when (recordItem.isHomeWork) {
            2 -> {
                if(BookUtil.isExamScience(recordItem.bookId)){
                    StringUtils.getExamType(recordItem.examCaptureType)
                }else{
                    "强化训练"
                }
            }
            4 -> "错题本攻克"
            else -> ""
        }
    }

    override fun getHomeworkUploadedGameLoacalIds(homeWorkId: String, callback: RequestCallBack.HttpCallBack) {
        // With no user, this returns without calling the callback, so the caller gets no response
        // at all.
        if (!UserManager.getInstance().isNotEmpty) return
        HttpBaseReq.requestGet(
            "SA101010",
            "/api/v1/games/" + UserManager.getInstance().userId + "/homeWork/" + homeWorkId + "/localId", null, callback
        )
    }

    /**
     * Nothing is removed from the tables here. The bean's current state, including its status, is
     * written back to the table that matches bookType.
     */
    override fun deleteOneGameBean(studentGameBean: StudentGameBean, bookType: Int) {
        // Selected-question data for the book and homework is cleared first. Failures there are
        // printed and swallowed, so the table update still runs.
        deleteSelectQuestion(studentGameBean.bookId, studentGameBean.homeWorkId)
        if (BookUtil.isChineseBasic(bookType)) {
            DBUtil.getStudentChineseBasicGameTable().update(StudentChineseBasicGameBean.fromStudentGameBean(studentGameBean))
        } else if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            DBUtil.getStudentGameTable().update(studentGameBean)
        } else if (BookUtil.isEnglish(bookType)) {
            DBUtil.getStudentEnglishGameTable().update(StudentEnglishGameBean.fromStudentGameBean(studentGameBean))
        } else if (BookUtil.isSpellWords(bookType)) {
            //拼音记录只更新库中已有实体的状态
            val realEntryBean = DBUtil.getStudentSpellWordGameTable().query(studentGameBean.kId)
            realEntryBean.status = studentGameBean.status
            DBUtil.getStudentSpellWordGameTable().update(realEntryBean)
        } else {
            // Unknown book types fall back to the main game table.
            DBUtil.getStudentGameTable().update(studentGameBean)
        }
    }

    private fun deleteSelectQuestion(bookId: String?, homeWorkId: String?) {
        try {
            PaperDBManager.deleteSelectQuestionData(bookId, homeWorkId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestStudyRecordList(page: Int, pageSize: Int, listener: RecordsResponseCallback) {
        // With no user, this returns silently and the listener is never called.
        if (!UserManager.getInstance().isNotEmpty) return
        val url = "/api/v1/grouping/task/" + UserManager.getInstance().userId + "/learning/record"
        val params: MutableMap<String, String?> = HashMap()
        params["page"] = page.toString()
        params["size"] = pageSize.toString()
        BaseBrushApiImpl().getRequest(
            "SA101010",
            url,
            params,
            object : AbstractOnApiListener<StudyRecordResponse>() {
                // Subject names are filled into the response objects in place, and the same
                // response object is passed to the listener.
                override fun onSuccess(`object`: StudyRecordResponse?) {
                    // 没有记录时直接回调
                    val neverNullList = `object`?.learningRecordDtoList
                    // A null response or an empty list is forwarded unchanged.
                    if (neverNullList.isNullOrEmpty()) {
                        listener.onSuccess(`object`)
                        return
                    }
                    neverNullList.forEach {
                        // Server records carry no bookId, so the name comes from the subject id
                        // alone. A null subject gives "".
                        val subjectName = it.subject?.let { subject -> getSubjectName(subject, null) } ?: ""
                        it.subjectName = subjectName
                    }
                    listener.onSuccess(`object`)
                }

                override fun onError(bean: RequestFailBean?) {
                    listener.onError(bean)
                }
            })
    }

    override fun requestStudentGame(gameId: String, listener: AbstractOnApiListener<StudentGameBean>) {
        GameManagerRequest.requestStudentGame(gameId, listener)
    }

    /**
     * Returns false, after showing an error toast, only for unrecognised book types. Every handled
     * type returns true.
     */
    override fun saveGameData(data: StudentGameBean, bookType: Int): Boolean {
        if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            saveGameToDb(data)
        } else if (BookUtil.isEnglish(bookType)) {
            // The holder carries the bean's homework flag, book and subject, plus -1 as its last
            // argument, for the English history model.
            val holder = DoExerciseHistoryPresenter.GameHolder(data.isHomeWork,data.bookId,data.subjectId,-1)
            val englishStudentGameBean = StudentEnglishGameBean.fromStudentGameBean(data)
            DoExerciseEnglishHistoryModel().saveGame2Db(englishStudentGameBean, 6,holder)
            // The English save assigns kId on the converted bean. Copying it back lets
            // saveGameQuestions key questions under the same kId.
            data.kId = englishStudentGameBean.kId
        } else if (BookUtil.isSpellWords(bookType)) {
            saveGameToDb(data)
        } else if (BookUtil.isChineseBasic(bookType)) {
            saveGameToDb(data)
        } else {
            CustomToastUtil.showErrorToast("书籍类型错误，无法保存数据")
            return false
        }
        return true
    }

    /**
     * Dispatches on the same type checks as saveGameData, in the same order. An unknown type shows
     * the toast and saves nothing.
     */
    override fun saveGameQuestions(bookType: Int, data: StudentGameBean) {
        if (BookUtil.isScience(bookType) || BookUtil.isKnowledge(bookType)) {
            saveGameQuestionOfScience(data)
        } else if (BookUtil.isEnglish(bookType)) {
            saveGameQuestionOfArts(data)
        } else if (BookUtil.isSpellWords(bookType)) {
            saveGameQuestionOfSpellword(data)
        } else if (BookUtil.isChineseBasic(bookType)) {
            saveGameQuestionOfChineseBasic(data)
        } else {
            CustomToastUtil.showErrorToast("书籍类型错误，无法保存数据")
        }
    }

    private fun saveGameQuestionOfChineseBasic(data: StudentGameBean) {
        // The generic bean is converted to the Chinese-basics table bean before its topics are
        // saved under data.kId.
        val studentChineseBasicGameBean = StudentChineseBasicGameBean.fromStudentGameBean(data)
        val schoolReportStudyRecordModel = ChineseBasicSchoolReportModel(data.bookId)
        schoolReportStudyRecordModel.saveTopicList2Db(data.kId, studentChineseBasicGameBean, 6)
    }

    private fun saveGameQuestionOfSpellword(data: StudentGameBean) {
        val studentSpellWordGameBean = StudentSpellWordGameBean.fromStudentGameBean(data)
        val schoolReportStudyRecordModel = SpellWordSchoolReportModel(data.bookId)
        schoolReportStudyRecordModel.saveTopicList2Db(data.kId, studentSpellWordGameBean, 6)
    }

    private fun saveGameQuestionOfScience(data: StudentGameBean) {
        // correctQuestionList is normalised and written back onto the caller's bean before the
        // topics are saved.
        data.correctQuestionList = TopicUtil.dealCorrectQuestionList(data.correctQuestionList)
        val schoolReportStudyRecordModel = SchoolReportModel(data.bookId)
        schoolReportStudyRecordModel.saveTopicList2Db(data.kId, data, 6)
    }

    private fun saveGameQuestionOfArts(data: StudentGameBean) {
        // This follows the same normalisation as the science path, but saves through the English
        // topic method.
        data.correctQuestionList = TopicUtil.dealCorrectQuestionList(data.correctQuestionList)
        val schoolReportStudyRecordModel = SchoolReportModel(data.bookId)
        schoolReportStudyRecordModel.saveEnglishTopicList2Db(data.kId, data, 6)
    }

    private fun saveGameToDb(data: StudentGameBean) {
        // Spell-word, Chinese-basics, science and knowledge games all save through this one path,
        // as a single-item list.
        val addHolder = DoExerciseHistoryPresenter.GameHolder(data.isHomeWork,data.bookId,data.subjectId,-1)
        DoExerciseHistoryModel().saveGames2Db(arrayListOf(data), 6, addHolder)
    }

    /**
     * Returns the node ids stored for game kId. A game with no stored nodes gets the single id
     * "1", so the list is never empty and never null.
     */
    override fun getGameNodes(kId: Long): MutableList<String>? {
        val list = ArrayList<String>()
        val nodeBeans = DBUtil.getStudentNodeBeanTable().queryBuilder()
            .where(StudentNodeBeanDao.Properties.GameId.eq(kId)).build().list()
        if (nodeBeans.isNullOrEmpty()) {
            list.add("1")
        } else {
            nodeBeans.forEach {
                list.add(it.nodeId)
            }
        }
        return list
    }

    /**
     * Receives the server record page after subject names have been filled in, or the request
     * failure.
     */
    interface RecordsResponseCallback {
        fun onSuccess(`object`: StudyRecordResponse?)
        fun onError(bean: RequestFailBean?)
    }


}
