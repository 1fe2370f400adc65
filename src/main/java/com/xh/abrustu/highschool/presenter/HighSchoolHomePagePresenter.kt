/*
 * Drives the high-school home page by keeping the subject, grade and textbook-version lists from
 * HighSchoolBookManager and the chosen position in each. Those choices build the requests that ask
 * the model for the book list and the knowledge graph, and the results go to the view. Filter
 * choices are first held in temp positions, and setSelectedPositions copies them into the selected
 * positions. init has to run first: it moves grade and version onto entries that have data, stores
 * their ids in UserManager, then loads both. Nodes from the last graph load are kept so that a
 * tapped index can open the detail screen.
 */
package com.xh.abrustu.highschool.presenter

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.bookstore.manager.HighSchoolBookManager
import com.xh.abrustu.highschool.contract.HighSchoolHomePageContract
import com.xh.abrustu.highschool.model.HighSchoolHomePageModel
import com.xh.abrustu.knowledgegraph.ui.impl.KnowledgeGraphActivity
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter
import com.xh.common.http.requestBean.KnowledgeGraphReqBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.DataPointsBuriedUtils
import com.xh.xhcore.common.base.XhBasePresenter

class HighSchoolHomePagePresenter : XhBasePresenter<HighSchoolHomePageContract.View>(),
    HighSchoolHomePageContract.Presenter {
    /**
     * Filled lazily by the getters below, which fetch again while a list is null or empty.
     */
    private var mGradeList: List<QuestionUserTypeBean>? = null
    private var mBookVersionList: List<QuestionUserTypeBean>? = null
    private var mSubjectList: List<QuestionUserTypeBean>? = null
    private val model: HighSchoolHomePageContract.Model = HighSchoolHomePageModel()
    /**
     * Fixed book id, sent with every graph request and passed to the detail screen.
     */
    private val bookId = "-1"
    /**
     * Read once at construction, so this instance keeps the class id it started with.
     */
    private val classId: Int

    //高中当前选择的年级、学科与教材版本位置
    private var selectedGradePos: Int = 0
    private var selectedSubjectPos: Int = 0
    /**
     * Temp positions hold edits not yet committed; -1 marks a list whose options are all disabled.
     */
    private var tempSubjectPos: Int = 0
    private var tempGradePos: Int = 0
    private var tempBookVersionPos: Int = 0
    private var selectedBookVersionPos: Int = 0
    /**
     * Nodes from the last successful graph load. It stays empty until one succeeds, and a failed
     * load keeps the previous list.
     */
    private var curNodeBeanList: List<KnowledgeGraphNodeBeanN> = arrayListOf()
    /**
     * Built once with the current user's name and id. loadKnowledgeGraph overwrites subject, term,
     * grade and version on each call, and startKnowledgeGraphActivity reads them back, so the
     * detail screen gets the values of the last request.
     */
    private val reqKnowledgeGraphBean = KnowledgeGraphReqBean().run {
        studentName = UserManager.getInstance().userName
        setStudentId(UserManager.getInstance().longUserId.toInt())
        this
    }

    init {
        classId = UserManager.getInstance().highSchoolClassId
    }

    override fun init() {
        //在处理数据之前先检查下数据
        checkDatas()
        //获取当前选中的各项数据
        getSelectedSubject()
        val selectedGrade = getSelectedGrade()
        val selectedBookVersion = getSelectedBookVersion()

        //缓存最新的年级和编辑版本
        UserManager.getInstance().setHighSchoolGradeId(selectedGrade.id)
        UserManager.getInstance().setHighSchoolBookVersion(selectedBookVersion.id)

        // Reads the first row of the local user-info table directly, not through the model.
        mView?.updateUserInfo(DBUtil.getUserInfoTable().queryBuilder().limit(1).unique())
        loadBook()
        loadKnowledgeGraph()
    }

    /**
     * 检查下筛选项中的数据
     */
    private fun checkDatas() {
        // Grades are checked against the committed subject, and versions against the grade this
        // loop just picked, so the loop order matters. Temp and selected move together. If no
        // entry qualifies, the position keeps its previous value (0 at start). Example: grade 0
        // has no data for the subject but grade 1 does, so both grade positions become 1.
        for (i in 0 until (getGradeList()?.size ?: 0)) {
            // 2: 年级
            if (getFilterDialogItemEnable2(
                    2,
                    i
                )
            ) {
                selectedGradePos = i
                tempGradePos = i
                break
            }
        }
        for (i in 0 until (getBookVersionList()?.size ?: 0)) {
            // 3: 教材版本
            if (getFilterDialogItemEnable2(
                    3,
                    i
                )
            ) {
                tempBookVersionPos = i
                selectedBookVersionPos = i
                break
            }
        }
    }

    fun onRefreshData() {
        loadBook()
        loadKnowledgeGraph()
    }

    override fun updateUserInfo() {
        model.getUserInfo {
            mView?.updateUserInfo(it)
        }
    }

    /**
     * 加载节点-书
     */
    override fun loadBook() {
        // An empty list or a bad position falls back to a new empty QuestionUserTypeBean, so its
        // default id is sent.
        val selectedSubjectBean = getSelectedSubject()
        val selectedGrade = getSelectedGrade()
        val grade = selectedGrade.id
        val bookVersion = getSelectedBookVersion().id
        // Example: grade "G1" and subject "Math" give "G1/Math"; a null name leaves that side
        // empty, as in "/Math".
        val title = "${selectedGrade.name ?: ""}/${selectedSubjectBean.name ?: ""}"
        mView?.onStartLoadBook(title)
        model.getBook(selectedSubjectBean, grade, bookVersion, {
            mView?.onLoadBookSuccess(it)
        }, {
            //加载图书失败
            mView?.onLoadBookSuccess(arrayListOf())
            mView?.httpFailed(it)
        })
    }

    /**
     * 加载知识地图数据
     */
    override fun loadKnowledgeGraph() {
        val selectedSubject = getSelectedSubject()
        val grade = getSelectedGrade().id
        val bookVersion = getSelectedBookVersion().id
        mView?.onStartLoadKnowledgeGraph(selectedSubject)
        reqKnowledgeGraphBean.setSubjectId(selectedSubject.id)
        // Term and grade both receive the grade id.
        reqKnowledgeGraphBean.setTerm(grade)
        reqKnowledgeGraphBean.setGrade(grade)
        reqKnowledgeGraphBean.setBookVersion(bookVersion)
        // The second callback carries a message the view shows, and the third a failure for
        // httpFailed; both hide the graph.
        model.getKnowledgeGraphData(reqKnowledgeGraphBean, bookId, classId, {
            curNodeBeanList = it
            mView?.bindKnowledgeGraph(it)
        }, {
            mView?.showKnowledgeGraphResponseMsg(it)
            mView?.showKnowledgeGraph(false)
        }, {
            mView?.httpFailed(it)
            mView?.showKnowledgeGraph(false)
        })
    }

    override fun startKnowledgeGraphActivity(index: Int, activity: Activity) {
        val selectSubject = getSelectedSubject()
        val intent = Intent(activity, KnowledgeGraphActivity::class.java)
        // An index outside the cached nodes, including any index before the first load, returns
        // without recording a data point or starting anything.
        val nodeBean =
            curNodeBeanList.getOrNull(index)
                ?: return
        val pointId = nodeBean.id
        DataPointsBuriedUtils.setKnowledgePointDataBuryByFirstLevel(pointId)
        //缓存当前点击的一级知识节点
        PaperDBManager.updateFirstLevelNode(nodeBean)
        intent.putExtra(
            "KEY_SUBJECT_NAME",
            selectSubject.name + " > " + nodeBean.name
        )
        // Term and book version come from the request bean, so they match the last graph load
        // rather than a newer uncommitted choice.
        intent.putExtra("KEY_STUDENT_ID", reqKnowledgeGraphBean.studentId)
        intent.putExtra("KEY_BOOK_ID", bookId)
        intent.putExtra("KEY_TERM", reqKnowledgeGraphBean.term)
        intent.putExtra("KEY_SUBJECT_ID", selectSubject.id)
        intent.putExtra("KEY_BOOK_VERSION", reqKnowledgeGraphBean.bookVersion)
        intent.putExtra("KEY_CLASS_ID", classId)
        activity.startActivity(intent)
    }

    override fun clickOnPlayKnowledgeGraph(activity: Activity) {
        //先报个点
        val selectedSubject = getSelectedSubject()
        val selectedGrade = getSelectedGrade()
        val selectedGradeId = selectedGrade.id
        // Records a data point with subject, grade id and version; the two empty strings and false
        // are fixed for this entry.
        DataPointsBuriedUtils.setKnowledgePointExercise(
            selectedSubject.id,
            selectedSubject.name,
            selectedGradeId,
            "",
            reqKnowledgeGraphBean.bookVersion,
            "",
            false
        )
        val selectQuestionBean = SelectQuestionJudgePresenter.SelectQuestionJudgeBean()
        // Type 2 is fixed for this entry point.
        selectQuestionBean.type = 2

        selectQuestionBean.subjectId = selectedSubject.id
        selectQuestionBean.termId = selectedGradeId

        selectQuestionBean.bookVersion = reqKnowledgeGraphBean.bookVersion
        Log.e(
            "HighSchoolHomePage",
            "selectQuestionBean:subject->" + selectQuestionBean.subjectId
                    + " termId->" + selectQuestionBean.termId + " bookVersion->" + selectQuestionBean.bookVersion
        )
        // The listener only forwards progress show and hide to the view while the question
        // selection runs.
        SelectQuestionJudgePresenter()
            .setOnListener(object : OnJump2DoExercisePageListener {
                override fun onShowProgress() {
                    mView?.showProgress()
                }

                override fun onHideProgress() {
                    mView?.hideProgress()
                }
            }).selectQuestion(activity, selectQuestionBean)
    }

    fun getSelectedGrade(): QuestionUserTypeBean {
        return getSelectedGrade(selectedGradePos)
    }

    /**
     * A position out of range, including -1, yields a new empty bean instead of throwing.
     */
    fun getSelectedGrade(pos: Int): QuestionUserTypeBean {
        return getGradeList()?.getOrNull(pos) ?: QuestionUserTypeBean()
    }

    fun checkGradeAndSubject(): Boolean {
        // False when any committed position is -1, which happens after setSelectedPositions copies
        // a temp value set by setFilterDialogItemUnEnable.
        return (selectedSubjectPos != -1 && selectedGradePos != -1 && selectedBookVersionPos != -1)
    }

    fun getSelectedGradePos(): Int {
        return selectedGradePos
    }

    fun getSelectedSubject(): QuestionUserTypeBean {
        return getSelectedSubject(selectedSubjectPos)
    }

    fun getSelectedSubject(pos: Int): QuestionUserTypeBean {
        return getSubjectList()?.getOrNull(pos) ?: QuestionUserTypeBean()
    }

    fun getSelectedSubjectPos(): Int {
        return selectedSubjectPos
    }

    fun getSelectedBookVersion(): QuestionUserTypeBean {
        return getSelectedBookVersion(selectedBookVersionPos)
    }

    fun getSelectedBookVersion(pos: Int): QuestionUserTypeBean {
        return getBookVersionList()?.getOrNull(pos) ?: QuestionUserTypeBean()
    }

    fun getSelectedBookVersionPos(): Int {
        return selectedBookVersionPos
    }

    /**
     * 因为这三个Filter是级联的，每次选择后只需要更新同级别和其向下一级的数据就行，相当于每次只刷新一下部分数据
     * type: 1 学科，2 年级，3 教材版本
     */
    fun getFilterDialogItemEnable2(type: Int, position: Int): Boolean {
        // Reads the committed positions, which is why checkDatas uses it. Type 1 ignores other
        // choices, type 2 depends on the subject, and type 3 on both subject and grade. Any other
        // type gives false.
        return when (type) {
            1 -> {
                val subjectId = getSelectedSubject(position).id
                //判断下改学科是否存在于大纲中
                HighSchoolBookManager.get().isExistInRelative(subjectId)
            }
            2 -> {
                val subjectId = getSelectedSubject(selectedSubjectPos).id
                val gradeId = getSelectedGrade(position).id
                //判断选中的该学科下有无对应的单元图谱数据
                HighSchoolBookManager.get().isExistInRelative(subjectId, gradeId)
            }
            3 -> {
                val subjectId = getSelectedSubject(selectedSubjectPos).id
                val gradeId = getSelectedGrade(selectedGradePos).id
                val bookVersion = getSelectedBookVersion(position).id
                //判断选中的该学科,对应年级,下有无单元图谱数据
                HighSchoolBookManager.get().isExistInRelative(subjectId, gradeId, bookVersion)
            }
            else -> false
        }
    }

    fun setFilterDialogItemUnEnable(type: Int) {
        //当某一个列表的所有选项都不可选时，将对应的临时位置设置为-1
        when (type) {
            1 -> tempSubjectPos = -1
            2 -> tempGradePos = -1
            3 -> tempBookVersionPos = -1
        }
    }

    fun setTempSubjectPos(tempSubjectPos: Int) {
        this.tempSubjectPos = tempSubjectPos
    }

    fun setTempGradePos(tempGradePos: Int) {
        this.tempGradePos = tempGradePos
    }

    fun setTmpBookVersion(position: Int) {
        this.tempBookVersionPos = position
    }

    fun getTempBookVersionPos(): Int {
        return tempBookVersionPos
    }

    fun setSelectedPositions() {
        // Commits all three at once; loadBook or onRefreshData called after this uses the new
        // choices.
        selectedGradePos = tempGradePos
        selectedSubjectPos = tempSubjectPos
        selectedBookVersionPos = tempBookVersionPos
    }

    /**
     * 是否开放编辑版本筛选
     */
    fun showBookVersion(): Boolean {
        // Always true, so the version filter is always offered.
        return true
    }

    fun getSubjectList(): List<QuestionUserTypeBean>? {
        // An empty result is not kept, so each call asks the manager again until it returns items.
        if (mSubjectList == null || mSubjectList!!.isEmpty())
            mSubjectList = HighSchoolBookManager.get().getSubjectList()
        return mSubjectList
    }

    fun getGradeList(): List<QuestionUserTypeBean>? {
        if (mGradeList == null || mGradeList!!.isEmpty())
            mGradeList = HighSchoolBookManager.get().getGradeList()
        return mGradeList
    }

    fun getBookVersionList(): List<QuestionUserTypeBean>? {
        if (mBookVersionList == null || mBookVersionList!!.isEmpty())
            mBookVersionList = HighSchoolBookManager.get().getBookVersionList()
        return mBookVersionList
    }

    fun getFilterDialogItemEnable(type: Int, position: Int): Boolean {
        // Unlike getFilterDialogItemEnable2, this reads the temp positions, so uncommitted choices
        // decide which lower-level options are enabled. Example: temp subject 2 and position 1 of
        // type 2 check the pair (subject[2].id, grade[1].id).
        return when (type) {
            1 -> {
                val subjectId = getSelectedSubject(position).id
                //判断下改学科是否存在于大纲中
               HighSchoolBookManager.get().isExistInRelative(subjectId)
            }
            2 -> {
                val subjectId = getSelectedSubject(tempSubjectPos).id
                val gradeId = getSelectedGrade(position).id
                //判断选中的该学科下有无对应的单元图谱数据
                HighSchoolBookManager.get().isExistInRelative(subjectId, gradeId)
            }
            3 -> {
                val subjectId = getSelectedSubject(tempSubjectPos).id
                val gradeId = getSelectedGrade(tempGradePos).id
                val bookVersion = getSelectedBookVersion(position).id
                //判断选中的该学科,对应年级,下有无单元图谱数据
                HighSchoolBookManager.get().isExistInRelative(subjectId, gradeId, bookVersion)
            }
            else -> false
        }
    }


}
